/*
 * Holds typed references to the views of the subscription option layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from
 * R.layout.subscription_option_screen and hand its root to bind. bind finds each required child by
 * ID and passes them all, in order, to the private constructor. It stops at the first child it
 * cannot find and throws, so a binding only exists with every field set.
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

public final class SubscriptionOptionScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to CoordinatorLayout, so a layout
   * whose top element is another type makes bind fail with a ClassCastException.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final Button btnContinue;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * dot1 through dot8 are eight separate ImageView fields, each found by its own ID. There is no
   * array, so code that treats them as a group has to name all eight.
   */
  public final ImageView dot1;

  public final ImageView dot2;

  public final ImageView dot3;

  public final ImageView dot4;

  public final ImageView dot5;

  public final ImageView dot6;

  public final ImageView dot7;

  public final ImageView dot8;

  public final ImageButton imgClose;

  public final RelativeLayout rlTwentagePercentageOff;

  public final Toolbar toolbar;

  public final TextView tvActualPrice;

  public final TextView tvGold;

  public final TextView tvSave2;

  public final TextView tvSavePercentage2;

  public final TextView tvSubPrice;

  /**
   * Only bind calls this constructor, and only after checking every argument for null, which is
   * what the NonNull annotations depend on.
   */
  private SubscriptionOptionScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnContinue,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView dot1,
      @NonNull ImageView dot2, @NonNull ImageView dot3, @NonNull ImageView dot4,
      @NonNull ImageView dot5, @NonNull ImageView dot6, @NonNull ImageView dot7,
      @NonNull ImageView dot8, @NonNull ImageButton imgClose,
      @NonNull RelativeLayout rlTwentagePercentageOff, @NonNull Toolbar toolbar,
      @NonNull TextView tvActualPrice, @NonNull TextView tvGold, @NonNull TextView tvSave2,
      @NonNull TextView tvSavePercentage2, @NonNull TextView tvSubPrice) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnContinue = btnContinue;
    this.collapsingToolbar = collapsingToolbar;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.dot6 = dot6;
    this.dot7 = dot7;
    this.dot8 = dot8;
    this.imgClose = imgClose;
    this.rlTwentagePercentageOff = rlTwentagePercentageOff;
    this.toolbar = toolbar;
    this.tvActualPrice = tvActualPrice;
    this.tvGold = tvGold;
    this.tvSave2 = tvSave2;
    this.tvSavePercentage2 = tvSavePercentage2;
    this.tvSubPrice = tvSubPrice;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionOptionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout parameters for the root, so the
    // root's layout_ attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionOptionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout parameters suited to the parent's
    // type, while the actual attach waits for the next step.
    View root = inflater.inflate(R.layout.subscription_option_screen, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; the view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionOptionScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when one returns null and the break leaves this block, the
    // code after it knows which view was missing. Lookups run in a fixed order, appBarLayout first
    // and tvSubPrice last, so only the first missing ID is reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      ImageView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot5;
      ImageView dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      id = R.id.dot6;
      ImageView dot6 = ViewBindings.findChildViewById(rootView, id);
      if (dot6 == null) {
        break missingId;
      }

      id = R.id.dot7;
      ImageView dot7 = ViewBindings.findChildViewById(rootView, id);
      if (dot7 == null) {
        break missingId;
      }

      id = R.id.dot8;
      ImageView dot8 = ViewBindings.findChildViewById(rootView, id);
      if (dot8 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_twentage_percentage_off;
      RelativeLayout rlTwentagePercentageOff = ViewBindings.findChildViewById(rootView, id);
      if (rlTwentagePercentageOff == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_actual_price;
      TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_save2;
      TextView tvSave2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSave2 == null) {
        break missingId;
      }

      id = R.id.tv_save_percentage2;
      TextView tvSavePercentage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePercentage2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_price;
      TextView tvSubPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPrice == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root itself is taken by cast, not by
      // lookup.
      return new SubscriptionOptionScreenBinding((CoordinatorLayout) rootView, appBarLayout,
          btnContinue, collapsingToolbar, dot1, dot2, dot3, dot4, dot5, dot6, dot7, dot8, imgClose,
          rlTwentagePercentageOff, toolbar, tvActualPrice, tvGold, tvSave2, tvSavePercentage2,
          tvSubPrice);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, one ending in
    // id/btn_continue if the button was absent, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
