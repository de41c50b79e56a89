/*
 * Wraps the no_notification_layout view tree, a CardView root holding two images and a text view,
 * and exposes the root twice, as rootView via getRoot and as llNoNotificationEnableInfo. Both
 * inflate overloads pass the new view to bind, which finds img_later_notif, img_notification_bell
 * and tv_notification_enable in that order and throws on the first absent one.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class NoNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgLaterNotif;

  @NonNull
  public final ImageView imgNotificationBell;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final CardView llNoNotificationEnableInfo;

  @NonNull
  public final TextView tvNotificationEnable;

  private NoNotificationLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView imgLaterNotif, @NonNull ImageView imgNotificationBell,
      @NonNull CardView llNoNotificationEnableInfo, @NonNull TextView tvNotificationEnable) {
    this.rootView = rootView;
    this.imgLaterNotif = imgLaterNotif;
    this.imgNotificationBell = imgNotificationBell;
    this.llNoNotificationEnableInfo = llNoNotificationEnableInfo;
    this.tvNotificationEnable = tvNotificationEnable;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is created with no parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the CardView root, not parent;
    // attaching happens only in addView when requested.
    View root = inflater.inflate(R.layout.no_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_later_notif;
      ImageView imgLaterNotif = ViewBindings.findChildViewById(rootView, id);
      if (imgLaterNotif == null) {
        break missingId;
      }

      id = R.id.img_notification_bell;
      ImageView imgNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationBell == null) {
        break missingId;
      }

      // No lookup is needed for the root, so id is left at R.id.img_notification_bell until the
      // next step reassigns it.
      CardView llNoNotificationEnableInfo = (CardView) rootView;

      id = R.id.tv_notification_enable;
      TextView tvNotificationEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationEnable == null) {
        break missingId;
      }

      return new NoNotificationLayoutBinding((CardView) rootView, imgLaterNotif, imgNotificationBell,
          llNoNotificationEnableInfo, tvNotificationEnable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
