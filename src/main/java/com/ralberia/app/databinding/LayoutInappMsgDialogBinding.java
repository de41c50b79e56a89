/*
 * Wraps the layout_inapp_msg_dialog view tree in an object whose final fields hold its close
 * button, message image and root layout. Both inflate overloads end in bind, which finds each
 * child by ID and either builds the object or throws naming the first ID not found.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * rlMain and rootView hold the same RelativeLayout, since bind casts the root view for both, so a
 * root of another type throws ClassCastException.
 */
public final class LayoutInappMsgDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final ShapeableImageView imgInappMessage;

  @NonNull
  public final RelativeLayout rlMain;

  private LayoutInappMsgDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imgClose, @NonNull ShapeableImageView imgInappMessage,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgInappMessage = imgInappMessage;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInappMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInappMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout parameters, and
    // addView runs only when attachToParent is true, which throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.layout_inapp_msg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInappMsgDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the view that was not found.
    missingId: {
      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_inapp_message;
      ShapeableImageView imgInappMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgInappMessage == null) {
        break missingId;
      }

      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new LayoutInappMsgDialogBinding((RelativeLayout) rootView, imgClose, imgInappMessage,
          rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
