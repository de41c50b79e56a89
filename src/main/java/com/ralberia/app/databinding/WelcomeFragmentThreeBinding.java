/*
 * Wraps the welcome_fragment_three layout, whose LinearLayout root has no child views bound, so
 * the binding holds nothing but the root. inflate builds the tree and passes it to bind, which
 * only checks for null and casts.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralberia.app.R;

public final class WelcomeFragmentThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WelcomeFragmentThreeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeFragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeFragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_fragment_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeFragmentThreeBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a non-LinearLayout root
    // fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WelcomeFragmentThreeBinding((LinearLayout) rootView);
  }
}
