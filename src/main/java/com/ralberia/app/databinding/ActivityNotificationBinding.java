/*
 * Wraps the activity_notification layout in a binding whose nine final fields point at its app
 * bar, toolbar, two ImageButtons, two RelativeLayouts and two RecyclerViews. inflate produces the
 * view tree and, if requested, adds it to a parent before calling bind. bind looks up each
 * required id in a fixed order and builds the object only if every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first missing resource. getRoot returns the
 * CoordinatorLayout that bind received.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Not public, unlike the other fields; getRoot is the only way out, and it returns exactly the
   * view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageButton imgCallCenter;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlReviews;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, which ensures no argument is null before calling it.
   */
  private ActivityNotificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageButton imgCallCenter, @NonNull ImageButton imgClose,
      @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlReviews,
      @NonNull RecyclerView rvNotification, @NonNull RecyclerView rvReviews,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.imgCallCenter = imgCallCenter;
    this.imgClose = imgClose;
    this.rlNotification = rlNotification;
    this.rlReviews = rlReviews;
    this.rvNotification = rvNotification;
    this.rvReviews = rvReviews;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left unattached, so its own layout_ attributes have
    // no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does that when attachToParent is true. Calling
    // with true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception below.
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

      id = R.id.img_call_center;
      ImageButton imgCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCallCenter == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_notification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_reviews;
      RelativeLayout rlReviews = ViewBindings.findChildViewById(rootView, id);
      if (rlReviews == null) {
        break missingId;
      }

      // The two RecyclerViews are only located here; nothing in this binding sets an adapter or
      // layout manager on them.
      id = R.id.rv_notification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.rv_reviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all nine ids resolved. The root must be a CoordinatorLayout, or this cast
      // throws ClassCastException.
      return new ActivityNotificationBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, imgCallCenter, imgClose, rlNotification, rlReviews, rvNotification,
          rvReviews, toolbar);
    }
    // id holds the id of the lookup that failed. If both rl_reviews and toolbar are missing, only
    // rl_reviews is reported, since it comes earlier in the order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
