/*
 * Wraps the views of the activity_query_new_screen layout in typed final fields, so callers can
 * use each widget without looking it up themselves. Either inflate overload inflates the layout
 * and passes the new root to bind. bind can also be called directly on a root that is already
 * inflated. bind fetches every required child by id in a fixed order and calls the private
 * constructor only once all of them are found. The first id it cannot find ends the search and is
 * reported by its resource name in a NullPointerException.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A binding can only be created through bind, because the constructor is private. The root must be
 * a RelativeLayout, or the casts in bind throw ClassCastException.
 */
public final class ActivityQueryNewScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached through getRoot, and bind also stores
   * the same object in the public parent field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAskguru;

  @NonNull
  public final CheckBox chkExtendLength;

  @NonNull
  public final CardView cvBirthday;

  @NonNull
  public final CardView cvDailyQuotes;

  @NonNull
  public final CardView cvHoroscope;

  @NonNull
  public final CardView cvLogo;

  @NonNull
  public final CardView cvNotification;

  @NonNull
  public final CardView cvOffers;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final CardView cvQuery;

  @NonNull
  public final CardView cvSpecialOffer;

  @NonNull
  public final EditText edtQuery;

  /**
   * Typed as TextView, unlike edtQuery, so this field gives callers only TextView methods; bind
   * casts the view under et_query to that type.
   */
  @NonNull
  public final TextView etQuery;

  @NonNull
  public final ImageView imgRalberiaLogo;

  @NonNull
  public final ImageView imgBirthday;

  @NonNull
  public final ImageView imgBirthdayPop;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final ImageView imgHoroscope;

  @NonNull
  public final FloatingActionButton imgIdeaToAsk;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgSpecialOffer;

  @NonNull
  public final RelativeLayout llBottomMenu;

  @NonNull
  public final CardView llMessage;

  @NonNull
  public final NestedScrollView llNewUserScroll;

  /**
   * Not found by id: bind stores the root itself here, so parent and getRoot() return the same
   * RelativeLayout object.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout rlBottomMenu;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlQueryFormat;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvRalberia;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDailyQuotes;

  @NonNull
  public final TextView tvMaxLength;

  @NonNull
  public final TextView tvOffers;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQueryCredit;

  @NonNull
  public final TextView tvQueryPrice;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. The constructor just
   * copies each argument into the field of the same name.
   */
  private ActivityQueryNewScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAskguru,
      @NonNull CheckBox chkExtendLength, @NonNull CardView cvBirthday,
      @NonNull CardView cvDailyQuotes, @NonNull CardView cvHoroscope, @NonNull CardView cvLogo,
      @NonNull CardView cvNotification, @NonNull CardView cvOffers, @NonNull CardView cvProfile,
      @NonNull CardView cvQuery, @NonNull CardView cvSpecialOffer, @NonNull EditText edtQuery,
      @NonNull TextView etQuery, @NonNull ImageView imgRalberiaLogo,
      @NonNull ImageView imgBirthday, @NonNull ImageView imgBirthdayPop,
      @NonNull ImageButton imgClose, @NonNull ImageView imgHoroscope,
      @NonNull FloatingActionButton imgIdeaToAsk, @NonNull ImageView imgNotification,
      @NonNull ImageView imgSpecialOffer, @NonNull RelativeLayout llBottomMenu,
      @NonNull CardView llMessage, @NonNull NestedScrollView llNewUserScroll,
      @NonNull RelativeLayout parent, @NonNull RelativeLayout rlBottomMenu,
      @NonNull RelativeLayout rlMessage, @NonNull RelativeLayout rlQueryFormat,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvRalberia, @NonNull TextView tvCount,
      @NonNull TextView tvDailyQuotes, @NonNull TextView tvMaxLength, @NonNull TextView tvOffers,
      @NonNull TextView tvPrice, @NonNull TextView tvQueryCredit, @NonNull TextView tvQueryPrice) {
    this.rootView = rootView;
    this.btnAskguru = btnAskguru;
    this.chkExtendLength = chkExtendLength;
    this.cvBirthday = cvBirthday;
    this.cvDailyQuotes = cvDailyQuotes;
    this.cvHoroscope = cvHoroscope;
    this.cvLogo = cvLogo;
    this.cvNotification = cvNotification;
    this.cvOffers = cvOffers;
    this.cvProfile = cvProfile;
    this.cvQuery = cvQuery;
    this.cvSpecialOffer = cvSpecialOffer;
    this.edtQuery = edtQuery;
    this.etQuery = etQuery;
    this.imgRalberiaLogo = imgRalberiaLogo;
    this.imgBirthday = imgBirthday;
    this.imgBirthdayPop = imgBirthdayPop;
    this.imgClose = imgClose;
    this.imgHoroscope = imgHoroscope;
    this.imgIdeaToAsk = imgIdeaToAsk;
    this.imgNotification = imgNotification;
    this.imgSpecialOffer = imgSpecialOffer;
    this.llBottomMenu = llBottomMenu;
    this.llMessage = llMessage;
    this.llNewUserScroll = llNewUserScroll;
    this.parent = parent;
    this.rlBottomMenu = rlBottomMenu;
    this.rlMessage = rlMessage;
    this.rlQueryFormat = rlQueryFormat;
    this.rlToolbar = rlToolbar;
    this.tvRalberia = tvRalberia;
    this.tvCount = tvCount;
    this.tvDailyQuotes = tvDailyQuotes;
    this.tvMaxLength = tvMaxLength;
    this.tvOffers = tvOffers;
    this.tvPrice = tvPrice;
    this.tvQueryCredit = tvQueryCredit;
    this.tvQueryPrice = tvQueryPrice;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root as a
   * RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root then gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityQueryNewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent is only valid with attachToParent false, which this call always uses.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so a given parent only supplies layout params. The
   * root is then added to it by hand when asked. If attachToParent is true, parent must be
   * non-null, or the addView call throws NullPointerException.
   */
  @NonNull
  public static ActivityQueryNewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_query_new_screen, parent, false);
    if (attachToParent) {
      // The root was inflated detached, so this adds it to parent exactly once.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id. Example: if tv_count were absent, every lookup
   * up to tv_ralberia succeeds, then id is set to R.id.tv_count, the null result breaks out, and
   * the exception names that id. No later ids are checked, so only the first missing view is ever
   * reported.
   */
  @NonNull
  public static ActivityQueryNewScreenBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.btn_askguru;
      // findChildViewById is generic, so its result is cast to TextView at this assignment. A view
      // of another type under this id throws ClassCastException instead of giving null.
      TextView btnAskguru = ViewBindings.findChildViewById(rootView, id);
      if (btnAskguru == null) {
        break missingId;
      }

      id = R.id.chk_extend_length;
      CheckBox chkExtendLength = ViewBindings.findChildViewById(rootView, id);
      if (chkExtendLength == null) {
        break missingId;
      }

      id = R.id.cv_birthday;
      CardView cvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (cvBirthday == null) {
        break missingId;
      }

      id = R.id.cv_daily_quotes;
      CardView cvDailyQuotes = ViewBindings.findChildViewById(rootView, id);
      if (cvDailyQuotes == null) {
        break missingId;
      }

      id = R.id.cv_horoscope;
      CardView cvHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (cvHoroscope == null) {
        break missingId;
      }

      id = R.id.cv_logo;
      CardView cvLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvLogo == null) {
        break missingId;
      }

      id = R.id.cv_notification;
      CardView cvNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
        break missingId;
      }

      id = R.id.cv_offers;
      CardView cvOffers = ViewBindings.findChildViewById(rootView, id);
      if (cvOffers == null) {
        break missingId;
      }

      id = R.id.cv_profile;
      CardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.cv_query;
      CardView cvQuery = ViewBindings.findChildViewById(rootView, id);
      if (cvQuery == null) {
        break missingId;
      }

      id = R.id.cv_special_offer;
      CardView cvSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (cvSpecialOffer == null) {
        break missingId;
      }

      id = R.id.edt_query;
      EditText edtQuery = ViewBindings.findChildViewById(rootView, id);
      if (edtQuery == null) {
        break missingId;
      }

      id = R.id.et_query;
      TextView etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.img_ralberia_logo;
      ImageView imgRalberiaLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgRalberiaLogo == null) {
        break missingId;
      }

      id = R.id.img_birthday;
      ImageView imgBirthday = ViewBindings.findChildViewById(rootView, id);
      if (imgBirthday == null) {
        break missingId;
      }

      id = R.id.img_birthday_pop;
      ImageView imgBirthdayPop = ViewBindings.findChildViewById(rootView, id);
      if (imgBirthdayPop == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_horoscope;
      ImageView imgHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (imgHoroscope == null) {
        break missingId;
      }

      id = R.id.img_idea_to_ask;
      FloatingActionButton imgIdeaToAsk = ViewBindings.findChildViewById(rootView, id);
      if (imgIdeaToAsk == null) {
        break missingId;
      }

      id = R.id.img_notification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.img_special_offer;
      ImageView imgSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecialOffer == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      RelativeLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.llMessage;
      CardView llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_new_user_scroll;
      NestedScrollView llNewUserScroll = ViewBindings.findChildViewById(rootView, id);
      if (llNewUserScroll == null) {
        break missingId;
      }

      // The root is used as it is rather than searched for, so this step cannot fail and does not
      // change id. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.rl_bottom_menu;
      RelativeLayout rlBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomMenu == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_query_format;
      RelativeLayout rlQueryFormat = ViewBindings.findChildViewById(rootView, id);
      if (rlQueryFormat == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_ralberia;
      TextView tvRalberia = ViewBindings.findChildViewById(rootView, id);
      if (tvRalberia == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_daily_quotes;
      TextView tvDailyQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyQuotes == null) {
        break missingId;
      }

      id = R.id.tv_max_length;
      TextView tvMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLength == null) {
        break missingId;
      }

      id = R.id.tv_offers;
      TextView tvOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvOffers == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_query_credit;
      TextView tvQueryCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryCredit == null) {
        break missingId;
      }

      id = R.id.tv_query_price;
      TextView tvQueryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryPrice == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so every @NonNull field gets a real view.
      // The arguments must stay in the constructor's parameter order, because many neighbours
      // share a type and a swap would still compile.
      return new ActivityQueryNewScreenBinding((RelativeLayout) rootView, btnAskguru,
          chkExtendLength, cvBirthday, cvDailyQuotes, cvHoroscope, cvLogo, cvNotification, cvOffers,
          cvProfile, cvQuery, cvSpecialOffer, edtQuery, etQuery, imgRalberiaLogo, imgBirthday,
          imgBirthdayPop, imgClose, imgHoroscope, imgIdeaToAsk, imgNotification, imgSpecialOffer,
          llBottomMenu, llMessage, llNewUserScroll, parent, rlBottomMenu, rlMessage, rlQueryFormat,
          rlToolbar, tvRalberia, tvCount, tvDailyQuotes, tvMaxLength, tvOffers, tvPrice,
          tvQueryCredit, tvQueryPrice);
    }
    // getResourceName turns the integer id into its full package, type and entry name for the
    // message. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never gets a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
