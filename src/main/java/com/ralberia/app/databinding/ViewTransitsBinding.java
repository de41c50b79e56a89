/*
 * Binds the view_transits layout, whose root is a CardView, to typed fields for its icon, image,
 * title row and three text views. inflate builds the view tree and passes its root to bind. bind
 * resolves the six children by id in declaration order and throws on the first one absent, so a
 * returned instance has all fields set.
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

public final class ViewTransitsBinding implements ViewBinding {
  /**
   * Refers to the same card as cardMain, because bind supplies the root view for both arguments.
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

  private ViewTransitsBinding(@NonNull CardView rootView, @NonNull CardView cardMain,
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
  public static ViewTransitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent, so the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the returned view is the layout root, not
    // the parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_transits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransitsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching so that a break leaves id naming the missing view; on
    // that path the constructor is not reached and no binding is created.
    missingId: {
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

      return new ViewTransitsBinding((CardView) rootView, cardMain, icBack, imgView, llTitle, tvDate,
          tvTitle, tvTransitBodyPara);
    }
    // getResourceName turns the numeric id into a package:type/entry name, for example one ending
    // in id/tv_title when that is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
