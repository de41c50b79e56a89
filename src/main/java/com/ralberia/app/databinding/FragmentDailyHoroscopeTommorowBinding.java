/*
 * Binds the next-day horoscope layout, rooted at a RelativeLayout, to eight child references:
 * three buttons, two text views and three nested RelativeLayouts. inflate builds the view tree and
 * passes it to bind, and bind is the only way in because the constructor is private. bind checks
 * the eight ids one after another and stops at the first absent one with a NullPointerException.
 * Otherwise it builds an instance whose fields are all non-null and fixed for its lifetime.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

/**
 * A view binding class for the layout file res/layout/fragment_daily_horoscope_tommorow.xml
 */
@SuppressWarnings("unused")
public final class FragmentDailyHoroscopeTommorowBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, and getRoot returns that narrower type so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAskFirstQuery;

  @NonNull
  public final Button btnUnlockForever;

  @NonNull
  public final Button btnWatchAnAd;

  @NonNull
  public final TextView paraDailyHoroscopeTommorow;

  @NonNull
  public final TextView paraDailyHoroscopeTommorowMain;

  /**
   * rlAds, rlMain and rlMsgMain are containers found by id beneath the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMsgMain;

  private FragmentDailyHoroscopeTommorowBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAskFirstQuery, @NonNull Button btnUnlockForever,
      @NonNull Button btnWatchAnAd, @NonNull TextView paraDailyHoroscopeTommorow,
      @NonNull TextView paraDailyHoroscopeTommorowMain, @NonNull RelativeLayout rlAds,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlMsgMain) {
    this.rootView = rootView;
    this.btnAskFirstQuery = btnAskFirstQuery;
    this.btnUnlockForever = btnUnlockForever;
    this.btnWatchAnAd = btnWatchAnAd;
    this.paraDailyHoroscopeTommorow = paraDailyHoroscopeTommorow;
    this.paraDailyHoroscopeTommorowMain = paraDailyHoroscopeTommorowMain;
    this.rlAds = rlAds;
    this.rlMain = rlMain;
    this.rlMsgMain = rlMsgMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyHoroscopeTommorowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's XML layout parameters for,
    // so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyHoroscopeTommorowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater always returns the unattached root. The
    // manual addView below needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.fragment_daily_horoscope_tommorow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyHoroscopeTommorowBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that returned null.
    int id;
    missingId: {
      id = R.id.btn_ask_first_query;
      // Each lookup also implies a type: a view found under this id that is not a Button fails the
      // assignment with ClassCastException.
      Button btnAskFirstQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnAskFirstQuery == null) {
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

      id = R.id.para_daily_horoscope_tommorow;
      TextView paraDailyHoroscopeTommorow = ViewBindings.findChildViewById(rootView, id);
      if (paraDailyHoroscopeTommorow == null) {
        break missingId;
      }

      id = R.id.para_daily_horoscope_tommorow_main;
      TextView paraDailyHoroscopeTommorowMain = ViewBindings.findChildViewById(rootView, id);
      if (paraDailyHoroscopeTommorowMain == null) {
        break missingId;
      }

      id = R.id.rl_ads;
      RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_msg_main;
      RelativeLayout rlMsgMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMsgMain == null) {
        break missingId;
      }

      // Only here is the root cast to RelativeLayout, after all eight lookups. A root of another
      // layout type throws ClassCastException rather than the missing-id error.
      return new FragmentDailyHoroscopeTommorowBinding((RelativeLayout) rootView, btnAskFirstQuery,
          btnUnlockForever, btnWatchAnAd, paraDailyHoroscopeTommorow, paraDailyHoroscopeTommorowMain,
          rlAds, rlMain, rlMsgMain);
    }
    // The error names the first missing id in lookup order, not every missing one. For example, it
    // reads "Missing required view with ID: com.ralberia.app:id/rl_ads" if rl_ads is the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
