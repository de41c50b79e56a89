/*
 * Binds the 16 child views of the activity_birth_profile_complete layout, mostly EditText inputs,
 * to final, typed fields. The inflate overloads build the tree from that layout and hand its root
 * to bind, which can also be used on an existing tree. bind checks each ID in a fixed order and
 * constructs the binding only once all of them resolve. The first absent view triggers a
 * NullPointerException naming it.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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

public final class ActivityBirthProfileCompleteBinding implements ViewBinding {
  /**
   * Root of the layout, handed back by getRoot. bind casts its argument to LinearLayout, so the
   * layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCity;

  @NonNull
  public final EditText edtCountry;

  @NonNull
  public final EditText edtDob;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtTob;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RelativeLayout rlLastName;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTermsCondition;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has checked
   * are non-null.
   */
  private ActivityBirthProfileCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtCity, @NonNull EditText edtCountry, @NonNull EditText edtDob,
      @NonNull EditText edtFirstName, @NonNull EditText edtLastName, @NonNull EditText edtTob,
      @NonNull RadioGroup genderRadioGroup, @NonNull ImageButton imgBack,
      @NonNull CircleImageView imgProfile, @NonNull LinearLayout llMain,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RelativeLayout rlLastName,
      @NonNull RelativeLayout rlName, @NonNull TextView tvSave,
      @NonNull TextView tvTermsCondition) {
    this.rootView = rootView;
    this.edtCity = edtCity;
    this.edtCountry = edtCountry;
    this.edtDob = edtDob;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtTob = edtTob;
    this.genderRadioGroup = genderRadioGroup;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.llMain = llMain;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rlLastName = rlLastName;
    this.rlName = rlName;
    this.tvSave = tvSave;
    this.tvTermsCondition = tvTermsCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirthProfileCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither given a container's layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthProfileCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because with true LayoutInflater returns
    // the parent and bind would receive the wrong view. The parent is still passed so the root
    // gets fitting layout parameters.
    View root = inflater.inflate(R.layout.activity_birth_profile_complete, parent, false);
    // Manual attach. A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view makes bind throw when the root is already
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBirthProfileCompleteBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each lookup first stores its ID in id, and the break leaves that value in place. The order
    // sets which ID is reported: if edt_dob and tv_save are both absent, edt_dob comes first and
    // is named.
    missingId: {
      id = R.id.edt_city;
      // findChildViewById looks only below rootView, so every ID must sit inside this tree.
      EditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edt_country;
      EditText edtCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.edt_dob;
      EditText edtDob = ViewBindings.findChildViewById(rootView, id);
      if (edtDob == null) {
        break missingId;
      }

      id = R.id.edt_first_name;
      EditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edt_last_name;
      EditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_tob;
      EditText edtTob = ViewBindings.findChildViewById(rootView, id);
      if (edtTob == null) {
        break missingId;
      }

      id = R.id.gender_radio_group;
      RadioGroup genderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_terms_condition;
      TextView tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      // Reached only when all 16 views were found. A root that is not a LinearLayout still fails
      // here with ClassCastException.
      return new ActivityBirthProfileCompleteBinding((LinearLayout) rootView, edtCity, edtCountry,
          edtDob, edtFirstName, edtLastName, edtTob, genderRadioGroup, imgBack, imgProfile, llMain,
          rbFemale, rbMale, rlLastName, rlName, tvSave, tvTermsCondition);
    }
    // id still holds the value from the failed lookup, giving a readable name such as
    // "com.ralberia.app:id/edt_dob".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any checked view never yields a binding, only this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
