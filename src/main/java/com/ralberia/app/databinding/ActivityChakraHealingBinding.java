/*
 * Wraps the views of the activity_chakra_healing layout in one object, so callers reach them
 * through typed final fields instead of repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or hands an already inflated
 * root straight to bind. bind looks up 28 child views by id in a fixed order, and the first one it
 * cannot find aborts the whole binding with a NullPointerException, so no partly filled instance
 * is ever returned. Once built, the instance holds no state beyond the root and these view
 * references.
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

/**
 * Binding for activity_chakra_healing.xml
 */
public final class ActivityChakraHealingBinding implements ViewBinding {
    /**
     * Root of the inflated layout, typed as CoordinatorLayout because bind casts the view it
     * receives to that class; it is reachable only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Every public field below is final and set once by the private constructor, which only bind
     * calls, and only after checking that each value is non-null. These references can therefore
     * be used without null checks for the life of the binding.
     */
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
    public final TextView desChakraHealing;

    @NonNull
    public final TextView desChakraHealingGuruPrice;

    @NonNull
    public final EditText edtFullName;

    @NonNull
    public final ImageView fluentEmoji;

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

    /**
     * radioGroup1 and radioGroup2 are bound as separate fields from the four RadioButton fields;
     * which buttons belong to which group comes from the layout, not from anything here.
     */
    @NonNull
    public final RadioGroup radioGroup1;

    @NonNull
    public final RadioGroup radioGroup2;

    @NonNull
    public final RadioButton rbFemale;

    @NonNull
    public final RadioButton rbForMe;

    @NonNull
    public final RadioButton rbForOther;

    @NonNull
    public final RadioButton rbMale;

    @NonNull
    public final RelativeLayout rlChakraQuestion;

    @NonNull
    public final RelativeLayout rlForm;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvChakraHealingQuestion;

    /**
     * Although named like the TextView fields, tvCity, tvCountry, tvDate and tvTime are
     * TextInputEditText instances, an EditText subclass, so they accept input the way edtFullName
     * does.
     */
    @NonNull
    public final TextInputEditText tvCity;

    @NonNull
    public final TextInputEditText tvCountry;

    @NonNull
    public final TextInputEditText tvDate;

    @NonNull
    public final TextInputEditText tvTime;

    /**
     * Private, so bind is the only way to get an instance. It stores each argument in the field of
     * the same name, and its parameter order must match the argument order of the call in bind.
     */
    private ActivityChakraHealingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull TextView birthInformation, @NonNull Button btnOffer, @NonNull CheckBox cbTimeAccurate,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView desChakraHealing,
            @NonNull TextView desChakraHealingGuruPrice, @NonNull EditText edtFullName, @NonNull ImageView fluentEmoji,
            @NonNull ImageView imgChakraHealing, @NonNull ImageButton imgClose, @NonNull LinearLayout llDateTime,
            @NonNull LinearLayout llLocation, @NonNull TextView location, @NonNull RadioGroup radioGroup1,
            @NonNull RadioGroup radioGroup2, @NonNull RadioButton rbFemale, @NonNull RadioButton rbForMe,
            @NonNull RadioButton rbForOther, @NonNull RadioButton rbMale, @NonNull RelativeLayout rlChakraQuestion,
            @NonNull RelativeLayout rlForm, @NonNull Toolbar toolbar, @NonNull TextView tvChakraHealingQuestion,
            @NonNull TextInputEditText tvCity, @NonNull TextInputEditText tvCountry,
            @NonNull TextInputEditText tvDate, @NonNull TextInputEditText tvTime) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.birthInformation = birthInformation;
        this.btnOffer = btnOffer;
        this.cbTimeAccurate = cbTimeAccurate;
        this.collapsingToolbar = collapsingToolbar;
        this.desChakraHealing = desChakraHealing;
        this.desChakraHealingGuruPrice = desChakraHealingGuruPrice;
        this.edtFullName = edtFullName;
        this.fluentEmoji = fluentEmoji;
        this.imgChakraHealing = imgChakraHealing;
        this.imgClose = imgClose;
        this.llDateTime = llDateTime;
        this.llLocation = llLocation;
        this.location = location;
        this.radioGroup1 = radioGroup1;
        this.radioGroup2 = radioGroup2;
        this.rbFemale = rbFemale;
        this.rbForMe = rbForMe;
        this.rbForOther = rbForOther;
        this.rbMale = rbMale;
        this.rlChakraQuestion = rlChakraQuestion;
        this.rlForm = rlForm;
        this.toolbar = toolbar;
        this.tvChakraHealingQuestion = tvChakraHealingQuestion;
        this.tvCity = tvCity;
        this.tvCountry = tvCountry;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
    }

    /**
     * Returns the same root view that bind was given, not a copy; for a binding made by inflate,
     * this is the freshly inflated layout.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent; the caller installs the returned root itself.
     */
    @NonNull
    public static ActivityChakraHealingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater but with attach forced to false, so parent is used only to
     * build the root's layout params. The root is then added by hand when attachToParent is true.
     * A true attachToParent needs a non-null parent, because parent.addView is called with no
     * check.
     */
    @NonNull
    public static ActivityChakraHealingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chakra_healing, parent, false);
        // The add happens before bind runs, so if a required view is missing, the exception is
        // thrown after the root is already a child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds to an existing view tree, such as a root inflated elsewhere. Each step stores the id
     * it is about to search for in id before the lookup, so when a lookup returns null the break
     * leaves id naming that view. Checks run in the order shown, so when several views are absent
     * only the first is reported: a layout lacking both btn_offer and tv_time fails on btn_offer.
     */
    @NonNull
    public static ActivityChakraHealingBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: every break skips the return and lands on the throw, so reaching the
        // constructor call means all 28 lookups succeeded.
        missingId:
        {
            id = R.id.appBarLayout;
            // findChildViewById is generic in its return type, so a view that has this id but a
            // different class fails at this assignment with ClassCastException rather than being
            // reported as missing.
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

            id = R.id.des_chakra_healing;
            TextView desChakraHealing = ViewBindings.findChildViewById(rootView, id);
            if (desChakraHealing == null) {
                break missingId;
            }

            id = R.id.des_chakra_healing_guru_price;
            TextView desChakraHealingGuruPrice = ViewBindings.findChildViewById(rootView, id);
            if (desChakraHealingGuruPrice == null) {
                break missingId;
            }

            id = R.id.edt_full_name;
            EditText edtFullName = ViewBindings.findChildViewById(rootView, id);
            if (edtFullName == null) {
                break missingId;
            }

            id = R.id.fluent_emoji;
            ImageView fluentEmoji = ViewBindings.findChildViewById(rootView, id);
            if (fluentEmoji == null) {
                break missingId;
            }

            id = R.id.img_chakra_healing;
            ImageView imgChakraHealing = ViewBindings.findChildViewById(rootView, id);
            if (imgChakraHealing == null) {
                break missingId;
            }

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

            id = R.id.radio_group1;
            RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup1 == null) {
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

            id = R.id.rb_male;
            RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
            if (rbMale == null) {
                break missingId;
            }

            id = R.id.rl_chakra_question;
            RelativeLayout rlChakraQuestion = ViewBindings.findChildViewById(rootView, id);
            if (rlChakraQuestion == null) {
                break missingId;
            }

            id = R.id.rl_form;
            RelativeLayout rlForm = ViewBindings.findChildViewById(rootView, id);
            if (rlForm == null) {
                break missingId;
            }

            // Expects the androidx.appcompat Toolbar; a platform android.widget.Toolbar under this
            // id would fail the implicit cast on this assignment.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_chakra_healing_question;
            TextView tvChakraHealingQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvChakraHealingQuestion == null) {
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

            // Last lookup; once it passes, control falls through to the constructor rather than
            // leaving the labeled block.
            id = R.id.tv_time;
            TextInputEditText tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast is the only check on rootView itself: a root of any other class throws
            // ClassCastException here, after every child lookup has passed, instead of the
            // missing-view error.
            return new ActivityChakraHealingBinding((CoordinatorLayout) rootView, appBarLayout, birthInformation,
                    btnOffer, cbTimeAccurate, collapsingToolbar, desChakraHealing, desChakraHealingGuruPrice,
                    edtFullName, fluentEmoji, imgChakraHealing, imgClose, llDateTime, llLocation,
                    location, radioGroup1, radioGroup2, rbFemale, rbForMe, rbForOther,
                    rbMale, rlChakraQuestion, rlForm, toolbar, tvChakraHealingQuestion,
                    tvCity, tvCountry, tvDate, tvTime);
        }
        // The message carries the full resource name of the first view not found; for a missing
        // tv_time it reads "Missing required view with ID: com.ralberia.app:id/tv_time". It is
        // always a NullPointerException, so a caller catching only ClassCastException or resource
        // errors will not see a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
