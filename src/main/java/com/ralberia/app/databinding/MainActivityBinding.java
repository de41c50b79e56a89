/*
 * Wraps the main_activity view tree in an object whose final fields hold a frame container, four
 * card views, four images, a bottom menu row and two text views. Either inflate overload produces
 * the view and passes it to bind, which checks twelve child IDs in a fixed order and builds the
 * object only when all are present. The first absent ID stops the search and is reported by name
 * in a NullPointerException, so later IDs are not checked.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

/**
 * Every field is final and set once in the private constructor, so an instance only comes from
 * bind.
 */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CardView cvBirthday;

  @NonNull
  public final CardView cvDailyQuotes;

  @NonNull
  public final CardView cvHoroscope;

  @NonNull
  public final CardView cvNotification;

  @NonNull
  public final ImageView imgBirthday;

  @NonNull
  public final ImageView imgBirthdayPop;

  @NonNull
  public final ImageView imgHoroscope;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDailyQuotes;

  /**
   * Arguments are positional and several share a type, so swapping two CardView or ImageView
   * arguments would compile but point fields at the wrong views; the call in bind must follow this
   * order.
   */
  private MainActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull CardView cvBirthday, @NonNull CardView cvDailyQuotes, @NonNull CardView cvHoroscope,
      @NonNull CardView cvNotification, @NonNull ImageView imgBirthday,
      @NonNull ImageView imgBirthdayPop, @NonNull ImageView imgHoroscope,
      @NonNull ImageView imgNotification, @NonNull LinearLayout llBottomMenu,
      @NonNull TextView tvCount, @NonNull TextView tvDailyQuotes) {
    this.rootView = rootView;
    this.container = container;
    this.cvBirthday = cvBirthday;
    this.cvDailyQuotes = cvDailyQuotes;
    this.cvHoroscope = cvHoroscope;
    this.cvNotification = cvNotification;
    this.imgBirthday = imgBirthday;
    this.imgBirthdayPop = imgBirthdayPop;
    this.imgHoroscope = imgHoroscope;
    this.imgNotification = imgNotification;
    this.llBottomMenu = llBottomMenu;
    this.tvCount = tvCount;
    this.tvDailyQuotes = tvDailyQuotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root itself, which bind needs; with
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // set to the ID just tried.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_birthday;
      CardView cvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (cvBirthday == null) {
        break missingId;
      }

      id = R.id.cv_daily_quotes;
      CardView cvDailyQuotes = ViewBindings.findChildViewById(rootView, id);
      if (cvDailyQuotes == null) {
        break missingId;
      }

      id = R.id.cv_horoscope;
      CardView cvHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (cvHoroscope == null) {
        break missingId;
      }

      id = R.id.cv_notification;
      CardView cvNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
        break missingId;
      }

      id = R.id.img_birthday;
      ImageView imgBirthday = ViewBindings.findChildViewById(rootView, id);
      if (imgBirthday == null) {
        break missingId;
      }

      id = R.id.img_birthday_pop;
      ImageView imgBirthdayPop = ViewBindings.findChildViewById(rootView, id);
      if (imgBirthdayPop == null) {
        break missingId;
      }

      id = R.id.img_horoscope;
      ImageView imgHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (imgHoroscope == null) {
        break missingId;
      }

      id = R.id.img_notification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_daily_quotes;
      TextView tvDailyQuotes = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyQuotes == null) {
        break missingId;
      }

      // The root cast succeeds only if main_activity's top view is a RelativeLayout; otherwise
      // ClassCastException is thrown here instead of the missing-view error.
      return new MainActivityBinding((RelativeLayout) rootView, container, cvBirthday,
          cvDailyQuotes, cvHoroscope, cvNotification, imgBirthday, imgBirthdayPop, imgHoroscope,
          imgNotification, llBottomMenu, tvCount, tvDailyQuotes);
    }
    // For example, if cv_horoscope is absent, the three earlier lookups pass, id holds
    // R.id.cv_horoscope, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
