/*
 * Binds the activity_customer_care layout to typed fields for its eight required views. inflate
 * creates the view tree from the layout resource and calls bind. bind resolves each id in a fixed
 * order and builds the binding through a private constructor. The first id without a matching view
 * ends the process with a NullPointerException naming it, so a returned binding always has every
 * field set.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

/**
 * Immutable set of view references, all assigned once in the constructor.
 */
public final class ActivityCustomerCareBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtFeedback;

  @NonNull
  public final ImageButton icBack;

  /**
   * Declared as RelativeLayout despite the ll prefix, and bind looks it up with that type.
   */
  @NonNull
  public final RelativeLayout llBtnCustomerCareGroup;

  @NonNull
  public final RelativeLayout rlFeedbackInfo;

  @NonNull
  public final TextView tvCustomerCare;

  @NonNull
  public final TextView tvFeedbackInfo;

  @NonNull
  public final TextView tvNoLogin;

  @NonNull
  public final TextView tvSend;

  /**
   * Reached only through bind, once all eight views are known to be non-null.
   */
  private ActivityCustomerCareBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtFeedback, @NonNull ImageButton icBack,
      @NonNull RelativeLayout llBtnCustomerCareGroup, @NonNull RelativeLayout rlFeedbackInfo,
      @NonNull TextView tvCustomerCare, @NonNull TextView tvFeedbackInfo,
      @NonNull TextView tvNoLogin, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edtFeedback = edtFeedback;
    this.icBack = icBack;
    this.llBtnCustomerCareGroup = llBtnCustomerCareGroup;
    this.rlFeedbackInfo = rlFeedbackInfo;
    this.tvCustomerCare = tvCustomerCare;
    this.tvFeedbackInfo = tvFeedbackInfo;
    this.tvNoLogin = tvNoLogin;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and lacks parent layout params until the
   * caller adds it.
   */
  @NonNull
  public static ActivityCustomerCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false. Otherwise the addView call throws.
   */
  @NonNull
  public static ActivityCustomerCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps root as the layout's own top view rather than
    // the parent, while parent can still shape its layout params.
    View root = inflater.inflate(R.layout.activity_customer_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind fails on any missing id, so this returns either a full binding or nothing.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all eight ids. A missing id throws
   * NullPointerException, and a different root type throws ClassCastException at the end.
   */
  @NonNull
  public static ActivityCustomerCareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks follow the order below, so if edt_feedback and tv_send are both missing, the
      // message names edt_feedback and tv_send is never checked.
      id = R.id.edt_feedback;
      EditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageButton icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ll_btn_customer_care_group;
      RelativeLayout llBtnCustomerCareGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBtnCustomerCareGroup == null) {
        break missingId;
      }

      id = R.id.rl_feedback_info;
      RelativeLayout rlFeedbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedbackInfo == null) {
        break missingId;
      }

      id = R.id.tv_customer_care;
      TextView tvCustomerCare = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCare == null) {
        break missingId;
      }

      id = R.id.tv_feedback_info;
      TextView tvFeedbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackInfo == null) {
        break missingId;
      }

      id = R.id.tv_no_login;
      TextView tvNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLogin == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // All eight lookups succeeded to reach this point, so only the root cast can still fail.
      return new ActivityCustomerCareBinding((RelativeLayout) rootView, edtFeedback, icBack,
          llBtnCustomerCareGroup, rlFeedbackInfo, tvCustomerCare, tvFeedbackInfo, tvNoLogin,
          tvSend);
    }
    // Gives the qualified resource name, e.g. "com.ralberia.app:id/tv_send", so the failing view
    // can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
