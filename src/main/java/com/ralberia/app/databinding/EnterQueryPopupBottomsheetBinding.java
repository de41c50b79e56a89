/*
 * Wraps one inflated bottom-sheet layout and exposes its ten widgets as final fields typed to
 * their widget classes. Callers go through inflate, which builds the view tree and hands it to
 * bind, or they call bind directly on a tree inflated elsewhere. The constructor is private, so
 * bind is the only way to get an instance. bind resolves every id before constructing, so a
 * returned object never holds a null field, and the first absent id stops it with a
 * NullPointerException. llMessage is the root itself rather than a separate child.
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

/**
 * A view binding class for the layout file res/layout/enter_query_popup_bottomsheet.xml
 */
@SuppressWarnings("unused")
public final class EnterQueryPopupBottomsheetBinding implements ViewBinding {
  /**
   * Root of the inflated tree; llMessage refers to this same object, set from the same cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private EnterQueryPopupBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAskguru, @NonNull CheckBox chkExtendLength, @NonNull EditText edtQuery,
      @NonNull ImageButton imgClose, @NonNull FloatingActionButton imgIdeaToAsk,
      @NonNull LinearLayout llMessage, @NonNull RelativeLayout rlQueryFormat,
      @NonNull TextView tvMaxLength, @NonNull TextView tvQueryCredit, @NonNull TextView tvQueryPrice
      ) {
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
  public static EnterQueryPopupBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterQueryPopupBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent without adding the view. The add happens below only on request, and the same root is
    // returned either way.
    View root = inflater.inflate(R.layout.enter_query_popup_bottomsheet, parent, false);
    // When attachToParent is true and parent is null, parent.addView throws NullPointerException,
    // so a parent is required whenever this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterQueryPopupBottomsheetBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it is the failed id that the error
    // message reports.
    int id;
    missingId: {
      id = R.id.btn_askguru;
      // Lookups run in field order. If a view with this id exists but is not a TextView, the
      // assignment throws ClassCastException instead of taking the missing-id path.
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
      FloatingActionButton imgIdeaToAsk = ViewBindings.findChildViewById(rootView, id);
      if (imgIdeaToAsk == null) {
        break missingId;
      }

      // Not looked up by id: the root is cast directly, so llMessage and getRoot() are the same
      // LinearLayout. A root of another type throws ClassCastException here, but only after the
      // five lookups above have succeeded.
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

      id = R.id.tv_query_price;
      TextView tvQueryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryPrice == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null; the root cast repeats the one already
      // made for llMessage.
      return new EnterQueryPopupBottomsheetBinding((LinearLayout) rootView, btnAskguru,
          chkExtendLength, edtQuery, imgClose, imgIdeaToAsk, llMessage, rlQueryFormat, tvMaxLength,
          tvQueryCredit, tvQueryPrice);
    }
    // getResourceName returns the form package:type/entry. For example, a missing edt_query is
    // reported as com.ralberia.app:id/edt_query.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
