/*
 * Binds the enter_query_popup layout: a LinearLayout root holding a query EditText, a CheckBox, a
 * close ImageButton, a FloatingActionButton, a RelativeLayout and four TextViews. inflate builds
 * the tree and delegates to bind. bind looks up eight children by id in a fixed order and throws
 * naming the first one missing. The field llMessage is not looked up but taken from the root, so
 * it and getRoot refer to the same view.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class EnterQueryPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, not Button, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnAskguru;

  @NonNull
  public final CheckBox chkExtendLength;

  @NonNull
  public final EditText edtQuery;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final FloatingActionButton imgIdeaToAsk;

  /**
   * Same object as rootView, so changes made through llMessage apply to the whole root.
   */
  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final RelativeLayout rlQueryFormat;

  @NonNull
  public final TextView tvMaxLength;

  @NonNull
  public final TextView tvQueryCredit;

  @NonNull
  public final TextView tvQueryPrice;

  /**
   * The eleven arguments arrive from bind in field declaration order, with llMessage repeating
   * rootView.
   */
  private EnterQueryPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAskguru,
      @NonNull CheckBox chkExtendLength, @NonNull EditText edtQuery,
      @NonNull ImageButton imgClose, @NonNull FloatingActionButton imgIdeaToAsk,
      @NonNull LinearLayout llMessage, @NonNull RelativeLayout rlQueryFormat,
      @NonNull TextView tvMaxLength, @NonNull TextView tvQueryCredit,
      @NonNull TextView tvQueryPrice) {
    this.rootView = rootView;
    this.btnAskguru = btnAskguru;
    this.chkExtendLength = chkExtendLength;
    this.edtQuery = edtQuery;
    this.imgClose = imgClose;
    this.imgIdeaToAsk = imgIdeaToAsk;
    this.llMessage = llMessage;
    this.rlQueryFormat = rlQueryFormat;
    this.tvMaxLength = tvMaxLength;
    this.tvQueryCredit = tvQueryCredit;
    this.tvQueryPrice = tvQueryPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterQueryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterQueryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout is always inflated with attachToRoot false and attached by hand only when asked;
    // a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.enter_query_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterQueryPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_askguru;
      TextView btnAskguru = ViewBindings.findChildViewById(rootView, id);
      if (btnAskguru == null) {
        break missingId;
      }

      id = R.id.chk_extend_length;
      CheckBox chkExtendLength = ViewBindings.findChildViewById(rootView, id);
      if (chkExtendLength == null) {
        break missingId;
      }

      id = R.id.edt_query;
      EditText edtQuery = ViewBindings.findChildViewById(rootView, id);
      if (edtQuery == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_idea_to_ask;
      // FloatingActionButton comes from the Material Components library, so the view at this id
      // must be of that class for the typed assignment to succeed.
      FloatingActionButton imgIdeaToAsk = ViewBindings.findChildViewById(rootView, id);
      if (imgIdeaToAsk == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, so id still holds img_idea_to_ask's
      // value, which does no harm because id is set again before the next break. A root that is
      // not a LinearLayout fails with ClassCastException at this line.
      LinearLayout llMessage = (LinearLayout) rootView;

      id = R.id.rl_query_format;
      RelativeLayout rlQueryFormat = ViewBindings.findChildViewById(rootView, id);
      if (rlQueryFormat == null) {
        break missingId;
      }

      id = R.id.tv_max_length;
      TextView tvMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLength == null) {
        break missingId;
      }

      id = R.id.tv_query_credit;
      TextView tvQueryCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryCredit == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means the root and all eight looked-up
      // views are present.
      id = R.id.tv_query_price;
      TextView tvQueryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryPrice == null) {
        break missingId;
      }

      return new EnterQueryPopupBinding((LinearLayout) rootView, btnAskguru, chkExtendLength,
          edtQuery, imgClose, imgIdeaToAsk, llMessage, rlQueryFormat, tvMaxLength, tvQueryCredit,
          tvQueryPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
