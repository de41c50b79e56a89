/*
 * Wraps the popup_birthday_puja_booking view tree, exposing its root RelativeLayout, a close
 * button and a confirm text view as final fields. The inflate overloads create the view and hand
 * it to bind, which resolves ic_close then tv_birthday_puja_confirm and throws naming whichever is
 * not found first.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class PopupBirthdayPujaBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup in bind takes its type from this field, so a view with this ID of another class
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final TextView tvBirthdayPujaConfirm;

  private PopupBirthdayPujaBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton icClose, @NonNull TextView tvBirthdayPujaConfirm) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvBirthdayPujaConfirm = tvBirthdayPujaConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBirthdayPujaBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBirthdayPujaBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for the root; attachToRoot
    // false keeps the return value the popup's own root.
    View root = inflater.inflate(R.layout.popup_birthday_puja_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBirthdayPujaBookingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_close;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_birthday_puja_confirm;
      TextView tvBirthdayPujaConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayPujaConfirm == null) {
        break missingId;
      }

      return new PopupBirthdayPujaBookingBinding((RelativeLayout) rootView, icClose,
          tvBirthdayPujaConfirm);
    }
    // Reached only through a break, so id is always one of the two IDs tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
