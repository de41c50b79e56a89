/*
 * Wraps the loading_page view tree in an object exposing its root RelativeLayout, a logo image and
 * a text view as final fields. Both inflate overloads call bind, which looks up the two children
 * in order and throws on the first that is absent.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class LoadingPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRalberiaLogo;

  @NonNull
  public final TextView tvRalberia;

  private LoadingPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRalberiaLogo, @NonNull TextView tvRalberia) {
    this.rootView = rootView;
    this.imgRalberiaLogo = imgRalberiaLogo;
    this.tvRalberia = tvRalberia;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned value is the inflated root rather than the parent;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.loading_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_ralberia_logo;
      ImageView imgRalberiaLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgRalberiaLogo == null) {
        break missingId;
      }

      id = R.id.tv_ralberia;
      TextView tvRalberia = ViewBindings.findChildViewById(rootView, id);
      if (tvRalberia == null) {
        break missingId;
      }

      return new LoadingPageBinding((RelativeLayout) rootView, imgRalberiaLogo, tvRalberia);
    }
    // If img_ralberia_logo is found but tv_ralberia is not, id still holds R.id.tv_ralberia when
    // the block is left, so getResourceName puts that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
