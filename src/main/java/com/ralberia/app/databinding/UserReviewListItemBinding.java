/*
 * Gives typed access to the views of one user review card: two image buttons, a rating bar and two
 * text views. inflate builds R.layout.user_review_list_item and passes its root to bind, which
 * finds the five children by ID and fails on the first one absent.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class UserReviewListItemBinding implements ViewBinding {
  /**
   * The root is the CardView itself; bind casts the view it is given, so binding a root of any
   * other type throws ClassCastException.
   */
  private final CardView rootView;

  public final ImageButton btnCopy;

  public final ImageButton btnTranslate;

  public final TextView message;

  public final RatingBar rbRate;

  public final TextView userName;

  private UserReviewListItemBinding(@NonNull CardView rootView, @NonNull ImageButton btnCopy,
      @NonNull ImageButton btnTranslate, @NonNull TextView message, @NonNull RatingBar rbRate,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnTranslate = btnTranslate;
    this.message = message;
    this.rbRate = rbRate;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the layout parameters fit it; attaching waits for the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_review_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserReviewListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found;
    // btn_copy is checked first and user_name last.
    missingId: {
      id = R.id.btn_copy;
      ImageButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_translate;
      ImageButton btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rb_rate;
      RatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new UserReviewListItemBinding((CardView) rootView, btnCopy, btnTranslate, message,
          rbRate, userName);
    }
    // The numeric ID is turned into its resource name, so the exception message reads as a name
    // ending in id/rb_rate rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
