/*
 * Holds typed references to the views of a notification card: a heading, body text, a date-time
 * row and three buttons. inflate creates R.layout.view_notification and passes its root to bind.
 * bind looks up seven children by ID and reuses the root as cardMain. The private constructor runs
 * only after every lookup succeeds, so all fields are set whenever a binding exists.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class ViewNotificationBinding implements ViewBinding {
  private final CardView rootView;

  public final Button btnAskGuru;

  public final ImageButton btnCopy;

  public final ImageButton btnTranslate;

  /**
   * Same object as the private rootView field: bind fills both from one cast of the root, so
   * changes made through cardMain show on getRoot() too.
   */
  public final CardView cardMain;

  public final RelativeLayout rlNotificationTimeDate;

  public final TextView tvDateTime;

  public final TextView tvNotification;

  public final TextView tvNotificationHeading;

  private ViewNotificationBinding(@NonNull CardView rootView, @NonNull Button btnAskGuru,
      @NonNull ImageButton btnCopy, @NonNull ImageButton btnTranslate,
      @NonNull CardView cardMain, @NonNull RelativeLayout rlNotificationTimeDate,
      @NonNull TextView tvDateTime, @NonNull TextView tvNotification,
      @NonNull TextView tvNotificationHeading) {
    this.rootView = rootView;
    this.btnAskGuru = btnAskGuru;
    this.btnCopy = btnCopy;
    this.btnTranslate = btnTranslate;
    this.cardMain = cardMain;
    this.rlNotificationTimeDate = rlNotificationTimeDate;
    this.tvDateTime = tvDateTime;
    this.tvNotification = tvNotification;
    this.tvNotificationHeading = tvNotificationHeading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout parameters come from parent, but the view is added only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. The order here,
    // btn_ask_guru first through tv_notification_heading last, decides which ID is reported when
    // several are absent.
    missingId: {
      id = R.id.btn_ask_guru;
      Button btnAskGuru = ViewBindings.findChildViewById(rootView, id);
      if (btnAskGuru == null) {
        break missingId;
      }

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

      // cardMain comes from the root by cast, not by lookup, and leaves id unchanged, so it never
      // triggers the missing-view path; a root that is not a CardView throws ClassCastException
      // here instead.
      CardView cardMain = (CardView) rootView;

      id = R.id.rl_notification_time_date;
      RelativeLayout rlNotificationTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (rlNotificationTimeDate == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_heading;
      TextView tvNotificationHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationHeading == null) {
        break missingId;
      }

      return new ViewNotificationBinding((CardView) rootView, btnAskGuru, btnCopy, btnTranslate,
          cardMain, rlNotificationTimeDate, tvDateTime, tvNotification, tvNotificationHeading);
    }
    // Converts the last ID tried into its resource name, for example one ending in
    // id/tv_date_time, so the NullPointerException message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
