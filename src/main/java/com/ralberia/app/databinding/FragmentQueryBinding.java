/*
 * Binds the query screen layout, rooted at a RelativeLayout, to 27 child references: card views,
 * image views, text views, a RecyclerView, a SwipeRefreshLayout and a NestedScrollView. inflate
 * builds the tree and hands it to bind, and the private constructor leaves bind as the only way to
 * create an instance. bind looks up all 27 ids in one fixed sequence and gives up at the first
 * absent id with a NullPointerException naming it, so a returned binding never holds a null field.
 * The fields are final, so a binding stays tied to the tree it was built from, and a re-inflated
 * layout needs a new bind call.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * A view binding class for the layout file res/layout/fragment_query.xml
 */
@SuppressWarnings("unused")
public final class FragmentQueryBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. None of the 27 fields refers to it, since each one is
   * found by id beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvLogo;

  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final CardView cvQuery;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under et_query, an EditText included.
   * Through this field, only the TextView API is visible.
   */
  @NonNull
  public final TextView etQuery;

  @NonNull
  public final ImageView imgRalberiaLogo;

  @NonNull
  public final ImageView imgBonusClos;

  @NonNull
  public final ImageView imgConnectLater;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgLaterNotif;

  @NonNull
  public final ImageView imgMessageToConnect;

  @NonNull
  public final ImageView imgNotificationBell;

  /**
   * Several fields with an ll prefix are typed as CardView, and llNewUserScroll is a
   * NestedScrollView. The declared type, not the name, is what the lookup's assignment enforces.
   */
  @NonNull
  public final CardView llBonusQueryInfo;

  @NonNull
  public final CardView llLoginSignupInfo;

  @NonNull
  public final CardView llNewUser;

  @NonNull
  public final NestedScrollView llNewUserScroll;

  @NonNull
  public final CardView llNoNotificationEnableInfo;

  @NonNull
  public final CardView llNoSignupInfo;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * rvQuery and swiperefresh are found independently. bind does not check whether one contains the
   * other, only that both exist under the root.
   */
  @NonNull
  public final RecyclerView rvQuery;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvRalberia;

  @NonNull
  public final TextView tvConnectEmailRetrieveHistory;

  @NonNull
  public final TextView tvFirstQuery;

  @NonNull
  public final TextView tvNotificationEnable;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuery;

  /**
   * Private and called only from bind, so every argument has passed a null check first. It stores
   * the references as given, without validating them.
   */
  private FragmentQueryBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvLogo,
      @NonNull CardView cvProfile, @NonNull CardView cvQuery, @NonNull TextView etQuery,
      @NonNull ImageView imgRalberiaLogo, @NonNull ImageView imgBonusClos,
      @NonNull ImageView imgConnectLater, @NonNull ImageView imgGift,
      @NonNull ImageView imgLaterNotif, @NonNull ImageView imgMessageToConnect,
      @NonNull ImageView imgNotificationBell, @NonNull CardView llBonusQueryInfo,
      @NonNull CardView llLoginSignupInfo, @NonNull CardView llNewUser,
      @NonNull NestedScrollView llNewUserScroll, @NonNull CardView llNoNotificationEnableInfo,
      @NonNull CardView llNoSignupInfo, @NonNull RelativeLayout rlMessage,
      @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvQuery,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView tvRalberia,
      @NonNull TextView tvConnectEmailRetrieveHistory, @NonNull TextView tvFirstQuery,
      @NonNull TextView tvNotificationEnable, @NonNull TextView tvPrice,
      @NonNull TextView tvQuery) {
    this.rootView = rootView;
    this.cvLogo = cvLogo;
    this.cvProfile = cvProfile;
    this.cvQuery = cvQuery;
    this.etQuery = etQuery;
    this.imgRalberiaLogo = imgRalberiaLogo;
    this.imgBonusClos = imgBonusClos;
    this.imgConnectLater = imgConnectLater;
    this.imgGift = imgGift;
    this.imgLaterNotif = imgLaterNotif;
    this.imgMessageToConnect = imgMessageToConnect;
    this.imgNotificationBell = imgNotificationBell;
    this.llBonusQueryInfo = llBonusQueryInfo;
    this.llLoginSignupInfo = llLoginSignupInfo;
    this.llNewUser = llNewUser;
    this.llNewUserScroll = llNewUserScroll;
    this.llNoNotificationEnableInfo = llNoNotificationEnableInfo;
    this.llNoSignupInfo = llNoSignupInfo;
    this.rlMessage = rlMessage;
    this.rlToolbar = rlToolbar;
    this.rvQuery = rvQuery;
    this.swiperefresh = swiperefresh;
    this.tvRalberia = tvRalberia;
    this.tvConnectEmailRetrieveHistory = tvConnectEmailRetrieveHistory;
    this.tvFirstQuery = tvFirstQuery;
    this.tvNotificationEnable = tvNotificationEnable;
    this.tvPrice = tvPrice;
    this.tvQuery = tvQuery;
  }

  /**
   * Returns the object passed to the constructor as root, typed as RelativeLayout so callers can
   * use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root's XML layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. The optional addView below does that instead, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, and after a break it names the failure. Because lookups
    // are sequential, only the first missing id is ever reported.
    int id;
    missingId: {
      // With 27 lookups in a row, a layout missing several views reports them one per run. For
      // example, restoring cv_logo may then surface a missing cv_profile on the next inflation.
      id = R.id.cv_logo;
      CardView cvLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvLogo == null) {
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

      id = R.id.et_query;
      // A view under et_query whose type is not a TextView throws ClassCastException on this
      // assignment, bypassing the missing-id message.
      TextView etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.img_ralberia_logo;
      ImageView imgRalberiaLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgRalberiaLogo == null) {
        break missingId;
      }

      id = R.id.img_bonus_clos;
      ImageView imgBonusClos = ViewBindings.findChildViewById(rootView, id);
      if (imgBonusClos == null) {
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

      id = R.id.img_notification_bell;
      ImageView imgNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationBell == null) {
        break missingId;
      }

      id = R.id.ll_bonus_query_info;
      CardView llBonusQueryInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBonusQueryInfo == null) {
        break missingId;
      }

      id = R.id.ll_login_signup_info;
      CardView llLoginSignupInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLoginSignupInfo == null) {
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

      id = R.id.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_query;
      RecyclerView rvQuery = ViewBindings.findChildViewById(rootView, id);
      if (rvQuery == null) {
        break missingId;
      }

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

      id = R.id.tv_first_query;
      TextView tvFirstQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstQuery == null) {
        break missingId;
      }

      id = R.id.tv_notification_enable;
      TextView tvNotificationEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationEnable == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // This lookup uses the resource R.id.tvQuery, so the layout must declare that exact id. If
      // it were absent, the error would name com.ralberia.app:id/tvQuery.
      id = R.id.tvQuery;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed. The RelativeLayout cast of the root happens
      // here, so a root of another type fails with ClassCastException only after every child has
      // been found.
      return new FragmentQueryBinding((RelativeLayout) rootView, cvLogo, cvProfile, cvQuery, etQuery,
          imgRalberiaLogo, imgBonusClos, imgConnectLater, imgGift, imgLaterNotif,
          imgMessageToConnect, imgNotificationBell, llBonusQueryInfo, llLoginSignupInfo, llNewUser,
          llNewUserScroll, llNoNotificationEnableInfo, llNoSignupInfo, rlMessage, rlToolbar, rvQuery,
          swiperefresh, tvRalberia, tvConnectEmailRetrieveHistory, tvFirstQuery,
          tvNotificationEnable, tvPrice, tvQuery);
    }
    // This is reached only after a break. getResourceName yields package:type/entry, so a missing
    // rv_query is reported as com.ralberia.app:id/rv_query.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, so callers catching it can tell a missing view from
    // other null errors only by the message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
