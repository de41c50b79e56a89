/*
 * Binds the popup_not_connection layout to typed references for its sign-in button, wifi signal
 * image and description text. Inflation goes through bind. bind checks three required children in
 * a fixed order and either returns a complete binding or throws, naming the first absent id.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class PopupNotConnectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final ImageView imgWifiSignal;

  @NonNull
  public final TextView tvDesWifiSignal;

  /**
   * Only bind calls this, after its null checks, so the public fields never hold null.
   */
  private PopupNotConnectionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSignIn,
      @NonNull ImageView imgWifiSignal, @NonNull TextView tvDesWifiSignal) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.imgWifiSignal = imgWifiSignal;
    this.tvDesWifiSignal = tvDesWifiSignal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNotConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root gets no layout params from a container and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNotConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, and adding it by hand
    // afterwards gives the same tree. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_not_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNotConnectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_sign_in;
      // findChildViewById searches the root's children and their descendants, so a matching id on
      // the root itself does not count.
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.img_wifi_signal;
      ImageView imgWifiSignal = ViewBindings.findChildViewById(rootView, id);
      if (imgWifiSignal == null) {
        break missingId;
      }

      id = R.id.tv_des_wifi_signal;
      TextView tvDesWifiSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvDesWifiSignal == null) {
        break missingId;
      }

      return new PopupNotConnectionBinding((RelativeLayout) rootView, btnSignIn, imgWifiSignal,
          tvDesWifiSignal);
    }
    // getResourceName gives the package:type/entry form, for example
    // "com.ralberia.app:id/btn_sign_in".
    String missingId = rootView.getResources().getResourceName(id);
    // If both img_wifi_signal and tv_des_wifi_signal are absent, the message names
    // img_wifi_signal, because its check fails first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
