/*
 * Gives typed access to the query_place_success_popup layout: an ask-another button, a close image
 * button and a text view under a RelativeLayout root. Inflation goes through the inflate overloads
 * into bind, and bind can equally wrap an existing root. A successful bind guarantees that all
 * three fields are set.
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

public final class QueryPlaceSuccessPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAskAnother;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final TextView tvSignDes;

  private QueryPlaceSuccessPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAskAnother, @NonNull ImageButton icClose, @NonNull TextView tvSignDes) {
    this.rootView = rootView;
    this.btnAskAnother = btnAskAnother;
    this.icClose = icClose;
    this.tvSignDes = tvSignDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, which matches the cast made in bind.
    return rootView;
  }

  @NonNull
  public static QueryPlaceSuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryPlaceSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The popup root, not parent, is what comes back, because attachment is done by hand below.
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.query_place_success_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryPlaceSuccessPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss, whose id is left in id for the
    // message.
    missingId: {
      id = R.id.btn_ask_another;
      Button btnAskAnother = ViewBindings.findChildViewById(rootView, id);
      if (btnAskAnother == null) {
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

      return new QueryPlaceSuccessPopupBinding((RelativeLayout) rootView, btnAskAnother, icClose,
          tvSignDes);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing close button
    // is reported with an entry of id/ic_close in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
