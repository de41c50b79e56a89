/*
 * Binds the activity_transits layout to typed, non-null fields so callers can reach its views
 * without their own lookups. Both inflate overloads end in bind. bind resolves every required id
 * beneath the root and passes the views to the private constructor, so an instance exists only
 * when every lookup succeeded. The root must be a CoordinatorLayout, because bind casts it. All
 * fields are final and set once, so a binding stays tied to one view tree, and a new tree needs a
 * new inflate or bind.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityTransitsBinding implements ViewBinding {
    /**
     * This is the exact view passed to bind, not a child found by id. It is stored already typed
     * as CoordinatorLayout, so getRoot returns it without a cast.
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
    public final ImageButton icClose;

    @NonNull
    public final ImageView imgRetrograde;

    /**
     * llMain and llNoSignin are two separate scroll containers with their own ids, and bind
     * requires both. The binding only holds them and sets no visibility on either.
     */
    @NonNull
    public final NestedScrollView llMain;

    @NonNull
    public final NestedScrollView llNoSignin;

    @NonNull
    public final RecyclerView rcCurrentConjunction;

    @NonNull
    public final RecyclerView rcHappeningTransit;

    @NonNull
    public final RecyclerView rcTransitRecent;

    @NonNull
    public final RecyclerView rcUpcomingTransit;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvCurrentConjunction;

    @NonNull
    public final TextView tvDetailPara;

    @NonNull
    public final TextView tvHappeningTransit;

    @NonNull
    public final TextView tvTransitRecent;

    @NonNull
    public final TextView upcomingTransit;

    private ActivityTransitsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull Button btnAskGuru,
            @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageButton icClose,
            @NonNull ImageView imgRetrograde, @NonNull NestedScrollView llMain,
            @NonNull NestedScrollView llNoSignin, @NonNull RecyclerView rcCurrentConjunction,
            @NonNull RecyclerView rcHappeningTransit, @NonNull RecyclerView rcTransitRecent,
            @NonNull RecyclerView rcUpcomingTransit, @NonNull Toolbar toolbar,
            @NonNull TextView tvCurrentConjunction, @NonNull TextView tvDetailPara,
            @NonNull TextView tvHappeningTransit, @NonNull TextView tvTransitRecent,
            @NonNull TextView upcomingTransit) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnAskGuru = btnAskGuru;
        this.collapsingToolbar = collapsingToolbar;
        this.icClose = icClose;
        this.imgRetrograde = imgRetrograde;
        this.llMain = llMain;
        this.llNoSignin = llNoSignin;
        this.rcCurrentConjunction = rcCurrentConjunction;
        this.rcHappeningTransit = rcHappeningTransit;
        this.rcTransitRecent = rcTransitRecent;
        this.rcUpcomingTransit = rcUpcomingTransit;
        this.toolbar = toolbar;
        this.tvCurrentConjunction = tvCurrentConjunction;
        this.tvDetailPara = tvDetailPara;
        this.tvHappeningTransit = tvHappeningTransit;
        this.tvTransitRecent = tvTransitRecent;
        this.upcomingTransit = upcomingTransit;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransitsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to take layout params from. The root comes
        // back detached, and attaching it is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent. bind needs that root for its CoordinatorLayout cast. Passing parent still
        // gives the root layout params that suit that container.
        View root = inflater.inflate(R.layout.activity_transits, parent, false);
        // Attaching is done by hand after inflation. A true flag needs a non-null parent, because
        // addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransitsBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one ends the block with its id.
        int id;
        // A break leaves this labelled block and skips the return at its end. So the throw below
        // is reached only when a lookup came back null, and a complete set returns from inside the
        // block.
        missingId: {
            // Ids are tried in alphabetical order of field name. When several are absent, only the
            // first in that order is reported: with both btn_ask_guru and toolbar missing, the
            // message names btn_ask_guru.
            id = R.id.appBarLayout;
            // A view with this id but of another class throws ClassCastException when it is
            // assigned to the declared type. Only a view that is absent takes the missing-view
            // path.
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

            id = R.id.ic_close;
            ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            id = R.id.img_retrograde;
            ImageView imgRetrograde = ViewBindings.findChildViewById(rootView, id);
            if (imgRetrograde == null) {
                break missingId;
            }

            id = R.id.ll_main;
            NestedScrollView llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.ll_no_signin;
            NestedScrollView llNoSignin = ViewBindings.findChildViewById(rootView, id);
            if (llNoSignin == null) {
                break missingId;
            }

            id = R.id.rc_current_conjunction;
            RecyclerView rcCurrentConjunction = ViewBindings.findChildViewById(rootView, id);
            if (rcCurrentConjunction == null) {
                break missingId;
            }

            id = R.id.rc_happening_transit;
            RecyclerView rcHappeningTransit = ViewBindings.findChildViewById(rootView, id);
            if (rcHappeningTransit == null) {
                break missingId;
            }

            id = R.id.rc_transit_recent;
            RecyclerView rcTransitRecent = ViewBindings.findChildViewById(rootView, id);
            if (rcTransitRecent == null) {
                break missingId;
            }

            id = R.id.rc_upcoming_transit;
            RecyclerView rcUpcomingTransit = ViewBindings.findChildViewById(rootView, id);
            if (rcUpcomingTransit == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_current_conjunction;
            TextView tvCurrentConjunction = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentConjunction == null) {
                break missingId;
            }

            id = R.id.tv_detail_para;
            TextView tvDetailPara = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailPara == null) {
                break missingId;
            }

            id = R.id.tv_happening_transit;
            TextView tvHappeningTransit = ViewBindings.findChildViewById(rootView, id);
            if (tvHappeningTransit == null) {
                break missingId;
            }

            id = R.id.tv_transit_recent;
            TextView tvTransitRecent = ViewBindings.findChildViewById(rootView, id);
            if (tvTransitRecent == null) {
                break missingId;
            }

            id = R.id.upcoming_transit;
            TextView upcomingTransit = ViewBindings.findChildViewById(rootView, id);
            if (upcomingTransit == null) {
                break missingId;
            }

            // The cast assumes the layout root is a CoordinatorLayout. Any other root type throws
            // ClassCastException here, even after all seventeen children were found.
            return new ActivityTransitsBinding((CoordinatorLayout) rootView, appBarLayout,
                    btnAskGuru, collapsingToolbar, icClose, imgRetrograde, llMain, llNoSignin,
                    rcCurrentConjunction, rcHappeningTransit, rcTransitRecent, rcUpcomingTransit,
                    toolbar, tvCurrentConjunction, tvDetailPara, tvHappeningTransit,
                    tvTransitRecent, upcomingTransit);
        }
        // id still holds the lookup that failed. getResourceName turns it into a readable name of
        // the form package:id/entry, for example package:id/tv_detail_para when that text view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view shows up as a NullPointerException during bind, not later at the first
        // use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
