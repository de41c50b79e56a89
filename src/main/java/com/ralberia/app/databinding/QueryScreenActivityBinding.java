/*
 * Binds the views of the query_screen_activity layout into one object of typed, final references.
 * The inflate overloads turn the layout resource into a view tree and pass its root to bind. bind
 * looks up each child by resource id and stops at the first one it cannot find. If every lookup
 * succeeds, it passes all the references to the private constructor in a fixed order. A missing
 * view ends in a NullPointerException naming the resource, so a layout edit that drops or renames
 * an id fails at bind time rather than at first use. The instance keeps no other state, and its
 * fields are final.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is therefore either set to a found view or the object is never built.
 */
public final class QueryScreenActivityBinding implements ViewBinding {
  /**
   * The view tree's root, returned by getRoot. bind stores the same object in the public parent
   * field, so the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, not Button, so only TextView methods are available on it without a cast.
   * Changing the layout element to an unrelated type would make the lookup in bind throw.
   */
  @NonNull
  public final TextView btnAskguru;

  @NonNull
  public final Button btnClaimFirstQuery;

  @NonNull
  public final Button btnIdeasWhatToAsk;

  @NonNull
  public final CheckBox chkExtendLength;

  @NonNull
  public final CardView cvAccessProGuru;

  @NonNull
  public final CardView cvBirthday;

  @NonNull
  public final CardView cvDailyQuotes;

  @NonNull
  public final CardView cvHoroscope;

  @NonNull
  public final CardView cvHotQuestion;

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
  public final CardView cvQuotes;

  @NonNull
  public final CardView cvSpecialOffer;

  @NonNull
  public final CardView cvTransit;

  /**
   * The only field typed as EditText, so getText here returns an Editable that can be changed in
   * place.
   */
  @NonNull
  public final EditText edtQuery;

  /**
   * Declared as a plain TextView, unlike edtQuery, so callers see TextView methods only. getText
   * returns a CharSequence here.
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
  public final ImageView imgBonusClos;

  /**
   * Unlike the neighbouring img fields, this one is an ImageButton. Button-specific behaviour is
   * available only through this reference.
   */
  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final ImageView imgConnectLater;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgHoroscope;

  /**
   * Held as a FloatingActionButton from the Material components library, so its show and hide
   * methods can be called without a cast.
   */
  @NonNull
  public final FloatingActionButton imgIdeaToAsk;

  @NonNull
  public final ImageView imgLaterNotif;

  @NonNull
  public final ImageView imgMessageToConnect;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgNotificationBell;

  @NonNull
  public final ImageView imgSpecialOffer;

  @NonNull
  public final ImageView imgTransit;

  @NonNull
  public final CardView llBonusQueryInfo;

  /**
   * A RelativeLayout despite its prefix. It is a different view from rlBottomMenu, since the two
   * are found by separate ids, ll_bottom_menu and rl_bottom_menu.
   */
  @NonNull
  public final RelativeLayout llBottomMenu;

  @NonNull
  public final CardView llLoginSignupInfo;

  @NonNull
  public final CardView llMessage;

  @NonNull
  public final CardView llNewUser;

  /**
   * A NestedScrollView, so scrolling calls on this block go through this reference rather than
   * through the CardView fields.
   */
  @NonNull
  public final NestedScrollView llNewUserScroll;

  @NonNull
  public final CardView llNoNotificationEnableInfo;

  @NonNull
  public final CardView llNoSignupInfo;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it equals rootView.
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

  /**
   * bind only finds this list. Nothing in this class sets a layout manager or adapter, so the
   * owner must set both before items can appear.
   */
  @NonNull
  public final RecyclerView rvQuery;

  /**
   * Found like any other child. A refresh listener must be attached by the code that holds the
   * binding.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvRalberia;

  @NonNull
  public final TextView tvConnectEmailRetrieveHistory;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDailyQuotes;

  @NonNull
  public final TextView tvFirstQuery;

  @NonNull
  public final TextView tvMaxLength;

  @NonNull
  public final TextView tvNotificationEnable;

  @NonNull
  public final TextView tvOffers;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvQueryCredit;

  @NonNull
  public final TextView tvQueryPrice;

  /**
   * Parameter order must match the single call in bind exactly. Many neighbouring parameters share
   * a type, such as the run of CardViews, so swapping two of them would still compile but would
   * attach the wrong view to a field.
   */
  private QueryScreenActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAskguru, @NonNull Button btnClaimFirstQuery,
      @NonNull Button btnIdeasWhatToAsk, @NonNull CheckBox chkExtendLength,
      @NonNull CardView cvAccessProGuru, @NonNull CardView cvBirthday,
      @NonNull CardView cvDailyQuotes, @NonNull CardView cvHoroscope,
      @NonNull CardView cvHotQuestion, @NonNull CardView cvLogo, @NonNull CardView cvNotification,
      @NonNull CardView cvOffers, @NonNull CardView cvProfile, @NonNull CardView cvQuery,
      @NonNull CardView cvQuotes, @NonNull CardView cvSpecialOffer, @NonNull CardView cvTransit,
      @NonNull EditText edtQuery, @NonNull TextView etQuery, @NonNull ImageView imgRalberiaLogo,
      @NonNull ImageView imgBirthday, @NonNull ImageView imgBirthdayPop,
      @NonNull ImageView imgBonusClos, @NonNull ImageButton imgClose,
      @NonNull ImageView imgConnectLater, @NonNull ImageView imgGift, @NonNull ImageView imgHoroscope,
      @NonNull FloatingActionButton imgIdeaToAsk, @NonNull ImageView imgLaterNotif,
      @NonNull ImageView imgMessageToConnect, @NonNull ImageView imgNotification,
      @NonNull ImageView imgNotificationBell, @NonNull ImageView imgSpecialOffer,
      @NonNull ImageView imgTransit, @NonNull CardView llBonusQueryInfo,
      @NonNull RelativeLayout llBottomMenu, @NonNull CardView llLoginSignupInfo,
      @NonNull CardView llMessage, @NonNull CardView llNewUser,
      @NonNull NestedScrollView llNewUserScroll, @NonNull CardView llNoNotificationEnableInfo,
      @NonNull CardView llNoSignupInfo, @NonNull RelativeLayout parent,
      @NonNull RelativeLayout rlBottomMenu, @NonNull RelativeLayout rlMessage,
      @NonNull RelativeLayout rlQueryFormat, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvQuery, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull TextView tvRalberia, @NonNull TextView tvConnectEmailRetrieveHistory,
      @NonNull TextView tvCount, @NonNull TextView tvDailyQuotes, @NonNull TextView tvFirstQuery,
      @NonNull TextView tvMaxLength, @NonNull TextView tvNotificationEnable,
      @NonNull TextView tvOffers, @NonNull TextView tvPrice, @NonNull TextView tvQuery,
      @NonNull TextView tvQueryCredit, @NonNull TextView tvQueryPrice) {
    // Assigns without null checks. Non-null values are guaranteed only because bind returns before
    // this point whenever a lookup yields null.
    this.rootView = rootView;
    this.btnAskguru = btnAskguru;
    this.btnClaimFirstQuery = btnClaimFirstQuery;
    this.btnIdeasWhatToAsk = btnIdeasWhatToAsk;
    this.chkExtendLength = chkExtendLength;
    this.cvAccessProGuru = cvAccessProGuru;
    this.cvBirthday = cvBirthday;
    this.cvDailyQuotes = cvDailyQuotes;
    this.cvHoroscope = cvHoroscope;
    this.cvHotQuestion = cvHotQuestion;
    this.cvLogo = cvLogo;
    this.cvNotification = cvNotification;
    this.cvOffers = cvOffers;
    this.cvProfile = cvProfile;
    this.cvQuery = cvQuery;
    this.cvQuotes = cvQuotes;
    this.cvSpecialOffer = cvSpecialOffer;
    this.cvTransit = cvTransit;
    this.edtQuery = edtQuery;
    this.etQuery = etQuery;
    this.imgRalberiaLogo = imgRalberiaLogo;
    this.imgBirthday = imgBirthday;
    this.imgBirthdayPop = imgBirthdayPop;
    this.imgBonusClos = imgBonusClos;
    this.imgClose = imgClose;
    this.imgConnectLater = imgConnectLater;
    this.imgGift = imgGift;
    this.imgHoroscope = imgHoroscope;
    this.imgIdeaToAsk = imgIdeaToAsk;
    this.imgLaterNotif = imgLaterNotif;
    this.imgMessageToConnect = imgMessageToConnect;
    this.imgNotification = imgNotification;
    this.imgNotificationBell = imgNotificationBell;
    this.imgSpecialOffer = imgSpecialOffer;
    this.imgTransit = imgTransit;
    this.llBonusQueryInfo = llBonusQueryInfo;
    this.llBottomMenu = llBottomMenu;
    this.llLoginSignupInfo = llLoginSignupInfo;
    this.llMessage = llMessage;
    this.llNewUser = llNewUser;
    this.llNewUserScroll = llNewUserScroll;
    this.llNoNotificationEnableInfo = llNoNotificationEnableInfo;
    this.llNoSignupInfo = llNoSignupInfo;
    this.parent = parent;
    this.rlBottomMenu = rlBottomMenu;
    this.rlMessage = rlMessage;
    this.rlQueryFormat = rlQueryFormat;
    this.rlToolbar = rlToolbar;
    this.rvQuery = rvQuery;
    this.swiperefresh = swiperefresh;
    this.tvRalberia = tvRalberia;
    this.tvConnectEmailRetrieveHistory = tvConnectEmailRetrieveHistory;
    this.tvCount = tvCount;
    this.tvDailyQuotes = tvDailyQuotes;
    this.tvFirstQuery = tvFirstQuery;
    this.tvMaxLength = tvMaxLength;
    this.tvNotificationEnable = tvNotificationEnable;
    this.tvOffers = tvOffers;
    this.tvPrice = tvPrice;
    this.tvQuery = tvQuery;
    this.tvQueryCredit = tvQueryCredit;
    this.tvQueryPrice = tvQueryPrice;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no container. With a null parent, LayoutInflater has nothing to build
   * layout params from, so the layout_ attributes on the root element are not applied.
   */
  @NonNull
  public static QueryScreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both entry points share the same
    // inflate-then-bind path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When it
   * is false, parent may be null and serves only for layout params.
   */
  @NonNull
  public static QueryScreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even if attaching is requested. With true, inflate would
    // return the container instead of the layout's root, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.query_screen_activity, parent, false);
    // Attaching after inflation keeps root pointing at the layout's own top view. For example,
    // inflate(inflater, container, true) adds root to container and still binds root, not
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups and the failure report happen in bind, so inflation and binding share one
    // error path.
    return bind(root);
  }

  /**
   * Also usable on its own with a tree inflated elsewhere. The root must be a RelativeLayout and
   * must contain every id listed below, or the call throws.
   */
  @NonNull
  public static QueryScreenActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for all failed lookups: any break skips the return and
    // falls through to the throw after the block. Each call therefore either returns a complete
    // binding or throws.
    missingId: {
      id = R.id.btn_askguru;
      // findChildViewById returns a generic type, so assigning it here inserts a cast to TextView.
      // A view of an unrelated type under this id would throw ClassCastException rather than take
      // the missing-view path.
      TextView btnAskguru = ViewBindings.findChildViewById(rootView, id);
      // The first null stops all later lookups, so the error names only the earliest missing id in
      // this order. For example, if both cv_birthday and tv_count were absent, the message would
      // name cv_birthday.
      if (btnAskguru == null) {
        break missingId;
      }

      id = R.id.btn_claim_first_query;
      Button btnClaimFirstQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimFirstQuery == null) {
        break missingId;
      }

      id = R.id.btn_ideas_what_to_ask;
      Button btnIdeasWhatToAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnIdeasWhatToAsk == null) {
        break missingId;
      }

      id = R.id.chk_extend_length;
      CheckBox chkExtendLength = ViewBindings.findChildViewById(rootView, id);
      if (chkExtendLength == null) {
        break missingId;
      }

      id = R.id.cv_access_pro_guru;
      CardView cvAccessProGuru = ViewBindings.findChildViewById(rootView, id);
      if (cvAccessProGuru == null) {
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

      id = R.id.cv_hot_question;
      CardView cvHotQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cvHotQuestion == null) {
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

      id = R.id.cv_quotes;
      CardView cvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (cvQuotes == null) {
        break missingId;
      }

      id = R.id.cv_special_offer;
      CardView cvSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (cvSpecialOffer == null) {
        break missingId;
      }

      id = R.id.cv_transit;
      CardView cvTransit = ViewBindings.findChildViewById(rootView, id);
      if (cvTransit == null) {
        break missingId;
      }

      id = R.id.edt_query;
      EditText edtQuery = ViewBindings.findChildViewById(rootView, id);
      if (edtQuery == null) {
        break missingId;
      }

      // An EditText in the layout would also satisfy this lookup, since EditText extends TextView.
      // Only the TextView methods would be reachable through this field.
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

      id = R.id.img_bonus_clos;
      ImageView imgBonusClos = ViewBindings.findChildViewById(rootView, id);
      if (imgBonusClos == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_connect_later;
      ImageView imgConnectLater = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectLater == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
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

      id = R.id.img_later_notif;
      ImageView imgLaterNotif = ViewBindings.findChildViewById(rootView, id);
      if (imgLaterNotif == null) {
        break missingId;
      }

      id = R.id.img_message_to_connect;
      ImageView imgMessageToConnect = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageToConnect == null) {
        break missingId;
      }

      id = R.id.img_notification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.img_notification_bell;
      ImageView imgNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationBell == null) {
        break missingId;
      }

      id = R.id.img_special_offer;
      ImageView imgSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecialOffer == null) {
        break missingId;
      }

      id = R.id.img_transit;
      ImageView imgTransit = ViewBindings.findChildViewById(rootView, id);
      if (imgTransit == null) {
        break missingId;
      }

      id = R.id.ll_bonus_query_info;
      CardView llBonusQueryInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBonusQueryInfo == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      RelativeLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_login_signup_info;
      CardView llLoginSignupInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLoginSignupInfo == null) {
        break missingId;
      }

      // Lookups use the resource constant, not the field name. This id is spelled llMessage rather
      // than in underscore form like most others, and the layout must use that exact spelling.
      id = R.id.llMessage;
      CardView llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_new_user;
      CardView llNewUser = ViewBindings.findChildViewById(rootView, id);
      if (llNewUser == null) {
        break missingId;
      }

      id = R.id.ll_new_user_scroll;
      NestedScrollView llNewUserScroll = ViewBindings.findChildViewById(rootView, id);
      if (llNewUserScroll == null) {
        break missingId;
      }

      id = R.id.ll_no_notification_enable_info;
      CardView llNoNotificationEnableInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNoNotificationEnableInfo == null) {
        break missingId;
      }

      id = R.id.ll_no_signup_info;
      CardView llNoSignupInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNoSignupInfo == null) {
        break missingId;
      }

      // Takes the root itself instead of searching for it, and does not update id. If the root is
      // not a RelativeLayout, this line throws ClassCastException, which is not reported through
      // the missing-id message below.
      RelativeLayout parent = (RelativeLayout) rootView;

      // A separate lookup from llBottomMenu. Both ids must exist in the layout, even though both
      // fields are RelativeLayouts with similar names.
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

      // The RecyclerView must exist under rv_query with exactly this class or a subclass, or the
      // assignment cast fails.
      id = R.id.rv_query;
      RecyclerView rvQuery = ViewBindings.findChildViewById(rootView, id);
      if (rvQuery == null) {
        break missingId;
      }

      // The id has no underscore and matches the field name directly. A renamed layout id must be
      // renamed here too, through R.id.
      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.tv_ralberia;
      TextView tvRalberia = ViewBindings.findChildViewById(rootView, id);
      if (tvRalberia == null) {
        break missingId;
      }

      id = R.id.tv_connect_email_retrieve_history;
      TextView tvConnectEmailRetrieveHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectEmailRetrieveHistory == null) {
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

      id = R.id.tv_first_query;
      TextView tvFirstQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstQuery == null) {
        break missingId;
      }

      id = R.id.tv_max_length;
      TextView tvMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLength == null) {
        break missingId;
      }

      id = R.id.tv_notification_enable;
      TextView tvNotificationEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationEnable == null) {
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

      // Another id in camel case, tvQuery. It must stay distinct from tv_query_credit and
      // tv_query_price, which are found separately.
      id = R.id.tvQuery;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tv_query_credit;
      TextView tvQueryCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryCredit == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the return below means every id above resolved to a
      // non-null view of its declared type.
      id = R.id.tv_query_price;
      TextView tvQueryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryPrice == null) {
        break missingId;
      }

      // Casts rootView again for the root field. Arguments follow the constructor's parameter
      // order one for one, so a new view needs a lookup, a parameter, a field and an assignment,
      // all in matching positions.
      return new QueryScreenActivityBinding((RelativeLayout) rootView, btnAskguru,
          btnClaimFirstQuery, btnIdeasWhatToAsk, chkExtendLength, cvAccessProGuru, cvBirthday,
          cvDailyQuotes, cvHoroscope, cvHotQuestion, cvLogo, cvNotification, cvOffers, cvProfile,
          cvQuery, cvQuotes, cvSpecialOffer, cvTransit, edtQuery, etQuery, imgRalberiaLogo,
          imgBirthday, imgBirthdayPop, imgBonusClos, imgClose, imgConnectLater, imgGift,
          imgHoroscope, imgIdeaToAsk, imgLaterNotif, imgMessageToConnect, imgNotification,
          imgNotificationBell, imgSpecialOffer, imgTransit, llBonusQueryInfo, llBottomMenu,
          llLoginSignupInfo, llMessage, llNewUser, llNewUserScroll, llNoNotificationEnableInfo,
          llNoSignupInfo, parent, rlBottomMenu, rlMessage, rlQueryFormat, rlToolbar, rvQuery,
          swiperefresh, tvRalberia, tvConnectEmailRetrieveHistory, tvCount, tvDailyQuotes,
          tvFirstQuery, tvMaxLength, tvNotificationEnable, tvOffers, tvPrice, tvQuery,
          tvQueryCredit, tvQueryPrice);
    }
    // Turns the failed id into its full resource name for the message. For example, a layout
    // without tv_count gives "Missing required view with ID: com.ralberia.app:id/tv_count".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, when id holds the constant assigned just before the failed
    // lookup. NullPointerException is the type thrown even though nothing was dereferenced, so
    // callers that want to handle a broken layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
