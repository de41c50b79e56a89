/*
 * Gives typed, final references to fifteen child views of the activity_birthday_puja layout plus
 * its CoordinatorLayout root. The app bar, collapsing toolbar and Toolbar come from the Material
 * and AppCompat libraries rather than android.widget. Both inflate overloads build the view tree
 * and pass its root to bind. Bind looks up every child in a fixed order and fails on the first one
 * that is absent. Only a fully resolved set reaches the private constructor, which stores it.
 * After that, getRoot returns the stored root.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Every public field is final and checked non-null by bind before construction, so code using a
 * binding never needs its own null checks on these views.
 */
public final class ActivityBirthdayPujaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnOrderBirthdayPuja;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView desBirthday1;

  @NonNull
  public final TextView desBirthday2;

  @NonNull
  public final TextView desBirthday3;

  @NonNull
  public final TextView desBirthday4;

  @NonNull
  public final ImageView imgBirthdayPujaLogo;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final RelativeLayout rlBirthdayCount;

  @NonNull
  public final RelativeLayout rlBirthdayLogo;

  @NonNull
  public final RelativeLayout rlBirthdayPujaPrice;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBdayTitle;

  @NonNull
  public final TextView tvBirthdayPujaPrice;

  /**
   * Reachable only through bind, so no instance exists with a missing view; the argument order
   * matches the lookup order in bind.
   */
  private ActivityBirthdayPujaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnOrderBirthdayPuja,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView desBirthday1,
      @NonNull TextView desBirthday2, @NonNull TextView desBirthday3, @NonNull TextView desBirthday4,
      @NonNull ImageView imgBirthdayPujaLogo, @NonNull ImageButton imgClose,
      @NonNull RelativeLayout rlBirthdayCount, @NonNull RelativeLayout rlBirthdayLogo,
      @NonNull RelativeLayout rlBirthdayPujaPrice, @NonNull Toolbar toolbar,
      @NonNull TextView tvBdayTitle, @NonNull TextView tvBirthdayPujaPrice) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnOrderBirthdayPuja = btnOrderBirthdayPuja;
    this.collapsingToolbar = collapsingToolbar;
    this.desBirthday1 = desBirthday1;
    this.desBirthday2 = desBirthday2;
    this.desBirthday3 = desBirthday3;
    this.desBirthday4 = desBirthday4;
    this.imgBirthdayPujaLogo = imgBirthdayPujaLogo;
    this.imgClose = imgClose;
    this.rlBirthdayCount = rlBirthdayCount;
    this.rlBirthdayLogo = rlBirthdayLogo;
    this.rlBirthdayPujaPrice = rlBirthdayPujaPrice;
    this.toolbar = toolbar;
    this.tvBdayTitle = tvBdayTitle;
    this.tvBirthdayPujaPrice = tvBirthdayPujaPrice;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirthdayPujaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving layout params to whichever container
    // the caller later adds the root to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthdayPujaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted: with true the inflater would return
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_birthday_puja, parent, false);
    // A true attachToParent with a null parent fails on the addView call, so that combination
    // needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthdayPujaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still holding the id that was being looked up.
    missingId: {
      id = R.id.appBarLayout;
      // The result is cast to the declared field type on assignment, so a view of the wrong class
      // under this id fails with ClassCastException rather than being bound.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_order_birthday_puja;
      Button btnOrderBirthdayPuja = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderBirthdayPuja == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.des_birthday1;
      TextView desBirthday1 = ViewBindings.findChildViewById(rootView, id);
      if (desBirthday1 == null) {
        break missingId;
      }

      id = R.id.des_birthday2;
      TextView desBirthday2 = ViewBindings.findChildViewById(rootView, id);
      if (desBirthday2 == null) {
        break missingId;
      }

      id = R.id.des_birthday3;
      TextView desBirthday3 = ViewBindings.findChildViewById(rootView, id);
      if (desBirthday3 == null) {
        break missingId;
      }

      id = R.id.des_birthday4;
      TextView desBirthday4 = ViewBindings.findChildViewById(rootView, id);
      if (desBirthday4 == null) {
        break missingId;
      }

      id = R.id.img_birthday_puja_logo;
      ImageView imgBirthdayPujaLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBirthdayPujaLogo == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_birthday_count;
      RelativeLayout rlBirthdayCount = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthdayCount == null) {
        break missingId;
      }

      id = R.id.rl_birthday_logo;
      RelativeLayout rlBirthdayLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthdayLogo == null) {
        break missingId;
      }

      id = R.id.rl_birthday_puja_price;
      RelativeLayout rlBirthdayPujaPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthdayPujaPrice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the AppCompat Toolbar, so a platform android.widget.Toolbar under the toolbar id
      // would fail the cast on this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bday_title;
      TextView tvBdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBdayTitle == null) {
        break missingId;
      }

      id = R.id.tv_birthday_puja_price;
      TextView tvBirthdayPujaPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayPujaPrice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root itself must be a CoordinatorLayout
      // or the cast throws ClassCastException.
      return new ActivityBirthdayPujaBinding((CoordinatorLayout) rootView, appBarLayout,
          btnOrderBirthdayPuja, collapsingToolbar, desBirthday1, desBirthday2, desBirthday3,
          desBirthday4, imgBirthdayPujaLogo, imgClose, rlBirthdayCount, rlBirthdayLogo,
          rlBirthdayPujaPrice, toolbar, tvBdayTitle, tvBirthdayPujaPrice);
    }
    // The numeric id is converted to its resource name for the message; if des_birthday3 were
    // absent, the five lookups before it would succeed and the name reported would end in
    // id/des_birthday3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
