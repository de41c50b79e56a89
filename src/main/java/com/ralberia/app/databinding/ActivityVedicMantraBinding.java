/*
 * Binds the activity_vedic_mantra layout's app bar, toolbar, close button, logo, text, a radio
 * group and two radio buttons to final fields. Both inflate overloads produce a detached root and
 * then delegate to bind. bind fetches each id and builds the instance only when all ten children
 * exist. The root itself must be a CoordinatorLayout, and it is kept apart from the children for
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

public final class ActivityVedicMantraBinding implements ViewBinding {
    /**
     * This holds the view given to bind, typed so that getRoot returns it without a cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button btnAskGuru;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageButton imgClose;

    @NonNull
    public final ImageView logoBirthNavagraha;

    @NonNull
    public final TextView para1;

    /**
     * The group and both buttons are each looked up by their own id. The binding does not check
     * that the buttons sit inside this group, and it sets no checked state.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbVedicMatraBirthChart;

    @NonNull
    public final RadioButton rbVedicMatraTransitChart;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this, after each of the ten lookups returned non-null.
     */
    private ActivityVedicMantraBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull Button btnAskGuru,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageButton imgClose,
            @NonNull ImageView logoBirthNavagraha, @NonNull TextView para1,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton rbVedicMatraBirthChart,
            @NonNull RadioButton rbVedicMatraTransitChart, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnAskGuru = btnAskGuru;
        this.collapsingToolbar = collapsingToolbar;
        this.imgClose = imgClose;
        this.logoBirthNavagraha = logoBirthNavagraha;
        this.para1 = para1;
        this.radioGroup = radioGroup;
        this.rbVedicMatraBirthChart = rbVedicMatraBirthChart;
        this.rbVedicMatraTransitChart = rbVedicMatraTransitChart;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVedicMantraBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and no attachment, so the returned root has no parent and no
        // container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVedicMantraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself, which bind then
        // casts. Passing parent still lets that root take layout params for the container.
        View root = inflater.inflate(R.layout.activity_vedic_mantra, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVedicMantraBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one ends the block with its id.
        int id;
        // A break skips the return at the end of this block. Falling out of the block therefore
        // always means a lookup failed, with id set to the id that failed.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_ask_guru;
            Button btnAskGuru = ViewBindings.findChildViewById(rootView, id);
            if (btnAskGuru == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.logo_birth_navagraha;
            ImageView logoBirthNavagraha = ViewBindings.findChildViewById(rootView, id);
            if (logoBirthNavagraha == null) {
                break missingId;
            }

            id = R.id.para1;
            TextView para1 = ViewBindings.findChildViewById(rootView, id);
            if (para1 == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // The birth-chart button is tried before the transit-chart button. If both are absent,
            // the error names rb_vedic_matra_birth_chart.
            id = R.id.rb_vedic_matra_birth_chart;
            RadioButton rbVedicMatraBirthChart = ViewBindings.findChildViewById(rootView, id);
            if (rbVedicMatraBirthChart == null) {
                break missingId;
            }

            id = R.id.rb_vedic_matra_transit_chart;
            RadioButton rbVedicMatraTransitChart = ViewBindings.findChildViewById(rootView, id);
            if (rbVedicMatraTransitChart == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast runs only after all ten lookups succeed. A root that is not a
            // CoordinatorLayout then fails with ClassCastException instead of a missing-view
            // error.
            return new ActivityVedicMantraBinding((CoordinatorLayout) rootView, appBarLayout,
                    btnAskGuru, collapsingToolbar, imgClose, logoBirthNavagraha, para1, radioGroup,
                    rbVedicMatraBirthChart, rbVedicMatraTransitChart, toolbar);
        }
        // Its resource name, of the form package:id/entry, ends the NullPointerException message.
        // An absent para1, for example, gives a message ending in id/para1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
