/*
 * Binds the popup_server_error_shown layout to typed references for its contact button, close
 * image button and error message text. bind checks three required children in order and builds the
 * instance only when all of them exist. Both inflate overloads inflate the layout and then defer
 * to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class PopupServerErrorShownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContactCustomerCare;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * The constructor is private and instances come only from bind, so each public field is
   * non-null.
   */
  private PopupServerErrorShownBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContactCustomerCare, @NonNull ImageButton icClose,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnContactCustomerCare = btnContactCustomerCare;
    this.icClose = icClose;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupServerErrorShownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupServerErrorShownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and the parent is null, addView throws. Otherwise the parent is
    // used only for the root's layout params.
    View root = inflater.inflate(R.layout.popup_server_error_shown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupServerErrorShownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_contact_customer_care;
      // id is set before each lookup so that, on a break, it names the view that was not found.
      Button btnContactCustomerCare = ViewBindings.findChildViewById(rootView, id);
      if (btnContactCustomerCare == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The instance is built only once all three lookups return non-null. The root must be a
      // RelativeLayout, or this cast fails.
      return new PopupServerErrorShownBinding((RelativeLayout) rootView, btnContactCustomerCare,
          icClose, tvErrorMessage);
    }
    // If ic_close is missing, btn_contact_customer_care has already passed and tv_error_message is
    // never searched. The message then names ic_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
