/*
 * Binds the continue and edit buttons of the bottom_sheet_connect_email layout to final fields
 * under its LinearLayout root. Callers inflate through either overload or pass an existing view to
 * bind. bind requires both buttons and throws, naming the first one it cannot find.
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

public final class BottomSheetConnectEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnEdit;

  /**
   * The constructor is private; instances come only from bind, after both buttons are found.
   */
  private BottomSheetConnectEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnEdit) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConnectEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add getRoot to a container before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConnectEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate must not attach here, because with attach it would return the parent instead of the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.bottom_sheet_connect_email, parent, false);
    if (attachToParent) {
      // The parent is dereferenced only when attaching, so a null parent is allowed as long as
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConnectEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The continue button is looked up first, then edit; if continue is missing, edit is never
    // searched and the message names btn_continue.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new BottomSheetConnectEmailBinding((LinearLayout) rootView, btnContinue, btnEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines a fixed prefix with the resource name of the first view that was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
