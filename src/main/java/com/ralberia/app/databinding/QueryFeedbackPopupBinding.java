/*
 * Binds the query_feedback_popup layout to typed references for its feedback button, close image
 * button and info text. Construction goes only through bind. bind resolves the three required
 * children in order and either returns a complete binding or throws, naming the first missing id.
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

public final class QueryFeedbackPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final TextView tvFeedbackInfo;

  /**
   * The fields are final and are set once here from bind's checked lookups.
   */
  private QueryFeedbackPopupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFeedback,
      @NonNull ImageButton icClose, @NonNull TextView tvFeedbackInfo) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.icClose = icClose;
    this.tvFeedbackInfo = tvFeedbackInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root, inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens after inflation, so the inflated
    // root, not the parent, reaches bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.query_feedback_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryFeedbackPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_feedback;
      // Each id is stored before its lookup, so a break leaves id pointing at the view that was
      // not found.
      Button btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_feedback_info;
      TextView tvFeedbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackInfo == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a RelativeLayout.
      return new QueryFeedbackPopupBinding((RelativeLayout) rootView, btnFeedback, icClose,
          tvFeedbackInfo);
    }
    // If only tv_feedback_info is missing, the first two checks pass and the message names
    // tv_feedback_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
