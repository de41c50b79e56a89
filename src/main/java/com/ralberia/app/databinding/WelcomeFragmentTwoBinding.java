/*
 * Exposes only the LinearLayout root of welcome_fragment_two, which has no bound children. Both
 * inflate overloads end in bind, which rejects a null root and casts it to LinearLayout.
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

public final class WelcomeFragmentTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WelcomeFragmentTwoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeFragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeFragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root; attaching happens next
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.welcome_fragment_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeFragmentTwoBinding bind(@NonNull View rootView) {
    // Throws NullPointerException naming the parameter, the only failure besides a wrong root type
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WelcomeFragmentTwoBinding((LinearLayout) rootView);
  }
}
