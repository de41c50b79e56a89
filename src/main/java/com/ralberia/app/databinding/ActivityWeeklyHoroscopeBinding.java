/*
 * Binds the activity_weekly_horoscope layout's app bar, toolbar, two buttons, close button, logo,
 * text views and several linear and relative containers to final fields. Callers either inflate
 * through one of the two overloads or call bind on a tree they already have. Both routes reach
 * bind, which fetches each of the sixteen required ids beneath the root and builds the binding
 * only when none is absent. Which containers are shown is not decided here, because the binding
 * only holds references.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityWeeklyHoroscopeBinding implements ViewBinding {
    /**
     * This is the same object bind received, kept with its CoordinatorLayout type so getRoot needs
     * no cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button btnDonate;

    @NonNull
    public final Button btnQuery;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView desWeeklyHoroscope;

    @NonNull
    public final ImageButton imgClose;

    @NonNull
    public final ImageView imgWeeklyHoroscopeLogo;

    /**
     * The two linear containers and the three relative containers each have their own id. bind
     * fails if any one of the five is absent.
     */
    @NonNull
    public final LinearLayout llDonation;

    @NonNull
    public final LinearLayout llRegisterInfo;

    @NonNull
    public final RelativeLayout rlDonationMesage;

    @NonNull
    public final RelativeLayout rlHoroscopeDate;

    @NonNull
    public final RelativeLayout rlNotLoggedInMessage;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDonationMessage;

    @NonNull
    public final TextView tvHoroscopeDate;

    @NonNull
    public final TextView tvRegisterMessage;

    private ActivityWeeklyHoroscopeBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull Button btnDonate, @NonNull Button btnQuery,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView desWeeklyHoroscope,
            @NonNull ImageButton imgClose, @NonNull ImageView imgWeeklyHoroscopeLogo,
            @NonNull LinearLayout llDonation, @NonNull LinearLayout llRegisterInfo,
            @NonNull RelativeLayout rlDonationMesage, @NonNull RelativeLayout rlHoroscopeDate,
            @NonNull RelativeLayout rlNotLoggedInMessage, @NonNull Toolbar toolbar,
            @NonNull TextView tvDonationMessage, @NonNull TextView tvHoroscopeDate,
            @NonNull TextView tvRegisterMessage) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnDonate = btnDonate;
        this.btnQuery = btnQuery;
        this.collapsingToolbar = collapsingToolbar;
        this.desWeeklyHoroscope = desWeeklyHoroscope;
        this.imgClose = imgClose;
        this.imgWeeklyHoroscopeLogo = imgWeeklyHoroscopeLogo;
        this.llDonation = llDonation;
        this.llRegisterInfo = llRegisterInfo;
        this.rlDonationMesage = rlDonationMesage;
        this.rlHoroscopeDate = rlHoroscopeDate;
        this.rlNotLoggedInMessage = rlNotLoggedInMessage;
        this.toolbar = toolbar;
        this.tvDonationMessage = tvDonationMessage;
        this.tvHoroscopeDate = tvHoroscopeDate;
        this.tvRegisterMessage = tvRegisterMessage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeeklyHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent returns a detached root with no layout params taken from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeeklyHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout's own root, not parent,
        // and bind can cast it. parent is still passed to supply layout params.
        View root = inflater.inflate(R.layout.activity_weekly_horoscope, parent, false);
        // Attaching happens by hand, so a true flag requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeeklyHoroscopeBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one ends the block with its id.
        int id;
        // Each null lookup breaks out of this block, which skips the return. Only then does
        // control reach the throw below, with id naming the view that failed.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // btn_donate is tried before btn_query. With both absent, the message names
            // btn_donate, because lookups run in field order and stop at the first miss.
            id = R.id.btn_donate;
            Button btnDonate = ViewBindings.findChildViewById(rootView, id);
            if (btnDonate == null) {
                break missingId;
            }

            id = R.id.btn_query;
            Button btnQuery = ViewBindings.findChildViewById(rootView, id);
            if (btnQuery == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.des_weekly_horoscope;
            TextView desWeeklyHoroscope = ViewBindings.findChildViewById(rootView, id);
            if (desWeeklyHoroscope == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_weekly_horoscope_logo;
            // A view with this id but of another class throws ClassCastException on assignment,
            // not the missing-view error.
            ImageView imgWeeklyHoroscopeLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgWeeklyHoroscopeLogo == null) {
                break missingId;
            }

            id = R.id.ll_donation;
            LinearLayout llDonation = ViewBindings.findChildViewById(rootView, id);
            if (llDonation == null) {
                break missingId;
            }

            id = R.id.ll_register_info;
            LinearLayout llRegisterInfo = ViewBindings.findChildViewById(rootView, id);
            if (llRegisterInfo == null) {
                break missingId;
            }

            id = R.id.rl_donation_mesage;
            RelativeLayout rlDonationMesage = ViewBindings.findChildViewById(rootView, id);
            if (rlDonationMesage == null) {
                break missingId;
            }

            id = R.id.rl_horoscope_date;
            RelativeLayout rlHoroscopeDate = ViewBindings.findChildViewById(rootView, id);
            if (rlHoroscopeDate == null) {
                break missingId;
            }

            id = R.id.rl_not_logged_in_message;
            RelativeLayout rlNotLoggedInMessage = ViewBindings.findChildViewById(rootView, id);
            if (rlNotLoggedInMessage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_donation_message;
            TextView tvDonationMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvDonationMessage == null) {
                break missingId;
            }

            id = R.id.tv_horoscope_date;
            TextView tvHoroscopeDate = ViewBindings.findChildViewById(rootView, id);
            if (tvHoroscopeDate == null) {
                break missingId;
            }

            id = R.id.tv_register_message;
            TextView tvRegisterMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterMessage == null) {
                break missingId;
            }

            // The root cast assumes a CoordinatorLayout. Any other root type throws
            // ClassCastException here, after every child lookup succeeded.
            return new ActivityWeeklyHoroscopeBinding((CoordinatorLayout) rootView, appBarLayout,
                    btnDonate, btnQuery, collapsingToolbar, desWeeklyHoroscope, imgClose,
                    imgWeeklyHoroscopeLogo, llDonation, llRegisterInfo, rlDonationMesage,
                    rlHoroscopeDate, rlNotLoggedInMessage, toolbar, tvDonationMessage,
                    tvHoroscopeDate, tvRegisterMessage);
        }
        // id holds the failed lookup, so the message names the first absent view, for example
        // package:id/tv_horoscope_date.
        String missingId = rootView.getResources().getResourceName(id);
        // Absence is reported as NullPointerException during bind, so a layout that has lost an id
        // fails when it is bound, not at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
