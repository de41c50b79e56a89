/*
 * Binds the row_query_item_new layout to one public final field per child view, including two
 * nested bindings for included layouts. inflate creates the tree and passes its root to bind. bind
 * resolves every id in a fixed order, wraps the two included roots in their own binding classes,
 * and hands all values to the private constructor. A single absent id stops bind with an exception
 * naming it, so this row cannot be bound to a layout that lacks any of these views.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class RowQueryItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgCopy;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageButton imgIcDelete;

  @NonNull
  public final ImageButton imgIcTranslator;

  @NonNull
  public final ImageView imgSparkStar;

  @NonNull
  public final LinearLayout llQueryAnswer;

  @NonNull
  public final LinearLayout llQueryProgress;

  /**
   * Wraps the included no_login layout; its inner views are reached through this nested binding,
   * not as fields of this class.
   */
  @NonNull
  public final NoLoginLayoutBinding noLogin;

  /**
   * Same arrangement as noLogin, for the included no_notification layout.
   */
  @NonNull
  public final NoNotificationLayoutBinding noNotification;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final RelativeLayout rlIconMenu;

  @NonNull
  public final RelativeLayout rlQueryInfo;

  @NonNull
  public final RelativeLayout rlQueryProgress;

  @NonNull
  public final RelativeLayout rlRate;

  @NonNull
  public final RelativeLayout rlWarning;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvQueryDate;

  @NonNull
  public final TextView tvQueryNew;

  @NonNull
  public final TextView tvQueryStatus;

  @NonNull
  public final TextView tvSeniorGuru;

  @NonNull
  public final TextView tvSpecialQuery;

  @NonNull
  public final TextView tvTextRate;

  @NonNull
  public final TextView tvYourQuery;

  /**
   * Takes twenty-four views plus the root. The parameter order must match the argument order in
   * bind, because many neighbours share a type and a swap would still compile.
   */
  private RowQueryItemNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton imgCopy,
      @NonNull ImageView imgError, @NonNull ImageButton imgIcDelete,
      @NonNull ImageButton imgIcTranslator, @NonNull ImageView imgSparkStar,
      @NonNull LinearLayout llQueryAnswer, @NonNull LinearLayout llQueryProgress,
      @NonNull NoLoginLayoutBinding noLogin, @NonNull NoNotificationLayoutBinding noNotification,
      @NonNull RatingBar rbRating, @NonNull RelativeLayout rlIconMenu,
      @NonNull RelativeLayout rlQueryInfo, @NonNull RelativeLayout rlQueryProgress,
      @NonNull RelativeLayout rlRate, @NonNull RelativeLayout rlWarning, @NonNull TextView tvAnswer,
      @NonNull TextView tvDate, @NonNull TextView tvQueryDate, @NonNull TextView tvQueryNew,
      @NonNull TextView tvQueryStatus, @NonNull TextView tvSeniorGuru,
      @NonNull TextView tvSpecialQuery, @NonNull TextView tvTextRate, @NonNull TextView tvYourQuery) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.imgError = imgError;
    this.imgIcDelete = imgIcDelete;
    this.imgIcTranslator = imgIcTranslator;
    this.imgSparkStar = imgSparkStar;
    this.llQueryAnswer = llQueryAnswer;
    this.llQueryProgress = llQueryProgress;
    this.noLogin = noLogin;
    this.noNotification = noNotification;
    this.rbRating = rbRating;
    this.rlIconMenu = rlIconMenu;
    this.rlQueryInfo = rlQueryInfo;
    this.rlQueryProgress = rlQueryProgress;
    this.rlRate = rlRate;
    this.rlWarning = rlWarning;
    this.tvAnswer = tvAnswer;
    this.tvDate = tvDate;
    this.tvQueryDate = tvQueryDate;
    this.tvQueryNew = tvQueryNew;
    this.tvQueryStatus = tvQueryStatus;
    this.tvSeniorGuru = tvSeniorGuru;
    this.tvSpecialQuery = tvSpecialQuery;
    this.tvTextRate = tvTextRate;
    this.tvYourQuery = tvYourQuery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root is built without layout params
   * taken from any container.
   */
  @NonNull
  public static RowQueryItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQueryItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent only supplies layout params. The
    // addView below does any attaching and throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.row_query_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup must succeed before anything is built. The order of the checks, not their
   * importance, decides which id the exception reports.
   */
  @NonNull
  public static RowQueryItemNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed. For
      // example, if img_copy exists but img_error does not, img_error is reported.
      id = R.id.img_copy;
      ImageButton imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.img_ic_delete;
      ImageButton imgIcDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgIcDelete == null) {
        break missingId;
      }

      id = R.id.img_ic_translator;
      ImageButton imgIcTranslator = ViewBindings.findChildViewById(rootView, id);
      if (imgIcTranslator == null) {
        break missingId;
      }

      id = R.id.img_spark_star;
      ImageView imgSparkStar = ViewBindings.findChildViewById(rootView, id);
      if (imgSparkStar == null) {
        break missingId;
      }

      id = R.id.ll_query_answer;
      LinearLayout llQueryAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llQueryAnswer == null) {
        break missingId;
      }

      id = R.id.ll_query_progress;
      LinearLayout llQueryProgress = ViewBindings.findChildViewById(rootView, id);
      if (llQueryProgress == null) {
        break missingId;
      }

      id = R.id.no_login;
      // Fetched as a plain View because the included layout is bound by its own class. The null
      // check guards the include before the nested bind runs.
      View noLogin = ViewBindings.findChildViewById(rootView, id);
      if (noLogin == null) {
        break missingId;
      }
      // The nested bind runs only after its include's lookup succeeded, and before the remaining
      // ids of this row are checked.
      NoLoginLayoutBinding binding_noLogin = NoLoginLayoutBinding.bind(noLogin);

      id = R.id.no_notification;
      View noNotification = ViewBindings.findChildViewById(rootView, id);
      if (noNotification == null) {
        break missingId;
      }
      // Same two-step pattern as no_login: find the include's root, then bind it with its own
      // class.
      NoNotificationLayoutBinding binding_noNotification = NoNotificationLayoutBinding.bind(noNotification);

      id = R.id.rb_rating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.rl_icon_menu;
      RelativeLayout rlIconMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlIconMenu == null) {
        break missingId;
      }

      id = R.id.rl_query_info;
      RelativeLayout rlQueryInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlQueryInfo == null) {
        break missingId;
      }

      id = R.id.rl_query_progress;
      RelativeLayout rlQueryProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlQueryProgress == null) {
        break missingId;
      }

      id = R.id.rl_rate;
      RelativeLayout rlRate = ViewBindings.findChildViewById(rootView, id);
      if (rlRate == null) {
        break missingId;
      }

      id = R.id.rl_warning;
      RelativeLayout rlWarning = ViewBindings.findChildViewById(rootView, id);
      if (rlWarning == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_query_date;
      TextView tvQueryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryDate == null) {
        break missingId;
      }

      id = R.id.tv_query_new;
      TextView tvQueryNew = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryNew == null) {
        break missingId;
      }

      id = R.id.tv_query_status;
      TextView tvQueryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryStatus == null) {
        break missingId;
      }

      id = R.id.tv_senior_guru;
      TextView tvSeniorGuru = ViewBindings.findChildViewById(rootView, id);
      if (tvSeniorGuru == null) {
        break missingId;
      }

      id = R.id.tv_special_query;
      TextView tvSpecialQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialQuery == null) {
        break missingId;
      }

      id = R.id.tv_text_rate;
      TextView tvTextRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRate == null) {
        break missingId;
      }

      id = R.id.tv_your_query;
      TextView tvYourQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvYourQuery == null) {
        break missingId;
      }

      // The two nested bindings, not the raw include views, go to the constructor, matching the
      // field types. The cast requires a RelativeLayout root.
      return new RowQueryItemNewBinding((RelativeLayout) rootView, imgCopy, imgError, imgIcDelete,
          imgIcTranslator, imgSparkStar, llQueryAnswer, llQueryProgress, binding_noLogin,
          binding_noNotification, rbRating, rlIconMenu, rlQueryInfo, rlQueryProgress, rlRate,
          rlWarning, tvAnswer, tvDate, tvQueryDate, tvQueryNew, tvQueryStatus, tvSeniorGuru,
          tvSpecialQuery, tvTextRate, tvYourQuery);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
