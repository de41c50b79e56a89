/*
 * Holds typed references to the close button and the two text views of the
 * birthday_puja_already_purchase_popup layout, so screen code can set text and listeners directly.
 * Instances come only from bind, reached with an existing view or through either inflate overload.
 * After construction the fields are final and never reassigned.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class BirthdayPujaAlreadyPurchasePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final TextView tvBirthdayPujaInfo;

  @NonNull
  public final TextView tvBirthdayPujaTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private BirthdayPujaAlreadyPurchasePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton icClose, @NonNull TextView tvBirthdayPujaInfo,
      @NonNull TextView tvBirthdayPujaTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvBirthdayPujaInfo = tvBirthdayPujaInfo;
    this.tvBirthdayPujaTitle = tvBirthdayPujaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdayPujaAlreadyPurchasePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdayPujaAlreadyPurchasePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attach is false, inflate returns the layout root itself, which is what bind must
    // receive; the manual addView afterwards gives the same attachment without changing the return
    // value.
    View root = inflater.inflate(R.layout.birthday_puja_already_purchase_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdayPujaAlreadyPurchasePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order close, info, title; the first null skips the return and falls
    // through to the throw, with id still holding that failed lookup.
    missingId: {
      id = R.id.ic_close;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_birthday_puja_info;
      TextView tvBirthdayPujaInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayPujaInfo == null) {
        break missingId;
      }

      id = R.id.tv_birthday_puja_title;
      TextView tvBirthdayPujaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayPujaTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new BirthdayPujaAlreadyPurchasePopupBinding((RelativeLayout) rootView, icClose,
          tvBirthdayPujaInfo, tvBirthdayPujaTitle);
    }
    // getResourceName turns the numeric id into a readable name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
