/*
 * Maps the activity_navagraha_puja layout onto fourteen typed view fields, among them a buy
 * button, a price text, five paragraph TextViews and a RelativeLayout around the logo image.
 * inflate creates the tree from that layout, optionally adds it to a parent, and hands it to bind.
 * bind checks each id one after another and returns a fully populated binding only if all are
 * present. On the first absent id it throws a NullPointerException with that id's resource name.
 * The root must be a CoordinatorLayout, since bind casts to it.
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

public final class ActivityNavagrahaPujaBinding implements ViewBinding {
  /**
   * Private handle on the layout root; callers reach it through getRoot, which returns this same
   * view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnBuyPuja;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final ImageView imgNavagraha;

  @NonNull
  public final TextView navagrahaPrice;

  @NonNull
  public final TextView para1;

  @NonNull
  public final TextView para2;

  @NonNull
  public final TextView para3;

  @NonNull
  public final TextView para4;

  @NonNull
  public final TextView para5;

  @NonNull
  public final RelativeLayout rlNavagrahaLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNavagrahaYoutube;

  /**
   * The long parameter list matches the fields one for one. It is private, so an instance exists
   * only after bind has found all fourteen views.
   */
  private ActivityNavagrahaPujaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnBuyPuja,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageButton imgClose,
      @NonNull ImageView imgNavagraha, @NonNull TextView navagrahaPrice, @NonNull TextView para1,
      @NonNull TextView para2, @NonNull TextView para3, @NonNull TextView para4,
      @NonNull TextView para5, @NonNull RelativeLayout rlNavagrahaLogo, @NonNull Toolbar toolbar,
      @NonNull TextView tvNavagrahaYoutube) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBuyPuja = btnBuyPuja;
    this.collapsingToolbar = collapsingToolbar;
    this.imgClose = imgClose;
    this.imgNavagraha = imgNavagraha;
    this.navagrahaPrice = navagrahaPrice;
    this.para1 = para1;
    this.para2 = para2;
    this.para3 = para3;
    this.para4 = para4;
    this.para5 = para5;
    this.rlNavagrahaLogo = rlNavagrahaLogo;
    this.toolbar = toolbar;
    this.tvNavagrahaYoutube = tvNavagrahaYoutube;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavagrahaPujaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes are ignored and the caller decides
    // where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavagrahaPujaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView if asked. A non-null parent still supplies
    // the root's layout params during inflation. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_navagraha_puja, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavagrahaPujaBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception below.
    int id;
    // Each step stores the id before the lookup so that, after a break, id names exactly the view
    // that was missing.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_buy_puja;
      Button btnBuyPuja = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPuja == null) {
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

      id = R.id.img_navagraha;
      ImageView imgNavagraha = ViewBindings.findChildViewById(rootView, id);
      if (imgNavagraha == null) {
        break missingId;
      }

      id = R.id.navagraha_price;
      TextView navagrahaPrice = ViewBindings.findChildViewById(rootView, id);
      if (navagrahaPrice == null) {
        break missingId;
      }

      // The five paragraph views are looked up as separate ids in numeric order. If para3 is
      // missing, para1 and para2 have already been found, but the error names para3 and no binding
      // is returned.
      id = R.id.para1;
      TextView para1 = ViewBindings.findChildViewById(rootView, id);
      if (para1 == null) {
        break missingId;
      }

      id = R.id.para2;
      TextView para2 = ViewBindings.findChildViewById(rootView, id);
      if (para2 == null) {
        break missingId;
      }

      id = R.id.para3;
      TextView para3 = ViewBindings.findChildViewById(rootView, id);
      if (para3 == null) {
        break missingId;
      }

      id = R.id.para4;
      TextView para4 = ViewBindings.findChildViewById(rootView, id);
      if (para4 == null) {
        break missingId;
      }

      id = R.id.para5;
      TextView para5 = ViewBindings.findChildViewById(rootView, id);
      if (para5 == null) {
        break missingId;
      }

      id = R.id.rl_navagraha_logo;
      RelativeLayout rlNavagrahaLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlNavagrahaLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_navagraha_youtube;
      TextView tvNavagrahaYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvNavagrahaYoutube == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. A root of any type other than
      // CoordinatorLayout throws ClassCastException here instead of the missing-view error.
      return new ActivityNavagrahaPujaBinding((CoordinatorLayout) rootView, appBarLayout,
          btnBuyPuja, collapsingToolbar, imgClose, imgNavagraha, navagrahaPrice, para1, para2,
          para3, para4, para5, rlNavagrahaLogo, toolbar, tvNavagrahaYoutube);
    }
    // Resolves the remembered id to its package:type/entry resource name so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
