/*
 * Binds the single close image of the bottom_sheet_chakra_healing layout, along with its
 * LinearLayout root. Both inflate overloads end in bind, and bind fails with an exception naming
 * the close id if that view is absent.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class BottomSheetChakraHealingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icClose;

  /**
   * The constructor is private; bind calls it only after finding icClose.
   */
  private BottomSheetChakraHealingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icClose) {
    this.rootView = rootView;
    this.icClose = icClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChakraHealingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChakraHealingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflate is told not to attach, it returns the layout root, which bind requires; any
    // attachment follows through addView.
    View root = inflater.inflate(R.layout.bottom_sheet_chakra_healing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChakraHealingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required view, the break can only leave id equal to R.id.ic_close.
    missingId: {
      id = R.id.ic_close;
      // The lookup's result is cast to ImageView; a view of an unrelated type under this id throws
      // ClassCastException here.
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BottomSheetChakraHealingBinding((LinearLayout) rootView, icClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
