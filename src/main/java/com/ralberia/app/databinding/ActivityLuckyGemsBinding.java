/*
 * Binds the activity_lucky_gems layout, which has a CoordinatorLayout root, to ten typed fields,
 * including the app bar, a collapsing toolbar, a radio group and two radio buttons. inflate builds
 * the tree and delegates to bind. bind resolves each child id in turn and builds the object only
 * when none is missing; otherwise it throws a NullPointerException carrying the resource name of
 * the first id it could not find. Fields are final and public, and the root is reachable only
 * through getRoot.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class ActivityLuckyGemsBinding implements ViewBinding {
  /**
   * Same object passed to bind, held privately and returned by getRoot as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnAskGuru;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final ImageView logoBirthNavagraha;

  @NonNull
  public final TextView para1;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbVedicMatraBirthChart;

  @NonNull
  public final RadioButton rbVedicMatraTransitChart;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLuckyGemsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnAskGuru,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageButton imgClose,
      @NonNull ImageView logoBirthNavagraha, @NonNull TextView para1,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbVedicMatraBirthChart,
      @NonNull RadioButton rbVedicMatraTransitChart, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAskGuru = btnAskGuru;
    this.collapsingToolbar = collapsingToolbar;
    this.imgClose = imgClose;
    this.logoBirthNavagraha = logoBirthNavagraha;
    this.para1 = para1;
    this.radioGroup = radioGroup;
    this.rbVedicMatraBirthChart = rbVedicMatraBirthChart;
    this.rbVedicMatraTransitChart = rbVedicMatraTransitChart;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckyGemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent; the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyGemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are kept apart: the parent, if non-null, only shapes the root's
    // layout params here, and addView attaches it afterwards. Passing attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_lucky_gems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyGemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception below.
    int id;
    // Lookups run in the order below, and the first null jumps straight past the block. If
    // radio_group is absent, for example, neither radio button id is ever looked up, and the error
    // names radio_group.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_ask_guru;
      Button btnAskGuru = ViewBindings.findChildViewById(rootView, id);
      if (btnAskGuru == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.logo_birth_navagraha;
      ImageView logoBirthNavagraha = ViewBindings.findChildViewById(rootView, id);
      if (logoBirthNavagraha == null) {
        break missingId;
      }

      id = R.id.para1;
      TextView para1 = ViewBindings.findChildViewById(rootView, id);
      if (para1 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_vedic_matra_birth_chart;
      RadioButton rbVedicMatraBirthChart = ViewBindings.findChildViewById(rootView, id);
      if (rbVedicMatraBirthChart == null) {
        break missingId;
      }

      id = R.id.rb_vedic_matra_transit_chart;
      RadioButton rbVedicMatraTransitChart = ViewBindings.findChildViewById(rootView, id);
      if (rbVedicMatraTransitChart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all ten views were found. The root must really be a CoordinatorLayout;
      // otherwise this cast throws ClassCastException rather than the missing-view error.
      return new ActivityLuckyGemsBinding((CoordinatorLayout) rootView, appBarLayout, btnAskGuru,
          collapsingToolbar, imgClose, logoBirthNavagraha, para1, radioGroup,
          rbVedicMatraBirthChart, rbVedicMatraTransitChart, toolbar);
    }
    // getResourceName turns the numeric id left in id into its package:type/entry form for the
    // message. A numeric id with no matching resource name throws Resources.NotFoundException from
    // this call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
