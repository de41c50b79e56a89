/*
 * Gives typed access to the rate_query_dialog layout: a cancel button, a rating bar and a second
 * button, held as public final fields. Both inflate overloads route into bind. bind resolves the
 * three children in a fixed order and either returns a complete instance or throws naming the
 * first absent id, so a partly filled binding is never built.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class RateQueryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RatingBar dialogRatingbar;

  @NonNull
  public final Button rankDialogButton;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private RateQueryDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull RatingBar dialogRatingbar, @NonNull Button rankDialogButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogRatingbar = dialogRatingbar;
    this.rankDialogButton = rankDialogButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateQueryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateQueryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root pick up layout params from parent. The
    // separate addView call does the attaching, so one path serves both cases; it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rate_query_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateQueryDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run cancel_button, dialog_ratingbar, rank_dialog_button in that order; if the
      // first two are both absent, only cancel_button is named in the exception.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_ratingbar;
      RatingBar dialogRatingbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogRatingbar == null) {
        break missingId;
      }

      id = R.id.rank_dialog_button;
      Button rankDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (rankDialogButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all three
      // children were found.
      return new RateQueryDialogBinding((LinearLayout) rootView, cancelButton, dialogRatingbar,
          rankDialogButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
