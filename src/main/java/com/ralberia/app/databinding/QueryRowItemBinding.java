/*
 * Binds the query_row_item layout, a RelativeLayout root whose children include image buttons,
 * linear and relative layouts, a rating bar, a circular progress indicator, text views and two
 * included sub-layouts. bind looks up each child in a fixed order. For the two includes, it wraps
 * the found view in that layout's own binding class, so the row exposes nested bindings instead of
 * raw views. The inflate overloads only create the view tree and hand it to bind. An instance
 * exists only after every lookup has succeeded, so all fields are non-null.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class QueryRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgCopy;

  @NonNull
  public final ImageButton imgIcDelete;

  @NonNull
  public final ImageButton imgIcTranslator;

  @NonNull
  public final ImageButton imgPending;

  @NonNull
  public final LinearLayout llQuery;

  @NonNull
  public final LinearLayout llQueryAnswer;

  /**
   * Stored as NoLoginLayoutBinding rather than View. It is built from the view with the no_login
   * id, so the included layout's children are reached through it.
   */
  @NonNull
  public final NoLoginLayoutBinding noLogin;

  @NonNull
  public final NoNotificationLayoutBinding noNotification;

  @NonNull
  public final CircularProgressIndicator queryInProgress;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final RelativeLayout rlIconMenu;

  @NonNull
  public final RelativeLayout rlRate;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvTextRate;

  @NonNull
  public final TextView tvYourQuery;

  /**
   * Private, so bind is the single place that creates an instance, and the non-null guarantee of
   * every field rests on its checks.
   */
  private QueryRowItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton imgCopy,
      @NonNull ImageButton imgIcDelete, @NonNull ImageButton imgIcTranslator,
      @NonNull ImageButton imgPending, @NonNull LinearLayout llQuery,
      @NonNull LinearLayout llQueryAnswer, @NonNull NoLoginLayoutBinding noLogin,
      @NonNull NoNotificationLayoutBinding noNotification,
      @NonNull CircularProgressIndicator queryInProgress, @NonNull RatingBar rbRating,
      @NonNull RelativeLayout rlIconMenu, @NonNull RelativeLayout rlRate, @NonNull TextView tvAnswer,
      @NonNull TextView tvDate, @NonNull TextView tvQuery, @NonNull TextView tvTextRate,
      @NonNull TextView tvYourQuery) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.imgIcDelete = imgIcDelete;
    this.imgIcTranslator = imgIcTranslator;
    this.imgPending = imgPending;
    this.llQuery = llQuery;
    this.llQueryAnswer = llQueryAnswer;
    this.noLogin = noLogin;
    this.noNotification = noNotification;
    this.queryInProgress = queryInProgress;
    this.rbRating = rbRating;
    this.rlIconMenu = rlIconMenu;
    this.rlRate = rlRate;
    this.tvAnswer = tvAnswer;
    this.tvDate = tvDate;
    this.tvQuery = tvQuery;
    this.tvTextRate = tvTextRate;
    this.tvYourQuery = tvYourQuery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so that the row root itself is returned, with parent only
    // providing layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.query_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryRowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup below assigns id first, so a break from any check leaves the failing id for the
    // error path. Later lookups are skipped: for example, a missing img_pending means ll_query and
    // everything after it are never searched.
    missingId: {
      id = R.id.img_copy;
      ImageButton imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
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

      id = R.id.img_pending;
      ImageButton imgPending = ViewBindings.findChildViewById(rootView, id);
      if (imgPending == null) {
        break missingId;
      }

      id = R.id.ll_query;
      LinearLayout llQuery = ViewBindings.findChildViewById(rootView, id);
      if (llQuery == null) {
        break missingId;
      }

      id = R.id.ll_query_answer;
      LinearLayout llQueryAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llQueryAnswer == null) {
        break missingId;
      }

      id = R.id.no_login;
      // Fetched as a plain View and handed to NoLoginLayoutBinding.bind. Any exception that call
      // throws leaves this method directly, without the missing-id message below.
      View noLogin = ViewBindings.findChildViewById(rootView, id);
      if (noLogin == null) {
        break missingId;
      }
      NoLoginLayoutBinding binding_noLogin = NoLoginLayoutBinding.bind(noLogin);

      id = R.id.no_notification;
      View noNotification = ViewBindings.findChildViewById(rootView, id);
      if (noNotification == null) {
        break missingId;
      }
      // Same pattern as no_login. The binding of the included no_notification layout is built
      // before the remaining lookups run, so an exception from it stops bind before
      // query_in_progress is searched.
      NoNotificationLayoutBinding binding_noNotification = NoNotificationLayoutBinding.bind(noNotification);

      id = R.id.query_in_progress;
      // The assignment throws ClassCastException if the view with this id is not a
      // CircularProgressIndicator. The null check below does not catch that case.
      CircularProgressIndicator queryInProgress = ViewBindings.findChildViewById(rootView, id);
      if (queryInProgress == null) {
        break missingId;
      }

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

      id = R.id.rl_rate;
      RelativeLayout rlRate = ViewBindings.findChildViewById(rootView, id);
      if (rlRate == null) {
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

      id = R.id.tv_query;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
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

      // Reached only when all seventeen lookups have succeeded. The root cast throws
      // ClassCastException if bind was given a view that is not a RelativeLayout.
      return new QueryRowItemBinding((RelativeLayout) rootView, imgCopy, imgIcDelete,
          imgIcTranslator, imgPending, llQuery, llQueryAnswer, binding_noLogin,
          binding_noNotification, queryInProgress, rbRating, rlIconMenu, rlRate, tvAnswer, tvDate,
          tvQuery, tvTextRate, tvYourQuery);
    }
    // Only lookups done in this method reach here. The resource name gives the entry in
    // package:type/entry form; for example, a missing date view is reported with id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
