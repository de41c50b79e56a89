/*
 * Binds the close image of the bottom_sheet_romance_compatibility layout and its LinearLayout root
 * to final fields. Every instance is produced by bind, either directly or after an inflate
 * overload, and bind throws if the close view cannot be found.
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

public final class BottomSheetRomanceCompatibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icClose;

  /**
   * This private constructor is reached only from bind, once icClose has been found.
   */
  private BottomSheetRomanceCompatibilityBinding(@NonNull LinearLayout rootView,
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
  public static BottomSheetRomanceCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves placing the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRomanceCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the layout root; the addView below attaches it
    // afterwards when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_romance_compatibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRomanceCompatibilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only ic_close is required, so a break here always reports that id.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new BottomSheetRomanceCompatibilityBinding((LinearLayout) rootView, icClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception's message carries the resource name of ic_close, resolved through the root
    // view's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
