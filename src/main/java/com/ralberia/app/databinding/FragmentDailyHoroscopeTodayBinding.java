/*
 * Binds the today horoscope layout, whose root is a LinearLayout, to four typed child references:
 * two buttons and two text views. inflate creates the tree and delegates to bind, and bind is the
 * only path to an instance because the constructor is private. Each id is looked up in a fixed
 * order, and the first absent one stops the process with a NullPointerException carrying its
 * resource name. A returned binding therefore has every field non-null.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

/**
 * A view binding class for the layout file res/layout/fragment_daily_horoscope_today.xml
 */
@SuppressWarnings("unused")
public final class FragmentDailyHoroscopeTodayBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAskFirstQuery;

  @NonNull
  public final Button btnDonateForHoroscope;

  @NonNull
  public final TextView paraDailyHoroscopeToday;

  @NonNull
  public final TextView tvDonationMessage;

  private FragmentDailyHoroscopeTodayBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAskFirstQuery, @NonNull Button btnDonateForHoroscope,
      @NonNull TextView paraDailyHoroscopeToday, @NonNull TextView tvDonationMessage) {
    this.rootView = rootView;
    this.btnAskFirstQuery = btnAskFirstQuery;
    this.btnDonateForHoroscope = btnDonateForHoroscope;
    this.paraDailyHoroscopeToday = paraDailyHoroscopeToday;
    this.tvDonationMessage = tvDonationMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyHoroscopeTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyHoroscopeTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_daily_horoscope_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyHoroscopeTodayBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so the error after the labeled block can name whichever lookup
    // failed.
    int id;
    missingId: {
      id = R.id.btn_ask_first_query;
      Button btnAskFirstQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnAskFirstQuery == null) {
        break missingId;
      }

      id = R.id.btn_donate_for_horoscope;
      Button btnDonateForHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (btnDonateForHoroscope == null) {
        break missingId;
      }

      id = R.id.para_daily_horoscope_today;
      TextView paraDailyHoroscopeToday = ViewBindings.findChildViewById(rootView, id);
      if (paraDailyHoroscopeToday == null) {
        break missingId;
      }

      id = R.id.tv_donation_message;
      TextView tvDonationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four children are found; a root of
      // another type throws ClassCastException.
      return new FragmentDailyHoroscopeTodayBinding((LinearLayout) rootView, btnAskFirstQuery,
          btnDonateForHoroscope, paraDailyHoroscopeToday, tvDonationMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
