/*
 * Gives typed, final references to seventeen child views of the activity_birth_profile_with_email
 * layout plus its LinearLayout root, so callers use fields instead of looking views up by id. Both
 * inflate overloads build the view tree and pass its root to bind. Bind finds every child, stops
 * if any is absent, and then calls the private constructor. Bind can also be called on a tree
 * inflated elsewhere. A binding holds no other state, and getRoot returns the same root each time.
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

/**
 * Instances come only from bind, so every public field is set once and is non-null for the life of
 * the binding.
 */
public final class ActivityBirthProfileWithEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final ImageView imgProfile;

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
   * Private so that only bind, after every lookup has succeeded, can build an instance; arguments
   * arrive in the order bind finds them.
   */
  private ActivityBirthProfileWithEmailBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull RadioGroup genderRadioGroup, @NonNull ImageButton icClose,
      @NonNull ImageView imgProfile, @NonNull RadioButton radioFemale, @NonNull RadioButton radioMale,
      @NonNull RelativeLayout rlLastName, @NonNull RelativeLayout rlName, @NonNull TextView tvCity,
      @NonNull TextView tvCountry, @NonNull TextView tvDate, @NonNull TextView tvLastName,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvedit,
      @NonNull View viewLastName, @NonNull View viewName) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.genderRadioGroup = genderRadioGroup;
    this.icClose = icClose;
    this.imgProfile = imgProfile;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.rlLastName = rlLastName;
    this.rlName = rlName;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvDate = tvDate;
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
    return rootView;
  }

  @NonNull
  public static ActivityBirthProfileWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthProfileWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view; attaching separately below keeps bind receiving the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_birth_profile_with_email, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthProfileWithEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the break
    // leaves the block, id still names that view; only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.btn_edit;
      // findChildViewById searches the descendants of rootView; the assignment casts the result,
      // so a view of another class under this id throws ClassCastException instead of reaching the
      // binding.
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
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

      id = R.id.img_profile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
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

      id = R.id.tv_last_name;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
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

      // The root given to bind must itself be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups succeed.
      return new ActivityBirthProfileWithEmailBinding((LinearLayout) rootView, btnEdit,
          genderRadioGroup, icClose, imgProfile, radioFemale, radioMale, rlLastName, rlName, tvCity,
          tvCountry, tvDate, tvLastName, tvName, tvTime, tvedit, viewLastName, viewName);
    }
    // getResourceName turns the numeric id into its full resource name; if tv_city is absent after
    // the eight earlier lookups succeed, the message ends with the name for id/tv_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
