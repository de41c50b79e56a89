/*
 * Binds the enable_notification_pop_up layout: a RelativeLayout root with an enable button, a
 * close image button and an info text. inflate builds the views and bind locates the three
 * children in order, throwing with the name of the first absent id. The private constructor then
 * stores them in final fields.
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

public final class EnableNotificationPopUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEnable;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final TextView tvInfo;

  /**
   * Reached only from bind, after all three lookups have returned non-null views.
   */
  private EnableNotificationPopUpBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEnable, @NonNull ImageButton icClose, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnEnable = btnEnable;
    this.icClose = icClose;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableNotificationPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableNotificationPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only provides LayoutParams here because attachToRoot is false;
    // without a parent, the root's layout_ attributes are ignored.
    View root = inflater.inflate(R.layout.enable_notification_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableNotificationPopUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Breaking out of the labelled block skips the constructor call and falls through to the
    // throw, so a partly found set of views never becomes a binding.
    missingId: {
      id = R.id.btn_enable;
      Button btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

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

      return new EnableNotificationPopUpBinding((RelativeLayout) rootView, btnEnable, icClose,
          tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
