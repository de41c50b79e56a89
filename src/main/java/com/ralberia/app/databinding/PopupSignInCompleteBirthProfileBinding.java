/*
 * Binds the popup_sign_in_complete_birth_profile layout to typed references for two buttons, a
 * close image, a bottom linear layout and a sign text view. bind is the single place where
 * instances are made: it finds five required children in a fixed order and throws on the first
 * missing one. The inflate overloads only inflate the layout and hand the root to bind.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class PopupSignInCompleteBirthProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCompleteBirthProfile;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayout llBottomGroup;

  @NonNull
  public final TextView tvSignDes;

  /**
   * Called only from bind with five non-null views, so callers can use the fields without null
   * checks.
   */
  private PopupSignInCompleteBirthProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCompleteBirthProfile, @NonNull Button btnSignIn, @NonNull ImageView icClose,
      @NonNull LinearLayout llBottomGroup, @NonNull TextView tvSignDes) {
    this.rootView = rootView;
    this.btnCompleteBirthProfile = btnCompleteBirthProfile;
    this.btnSignIn = btnSignIn;
    this.icClose = icClose;
    this.llBottomGroup = llBottomGroup;
    this.tvSignDes = tvSignDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSignInCompleteBirthProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSignInCompleteBirthProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This returns the inflated root even when attaching, because attaching is done below with
    // addView. The parent must be non-null in that case.
    View root = inflater.inflate(R.layout.popup_sign_in_complete_birth_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSignInCompleteBirthProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_complete_birth_profile;
      Button btnCompleteBirthProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteBirthProfile == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_group;
      // findChildViewById is generic, so a view of another widget type under ll_bottom_group fails
      // this assignment with a ClassCastException rather than returning null.
      LinearLayout llBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBottomGroup == null) {
        break missingId;
      }

      id = R.id.tv_sign_des;
      TextView tvSignDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDes == null) {
        break missingId;
      }

      return new PopupSignInCompleteBirthProfileBinding((RelativeLayout) rootView,
          btnCompleteBirthProfile, btnSignIn, icClose, llBottomGroup, tvSignDes);
    }
    // If btn_sign_in and tv_sign_des are both absent, the block exits at the second check and the
    // message names btn_sign_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
