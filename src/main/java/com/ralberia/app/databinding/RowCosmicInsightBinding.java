/*
 * Binds one row_cosmic_insight layout, whose root is a CardView, to typed fields for two images, a
 * text view and the card itself. inflate builds the tree from the layout and passes the root to
 * bind. bind casts the root, looks up each child by id and builds the instance. It throws with the
 * resource name of the first child it cannot find.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class RowCosmicInsightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the root passed in.
   */
  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView icRightArrow;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvQuestions;

  private RowCosmicInsightBinding(@NonNull CardView rootView, @NonNull CardView cardMain,
      @NonNull ImageView icRightArrow, @NonNull ImageView imgView, @NonNull TextView tvQuestions) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.icRightArrow = icRightArrow;
    this.imgView = imgView;
    this.tvQuestions = tvQuestions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCosmicInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCosmicInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes layout params during inflation. Attachment, if asked for, is
    // the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_cosmic_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCosmicInsightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The card is the root itself, so it comes from a cast rather than a child lookup. A root of
      // another type throws ClassCastException here, before any id is checked.
      CardView cardMain = (CardView) rootView;

      id = R.id.ic_right_arrow;
      ImageView icRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (icRightArrow == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, all three children are known to be non-null and
      // the constructor can run.
      id = R.id.tv_questions;
      TextView tvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestions == null) {
        break missingId;
      }

      return new RowCosmicInsightBinding((CardView) rootView, cardMain, icRightArrow, imgView,
          tvQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
