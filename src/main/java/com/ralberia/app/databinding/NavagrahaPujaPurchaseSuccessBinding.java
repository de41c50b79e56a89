/*
 * Wraps the navagraha_puja_purchase_success view tree, exposing only its root RelativeLayout and
 * one close button. bind is reached from both inflate overloads and either returns the object or
 * throws when ic_close is not found below the root.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class NavagrahaPujaPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton icClose;

  private NavagrahaPujaPurchaseSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton icClose) {
    this.rootView = rootView;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavagrahaPujaPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavagrahaPujaPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; addView is the only place it joins the parent, and a null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.navagraha_puja_purchase_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavagrahaPujaPurchaseSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_close;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new NavagrahaPujaPurchaseSuccessBinding((RelativeLayout) rootView, icClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
