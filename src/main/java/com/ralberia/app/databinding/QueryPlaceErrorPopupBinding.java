/*
 * Binds the query_place_error_popup layout to typed references for its retry button, close image
 * button and sign text view. bind looks up the three required children in order and throws on the
 * first absent one. Both inflate overloads inflate the layout and hand its root to bind.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class QueryPlaceErrorPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final TextView tvSignDes;

  /**
   * The constructor is private, so every instance comes from bind with all views found.
   */
  private QueryPlaceErrorPopupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
      @NonNull ImageButton icClose, @NonNull TextView tvSignDes) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.icClose = icClose;
    this.tvSignDes = tvSignDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryPlaceErrorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryPlaceErrorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. addView attaches
    // it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.query_place_error_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryPlaceErrorPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_retry;
      // A view found under btn_retry that is not a Button fails this assignment with a
      // ClassCastException.
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_sign_des;
      TextView tvSignDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDes == null) {
        break missingId;
      }

      // All three lookups have passed here. The root must be a RelativeLayout for this cast to
      // succeed.
      return new QueryPlaceErrorPopupBinding((RelativeLayout) rootView, btnRetry, icClose,
          tvSignDes);
    }
    // If btn_retry is missing, id is R.id.btn_retry and neither later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
