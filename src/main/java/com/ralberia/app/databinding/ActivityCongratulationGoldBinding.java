/*
 * Binds the views of the activity_congratulation_gold layout to typed fields. Both inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind looks up
 * each required child by id and hands them all to the private constructor. Lookups run in a fixed
 * order and stop at the first id that is not found, which is reported through a
 * NullPointerException, so a binding is never returned partly filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

/**
 * Keeps direct references to the inflated views so callers do not repeat findViewById calls. Every
 * field is assigned once in the constructor and cannot change afterwards.
 */
public final class ActivityCongratulationGoldBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot. bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final ImageView dot4;

  @NonNull
  public final ImageView dot5;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final RelativeLayout rlBullen;

  @NonNull
  public final TextView tvRalberiaGold;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvDicountPercentage;

  @NonNull
  public final TextView tvYouEnjoy;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityCongratulationGoldBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull Button btnContinue, @NonNull ImageView dot1,
      @NonNull ImageView dot2, @NonNull ImageView dot3, @NonNull ImageView dot4,
      @NonNull ImageView dot5, @NonNull ImageButton imgClose, @NonNull RelativeLayout rlBullen,
      @NonNull TextView tvRalberiaGold, @NonNull TextView tvCongratulations,
      @NonNull TextView tvDicountPercentage, @NonNull TextView tvYouEnjoy) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnContinue = btnContinue;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.imgClose = imgClose;
    this.rlBullen = rlBullen;
    this.tvRalberiaGold = tvRalberiaGold;
    this.tvCongratulations = tvCongratulations;
    this.tvDicountPercentage = tvDicountPercentage;
    this.tvYouEnjoy = tvYouEnjoy;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, which is the view a caller places on
   * screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCongratulationGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ActivityCongratulationGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets the inflater use parent to build
    // layout params. The binding still receives the layout's own root rather than the parent,
    // which inflating with attachToRoot true would return.
    View root = inflater.inflate(R.layout.activity_congratulation_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any required id, so a layout edit that removes or renames
    // one of these views fails here rather than later.
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose subtree holds all thirteen ids. rootView must be a
   * RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityCongratulationGoldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in declaration order. With both dot2 and dot4 missing, the message names
      // dot2, the first one reached, and dot4 is never looked up.
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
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

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_bullen;
      RelativeLayout rlBullen = ViewBindings.findChildViewById(rootView, id);
      if (rlBullen == null) {
        break missingId;
      }

      id = R.id.tv_ralberia_gold;
      TextView tvRalberiaGold = ViewBindings.findChildViewById(rootView, id);
      if (tvRalberiaGold == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_dicount_percentage;
      TextView tvDicountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDicountPercentage == null) {
        break missingId;
      }

      id = R.id.tv_you_enjoy;
      TextView tvYouEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (tvYouEnjoy == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes the layout root is a
      // RelativeLayout.
      return new ActivityCongratulationGoldBinding((RelativeLayout) rootView, actionBar, btnContinue,
          dot1, dot2, dot3, dot4, dot5, imgClose, rlBullen, tvRalberiaGold, tvCongratulations,
          tvDicountPercentage, tvYouEnjoy);
    }
    // getResourceName gives the qualified name, e.g. "com.ralberia.app:id/btn_continue", so the
    // message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception keeps the @NonNull contract of the fields, because no binding is built while
    // any view is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
