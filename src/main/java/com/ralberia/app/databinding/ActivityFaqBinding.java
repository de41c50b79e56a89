/*
 * Binds the FAQ layout to two title text views, a close ImageButton and an ExpandableListView.
 * Both inflate overloads end in bind, which looks up each view by id and only then runs the
 * private constructor. As a result, a layout lacking any of the four throws rather than yielding a
 * partial binding.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class ActivityFaqBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desIdeaToAskTitle;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final ExpandableListView questionLv;

  @NonNull
  public final TextView tvIdeaToAskTitle;

  private ActivityFaqBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView desIdeaToAskTitle, @NonNull ImageButton imgClose,
      @NonNull ExpandableListView questionLv, @NonNull TextView tvIdeaToAskTitle) {
    this.rootView = rootView;
    this.desIdeaToAskTitle = desIdeaToAskTitle;
    this.imgClose = imgClose;
    this.questionLv = questionLv;
    this.tvIdeaToAskTitle = tvIdeaToAskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.des_idea_to_ask_title;
      TextView desIdeaToAskTitle = ViewBindings.findChildViewById(rootView, id);
      if (desIdeaToAskTitle == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.question_lv;
      ExpandableListView questionLv = ViewBindings.findChildViewById(rootView, id);
      if (questionLv == null) {
        break missingId;
      }

      id = R.id.tv_idea_to_ask_title;
      TextView tvIdeaToAskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdeaToAskTitle == null) {
        break missingId;
      }

      // The cast runs only after all four views are found; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new ActivityFaqBinding((RelativeLayout) rootView, desIdeaToAskTitle, imgClose,
          questionLv, tvIdeaToAskTitle);
    }
    // id holds the failed lookup, which getResourceName turns into a package:id/entry name such as
    // one ending in id/question_lv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
