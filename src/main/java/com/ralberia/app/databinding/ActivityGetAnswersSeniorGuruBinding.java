/*
 * Binds the get-answers-senior-guru layout to twelve typed views: app bar parts, four dot images,
 * a close button, a relative layout, the toolbar and three text views. Both inflate overloads end
 * in bind, which checks each id in field order and only then runs the private constructor. Every
 * instance therefore holds all twelve views, and a layout missing one throws, naming the first
 * absent id.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityGetAnswersSeniorGuruBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root to CoordinatorLayout before storing it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * dot1 to dot4 are separate fields with separate lookups in bind, so adding a dot needs a new
   * field, constructor parameter, assignment and lookup.
   */
  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final ImageView dot4;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final RelativeLayout rlTwentagePercentageOff;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvSave2;

  @NonNull
  public final TextView tvSavePercentage2;

  /**
   * The arguments are positional and include runs of the same type, four ImageViews and three
   * TextViews, so they must match bind's call order; swapping two would compile but bind the wrong
   * views.
   */
  private ActivityGetAnswersSeniorGuruBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView dot1, @NonNull ImageView dot2, @NonNull ImageView dot3,
      @NonNull ImageView dot4, @NonNull ImageButton imgClose,
      @NonNull RelativeLayout rlTwentagePercentageOff, @NonNull Toolbar toolbar,
      @NonNull TextView tvGold, @NonNull TextView tvSave2, @NonNull TextView tvSavePercentage2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.imgClose = imgClose;
    this.rlTwentagePercentageOff = rlTwentagePercentageOff;
    this.toolbar = toolbar;
    this.tvGold = tvGold;
    this.tvSave2 = tvSave2;
    this.tvSavePercentage2 = tvSavePercentage2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root as CoordinatorLayout so callers need no cast from View.
    return rootView;
  }

  @NonNull
  public static ActivityGetAnswersSeniorGuruBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetAnswersSeniorGuruBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; attaching is left to the branch
    // below.
    View root = inflater.inflate(R.layout.activity_get_answers_senior_guru, parent, false);
    // A true flag needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing view throws with the root already in the
    // parent.
    return bind(root);
  }

  /**
   * Only reads the hierarchy, so it also accepts a root inflated elsewhere that holds all twelve
   * ids.
   */
  @NonNull
  public static ActivityGetAnswersSeniorGuruBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The four dots are looked up in numeric order; if several are missing, the lowest-numbered
      // one is reported.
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

      // Runs only after all twelve lookups succeed; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new ActivityGetAnswersSeniorGuruBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, dot1, dot2, dot3, dot4, imgClose, rlTwentagePercentageOff, toolbar,
          tvGold, tvSave2, tvSavePercentage2);
    }
    // id still holds the failed lookup, so the message carries a package:id/entry name, e.g. one
    // ending in id/tv_gold when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
