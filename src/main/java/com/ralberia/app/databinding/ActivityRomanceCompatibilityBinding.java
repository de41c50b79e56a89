/*
 * Wraps the views of the activity_romance_compatibility layout, whose root is a CoordinatorLayout,
 * in typed final fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the twenty-one required children by id in a fixed order and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Created only through bind. Unlike the query screen binding, the root is not also stored in a
 * public field, so getRoot is the only way to reach it.
 */
public final class ActivityRomanceCompatibilityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView birthInformation;

  @NonNull
  public final Button btnOffer;

  @NonNull
  public final CheckBox cbTimeAccurate;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView desGuruPrice;

  @NonNull
  public final TextView desRomanceCompatibility;

  @NonNull
  public final EditText edtFullName;

  @NonNull
  public final ImageView imgChakraHealing;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView location;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar, so it is the type that an
   * AppCompatActivity's setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText tvCity;

  @NonNull
  public final TextInputEditText tvCountry;

  @NonNull
  public final TextInputEditText tvDate;

  @NonNull
  public final TextInputEditText tvTime;

  /**
   * Called only from bind, once every view has been found; it copies each argument into its field.
   */
  private ActivityRomanceCompatibilityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView birthInformation,
      @NonNull Button btnOffer, @NonNull CheckBox cbTimeAccurate,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView desGuruPrice,
      @NonNull TextView desRomanceCompatibility, @NonNull EditText edtFullName,
      @NonNull ImageView imgChakraHealing, @NonNull ImageButton imgClose,
      @NonNull LinearLayout llDateTime, @NonNull LinearLayout llLocation,
      @NonNull TextView location, @NonNull RadioGroup radioGroup2, @NonNull RadioButton rbFemale,
      @NonNull RadioButton rbMale, @NonNull Toolbar toolbar, @NonNull TextInputEditText tvCity,
      @NonNull TextInputEditText tvCountry, @NonNull TextInputEditText tvDate,
      @NonNull TextInputEditText tvTime) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.birthInformation = birthInformation;
    this.btnOffer = btnOffer;
    this.cbTimeAccurate = cbTimeAccurate;
    this.collapsingToolbar = collapsingToolbar;
    this.desGuruPrice = desGuruPrice;
    this.desRomanceCompatibility = desRomanceCompatibility;
    this.edtFullName = edtFullName;
    this.imgChakraHealing = imgChakraHealing;
    this.imgClose = imgClose;
    this.llDateTime = llDateTime;
    this.llLocation = llLocation;
    this.location = location;
    this.radioGroup2 = radioGroup2;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.toolbar = toolbar;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  /**
   * Narrows the return type to CoordinatorLayout, so callers get the root's own type without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so root layout params from a container are not
   * applied.
   */
  @NonNull
  public static ActivityRomanceCompatibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the root to parent by hand only when attachToParent is true.
   * In that case parent must be non-null, or addView throws NullPointerException. If bind then
   * fails, the root stays attached.
   */
  @NonNull
  public static ActivityRomanceCompatibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_romance_compatibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child is fetched in field order, with id set first. Example: if rb_male were
   * missing, the lookups through rb_female succeed, then id becomes R.id.rb_male and the break
   * skips toolbar and every later lookup, so the exception names only rb_male.
   */
  @NonNull
  public static ActivityRomanceCompatibilityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.birth_information;
      TextView birthInformation = ViewBindings.findChildViewById(rootView, id);
      if (birthInformation == null) {
        break missingId;
      }

      id = R.id.btn_offer;
      Button btnOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnOffer == null) {
        break missingId;
      }

      id = R.id.cb_time_accurate;
      CheckBox cbTimeAccurate = ViewBindings.findChildViewById(rootView, id);
      if (cbTimeAccurate == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.des_guru_price;
      TextView desGuruPrice = ViewBindings.findChildViewById(rootView, id);
      if (desGuruPrice == null) {
        break missingId;
      }

      id = R.id.des_romance_compatibility;
      TextView desRomanceCompatibility = ViewBindings.findChildViewById(rootView, id);
      if (desRomanceCompatibility == null) {
        break missingId;
      }

      id = R.id.edt_full_name;
      EditText edtFullName = ViewBindings.findChildViewById(rootView, id);
      if (edtFullName == null) {
        break missingId;
      }

      id = R.id.img_chakra_healing;
      ImageView imgChakraHealing = ViewBindings.findChildViewById(rootView, id);
      if (imgChakraHealing == null) {
        break missingId;
      }

      // R.id.img_close is the same constant the query screen binding uses. The search covers only
      // the views under this rootView, so the result is this layout's own view with that id.
      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_date_time;
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.radio_group2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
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

      id = R.id.toolbar;
      // The generic lookup is cast to the androidx Toolbar here, so a view of another class under
      // this id throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextInputEditText tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextInputEditText tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextInputEditText tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextInputEditText tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout throws ClassCastException if the layout's root is
      // some other type, even when every child was found.
      return new ActivityRomanceCompatibilityBinding((CoordinatorLayout) rootView, appBarLayout,
          birthInformation, btnOffer, cbTimeAccurate, collapsingToolbar, desGuruPrice,
          desRomanceCompatibility, edtFullName, imgChakraHealing, imgClose, llDateTime, llLocation,
          location, radioGroup2, rbFemale, rbMale, toolbar, tvCity, tvCountry, tvDate, tvTime);
    }
    // The integer id is turned into its full resource name so that the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
