/*
 * Binds the 21 child views of the activity_birth_profile_subscription layout to final, typed
 * fields. The IDs match the birth profile binding's, except that tv_my_subscription is not looked
 * up. The inflate overloads build the tree from this layout and pass its root to bind, and bind
 * also accepts a tree built elsewhere. bind resolves the IDs one by one in a fixed order and calls
 * the private constructor only when none is null. A null result jumps out of the block, and bind
 * throws a NullPointerException naming that ID.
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

public final class ActivityBirthProfileSubscriptionBinding implements ViewBinding {
  /**
   * Top-level view, returned by getRoot. Because bind casts its argument to LinearLayout, the
   * layout's root has to be one.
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
   * Only bind calls this constructor, and only with arguments it has already checked for null.
   */
  private ActivityBirthProfileSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConnect, @NonNull RadioGroup genderRadioGroup,
      @NonNull ImageButton icClose, @NonNull ImageView imgEditProfile,
      @NonNull CircleImageView imgProfile, @NonNull LinearLayout llConnect,
      @NonNull LinearLayout llEmail, @NonNull RadioButton radioFemale,
      @NonNull RadioButton radioMale, @NonNull RelativeLayout rlLastName,
      @NonNull RelativeLayout rlName, @NonNull TextView tvCity, @NonNull TextView tvCountry,
      @NonNull TextView tvDate, @NonNull TextView tvEmail, @NonNull TextView tvLastName,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvedit,
      @NonNull View viewLastName, @NonNull View viewName) {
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
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvedit = tvedit;
    this.viewLastName = viewLastName;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the object passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityBirthProfileSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthProfileSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attachToRoot stays false. With true,
    // LayoutInflater returns the parent rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_birth_profile_subscription, parent, false);
    // The root is attached by hand here. attachToParent true requires a non-null parent, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before binding, so if a view is missing the root is already inside parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityBirthProfileSubscriptionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is set before every lookup, and the break keeps the failing value. Lookup order decides
    // which ID is reported: with both tv_name and view_name missing, tv_name is checked earlier
    // and named.
    missingId: {
      id = R.id.btn_connect;
      // findChildViewById searches only beneath rootView, so each ID must be present in this
      // inflated tree.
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

      // tv_name is followed directly by tv_time here because this bind has no tv_my_subscription
      // lookup between them.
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

      // Runs only once all 21 lookups have succeeded. A root that is not a LinearLayout still
      // causes a ClassCastException at this cast.
      return new ActivityBirthProfileSubscriptionBinding((LinearLayout) rootView, btnConnect,
          genderRadioGroup, icClose, imgEditProfile, imgProfile, llConnect, llEmail, radioFemale,
          radioMale, rlLastName, rlName, tvCity, tvCountry, tvDate, tvEmail, tvLastName, tvName,
          tvTime, tvedit, viewLastName, viewName);
    }
    // Resolves the name of the missing ID for the message. The result includes package and type,
    // like "com.ralberia.app:id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore receive either a complete binding or this exception, never a binding with
    // some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
