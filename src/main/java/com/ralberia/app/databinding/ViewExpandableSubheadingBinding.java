/*
 * Wraps R.layout.view_expandable_subheading, a RelativeLayout root holding an ImageView and a
 * TextView. inflate builds the view tree and passes the root to bind. bind looks up img_send and
 * then tv_expandable_subheading, and throws if either is missing.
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

public final class ViewExpandableSubheadingBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts its argument to that type; a root of another type
   * fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ImageView imgSend;

  public final TextView tvExpandableSubheading;

  private ViewExpandableSubheadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSend, @NonNull TextView tvExpandableSubheading) {
    this.rootView = rootView;
    this.imgSend = imgSend;
    this.tvExpandableSubheading = tvExpandableSubheading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableSubheadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandableSubheadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the layout parameters; the
    // attach, if requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_expandable_subheading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandableSubheadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // img_send is looked up first, so if both views are missing the error reports img_send; id
    // keeps the ID of the failed lookup for the message below.
    missingId: {
      id = R.id.img_send;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.tv_expandable_subheading;
      TextView tvExpandableSubheading = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandableSubheading == null) {
        break missingId;
      }

      return new ViewExpandableSubheadingBinding((RelativeLayout) rootView, imgSend,
          tvExpandableSubheading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
