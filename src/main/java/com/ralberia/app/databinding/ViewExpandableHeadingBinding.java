/*
 * Wraps R.layout.view_expandable_heading, whose RelativeLayout root must contain a TextView with
 * ID expandable_heading; inflate builds the layout and bind checks for that one child before
 * creating the binding.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class ViewExpandableHeadingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * The only child held. bind throws if it is absent, so this field is never null once a binding
   * exists.
   */
  public final TextView expandableHeading;

  private ViewExpandableHeadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView expandableHeading) {
    this.rootView = rootView;
    this.expandableHeading = expandableHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandableHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it; with
    // false, the caller adds getRoot() itself.
    View root = inflater.inflate(R.layout.view_expandable_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandableHeadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id is always expandable_heading when the break leaves this block, so
    // the error below names that view.
    missingId: {
      id = R.id.expandable_heading;
      TextView expandableHeading = ViewBindings.findChildViewById(rootView, id);
      if (expandableHeading == null) {
        break missingId;
      }

      return new ViewExpandableHeadingBinding((RelativeLayout) rootView, expandableHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
