/*
 * Gives the daily-quotes screen typed references to twenty-two views in its layout: app bar parts,
 * four buttons, two cards, seven text views, three image views, three relative layouts and a
 * toolbar. Callers get an instance from one of the two inflate overloads or by handing an inflated
 * root to bind, and both inflate overloads end in bind. bind checks each id in turn and constructs
 * the binding only once every view is found, so all fields are non-null. A layout missing any of
 * them is reported by its first absent id.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityDailyQuotesBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed CoordinatorLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnAds;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final Button btnPremiumAppInstall;

  @NonNull
  public final Button btnProApp;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CardView cvAds;

  @NonNull
  public final CardView cvRalberiaPremium;

  @NonNull
  public final TextView desAdTitle;

  @NonNull
  public final TextView desAdTitle2;

  @NonNull
  public final TextView desPremium;

  @NonNull
  public final TextView desPremiumApp;

  @NonNull
  public final TextView desSignInCompleteRequest;

  @NonNull
  public final ImageView imgRalberiaBackground;

  /**
   * An ImageButton, unlike the two other img fields, which are plain ImageViews.
   */
  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final ImageView imgGurusPhoto;

  @NonNull
  public final RelativeLayout rlCardDes;

  @NonNull
  public final RelativeLayout rlCardDesPremiumApp;

  @NonNull
  public final RelativeLayout rlQuotes;

  /**
   * The id that bind uses to look this view up does not match the field name, so searching the
   * layout for the field name will not find it.
   */
  @NonNull
  public final TextView teamRalbeRia;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvQuotes;

  /**
   * Arguments are positional and several share a type, among them four Buttons and seven
   * TextViews, so swapping two in bind's call would still compile but bind the wrong views.
   */
  private ActivityDailyQuotesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnAds, @NonNull Button btnInstall,
      @NonNull Button btnPremiumAppInstall, @NonNull Button btnProApp,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CardView cvAds,
      @NonNull CardView cvRalberiaPremium, @NonNull TextView desAdTitle,
      @NonNull TextView desAdTitle2, @NonNull TextView desPremium, @NonNull TextView desPremiumApp,
      @NonNull TextView desSignInCompleteRequest, @NonNull ImageView imgRalberiaBackground,
      @NonNull ImageButton imgClose, @NonNull ImageView imgGurusPhoto,
      @NonNull RelativeLayout rlCardDes, @NonNull RelativeLayout rlCardDesPremiumApp,
      @NonNull RelativeLayout rlQuotes, @NonNull TextView teamRalbeRia, @NonNull Toolbar toolbar,
      @NonNull TextView tvQuotes) {
    // Every field is assigned here once and the class has no setters, so a binding always refers
    // to the hierarchy it was created from.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAds = btnAds;
    this.btnInstall = btnInstall;
    this.btnPremiumAppInstall = btnPremiumAppInstall;
    this.btnProApp = btnProApp;
    this.collapsingToolbar = collapsingToolbar;
    this.cvAds = cvAds;
    this.cvRalberiaPremium = cvRalberiaPremium;
    this.desAdTitle = desAdTitle;
    this.desAdTitle2 = desAdTitle2;
    this.desPremium = desPremium;
    this.desPremiumApp = desPremiumApp;
    this.desSignInCompleteRequest = desSignInCompleteRequest;
    this.imgRalberiaBackground = imgRalberiaBackground;
    this.imgClose = imgClose;
    this.imgGurusPhoto = imgGurusPhoto;
    this.rlCardDes = rlCardDes;
    this.rlCardDesPremiumApp = rlCardDesPremiumApp;
    this.rlQuotes = rlQuotes;
    this.teamRalbeRia = teamRalbeRia;
    this.toolbar = toolbar;
    this.tvQuotes = tvQuotes;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root as CoordinatorLayout, narrowing ViewBinding's View return so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ActivityDailyQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; adding the view is left to
    // the branch below.
    View root = inflater.inflate(R.layout.activity_daily_quotes, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing view throws with the root already inside
    // the parent.
    return bind(root);
  }

  /**
   * Only reads the hierarchy, so it can be called on a root that was inflated elsewhere, as long
   * as that root holds every required id.
   */
  @NonNull
  public static ActivityDailyQuotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups follow field order; when several views are absent, only the earliest one in this
      // sequence names the exception.
      id = R.id.btn_ads;
      Button btnAds = ViewBindings.findChildViewById(rootView, id);
      if (btnAds == null) {
        break missingId;
      }

      id = R.id.btn_install;
      Button btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.btn_premium_app_install;
      Button btnPremiumAppInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumAppInstall == null) {
        break missingId;
      }

      id = R.id.btn_pro_app;
      Button btnProApp = ViewBindings.findChildViewById(rootView, id);
      if (btnProApp == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.cv_ads;
      CardView cvAds = ViewBindings.findChildViewById(rootView, id);
      if (cvAds == null) {
        break missingId;
      }

      id = R.id.cv_ralberia_premium;
      CardView cvRalberiaPremium = ViewBindings.findChildViewById(rootView, id);
      if (cvRalberiaPremium == null) {
        break missingId;
      }

      id = R.id.des_ad_title;
      TextView desAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (desAdTitle == null) {
        break missingId;
      }

      id = R.id.des_ad_title2;
      TextView desAdTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (desAdTitle2 == null) {
        break missingId;
      }

      id = R.id.des_premium;
      TextView desPremium = ViewBindings.findChildViewById(rootView, id);
      if (desPremium == null) {
        break missingId;
      }

      id = R.id.des_premium_app;
      TextView desPremiumApp = ViewBindings.findChildViewById(rootView, id);
      if (desPremiumApp == null) {
        break missingId;
      }

      id = R.id.des_sign_in_complete_request;
      TextView desSignInCompleteRequest = ViewBindings.findChildViewById(rootView, id);
      if (desSignInCompleteRequest == null) {
        break missingId;
      }

      id = R.id.img_ralberia_background;
      ImageView imgRalberiaBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgRalberiaBackground == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_gurus_photo;
      ImageView imgGurusPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgGurusPhoto == null) {
        break missingId;
      }

      id = R.id.rl_card_des;
      RelativeLayout rlCardDes = ViewBindings.findChildViewById(rootView, id);
      if (rlCardDes == null) {
        break missingId;
      }

      id = R.id.rl_card_des_premium_app;
      RelativeLayout rlCardDesPremiumApp = ViewBindings.findChildViewById(rootView, id);
      if (rlCardDesPremiumApp == null) {
        break missingId;
      }

      id = R.id.rl_quotes;
      RelativeLayout rlQuotes = ViewBindings.findChildViewById(rootView, id);
      if (rlQuotes == null) {
        break missingId;
      }

      // Fills teamRalbeRia even though this id's name differs from the field's.
      id = R.id.team_astro_veda;
      TextView teamRalbeRia = ViewBindings.findChildViewById(rootView, id);
      if (teamRalbeRia == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_quotes;
      TextView tvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotes == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; the cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new ActivityDailyQuotesBinding((CoordinatorLayout) rootView, appBarLayout, btnAds,
          btnInstall, btnPremiumAppInstall, btnProApp, collapsingToolbar, cvAds, cvRalberiaPremium,
          desAdTitle, desAdTitle2, desPremium, desPremiumApp, desSignInCompleteRequest,
          imgRalberiaBackground, imgClose, imgGurusPhoto, rlCardDes, rlCardDesPremiumApp, rlQuotes,
          teamRalbeRia, toolbar, tvQuotes);
    }
    // id still holds the failed lookup's id, and getResourceName gives a package:id/entry name,
    // e.g. one ending in id/tv_quotes if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
