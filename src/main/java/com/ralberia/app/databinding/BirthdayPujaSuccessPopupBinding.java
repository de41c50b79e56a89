/*
 * Binds the close button and the title and info text views of the birthday_puja_success_popup
 * layout to final fields. The two inflate overloads both finish in bind, which can also wrap a
 * view that is already inflated. A layout lacking any of the three ids fails immediately with an
 * exception naming the first missing one.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class BirthdayPujaSuccessPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final TextView tvBirthdayPujaInfo;

  @NonNull
  public final TextView tvBirthdayPujaTitle;

  /**
   * The constructor is private; bind is the single caller and has already checked every argument
   * for null.
   */
  private BirthdayPujaSuccessPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton icClose, @NonNull TextView tvBirthdayPujaInfo,
      @NonNull TextView tvBirthdayPujaTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.tvBirthdayPujaInfo = tvBirthdayPujaInfo;
    this.tvBirthdayPujaTitle = tvBirthdayPujaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdayPujaSuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attach off; the caller must add the root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdayPujaSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by inflate itself, so the view passed to bind is always the
    // layout root; attachment, when requested, happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.birthday_puja_success_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdayPujaSuccessPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it identifies the view
    // that failed; with ic_close and tv_birthday_puja_info present but tv_birthday_puja_title
    // absent, the exception names the title id.
    missingId: {
      id = R.id.ic_close;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.tv_birthday_puja_info;
      TextView tvBirthdayPujaInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayPujaInfo == null) {
        break missingId;
      }

      id = R.id.tv_birthday_puja_title;
      TextView tvBirthdayPujaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayPujaTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, even when all
      // three children exist.
      return new BirthdayPujaSuccessPopupBinding((RelativeLayout) rootView, icClose,
          tvBirthdayPujaInfo, tvBirthdayPujaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type chosen to report a missing view; the message carries the
    // full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
