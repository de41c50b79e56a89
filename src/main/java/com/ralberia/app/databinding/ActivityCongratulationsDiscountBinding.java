/*
 * Maps the activity_congratulations_discount layout onto typed view references. inflate turns the
 * layout resource into a view tree and defers to bind, which resolves fourteen child views by id
 * in a fixed sequence and passes them to a private constructor. The first id that cannot be found
 * ends the sequence and raises a NullPointerException naming that id. As a result, any instance a
 * caller holds has every field non-null.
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
 * Immutable holder of view references. The fields are public final, so callers read them directly
 * but can never reassign them.
 */
public final class ActivityCongratulationsDiscountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot. bind casts the given view to RelativeLayout
   * to fill this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final Button btnAsk;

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
   * Only bind calls this, and only after all fourteen lookups returned non-null views.
   */
  private ActivityCongratulationsDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull Button btnAsk, @NonNull ImageButton imgClose,
      @NonNull ImageView imgGift, @NonNull RelativeLayout rlPrice,
      @NonNull RelativeLayout rlPriceCancel, @NonNull TextView tvCongratulations,
      @NonNull TextView tvCurrencyOne, @NonNull TextView tvCurrencyTwo,
      @NonNull TextView tvDicountPercentage, @NonNull TextView tvFirstQuestion,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceCancel, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnAsk = btnAsk;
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
   * Gives back the root passed to bind, typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root comes back unattached and
   * the caller decides where it goes.
   */
  @NonNull
  public static ActivityCongratulationsDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with attachToParent true fails at parent.addView with a
   * NullPointerException.
   */
  @NonNull
  public static ActivityCongratulationsDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching is done separately below, so the value handed
    // to bind is the layout root and not the parent, while parent can still supply layout params.
    View root = inflater.inflate(R.layout.activity_congratulations_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout makes bind throw, so this method either returns a
    // complete binding or fails.
    return bind(root);
  }

  /**
   * Expects rootView to be the RelativeLayout at the top of this layout with all fourteen ids
   * beneath it. A different root type passes the lookups but fails the final cast.
   */
  @NonNull
  public static ActivityCongratulationsDiscountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order below decides which id is reported. If btn_ask and tv_timer were both absent,
      // the message would name btn_ask, because the search stops there.
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_ask;
      Button btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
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

      // Every local here is known to be non-null, because each one passed its check above. Only
      // the root cast can still fail at this point.
      return new ActivityCongratulationsDiscountBinding((RelativeLayout) rootView, actionBar, btnAsk,
          imgClose, imgGift, rlPrice, rlPriceCancel, tvCongratulations, tvCurrencyOne, tvCurrencyTwo,
          tvDicountPercentage, tvFirstQuestion, tvPrice, tvPriceCancel, tvTimer);
    }
    // The message carries the full resource name, e.g. "com.ralberia.app:id/tv_timer", instead of
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so callers see the same failure type whichever of the
    // fourteen views is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
