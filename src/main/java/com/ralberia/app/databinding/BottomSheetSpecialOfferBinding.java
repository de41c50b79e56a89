/*
 * Binds the close image and message text of the bottom_sheet_special_offer layout to final fields
 * under a LinearLayout root. Either inflate overload or a direct call to bind produces an
 * instance. bind requires both views and throws, naming the first one that is absent.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class BottomSheetSpecialOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvMessage;

  /**
   * The constructor is private, so a binding with a null view cannot be built from outside; bind
   * passes only views it has found.
   */
  private BottomSheetSpecialOfferBinding(@NonNull LinearLayout rootView, @NonNull ImageView icClose,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSpecialOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root; attachment happens in
    // the next step, and a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_special_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSpecialOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The close view is checked before the message view; for example, a layout with tv_message but
    // no ic_close breaks at the first check, and the error names ic_close.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Both views exist when this line runs; a root that is not a LinearLayout throws
      // ClassCastException.
      return new BottomSheetSpecialOfferBinding((LinearLayout) rootView, icClose, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException with the resource name reports the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
