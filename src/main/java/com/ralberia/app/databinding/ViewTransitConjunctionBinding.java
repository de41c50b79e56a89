/*
 * Binds the views of a transit card layout: a title row, an image, a date, body text and a
 * see-more image. inflate builds R.layout.view_transit_conjunction, and bind looks up six children
 * by ID. The root CardView itself is also exposed as cardMain. bind throws on the first missing
 * child, so a returned binding has every field set.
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

public final class ViewTransitConjunctionBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView; bind assigns both from its argument.
   */
  public final CardView cardMain;

  public final ImageView imgView;

  public final LinearLayout llTitle;

  public final ImageView seeMore;

  public final TextView tvDate;

  public final TextView tvTitle;

  public final TextView tvTransitBodyPara;

  private ViewTransitConjunctionBinding(@NonNull CardView rootView, @NonNull CardView cardMain,
      @NonNull ImageView imgView, @NonNull LinearLayout llTitle, @NonNull ImageView seeMore,
      @NonNull TextView tvDate, @NonNull TextView tvTitle, @NonNull TextView tvTransitBodyPara) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.imgView = imgView;
    this.llTitle = llTitle;
    this.seeMore = seeMore;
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
  public static ViewTransitConjunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransitConjunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout parameters during inflation; the view is attached only
    // afterwards, when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_transit_conjunction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransitConjunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before id is assigned and never reaches the missing-view message.
      CardView cardMain = (CardView) rootView;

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

      // see_more is an ImageView in this card; the recent-transit card has ic_back in its place.
      id = R.id.see_more;
      ImageView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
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

      return new ViewTransitConjunctionBinding((CardView) rootView, cardMain, imgView, llTitle,
          seeMore, tvDate, tvTitle, tvTransitBodyPara);
    }
    // Reached only through a break, so id is always assigned here; it names the first of the six
    // lookups, in the order above, that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
