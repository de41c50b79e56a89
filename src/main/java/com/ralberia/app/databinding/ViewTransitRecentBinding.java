/*
 * Binds the views of the recent-transit card layout, which has an ic_back ImageView where the
 * conjunction card has see_more. inflate creates R.layout.view_transit_recent, and bind looks up
 * six children by ID. The root CardView is exposed both through getRoot() and as cardMain. A
 * missing child stops bind with an exception naming it, so no partly filled binding is returned.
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

public final class ViewTransitRecentBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Not looked up: bind sets it to the root view, so it is the same object getRoot() returns.
   */
  public final CardView cardMain;

  public final ImageView icBack;

  public final ImageView imgView;

  public final LinearLayout llTitle;

  public final TextView tvDate;

  public final TextView tvTitle;

  public final TextView tvTransitBodyPara;

  private ViewTransitRecentBinding(@NonNull CardView rootView, @NonNull CardView cardMain,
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
  public static ViewTransitRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransitRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView is called on parent after inflation, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.view_transit_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransitRecentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before the lookups; only a root that is a CardView gets past this line.
      CardView cardMain = (CardView) rootView;

      // ic_back comes first in the lookup order, so it is the ID reported when every child is
      // missing.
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

      return new ViewTransitRecentBinding((CardView) rootView, cardMain, icBack, imgView, llTitle,
          tvDate, tvTitle, tvTransitBodyPara);
    }
    // Turns id, the lookup that returned null, into its resource name for the exception message,
    // for example a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
