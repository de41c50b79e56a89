/*
 * Turns the daily-horoscope layout into typed references to its app bar, collapsing toolbar, close
 * button, tab strip, toolbar and ViewPager2. Both inflate overloads end in bind. bind finds each
 * child by id and only then calls the private constructor, so a layout lacking any of the six
 * views throws instead of producing a partial binding.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralberia.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDailyHoroscopeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final TabLayout tlDailyHoroscope;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpDailyHoroscope;

  private ActivityDailyHoroscopeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageButton icClose, @NonNull TabLayout tlDailyHoroscope, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 vpDailyHoroscope) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.icClose = icClose;
    this.tlDailyHoroscope = tlDailyHoroscope;
    this.toolbar = toolbar;
    this.vpDailyHoroscope = vpDailyHoroscope;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root without adding it; attaching is done below.
    View root = inflater.inflate(R.layout.activity_daily_horoscope, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing the exception is thrown with
    // the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDailyHoroscopeBinding bind(@NonNull View rootView) {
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

      id = R.id.ic_close;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tl_daily_horoscope;
      TabLayout tlDailyHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (tlDailyHoroscope == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_daily_horoscope;
      ViewPager2 vpDailyHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (vpDailyHoroscope == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a CoordinatorLayout
      // ends in ClassCastException, not the missing-view message.
      return new ActivityDailyHoroscopeBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, icClose, tlDailyHoroscope, toolbar, vpDailyHoroscope);
    }
    // id still holds the id of the failed lookup, so getResourceName yields a package:id/entry
    // name, for example one ending in id/toolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
