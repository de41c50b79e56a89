/*
 * Binds the cancel and rank dialog buttons of the bottomsheet_rate_app layout to final fields
 * under its LinearLayout root. Instances come from bind, called directly or through an inflate
 * overload. bind throws an exception naming the first of the two buttons that it cannot find.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class BottomsheetRateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button rankDialogButton;

  /**
   * The constructor is private; bind is the only caller and passes only buttons it has found.
   */
  private BottomsheetRateAppBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button rankDialogButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.rankDialogButton = rankDialogButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attach false; the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent, so attach is left false and addView is
    // used below instead.
    View root = inflater.inflate(R.layout.bottomsheet_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRateAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // cancel_button is checked before rank_dialog_button, so when both are missing, the message
    // names cancel_button.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.rank_dialog_button;
      Button rankDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (rankDialogButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new BottomsheetRateAppBinding((LinearLayout) rootView, cancelButton, rankDialogButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName supplies a readable id for the message, and throws
    // Resources.NotFoundException if these resources do not define the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
