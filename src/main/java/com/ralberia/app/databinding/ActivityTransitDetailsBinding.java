/*
 * Gives typed access to the transit-details layout: a LinearLayout root with, among other
 * descendants, a NestedScrollView, three buttons, a close image button, an image and several text
 * views. An instance comes from inflate, which loads the layout and calls bind, or from bind on an
 * existing tree. bind fetches all twelve child views before the private constructor stores them,
 * and throws naming the first one absent. getRoot returns the LinearLayout for use as content or
 * as a child.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class ActivityTransitDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. A different root type throws ClassCastException
   * only after every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAskGuru;

  @NonNull
  public final Button btnUnlockForever;

  @NonNull
  public final Button btnWatchAnAd;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final ImageView imgRetrograde;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView paraTransitDetailBlur;

  @NonNull
  public final TextView questionForGuru;

  @NonNull
  public final RelativeLayout rlAds;

  /**
   * Declared as NestedScrollView, so the layout's view under rl_main must be a NestedScrollView or
   * a subclass.
   */
  @NonNull
  public final NestedScrollView rlMain;

  @NonNull
  public final TextView tvDetailPara;

  @NonNull
  public final TextView tvTitle;

  private ActivityTransitDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAskGuru, @NonNull Button btnUnlockForever, @NonNull Button btnWatchAnAd,
      @NonNull ImageButton icClose, @NonNull ImageView imgRetrograde, @NonNull LinearLayout llMain,
      @NonNull TextView paraTransitDetailBlur, @NonNull TextView questionForGuru,
      @NonNull RelativeLayout rlAds, @NonNull NestedScrollView rlMain,
      @NonNull TextView tvDetailPara, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAskGuru = btnAskGuru;
    this.btnUnlockForever = btnUnlockForever;
    this.btnWatchAnAd = btnWatchAnAd;
    this.icClose = icClose;
    this.imgRetrograde = imgRetrograde;
    this.llMain = llMain;
    this.paraTransitDetailBlur = paraTransitDetailBlur;
    this.questionForGuru = questionForGuru;
    this.rlAds = rlAds;
    this.rlMain = rlMain;
    this.tvDetailPara = tvDetailPara;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs;
    // attaching through the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_transit_details, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here. A null parent is allowed when attachToParent is false
      // and throws NullPointerException when it is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransitDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup searches only rootView's children and their descendants, so the root itself
      // can never match an id.
      id = R.id.btn_ask_guru;
      Button btnAskGuru = ViewBindings.findChildViewById(rootView, id);
      if (btnAskGuru == null) {
        break missingId;
      }

      id = R.id.btn_unlock_forever;
      Button btnUnlockForever = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockForever == null) {
        break missingId;
      }

      id = R.id.btn_watch_an_ad;
      Button btnWatchAnAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAnAd == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.img_retrograde;
      ImageView imgRetrograde = ViewBindings.findChildViewById(rootView, id);
      if (imgRetrograde == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.para_transit_detail_blur;
      TextView paraTransitDetailBlur = ViewBindings.findChildViewById(rootView, id);
      if (paraTransitDetailBlur == null) {
        break missingId;
      }

      id = R.id.question_for_guru;
      TextView questionForGuru = ViewBindings.findChildViewById(rootView, id);
      if (questionForGuru == null) {
        break missingId;
      }

      id = R.id.rl_ads;
      RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }

      id = R.id.rl_main;
      // The found view is cast to NestedScrollView at this assignment; a mismatch throws
      // ClassCastException instead of taking the break.
      NestedScrollView rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_detail_para;
      TextView tvDetailPara = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPara == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Two Button and several TextView parameters sit side by side in this call, so swapping
      // arguments compiles but binds the wrong views.
      return new ActivityTransitDetailsBinding((LinearLayout) rootView, btnAskGuru,
          btnUnlockForever, btnWatchAnAd, icClose, imgRetrograde, llMain, paraTransitDetailBlur,
          questionForGuru, rlAds, rlMain, tvDetailPara, tvTitle);
    }
    // The break always leaves id at the failing lookup. For example, a layout lacking rl_ads
    // reports that entry even though the first eight lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException with the resource name appended, never an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
