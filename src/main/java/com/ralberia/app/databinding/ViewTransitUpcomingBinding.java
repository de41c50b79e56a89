/*
 * Holds typed references to the views of the view_transit_upcoming layout, whose root is itself a
 * CardView. Either inflate overload inflates the layout and hands the root to bind. bind looks up
 * each required child by id and either returns a fully populated instance or throws, so every
 * public field is non-null once an instance exists.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class ViewTransitUpcomingBinding implements ViewBinding {
  /**
   * Same object as cardMain, since bind passes the root view for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransitBodyPara;

  private ViewTransitUpcomingBinding(@NonNull CardView rootView, @NonNull CardView cardMain,
      @NonNull ImageView icBack, @NonNull ImageView imgView, @NonNull LinearLayout llTitle,
      @NonNull TextView tvDate, @NonNull TextView tvTitle, @NonNull TextView tvTransitBodyPara) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.icBack = icBack;
    this.imgView = imgView;
    this.llTitle = llTitle;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvTransitBodyPara = tvTransitBodyPara;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransitUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransitUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params but returns the
    // layout's own root. Attaching is done separately below, and when attachToParent is true it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_transit_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransitUpcomingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is the card itself, so it is cast rather than searched for; a root of any other
      // type fails here with ClassCastException.
      CardView cardMain = (CardView) rootView;

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transit_body_para;
      TextView tvTransitBodyPara = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitBodyPara == null) {
        break missingId;
      }

      return new ViewTransitUpcomingBinding((CardView) rootView, cardMain, icBack, imgView, llTitle,
          tvDate, tvTitle, tvTransitBodyPara);
    }
    // Reached only through a break, with id left at the first lookup that failed. Example: if
    // ic_back, img_view and ll_title resolve but tv_date does not, the message ends with the
    // resource name for tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
