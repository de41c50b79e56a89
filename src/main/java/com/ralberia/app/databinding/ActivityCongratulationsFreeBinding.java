/*
 * Connects the activity_congratulations_free layout to typed fields for its views. inflate
 * produces the view tree from the layout resource and hands the root to bind. bind fetches
 * fourteen child views by id one after another and builds the binding through a private
 * constructor. If any id has no matching view, bind stops at that id and throws a
 * NullPointerException that carries its resource name, so no binding with a null field is ever
 * created.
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
 * Each public field refers to one view in the inflated tree and stays fixed for the life of the
 * binding.
 */
public final class ActivityCongratulationsFreeBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot. It is always the view given to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final Button btnAskQuery;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final RelativeLayout rlPriceCancel;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvCurrencyOne;

  @NonNull
  public final TextView tvCurrencyTwo;

  @NonNull
  public final TextView tvDicountPercentage;

  @NonNull
  public final TextView tvFirstQuestion;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceCancel;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so bind is the only way in, and it calls this only once every view is found.
   */
  private ActivityCongratulationsFreeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull Button btnAskQuery,
      @NonNull ImageButton imgClose, @NonNull ImageView imgGift,
      @NonNull RelativeLayout rlPrice, @NonNull RelativeLayout rlPriceCancel,
      @NonNull TextView tvCongratulations, @NonNull TextView tvCurrencyOne,
      @NonNull TextView tvCurrencyTwo, @NonNull TextView tvDicountPercentage,
      @NonNull TextView tvFirstQuestion, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceCancel, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnAskQuery = btnAskQuery;
    this.imgClose = imgClose;
    this.imgGift = imgGift;
    this.rlPrice = rlPrice;
    this.rlPriceCancel = rlPriceCancel;
    this.tvCongratulations = tvCongratulations;
    this.tvCurrencyOne = tvCurrencyOne;
    this.tvCurrencyTwo = tvCurrencyTwo;
    this.tvDicountPercentage = tvDicountPercentage;
    this.tvFirstQuestion = tvFirstQuestion;
    this.tvPrice = tvPrice;
    this.tvPriceCancel = tvPriceCancel;
    this.tvTimer = tvTimer;
  }

  /**
   * Returns the stored root unchanged. This is the view to place in a hierarchy when inflate was
   * called without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no parent layout params and is not added anywhere.
   */
  @NonNull
  public static ActivityCongratulationsFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise parent.addView is called on
   * null and throws.
   */
  @NonNull
  public static ActivityCongratulationsFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself. Attaching it
    // manually afterwards keeps that root as the value bind receives.
    View root = inflater.inflate(R.layout.activity_congratulations_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the new tree, so a layout missing a required id fails here instead of
    // returning a binding.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all fourteen ids and whose own type is
   * RelativeLayout. Otherwise it throws NullPointerException for a missing id, or
   * ClassCastException at the final cast.
   */
  @NonNull
  public static ActivityCongratulationsFreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Several of these ids, such as tv_price and tv_timer, are also used by
      // ActivityCongratulationsDiscountBinding. R ids are app-wide integers, so the same constant
      // is simply searched for in a different view tree.
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Checks run top to bottom, so if btn_ask_query and img_gift are both missing, only
      // btn_ask_query is reported.
      id = R.id.btn_ask_query;
      Button btnAskQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnAskQuery == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rl_price_cancel;
      RelativeLayout rlPriceCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceCancel == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tv_currency_one;
      TextView tvCurrencyOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyOne == null) {
        break missingId;
      }

      id = R.id.tv_currency_two;
      TextView tvCurrencyTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyTwo == null) {
        break missingId;
      }

      id = R.id.tv_dicount_percentage;
      TextView tvDicountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDicountPercentage == null) {
        break missingId;
      }

      id = R.id.tv_first_question;
      TextView tvFirstQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstQuestion == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_cancel;
      TextView tvPriceCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCancel == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // All fourteen lookups passed to get here. The remaining risk is the root cast if the
      // layout's top view is not a RelativeLayout.
      return new ActivityCongratulationsFreeBinding((RelativeLayout) rootView, actionBar,
          btnAskQuery, imgClose, imgGift, rlPrice, rlPriceCancel, tvCongratulations,
          tvCurrencyOne, tvCurrencyTwo, tvDicountPercentage, tvFirstQuestion, tvPrice,
          tvPriceCancel, tvTimer);
    }
    // Turns the numeric id into its qualified name, e.g. "com.ralberia.app:id/btn_ask_query", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names the first missing view only. Any later ids are left unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
