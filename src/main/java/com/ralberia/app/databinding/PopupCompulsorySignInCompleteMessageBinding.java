/*
 * Wraps the popup_compulsory_sign_in_complete_message view tree, exposing two buttons, a close
 * image, a bottom LinearLayout and a text view beside the root RelativeLayout. bind, reached from
 * both inflate overloads, resolves the five child IDs in order and builds the object only when all
 * are found; otherwise it throws with the name of the first absent ID.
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

public final class PopupCompulsorySignInCompleteMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCompleteBirthProfile;

  @NonNull
  public final Button btnSignIn;

  /**
   * Unlike the icClose fields of the other popups here, this one is a plain ImageView, so code
   * treating it as an ImageButton will not compile.
   */
  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayout llBottomGroup;

  @NonNull
  public final TextView tvSignDes;

  private PopupCompulsorySignInCompleteMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCompleteBirthProfile, @NonNull Button btnSignIn,
      @NonNull ImageView icClose, @NonNull LinearLayout llBottomGroup,
      @NonNull TextView tvSignDes) {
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
  public static PopupCompulsorySignInCompleteMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the view without a parent and unattached, so it is shown only after a caller places
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCompulsorySignInCompleteMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent is, because inflate would otherwise
    // return parent instead of the new root that bind expects.
    View root = inflater.inflate(R.layout.popup_compulsory_sign_in_complete_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCompulsorySignInCompleteMessageBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported: if both btn_sign_in and tv_sign_des are
    // absent, only btn_sign_in is named, since the search stops at the first failure.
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
      LinearLayout llBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBottomGroup == null) {
        break missingId;
      }

      id = R.id.tv_sign_des;
      TextView tvSignDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDes == null) {
        break missingId;
      }

      return new PopupCompulsorySignInCompleteMessageBinding((RelativeLayout) rootView,
          btnCompleteBirthProfile, btnSignIn, icClose, llBottomGroup, tvSignDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
