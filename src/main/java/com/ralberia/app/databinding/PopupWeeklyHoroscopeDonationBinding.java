/*
 * Binds the popup_weekly_horoscope_donation layout to typed references for its close image and
 * donation confirm text. Both inflate overloads pass the inflated root to bind. bind checks the
 * two required children and throws, naming the first one that is absent.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class PopupWeeklyHoroscopeDonationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvWeeklyDonationConfirm;

  /**
   * The constructor is private, and bind creates instances only after both views are found.
   */
  private PopupWeeklyHoroscopeDonationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icClose, @NonNull TextView tvWeeklyDonationConfirm) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvWeeklyDonationConfirm = tvWeeklyDonationConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWeeklyHoroscopeDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWeeklyHoroscopeDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned and bound whether or not it is attached. Attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_weekly_horoscope_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWeeklyHoroscopeDonationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_close;
      // The lookup searches only below the root, not the root itself.
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_weekly_donation_confirm;
      TextView tvWeeklyDonationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyDonationConfirm == null) {
        break missingId;
      }

      // Reached once both lookups return non-null. A root other than a RelativeLayout fails this
      // cast.
      return new PopupWeeklyHoroscopeDonationBinding((RelativeLayout) rootView, icClose,
          tvWeeklyDonationConfirm);
    }
    // If both children are absent, id is R.id.ic_close, because the block is left at the first
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
