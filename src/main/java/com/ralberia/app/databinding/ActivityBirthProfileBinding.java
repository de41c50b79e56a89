/*
 * Binds the 22 child views of the activity_birth_profile layout to final, typed fields, so callers
 * use these fields instead of looking views up themselves. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. bind can also be called directly on a tree that
 * already exists. bind looks up each child by ID in a fixed order and calls the private
 * constructor only when every lookup returns a view. Any null result ends in a
 * NullPointerException, so a finished binding never holds a null field.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBirthProfileBinding implements ViewBinding {
  /**
   * Top-level view of the layout, handed back by getRoot. bind casts the view it receives to this
   * type, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final ImageView imgEditProfile;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RelativeLayout rlLastName;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvMySubscription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvedit;

  @NonNull
  public final View viewLastName;

  @NonNull
  public final View viewName;

  /**
   * The constructor is private, so instances come only from bind. bind passes arguments only after
   * checking that each one is non-null.
   */
  private ActivityBirthProfileBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnect,
      @NonNull RadioGroup genderRadioGroup, @NonNull ImageButton icClose,
      @NonNull ImageView imgEditProfile, @NonNull CircleImageView imgProfile,
      @NonNull LinearLayout llConnect, @NonNull LinearLayout llEmail,
      @NonNull RadioButton radioFemale, @NonNull RadioButton radioMale,
      @NonNull RelativeLayout rlLastName, @NonNull RelativeLayout rlName, @NonNull TextView tvCity,
      @NonNull TextView tvCountry, @NonNull TextView tvDate, @NonNull TextView tvEmail,
      @NonNull TextView tvLastName, @NonNull TextView tvMySubscription, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvedit, @NonNull View viewLastName,
      @NonNull View viewName) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.genderRadioGroup = genderRadioGroup;
    this.icClose = icClose;
    this.imgEditProfile = imgEditProfile;
    this.imgProfile = imgProfile;
    this.llConnect = llConnect;
    this.llEmail = llEmail;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.rlLastName = rlLastName;
    this.rlName = rlName;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvDate = tvDate;
    this.tvEmail = tvEmail;
    this.tvLastName = tvLastName;
    this.tvMySubscription = tvMySubscription;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvedit = tvedit;
    this.viewLastName = viewLastName;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityBirthProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it. attachToRoot is still
    // false because LayoutInflater would then return the parent instead of the inflated root, and
    // bind must receive the root.
    View root = inflater.inflate(R.layout.activity_birth_profile, parent, false);
    // Attaching is done here by hand. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if a view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBirthProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. The
    // order of the lookups decides which ID is reported when several are absent: if both tv_city
    // and tv_time are missing, tv_city is checked first and is the one named.
    missingId: {
      id = R.id.btn_connect;
      // findChildViewById searches the views under rootView, not the whole window, so each ID must
      // exist inside this inflated tree.
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.gender_radio_group;
      RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.img_edit_profile;
      ImageView imgEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgEditProfile == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.ll_connect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.radio_female;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radio_male;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.rl_last_name;
      RelativeLayout rlLastName = ViewBindings.findChildViewById(rootView, id);
      if (rlLastName == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      // This lookup is the only one that differs from the subscription binding's bind, which has
      // no tv_my_subscription.
      id = R.id.tv_my_subscription;
      TextView tvMySubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvMySubscription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvedit;
      TextView tvedit = ViewBindings.findChildViewById(rootView, id);
      if (tvedit == null) {
        break missingId;
      }

      id = R.id.view_last_name;
      View viewLastName = ViewBindings.findChildViewById(rootView, id);
      if (viewLastName == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed. The cast still throws ClassCastException if
      // rootView is not a LinearLayout, even when every child was found.
      return new ActivityBirthProfileBinding((LinearLayout) rootView, btnConnect,
          genderRadioGroup, icClose, imgEditProfile, imgProfile, llConnect, llEmail, radioFemale,
          radioMale, rlLastName, rlName, tvCity, tvCountry, tvDate, tvEmail, tvLastName,
          tvMySubscription, tvName, tvTime, tvedit, viewLastName, viewName);
    }
    // Turns the numeric ID into its full resource name, so the message reads like
    // "com.ralberia.app:id/tv_city" instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding, so callers get either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
