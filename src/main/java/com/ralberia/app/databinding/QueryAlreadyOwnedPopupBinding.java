/*
 * Binds the query_already_owned_popup layout to typed references for its OK button, close image
 * button and sign text view. bind checks the three required children in order and throws on the
 * first missing one. The inflate overloads only inflate the layout and pass its root to bind.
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

public final class QueryAlreadyOwnedPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final TextView tvSignDes;

  /**
   * Only bind constructs this, and it passes all three views non-null.
   */
  private QueryAlreadyOwnedPopupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull ImageButton icClose, @NonNull TextView tvSignDes) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.icClose = icClose;
    this.tvSignDes = tvSignDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryAlreadyOwnedPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryAlreadyOwnedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of through the inflater keeps the returned view the root,
    // which bind needs. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.query_already_owned_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryAlreadyOwnedPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // The order here is OK button, close, then sign text. When several views are missing, only
      // the earliest is reported.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      // The root must be a RelativeLayout. The cast runs only after every lookup has passed.
      return new QueryAlreadyOwnedPopupBinding((RelativeLayout) rootView, btnOk, icClose,
          tvSignDes);
    }
    // Builds a message such as "Missing required view with ID: com.ralberia.app:id/tv_sign_des".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
