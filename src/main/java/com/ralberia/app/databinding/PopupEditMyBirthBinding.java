/*
 * Binds the popup_edit_my_birth layout to typed references for its close image button and its
 * confirm text view. Both inflate overloads end in bind. bind finds each required child by id and
 * builds the instance only when all of them are found; otherwise it throws.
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

public final class PopupEditMyBirthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final TextView tvDesCustomerCareMessageConfirm;

  /**
   * The constructor is private, so only bind creates instances, and by then every field is known
   * to be non-null.
   */
  private PopupEditMyBirthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton icClose, @NonNull TextView tvDesCustomerCareMessageConfirm) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvDesCustomerCareMessageConfirm = tvDesCustomerCareMessageConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditMyBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditMyBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root is returned and bound, not the parent. The
    // parent still supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_edit_my_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditMyBirthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_close;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_des_customer_care_message_confirm;
      TextView tvDesCustomerCareMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDesCustomerCareMessageConfirm == null) {
        break missingId;
      }

      // This line is reached only after both lookups succeed. A root that is not a RelativeLayout
      // fails this cast with a ClassCastException.
      return new PopupEditMyBirthBinding((RelativeLayout) rootView, icClose,
          tvDesCustomerCareMessageConfirm);
    }
    // If ic_close is missing, id still holds R.id.ic_close, because the second lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
