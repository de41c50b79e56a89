/*
 * Wraps the no_login_layout view tree, whose root is a CardView, exposing two images, a text view
 * and the root itself under a second name. Inflation always ends in bind, which checks the three
 * child IDs in order and throws naming the first one absent.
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

public final class NoLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgConnectLater;

  @NonNull
  public final ImageView imgMessageToConnect;

  /**
   * llConnect is the same CardView as rootView, not a separate child.
   */
  @NonNull
  public final CardView llConnect;

  @NonNull
  public final TextView tvConnect;

  private NoLoginLayoutBinding(@NonNull CardView rootView, @NonNull ImageView imgConnectLater,
      @NonNull ImageView imgMessageToConnect, @NonNull CardView llConnect,
      @NonNull TextView tvConnect) {
    this.rootView = rootView;
    this.imgConnectLater = imgConnectLater;
    this.imgMessageToConnect = imgMessageToConnect;
    this.llConnect = llConnect;
    this.tvConnect = tvConnect;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the returned view is the CardView root, which bind casts; parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.no_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_connect_later;
      ImageView imgConnectLater = ViewBindings.findChildViewById(rootView, id);
      if (imgConnectLater == null) {
        break missingId;
      }

      id = R.id.img_message_to_connect;
      ImageView imgMessageToConnect = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageToConnect == null) {
        break missingId;
      }

      // The cast sits between lookups but does not change id, so a failure at tv_connect still
      // reports tv_connect; a root that is not a CardView throws ClassCastException before that
      // lookup.
      CardView llConnect = (CardView) rootView;

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      return new NoLoginLayoutBinding((CardView) rootView, imgConnectLater, imgMessageToConnect,
          llConnect, tvConnect);
    }
    // getResourceName resolves the integer held in id, so the message shows a readable resource
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
