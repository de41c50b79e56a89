/*
 * Maps the query_place_pending_popup layout onto typed fields: a RelativeLayout root with a retry
 * button, a close image button and a text view. Both inflate overloads end in bind, and bind can
 * also take a root inflated elsewhere. bind resolves every child before it builds the object, so
 * no field is null afterwards.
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

public final class QueryPlacePendingPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final TextView tvSignDes;

  private QueryPlacePendingPopupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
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
  public static QueryPlacePendingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryPlacePendingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the popup root instead of parent, while parent
    // still lends layout params. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.query_place_pending_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryPlacePendingPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed. For
    // example, if btn_retry exists but ic_close does not, the error names ic_close and tv_sign_des
    // is never checked.
    missingId: {
      id = R.id.btn_retry;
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

      return new QueryPlacePendingPopupBinding((RelativeLayout) rootView, btnRetry, icClose,
          tvSignDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
