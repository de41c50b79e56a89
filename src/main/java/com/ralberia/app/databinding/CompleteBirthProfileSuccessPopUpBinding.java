/*
 * Wraps the views of the complete_birth_profile_success_pop_up layout: a RelativeLayout root
 * holding a button, a close image button and an info text. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up each required child by id and fails with the name
 * of the first one it cannot find. The private constructor is called only from bind, so every
 * instance holds all four views.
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

public final class CompleteBirthProfileSuccessPopUpBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; typed as RelativeLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAskguru;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final TextView tvInfo;

  private CompleteBirthProfileSuccessPopUpBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAskguru, @NonNull ImageButton icClose, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnAskguru = btnAskguru;
    this.icClose = icClose;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteBirthProfileSuccessPopUpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteBirthProfileSuccessPopUpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complete_birth_profile_success_pop_up, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it. The inflater is
    // always told not to attach, so the parent only supplies layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteBirthProfileSuccessPopUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_askguru;
      Button btnAskguru = ViewBindings.findChildViewById(rootView, id);
      if (btnAskguru == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException rather than the
      // missing-view message.
      return new CompleteBirthProfileSuccessPopUpBinding((RelativeLayout) rootView, btnAskguru,
          icClose, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
