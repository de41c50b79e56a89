/*
 * Binds the views of the activity_birth_time_rectification layout to typed, non-null fields, so
 * calling code can reach each widget without doing its own id lookups. A caller starts with one of
 * the inflate overloads, which inflate the layout and hand its root to bind, or calls bind
 * directly on a root it already holds. bind looks up every required view id under that root in a
 * fixed order and stops at the first id that yields no view, throwing with that id's resource
 * name. Only when all lookups succeed does it build the binding through the private constructor.
 * The resulting object keeps each view reference for its lifetime and exposes the root through
 * getRoot.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, whose single required method is getRoot; every other member is a public
 * final view reference or a static factory. The constructor is private, so instances exist only
 * through bind, and a caller holding a binding knows that every field was found in the view tree
 * when bind ran.
 */
public final class ActivityBirthTimeRectificationBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reachable only through getRoot; it is typed as
   * CoordinatorLayout because bind casts the root it receives to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field below, this one is final and set once in the constructor. It keeps
   * pointing at the view found at bind time even if that view is later removed or replaced in the
   * hierarchy, so a rebuilt tree needs a new bind call.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnSendNow;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * First of eight input fields without Other in their name: birth marks, career, events, hobbies,
   * parents, physical attributes, relationship and tentative. The edtOther fields that follow form
   * a parallel set of eight with the same topic names, and bind requires all sixteen to be
   * present.
   */
  @NonNull
  public final TextInputEditText edtBirthMarks;

  @NonNull
  public final TextInputEditText edtCareer;

  @NonNull
  public final TextInputEditText edtEvents;

  @NonNull
  public final TextInputEditText edtHobbies;

  @NonNull
  public final TextInputEditText edtOtherBirthMarks;

  @NonNull
  public final TextInputEditText edtOtherCareer;

  @NonNull
  public final TextInputEditText edtOtherEvents;

  @NonNull
  public final TextInputEditText edtOtherHobbies;

  @NonNull
  public final TextInputEditText edtOtherParents;

  @NonNull
  public final TextInputEditText edtOtherPhysicalAttr;

  @NonNull
  public final TextInputEditText edtOtherRelationship;

  @NonNull
  public final TextInputEditText edtOtherTentative;

  @NonNull
  public final TextInputEditText edtParents;

  @NonNull
  public final TextInputEditText edtPhysicalAttr;

  @NonNull
  public final TextInputEditText edtRelationship;

  @NonNull
  public final TextInputEditText edtTentative;

  /**
   * Held only as a reference; the binding registers no click handling on it or on any other view.
   */
  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final ImageView logoBirthNavagraha;

  /**
   * otherQuestion1 to otherQuestion8 mirror question1 to question8 below, and the rl and tl fields
   * repeat the same numbering. This gives two numbered sets of eight, one with Other in each name
   * and one without.
   */
  @NonNull
  public final TextView otherQuestion1;

  @NonNull
  public final TextView otherQuestion2;

  @NonNull
  public final TextView otherQuestion3;

  @NonNull
  public final TextView otherQuestion4;

  @NonNull
  public final TextView otherQuestion5;

  @NonNull
  public final TextView otherQuestion6;

  @NonNull
  public final TextView otherQuestion7;

  @NonNull
  public final TextView otherQuestion8;

  /**
   * para1 and para2 are plain TextView references with no numbered counterpart in any other group
   * of fields.
   */
  @NonNull
  public final TextView para1;

  @NonNull
  public final TextView para2;

  @NonNull
  public final TextView question1;

  @NonNull
  public final TextView question2;

  @NonNull
  public final TextView question3;

  @NonNull
  public final TextView question4;

  @NonNull
  public final TextView question5;

  @NonNull
  public final TextView question6;

  @NonNull
  public final TextView question7;

  @NonNull
  public final TextView question8;

  /**
   * radioGroup, rbForMe and rbForOther are stored as three separate fields. The binding attaches
   * no listeners, so any switching between rlMe and rlOthers must be wired by the code that uses
   * the binding.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbForMe;

  @NonNull
  public final RadioButton rbForOther;

  /**
   * The RelativeLayout fields are containers referenced by id only; the binding does not record
   * which container holds which question, edit field or input layout.
   */
  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlMe;

  @NonNull
  public final RelativeLayout rlOtherQuestion1;

  @NonNull
  public final RelativeLayout rlOtherQuestion2;

  @NonNull
  public final RelativeLayout rlOtherQuestion3;

  @NonNull
  public final RelativeLayout rlOtherQuestion4;

  @NonNull
  public final RelativeLayout rlOtherQuestion5;

  @NonNull
  public final RelativeLayout rlOtherQuestion6;

  @NonNull
  public final RelativeLayout rlOtherQuestion7;

  @NonNull
  public final RelativeLayout rlOtherQuestion8;

  @NonNull
  public final RelativeLayout rlOthers;

  @NonNull
  public final RelativeLayout rlQuestion1;

  @NonNull
  public final RelativeLayout rlQuestion2;

  @NonNull
  public final RelativeLayout rlQuestion3;

  @NonNull
  public final RelativeLayout rlQuestion4;

  @NonNull
  public final RelativeLayout rlQuestion5;

  @NonNull
  public final RelativeLayout rlQuestion6;

  @NonNull
  public final RelativeLayout rlQuestion7;

  @NonNull
  public final RelativeLayout rlQuestion8;

  /**
   * The binding exposes the TextInputLayout wrappers and the TextInputEditText fields as separate
   * fields. It does not tie a given tl field to a given edt field, so which wrapper contains which
   * edit field is decided only by the layout resource.
   */
  @NonNull
  public final TextInputLayout tlOtherQuestion1;

  @NonNull
  public final TextInputLayout tlOtherQuestion2;

  @NonNull
  public final TextInputLayout tlOtherQuestion3;

  @NonNull
  public final TextInputLayout tlOtherQuestion4;

  @NonNull
  public final TextInputLayout tlOtherQuestion5;

  @NonNull
  public final TextInputLayout tlOtherQuestion6;

  @NonNull
  public final TextInputLayout tlOtherQuestion7;

  @NonNull
  public final TextInputLayout tlOtherQuestion8;

  @NonNull
  public final TextInputLayout tlQuestion1;

  @NonNull
  public final TextInputLayout tlQuestion2;

  @NonNull
  public final TextInputLayout tlQuestion3;

  @NonNull
  public final TextInputLayout tlQuestion4;

  @NonNull
  public final TextInputLayout tlQuestion5;

  @NonNull
  public final TextInputLayout tlQuestion6;

  @NonNull
  public final TextInputLayout tlQuestion7;

  @NonNull
  public final TextInputLayout tlQuestion8;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar, so a view of
   * the platform class under this id would fail the type check in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Last field; fields, constructor parameters and the lookups in bind all follow the same
   * name-sorted order, ending with tvPrice.
   */
  @NonNull
  public final TextView tvPrice;

  private ActivityBirthTimeRectificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnSendNow,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextInputEditText edtBirthMarks,
      @NonNull TextInputEditText edtCareer, @NonNull TextInputEditText edtEvents,
      @NonNull TextInputEditText edtHobbies, @NonNull TextInputEditText edtOtherBirthMarks,
      @NonNull TextInputEditText edtOtherCareer, @NonNull TextInputEditText edtOtherEvents,
      @NonNull TextInputEditText edtOtherHobbies, @NonNull TextInputEditText edtOtherParents,
      @NonNull TextInputEditText edtOtherPhysicalAttr,
      @NonNull TextInputEditText edtOtherRelationship,
      @NonNull TextInputEditText edtOtherTentative, @NonNull TextInputEditText edtParents,
      @NonNull TextInputEditText edtPhysicalAttr, @NonNull TextInputEditText edtRelationship,
      @NonNull TextInputEditText edtTentative, @NonNull ImageButton imgClose,
      @NonNull ImageView logoBirthNavagraha, @NonNull TextView otherQuestion1,
      @NonNull TextView otherQuestion2, @NonNull TextView otherQuestion3,
      @NonNull TextView otherQuestion4, @NonNull TextView otherQuestion5,
      @NonNull TextView otherQuestion6, @NonNull TextView otherQuestion7,
      @NonNull TextView otherQuestion8, @NonNull TextView para1, @NonNull TextView para2,
      @NonNull TextView question1, @NonNull TextView question2, @NonNull TextView question3,
      @NonNull TextView question4, @NonNull TextView question5, @NonNull TextView question6,
      @NonNull TextView question7, @NonNull TextView question8, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbForMe, @NonNull RadioButton rbForOther, @NonNull RelativeLayout rlInfo,
      @NonNull RelativeLayout rlMe, @NonNull RelativeLayout rlOtherQuestion1,
      @NonNull RelativeLayout rlOtherQuestion2, @NonNull RelativeLayout rlOtherQuestion3,
      @NonNull RelativeLayout rlOtherQuestion4, @NonNull RelativeLayout rlOtherQuestion5,
      @NonNull RelativeLayout rlOtherQuestion6, @NonNull RelativeLayout rlOtherQuestion7,
      @NonNull RelativeLayout rlOtherQuestion8, @NonNull RelativeLayout rlOthers,
      @NonNull RelativeLayout rlQuestion1, @NonNull RelativeLayout rlQuestion2,
      @NonNull RelativeLayout rlQuestion3, @NonNull RelativeLayout rlQuestion4,
      @NonNull RelativeLayout rlQuestion5, @NonNull RelativeLayout rlQuestion6,
      @NonNull RelativeLayout rlQuestion7, @NonNull RelativeLayout rlQuestion8,
      @NonNull TextInputLayout tlOtherQuestion1, @NonNull TextInputLayout tlOtherQuestion2,
      @NonNull TextInputLayout tlOtherQuestion3, @NonNull TextInputLayout tlOtherQuestion4,
      @NonNull TextInputLayout tlOtherQuestion5, @NonNull TextInputLayout tlOtherQuestion6,
      @NonNull TextInputLayout tlOtherQuestion7, @NonNull TextInputLayout tlOtherQuestion8,
      @NonNull TextInputLayout tlQuestion1, @NonNull TextInputLayout tlQuestion2,
      @NonNull TextInputLayout tlQuestion3, @NonNull TextInputLayout tlQuestion4,
      @NonNull TextInputLayout tlQuestion5, @NonNull TextInputLayout tlQuestion6,
      @NonNull TextInputLayout tlQuestion7, @NonNull TextInputLayout tlQuestion8,
      @NonNull Toolbar toolbar, @NonNull TextView tvPrice) {
    // Each assignment only copies a reference; no view is measured, modified or cloned, so
    // building the binding has no visible effect on the UI.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSendNow = btnSendNow;
    this.collapsingToolbar = collapsingToolbar;
    this.edtBirthMarks = edtBirthMarks;
    this.edtCareer = edtCareer;
    this.edtEvents = edtEvents;
    this.edtHobbies = edtHobbies;
    this.edtOtherBirthMarks = edtOtherBirthMarks;
    this.edtOtherCareer = edtOtherCareer;
    this.edtOtherEvents = edtOtherEvents;
    this.edtOtherHobbies = edtOtherHobbies;
    this.edtOtherParents = edtOtherParents;
    this.edtOtherPhysicalAttr = edtOtherPhysicalAttr;
    this.edtOtherRelationship = edtOtherRelationship;
    this.edtOtherTentative = edtOtherTentative;
    this.edtParents = edtParents;
    this.edtPhysicalAttr = edtPhysicalAttr;
    this.edtRelationship = edtRelationship;
    this.edtTentative = edtTentative;
    this.imgClose = imgClose;
    this.logoBirthNavagraha = logoBirthNavagraha;
    this.otherQuestion1 = otherQuestion1;
    this.otherQuestion2 = otherQuestion2;
    this.otherQuestion3 = otherQuestion3;
    this.otherQuestion4 = otherQuestion4;
    this.otherQuestion5 = otherQuestion5;
    this.otherQuestion6 = otherQuestion6;
    this.otherQuestion7 = otherQuestion7;
    this.otherQuestion8 = otherQuestion8;
    this.para1 = para1;
    this.para2 = para2;
    this.question1 = question1;
    this.question2 = question2;
    this.question3 = question3;
    this.question4 = question4;
    this.question5 = question5;
    this.question6 = question6;
    this.question7 = question7;
    this.question8 = question8;
    this.radioGroup = radioGroup;
    this.rbForMe = rbForMe;
    this.rbForOther = rbForOther;
    this.rlInfo = rlInfo;
    this.rlMe = rlMe;
    this.rlOtherQuestion1 = rlOtherQuestion1;
    this.rlOtherQuestion2 = rlOtherQuestion2;
    this.rlOtherQuestion3 = rlOtherQuestion3;
    this.rlOtherQuestion4 = rlOtherQuestion4;
    this.rlOtherQuestion5 = rlOtherQuestion5;
    this.rlOtherQuestion6 = rlOtherQuestion6;
    this.rlOtherQuestion7 = rlOtherQuestion7;
    this.rlOtherQuestion8 = rlOtherQuestion8;
    this.rlOthers = rlOthers;
    this.rlQuestion1 = rlQuestion1;
    this.rlQuestion2 = rlQuestion2;
    this.rlQuestion3 = rlQuestion3;
    this.rlQuestion4 = rlQuestion4;
    this.rlQuestion5 = rlQuestion5;
    this.rlQuestion6 = rlQuestion6;
    this.rlQuestion7 = rlQuestion7;
    this.rlQuestion8 = rlQuestion8;
    this.tlOtherQuestion1 = tlOtherQuestion1;
    this.tlOtherQuestion2 = tlOtherQuestion2;
    this.tlOtherQuestion3 = tlOtherQuestion3;
    this.tlOtherQuestion4 = tlOtherQuestion4;
    this.tlOtherQuestion5 = tlOtherQuestion5;
    this.tlOtherQuestion6 = tlOtherQuestion6;
    this.tlOtherQuestion7 = tlOtherQuestion7;
    this.tlOtherQuestion8 = tlOtherQuestion8;
    this.tlQuestion1 = tlQuestion1;
    this.tlQuestion2 = tlQuestion2;
    this.tlQuestion3 = tlQuestion3;
    this.tlQuestion4 = tlQuestion4;
    this.tlQuestion5 = tlQuestion5;
    this.tlQuestion6 = tlQuestion6;
    this.tlQuestion7 = tlQuestion7;
    this.tlQuestion8 = tlQuestion8;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
  }

  /**
   * Satisfies the ViewBinding contract with a covariant return type, so callers get the
   * CoordinatorLayout without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object that bind received, now typed as CoordinatorLayout; repeated calls
    // return that one instance.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to generate layout parameters from, so layout_
   * attributes on the layout's root element are not applied. The root then takes whatever
   * parameters its eventual container assigns when it is added.
   */
  @NonNull
  public static ActivityBirthTimeRectificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with null and false, so that form's attach branch is
    // never taken from here.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView on it directly. A non-null parent is used for layout parameters whether or not
   * the root is attached.
   */
  @NonNull
  public static ActivityBirthTimeRectificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. With true, LayoutInflater
    // would return the parent rather than the layout's root, and bind needs the root itself so it
    // can cast it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_birth_time_rectification, parent, false);
    // When true, the root already carries layout parameters created from parent during inflation,
    // and addView without explicit parameters keeps them.
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing, the root stays in parent
      // while the exception propagates out of this method.
      parent.addView(root);
    }
    // The returned binding's getRoot is this inflated root, never parent, whichever way
    // attachToParent was set.
    return bind(root);
  }

  /**
   * Accepts any View but must be given the root of this layout. Each lookup searches the
   * descendants of rootView, and the final cast to CoordinatorLayout throws ClassCastException for
   * any other root class. That cast runs only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityBirthTimeRectificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives all failures a single exit. Any break jumps past the return to the
    // code after the block, where id still holds the value set for the lookup that failed. Falling
    // off the end of the block cannot happen, because the block ends with a return.
    missingId: {
      // Lookups run in field-name order. When several views are missing, only the first in this
      // order is reported, and the ones after it are never checked.
      id = R.id.appBarLayout;
      // The generic result of findChildViewById takes its type from the variable it is assigned
      // to. A view with this id but of another class therefore fails here with ClassCastException,
      // not with the missing-view message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Trace: if btn_send_now is absent, id becomes R.id.btn_send_now and the lookup returns
      // null. The break skips every remaining lookup, including tv_price even if that is missing
      // too, and the final message names btn_send_now.
      id = R.id.btn_send_now;
      Button btnSendNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNow == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Each edit field is required. A layout variant lacking any one of them cannot be bound at
      // all, even if the calling code never reads that field.
      id = R.id.edt_birth_marks;
      TextInputEditText edtBirthMarks = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthMarks == null) {
        break missingId;
      }

      id = R.id.edt_career;
      TextInputEditText edtCareer = ViewBindings.findChildViewById(rootView, id);
      if (edtCareer == null) {
        break missingId;
      }

      id = R.id.edt_events;
      TextInputEditText edtEvents = ViewBindings.findChildViewById(rootView, id);
      if (edtEvents == null) {
        break missingId;
      }

      id = R.id.edt_hobbies;
      TextInputEditText edtHobbies = ViewBindings.findChildViewById(rootView, id);
      if (edtHobbies == null) {
        break missingId;
      }

      id = R.id.edt_other_birth_marks;
      TextInputEditText edtOtherBirthMarks = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherBirthMarks == null) {
        break missingId;
      }

      id = R.id.edt_other_career;
      TextInputEditText edtOtherCareer = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherCareer == null) {
        break missingId;
      }

      id = R.id.edt_other_events;
      TextInputEditText edtOtherEvents = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherEvents == null) {
        break missingId;
      }

      id = R.id.edt_other_hobbies;
      TextInputEditText edtOtherHobbies = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherHobbies == null) {
        break missingId;
      }

      id = R.id.edt_other_parents;
      TextInputEditText edtOtherParents = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherParents == null) {
        break missingId;
      }

      id = R.id.edt_other_physical_attr;
      TextInputEditText edtOtherPhysicalAttr = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherPhysicalAttr == null) {
        break missingId;
      }

      id = R.id.edt_other_relationship;
      TextInputEditText edtOtherRelationship = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherRelationship == null) {
        break missingId;
      }

      id = R.id.edt_other_tentative;
      TextInputEditText edtOtherTentative = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherTentative == null) {
        break missingId;
      }

      id = R.id.edt_parents;
      TextInputEditText edtParents = ViewBindings.findChildViewById(rootView, id);
      if (edtParents == null) {
        break missingId;
      }

      id = R.id.edt_physical_attr;
      TextInputEditText edtPhysicalAttr = ViewBindings.findChildViewById(rootView, id);
      if (edtPhysicalAttr == null) {
        break missingId;
      }

      id = R.id.edt_relationship;
      TextInputEditText edtRelationship = ViewBindings.findChildViewById(rootView, id);
      if (edtRelationship == null) {
        break missingId;
      }

      id = R.id.edt_tentative;
      TextInputEditText edtTentative = ViewBindings.findChildViewById(rootView, id);
      if (edtTentative == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Like every other lookup, this treats the view as mandatory; no view in this binding is
      // optional, so no field is ever left null.
      id = R.id.logo_birth_navagraha;
      ImageView logoBirthNavagraha = ViewBindings.findChildViewById(rootView, id);
      if (logoBirthNavagraha == null) {
        break missingId;
      }

      id = R.id.other_question1;
      TextView otherQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (otherQuestion1 == null) {
        break missingId;
      }

      id = R.id.other_question2;
      TextView otherQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (otherQuestion2 == null) {
        break missingId;
      }

      id = R.id.other_question3;
      TextView otherQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (otherQuestion3 == null) {
        break missingId;
      }

      id = R.id.other_question4;
      TextView otherQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (otherQuestion4 == null) {
        break missingId;
      }

      id = R.id.other_question5;
      TextView otherQuestion5 = ViewBindings.findChildViewById(rootView, id);
      if (otherQuestion5 == null) {
        break missingId;
      }

      id = R.id.other_question6;
      TextView otherQuestion6 = ViewBindings.findChildViewById(rootView, id);
      if (otherQuestion6 == null) {
        break missingId;
      }

      id = R.id.other_question7;
      TextView otherQuestion7 = ViewBindings.findChildViewById(rootView, id);
      if (otherQuestion7 == null) {
        break missingId;
      }

      id = R.id.other_question8;
      TextView otherQuestion8 = ViewBindings.findChildViewById(rootView, id);
      if (otherQuestion8 == null) {
        break missingId;
      }

      // The para and question lookups differ only in id and variable, so adding a view to the
      // layout means adding a field, a constructor parameter, an assignment and a lookup in this
      // same order.
      id = R.id.para1;
      TextView para1 = ViewBindings.findChildViewById(rootView, id);
      if (para1 == null) {
        break missingId;
      }

      id = R.id.para2;
      TextView para2 = ViewBindings.findChildViewById(rootView, id);
      if (para2 == null) {
        break missingId;
      }

      id = R.id.question1;
      TextView question1 = ViewBindings.findChildViewById(rootView, id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.question2;
      TextView question2 = ViewBindings.findChildViewById(rootView, id);
      if (question2 == null) {
        break missingId;
      }

      id = R.id.question3;
      TextView question3 = ViewBindings.findChildViewById(rootView, id);
      if (question3 == null) {
        break missingId;
      }

      id = R.id.question4;
      TextView question4 = ViewBindings.findChildViewById(rootView, id);
      if (question4 == null) {
        break missingId;
      }

      id = R.id.question5;
      TextView question5 = ViewBindings.findChildViewById(rootView, id);
      if (question5 == null) {
        break missingId;
      }

      id = R.id.question6;
      TextView question6 = ViewBindings.findChildViewById(rootView, id);
      if (question6 == null) {
        break missingId;
      }

      id = R.id.question7;
      TextView question7 = ViewBindings.findChildViewById(rootView, id);
      if (question7 == null) {
        break missingId;
      }

      id = R.id.question8;
      TextView question8 = ViewBindings.findChildViewById(rootView, id);
      if (question8 == null) {
        break missingId;
      }

      // The radio group and its two buttons are found independently under rootView. Nothing here
      // checks that rbForMe and rbForOther actually sit inside radioGroup.
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_for_me;
      RadioButton rbForMe = ViewBindings.findChildViewById(rootView, id);
      if (rbForMe == null) {
        break missingId;
      }

      id = R.id.rb_for_other;
      RadioButton rbForOther = ViewBindings.findChildViewById(rootView, id);
      if (rbForOther == null) {
        break missingId;
      }

      // rl_info and rl_me come before rl_other_question1 because the lookups follow name order,
      // not their position on screen.
      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_me;
      RelativeLayout rlMe = ViewBindings.findChildViewById(rootView, id);
      if (rlMe == null) {
        break missingId;
      }

      id = R.id.rl_other_question1;
      RelativeLayout rlOtherQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherQuestion1 == null) {
        break missingId;
      }

      id = R.id.rl_other_question2;
      RelativeLayout rlOtherQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherQuestion2 == null) {
        break missingId;
      }

      id = R.id.rl_other_question3;
      RelativeLayout rlOtherQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherQuestion3 == null) {
        break missingId;
      }

      id = R.id.rl_other_question4;
      RelativeLayout rlOtherQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherQuestion4 == null) {
        break missingId;
      }

      id = R.id.rl_other_question5;
      RelativeLayout rlOtherQuestion5 = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherQuestion5 == null) {
        break missingId;
      }

      id = R.id.rl_other_question6;
      RelativeLayout rlOtherQuestion6 = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherQuestion6 == null) {
        break missingId;
      }

      id = R.id.rl_other_question7;
      RelativeLayout rlOtherQuestion7 = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherQuestion7 == null) {
        break missingId;
      }

      id = R.id.rl_other_question8;
      RelativeLayout rlOtherQuestion8 = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherQuestion8 == null) {
        break missingId;
      }

      // rl_others follows the rl_other_question lookups under the same name ordering, even though
      // it is not part of the numbered set.
      id = R.id.rl_others;
      RelativeLayout rlOthers = ViewBindings.findChildViewById(rootView, id);
      if (rlOthers == null) {
        break missingId;
      }

      id = R.id.rl_question1;
      RelativeLayout rlQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion1 == null) {
        break missingId;
      }

      id = R.id.rl_question2;
      RelativeLayout rlQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion2 == null) {
        break missingId;
      }

      id = R.id.rl_question3;
      RelativeLayout rlQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion3 == null) {
        break missingId;
      }

      id = R.id.rl_question4;
      RelativeLayout rlQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion4 == null) {
        break missingId;
      }

      id = R.id.rl_question5;
      RelativeLayout rlQuestion5 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion5 == null) {
        break missingId;
      }

      id = R.id.rl_question6;
      RelativeLayout rlQuestion6 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion6 == null) {
        break missingId;
      }

      id = R.id.rl_question7;
      RelativeLayout rlQuestion7 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion7 == null) {
        break missingId;
      }

      id = R.id.rl_question8;
      RelativeLayout rlQuestion8 = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion8 == null) {
        break missingId;
      }

      // The tl lookups find the wrapper layouts only; the edit fields inside them were already
      // found by their own ids above.
      id = R.id.tl_other_question1;
      TextInputLayout tlOtherQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (tlOtherQuestion1 == null) {
        break missingId;
      }

      id = R.id.tl_other_question2;
      TextInputLayout tlOtherQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (tlOtherQuestion2 == null) {
        break missingId;
      }

      id = R.id.tl_other_question3;
      TextInputLayout tlOtherQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (tlOtherQuestion3 == null) {
        break missingId;
      }

      id = R.id.tl_other_question4;
      TextInputLayout tlOtherQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (tlOtherQuestion4 == null) {
        break missingId;
      }

      id = R.id.tl_other_question5;
      TextInputLayout tlOtherQuestion5 = ViewBindings.findChildViewById(rootView, id);
      if (tlOtherQuestion5 == null) {
        break missingId;
      }

      id = R.id.tl_other_question6;
      TextInputLayout tlOtherQuestion6 = ViewBindings.findChildViewById(rootView, id);
      if (tlOtherQuestion6 == null) {
        break missingId;
      }

      id = R.id.tl_other_question7;
      TextInputLayout tlOtherQuestion7 = ViewBindings.findChildViewById(rootView, id);
      if (tlOtherQuestion7 == null) {
        break missingId;
      }

      id = R.id.tl_other_question8;
      TextInputLayout tlOtherQuestion8 = ViewBindings.findChildViewById(rootView, id);
      if (tlOtherQuestion8 == null) {
        break missingId;
      }

      id = R.id.tl_question1;
      TextInputLayout tlQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (tlQuestion1 == null) {
        break missingId;
      }

      id = R.id.tl_question2;
      TextInputLayout tlQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (tlQuestion2 == null) {
        break missingId;
      }

      id = R.id.tl_question3;
      TextInputLayout tlQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (tlQuestion3 == null) {
        break missingId;
      }

      id = R.id.tl_question4;
      TextInputLayout tlQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (tlQuestion4 == null) {
        break missingId;
      }

      id = R.id.tl_question5;
      TextInputLayout tlQuestion5 = ViewBindings.findChildViewById(rootView, id);
      if (tlQuestion5 == null) {
        break missingId;
      }

      id = R.id.tl_question6;
      TextInputLayout tlQuestion6 = ViewBindings.findChildViewById(rootView, id);
      if (tlQuestion6 == null) {
        break missingId;
      }

      id = R.id.tl_question7;
      TextInputLayout tlQuestion7 = ViewBindings.findChildViewById(rootView, id);
      if (tlQuestion7 == null) {
        break missingId;
      }

      id = R.id.tl_question8;
      TextInputLayout tlQuestion8 = ViewBindings.findChildViewById(rootView, id);
      if (tlQuestion8 == null) {
        break missingId;
      }

      // A Toolbar of the platform class with this id would pass the null check but fail the type
      // check on this assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds, every local passed to the constructor is non-null.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The cast on rootView is the only remaining
      // failure, and it raises ClassCastException rather than the missing-view
      // NullPointerException. The arguments must follow the constructor's parameter order exactly.
      return new ActivityBirthTimeRectificationBinding((CoordinatorLayout) rootView, appBarLayout,
          btnSendNow, collapsingToolbar, edtBirthMarks, edtCareer, edtEvents, edtHobbies,
          edtOtherBirthMarks, edtOtherCareer, edtOtherEvents, edtOtherHobbies, edtOtherParents,
          edtOtherPhysicalAttr, edtOtherRelationship, edtOtherTentative, edtParents, edtPhysicalAttr,
          edtRelationship, edtTentative, imgClose, logoBirthNavagraha, otherQuestion1,
          otherQuestion2, otherQuestion3, otherQuestion4, otherQuestion5, otherQuestion6,
          otherQuestion7, otherQuestion8, para1, para2, question1, question2, question3, question4,
          question5, question6, question7, question8, radioGroup, rbForMe, rbForOther, rlInfo, rlMe,
          rlOtherQuestion1, rlOtherQuestion2, rlOtherQuestion3, rlOtherQuestion4, rlOtherQuestion5,
          rlOtherQuestion6, rlOtherQuestion7, rlOtherQuestion8, rlOthers, rlQuestion1, rlQuestion2,
          rlQuestion3, rlQuestion4, rlQuestion5, rlQuestion6, rlQuestion7, rlQuestion8,
          tlOtherQuestion1, tlOtherQuestion2, tlOtherQuestion3, tlOtherQuestion4, tlOtherQuestion5,
          tlOtherQuestion6, tlOtherQuestion7, tlOtherQuestion8, tlQuestion1, tlQuestion2, tlQuestion3,
          tlQuestion4, tlQuestion5, tlQuestion6, tlQuestion7, tlQuestion8, toolbar, tvPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, for example one ending in id/btn_send_now, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of bind and out of both inflate overloads, so no binding is returned when any
    // required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
