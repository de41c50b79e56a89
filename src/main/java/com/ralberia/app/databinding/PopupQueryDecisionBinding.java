/*
 * Binds the popup_query_decision layout to typed references for its delete and resend buttons, its
 * close image and its sign text. Every path to an instance runs through bind. bind resolves four
 * required children in order and throws on the first one it cannot find, so a returned binding is
 * always complete.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class PopupQueryDecisionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeleteQuery;

  @NonNull
  public final Button btnResendQuery;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvSignDes;

  /**
   * The fields are final and are set once here from bind's checked lookups.
   */
  private PopupQueryDecisionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeleteQuery, @NonNull Button btnResendQuery, @NonNull ImageView icClose,
      @NonNull TextView tvSignDes) {
    this.rootView = rootView;
    this.btnDeleteQuery = btnDeleteQuery;
    this.btnResendQuery = btnResendQuery;
    this.icClose = icClose;
    this.tvSignDes = tvSignDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQueryDecisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQueryDecisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView so that bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.popup_query_decision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQueryDecisionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_delete_query;
      // The lookup order is delete, resend, close, then sign text. This order decides which id is
      // reported when several views are missing.
      Button btnDeleteQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteQuery == null) {
        break missingId;
      }

      id = R.id.btn_resend_query;
      Button btnResendQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnResendQuery == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_sign_des;
      TextView tvSignDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDes == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw a ClassCastException, even after
      // every lookup has passed.
      return new PopupQueryDecisionBinding((RelativeLayout) rootView, btnDeleteQuery,
          btnResendQuery, icClose, tvSignDes);
    }
    // For example, if only tv_sign_des is absent, the first three checks pass and id is
    // R.id.tv_sign_des when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
