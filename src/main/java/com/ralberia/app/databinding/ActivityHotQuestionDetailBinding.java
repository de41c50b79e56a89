/*
 * Holds typed references to the views of the activity_hot_question_detail layout so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree from that
 * layout and pass it to bind, which looks up eight child ids in a fixed order and constructs the
 * object only after every one is found. A missing id ends the lookup with a NullPointerException
 * naming that resource. A root that is not a LinearLayout fails the cast in bind. Every field is
 * final and set once by the private constructor, so a binding never changes after creation.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class ActivityHotQuestionDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same View object that was handed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAskGuru;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final ImageView imgHotQuestion;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView questionForGuru;

  @NonNull
  public final NestedScrollView rlMain;

  @NonNull
  public final TextView tvDetailPara;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked that no
   * argument is null.
   */
  private ActivityHotQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAskGuru, @NonNull ImageButton icClose, @NonNull ImageView imgHotQuestion,
      @NonNull LinearLayout llMain, @NonNull TextView questionForGuru,
      @NonNull NestedScrollView rlMain, @NonNull TextView tvDetailPara,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAskGuru = btnAskGuru;
    this.icClose = icClose;
    this.imgHotQuestion = imgHotQuestion;
    this.llMain = llMain;
    this.questionForGuru = questionForGuru;
    this.rlMain = rlMain;
    this.tvDetailPara = tvDetailPara;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root
    // element's own layout_ attributes are dropped and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by addView below; when a parent is
    // given it still supplies the root's layout params. attachToParent true with a null parent
    // throws at addView, so a parent is required whenever attaching.
    View root = inflater.inflate(R.layout.activity_hot_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotQuestionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_ask_guru;
      Button btnAskGuru = ViewBindings.findChildViewById(rootView, id);
      if (btnAskGuru == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.img_hot_question;
      ImageView imgHotQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgHotQuestion == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.question_for_guru;
      TextView questionForGuru = ViewBindings.findChildViewById(rootView, id);
      if (questionForGuru == null) {
        break missingId;
      }

      id = R.id.rl_main;
      NestedScrollView rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_detail_para;
      TextView tvDetailPara = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPara == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The cast requires the layout's root
      // element to be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityHotQuestionDetailBinding((LinearLayout) rootView, btnAskGuru, icClose,
          imgHotQuestion, llMain, questionForGuru, rlMain, tvDetailPara, tvTitle);
    }
    // id still holds the last id assigned, which is the one not found. If both ic_close and
    // tv_title are missing, the message names ic_close, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
