/*
 * Holds typed references to the special-offer screen's views, under a CoordinatorLayout root with
 * an app bar, a collapsing toolbar and several buttons, text views and relative layouts. Callers
 * get an instance through inflate, which loads the layout and delegates to bind, or by calling
 * bind directly on a tree that already exists. bind looks up all twenty children before calling
 * the private constructor, so it never returns a half-built instance. getRoot exposes the
 * CoordinatorLayout to set as content or add to a container.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

public final class ActivitySpecialOfferBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to CoordinatorLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The lookup's assignment casts the found view to AppBarLayout. A view of another class under
   * this id throws ClassCastException rather than reaching the missing-view path.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView availableQueriesData;

  @NonNull
  public final Button btnOffer10Queries;

  @NonNull
  public final Button btnOffer5Queries;

  @NonNull
  public final Button btnOrderNow;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final TextView queryGuruData;

  @NonNull
  public final RelativeLayout rlAvailablity;

  @NonNull
  public final RelativeLayout rlNavagrahaOffer;

  @NonNull
  public final RelativeLayout rlTenPercentageOff;

  @NonNull
  public final RelativeLayout rlTwentagePercentageOff;

  /**
   * This is the appcompat Toolbar, per the import, not android.widget.Toolbar; a platform Toolbar
   * under this id fails the cast at lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAvailableQueries;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSave2;

  @NonNull
  public final TextView tvSavePercentage;

  @NonNull
  public final TextView tvSavePercentage2;

  @NonNull
  public final TextView tvSpecialOffersList;

  @NonNull
  public final TextView tvTen;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivitySpecialOfferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView availableQueriesData,
      @NonNull Button btnOffer10Queries, @NonNull Button btnOffer5Queries,
      @NonNull Button btnOrderNow, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageButton imgClose, @NonNull TextView queryGuruData,
      @NonNull RelativeLayout rlAvailablity, @NonNull RelativeLayout rlNavagrahaOffer,
      @NonNull RelativeLayout rlTenPercentageOff, @NonNull RelativeLayout rlTwentagePercentageOff,
      @NonNull Toolbar toolbar, @NonNull TextView tvAvailableQueries, @NonNull TextView tvSave,
      @NonNull TextView tvSave2, @NonNull TextView tvSavePercentage,
      @NonNull TextView tvSavePercentage2, @NonNull TextView tvSpecialOffersList,
      @NonNull TextView tvTen) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.availableQueriesData = availableQueriesData;
    this.btnOffer10Queries = btnOffer10Queries;
    this.btnOffer5Queries = btnOffer5Queries;
    this.btnOrderNow = btnOrderNow;
    this.collapsingToolbar = collapsingToolbar;
    this.imgClose = imgClose;
    this.queryGuruData = queryGuruData;
    this.rlAvailablity = rlAvailablity;
    this.rlNavagrahaOffer = rlNavagrahaOffer;
    this.rlTenPercentageOff = rlTenPercentageOff;
    this.rlTwentagePercentageOff = rlTwentagePercentageOff;
    this.toolbar = toolbar;
    this.tvAvailableQueries = tvAvailableQueries;
    this.tvSave = tvSave;
    this.tvSave2 = tvSave2;
    this.tvSavePercentage = tvSavePercentage;
    this.tvSavePercentage2 = tvSavePercentage2;
    this.tvSpecialOffersList = tvSpecialOffersList;
    this.tvTen = tvTen;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind always receives the layout's own root view; parent
    // here only supplies layout params.
    View root = inflater.inflate(R.layout.activity_special_offer, parent, false);
    if (attachToParent) {
      // addView appends root as parent's last child. parent must be non-null when attachToParent
      // is true, or this throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing it throws while root stays added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step either yields a view or breaks out of this labeled block, skipping the remaining
    // lookups. Control reaches the error code below only through a break.
    missingId: {
      // Lookups run in the written order and stop at the first miss. With several ids absent, the
      // error names only the earliest, here appBarLayout before any other.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.available_queries_data;
      TextView availableQueriesData = ViewBindings.findChildViewById(rootView, id);
      if (availableQueriesData == null) {
        break missingId;
      }

      id = R.id.btn_offer_10_queries;
      Button btnOffer10Queries = ViewBindings.findChildViewById(rootView, id);
      if (btnOffer10Queries == null) {
        break missingId;
      }

      id = R.id.btn_offer_5_queries;
      Button btnOffer5Queries = ViewBindings.findChildViewById(rootView, id);
      if (btnOffer5Queries == null) {
        break missingId;
      }

      id = R.id.btn_order_now;
      Button btnOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderNow == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      // The cast to the material CollapsingToolbarLayout happens at this assignment, as it does
      // for every lookup in this method.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.query_guru_data;
      TextView queryGuruData = ViewBindings.findChildViewById(rootView, id);
      if (queryGuruData == null) {
        break missingId;
      }

      id = R.id.rl_availablity;
      RelativeLayout rlAvailablity = ViewBindings.findChildViewById(rootView, id);
      if (rlAvailablity == null) {
        break missingId;
      }

      id = R.id.rl_navagraha_offer;
      RelativeLayout rlNavagrahaOffer = ViewBindings.findChildViewById(rootView, id);
      if (rlNavagrahaOffer == null) {
        break missingId;
      }

      id = R.id.rl_ten_percentage_off;
      RelativeLayout rlTenPercentageOff = ViewBindings.findChildViewById(rootView, id);
      if (rlTenPercentageOff == null) {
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

      id = R.id.tv_available_queries;
      TextView tvAvailableQueries = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableQueries == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save2;
      TextView tvSave2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSave2 == null) {
        break missingId;
      }

      id = R.id.tv_save_percentage;
      TextView tvSavePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePercentage == null) {
        break missingId;
      }

      id = R.id.tv_save_percentage2;
      TextView tvSavePercentage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePercentage2 == null) {
        break missingId;
      }

      id = R.id.tv_special_offers_list;
      TextView tvSpecialOffersList = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOffersList == null) {
        break missingId;
      }

      id = R.id.tv_ten;
      TextView tvTen = ViewBindings.findChildViewById(rootView, id);
      if (tvTen == null) {
        break missingId;
      }

      // All twenty views have been found by here. Argument order matters because neighbouring
      // parameters share a type: swapping tvSave and tvSave2 would still compile but bind the
      // wrong views.
      return new ActivitySpecialOfferBinding((CoordinatorLayout) rootView, appBarLayout,
          availableQueriesData, btnOffer10Queries, btnOffer5Queries, btnOrderNow, collapsingToolbar,
          imgClose, queryGuruData, rlAvailablity, rlNavagrahaOffer, rlTenPercentageOff,
          rlTwentagePercentageOff, toolbar, tvAvailableQueries, tvSave, tvSave2, tvSavePercentage,
          tvSavePercentage2, tvSpecialOffersList, tvTen);
    }
    // id still holds the last attempted lookup, which is the one that came back null.
    // getResourceName maps it to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name; for example, a layout lacking tv_ten
    // yields a message ending in id/tv_ten.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
