/*
 * Binds the activity_connect_email layout, whose root is a LinearLayout, to five typed view
 * fields. inflate builds the tree from the layout resource and passes it to bind. bind looks up
 * each view by id, stopping with a NullPointerException at the first one missing, and otherwise
 * constructs the binding.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class ActivityConnectEmailBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the given view to LinearLayout to set it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageButton icBack;

  /**
   * Declared as EditText despite the tv prefix, as is tvPasswordConfirm. bind looks both up as
   * EditText.
   */
  @NonNull
  public final EditText tvPassword;

  @NonNull
  public final EditText tvPasswordConfirm;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ActivityConnectEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull ImageButton icBack, @NonNull EditText tvPassword, @NonNull EditText tvPasswordConfirm,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.icBack = icBack;
    this.tvPassword = tvPassword;
    this.tvPasswordConfirm = tvPasswordConfirm;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityConnectEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with false keeps root as the layout's own LinearLayout,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_connect_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first absent id in this order ends the search. With both tv_password and tv_save
    // missing, only tv_password is reported.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageButton icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.tv_password;
      EditText tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_confirm;
      EditText tvPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityConnectEmailBinding((LinearLayout) rootView, etEmail, icBack, tvPassword,
          tvPasswordConfirm, tvSave);
    }
    // Reports the qualified name, e.g. "com.ralberia.app:id/et_email", rather than the integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
