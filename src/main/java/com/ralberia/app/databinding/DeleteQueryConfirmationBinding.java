/*
 * Binds the delete_query_confirmation layout: a RelativeLayout root with yes and no buttons, a
 * close image button, a LinearLayout group and two texts. inflate creates the view tree from that
 * layout and delegates to bind. bind checks the six children in a fixed order and throws on the
 * first one missing, naming it. Once bind returns, the root and all six public fields are set in
 * final fields whose references never change.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class DeleteQueryConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final LinearLayout llBottomGroup;

  @NonNull
  public final TextView tvDeleteQuestion;

  @NonNull
  public final TextView tvWarningAboutDeleteAction;

  /**
   * Private, and every argument reaching it has passed the null checks in bind, so the NonNull
   * marks hold for each field.
   */
  private DeleteQueryConfirmationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull ImageButton icClose, @NonNull LinearLayout llBottomGroup,
      @NonNull TextView tvDeleteQuestion, @NonNull TextView tvWarningAboutDeleteAction) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.icClose = icClose;
    this.llBottomGroup = llBottomGroup;
    this.tvDeleteQuestion = tvDeleteQuestion;
    this.tvWarningAboutDeleteAction = tvWarningAboutDeleteAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteQueryConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and the explicit addView afterwards is
   * what attaches it, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DeleteQueryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_query_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteQueryConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // When several views are absent, only the first in this order, starting at btn_no, ends up in
    // the exception message.
    missingId: {
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_group;
      LinearLayout llBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBottomGroup == null) {
        break missingId;
      }

      id = R.id.tv_delete_question;
      TextView tvDeleteQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteQuestion == null) {
        break missingId;
      }

      id = R.id.tv_warning_about_delete_action;
      TextView tvWarningAboutDeleteAction = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningAboutDeleteAction == null) {
        break missingId;
      }

      // The root cast means a layout whose top view is not a RelativeLayout throws
      // ClassCastException even after all six lookups succeed.
      return new DeleteQueryConfirmationBinding((RelativeLayout) rootView, btnNo, btnYes, icClose,
          llBottomGroup, tvDeleteQuestion, tvWarningAboutDeleteAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
