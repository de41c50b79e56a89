/*
 * Binds the ten child views of the bottom_menu layout, four cards, four images and two text views,
 * to final fields so menu code can read and update them directly. Every path that builds an
 * instance goes through bind, either directly on an existing view or after one of the inflate
 * overloads. bind checks the ten ids in a fixed order, and the first one missing stops the build
 * with an exception naming it, so no partial binding ever exists.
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

public final class BottomMenuBinding implements ViewBinding {
  /**
   * The field is held as the concrete LinearLayout so getRoot can return that type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvBirthday;

  @NonNull
  public final CardView cvDailyQuotes;

  @NonNull
  public final CardView cvNotification;

  @NonNull
  public final CardView cvSetting;

  @NonNull
  public final ImageView imgBirthday;

  @NonNull
  public final ImageView imgBirthdayPop;

  @NonNull
  public final ImageView imgHoroscope;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDailyQuotes;

  /**
   * This private constructor takes all ten views in field order; bind is its only caller and
   * passes only non-null views.
   */
  private BottomMenuBinding(@NonNull LinearLayout rootView, @NonNull CardView cvBirthday,
      @NonNull CardView cvDailyQuotes, @NonNull CardView cvNotification,
      @NonNull CardView cvSetting, @NonNull ImageView imgBirthday,
      @NonNull ImageView imgBirthdayPop, @NonNull ImageView imgHoroscope,
      @NonNull ImageView imgNotification, @NonNull TextView tvCount,
      @NonNull TextView tvDailyQuotes) {
    this.rootView = rootView;
    this.cvBirthday = cvBirthday;
    this.cvDailyQuotes = cvDailyQuotes;
    this.cvNotification = cvNotification;
    this.cvSetting = cvSetting;
    this.imgBirthday = imgBirthday;
    this.imgBirthdayPop = imgBirthdayPop;
    this.imgHoroscope = imgHoroscope;
    this.imgNotification = imgNotification;
    this.tvCount = tvCount;
    this.tvDailyQuotes = tvDailyQuotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied against a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the bottom_menu root rather than the parent, which
    // keeps the view handed to bind correct in both cases.
    View root = inflater.inflate(R.layout.bottom_menu, parent, false);
    // Attachment is done here instead of by inflate; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is the four cards, the four images, then the two text views; each step
    // writes id before searching, so a break leaves id naming the first view that is missing in
    // that order.
    missingId: {
      // Example: if cv_birthday and cv_daily_quotes are found but cv_notification is not, the
      // block exits here with id equal to R.id.cv_notification, and none of the later seven
      // lookups runs.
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

      id = R.id.cv_notification;
      CardView cvNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
        break missingId;
      }

      id = R.id.cv_setting;
      CardView cvSetting = ViewBindings.findChildViewById(rootView, id);
      if (cvSetting == null) {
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

      // This line is reached only when all ten lookups succeed; the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new BottomMenuBinding((LinearLayout) rootView, cvBirthday, cvDailyQuotes,
          cvNotification, cvSetting, imgBirthday, imgBirthdayPop, imgHoroscope, imgNotification,
          tvCount, tvDailyQuotes);
    }
    // The numeric id is converted to its resource name so the exception message is readable; an id
    // these resources do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, not a dedicated exception, so callers that catch
    // it must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
