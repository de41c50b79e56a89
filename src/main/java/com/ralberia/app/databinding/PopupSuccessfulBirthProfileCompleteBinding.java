/*
 * Binds the popup_successful_birth_profile_complete layout to typed references for its continue
 * button, bottom linear layout and sign text view. Inflation always ends in bind. bind resolves
 * the three required children in order and returns a binding only when none is missing.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class PopupSuccessfulBirthProfileCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout llBottomGroup;

  @NonNull
  public final TextView tvSignDes;

  /**
   * The constructor can only be reached from bind, after every lookup has succeeded.
   */
  private PopupSuccessfulBirthProfileCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull LinearLayout llBottomGroup,
      @NonNull TextView tvSignDes) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.llBottomGroup = llBottomGroup;
    this.tvSignDes = tvSignDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSuccessfulBirthProfileCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSuccessfulBirthProfileCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root the parent's layout params. attachToRoot
    // false keeps the returned view the root itself. The parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.popup_successful_birth_profile_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSuccessfulBirthProfileCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_continue;
      // A view with this id but of a type other than Button fails the assignment with a
      // ClassCastException, not a null result.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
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

      // Every field is non-null here. The root must be a RelativeLayout for the cast to succeed.
      return new PopupSuccessfulBirthProfileCompleteBinding((RelativeLayout) rootView, btnContinue,
          llBottomGroup, tvSignDes);
    }
    // id is read only after a break, so it always names the lookup that returned null, for example
    // "com.ralberia.app:id/ll_bottom_group".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
