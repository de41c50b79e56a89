/*
 * Binds the subscription_error_pop_up layout to typed fields for a contact button, a close button
 * and an info text view under a RelativeLayout root. inflate produces the tree and calls bind.
 * bind resolves btn_contact, ic_close and tv_info in that order. It builds the instance only when
 * all three exist and otherwise throws with the name of the first one missing.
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

public final class SubscriptionErrorPopUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final TextView tvInfo;

  /**
   * Private, so callers get instances only through bind, after every child has been found.
   */
  private SubscriptionErrorPopUpBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContact, @NonNull ImageButton icClose, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.icClose = icClose;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionErrorPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionErrorPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching is the separate addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_error_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionErrorPopUpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_contact;
      Button btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      // ic_close is also used by the pending-query popup layout. The lookup searches only under
      // this rootView, so a view with the same id elsewhere in the window is not picked up.
      id = R.id.ic_close;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here, after all
      // lookups have passed.
      return new SubscriptionErrorPopUpBinding((RelativeLayout) rootView, btnContact, icClose,
          tvInfo);
    }
    // id still holds the failed lookup's id. For example, with btn_contact present and ic_close
    // absent, the message names ic_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
