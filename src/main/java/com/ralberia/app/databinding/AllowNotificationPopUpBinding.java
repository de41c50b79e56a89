/*
 * Gives typed access to the allow button, close button and info text of the
 * allow_notification_pop_up layout, so callers skip their own findViewById calls. Each path ends
 * in bind, whether you call it on an existing root view or call either inflate overload. bind
 * finds each child once, and the instance then only holds those references.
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

public final class AllowNotificationPopUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAllow;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final TextView tvInfo;

  /**
   * The constructor is private, so every instance comes from bind, which passes it only children
   * it has already found.
   */
  private AllowNotificationPopUpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAllow,
      @NonNull ImageButton icClose, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.icClose = icClose;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowNotificationPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; use the
    // three-argument overload when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllowNotificationPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned view as the layout root
    // rather than the parent, which bind needs; if attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.allow_notification_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllowNotificationPopUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id set to the first view that
    // is missing; for example, if btn_allow is found but ic_close is not, the message names
    // ic_close.
    missingId: {
      id = R.id.btn_allow;
      Button btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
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

      // This line is reached only when all three lookups succeed; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new AllowNotificationPopUpBinding((RelativeLayout) rootView, btnAllow, icClose,
          tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
