/*
 * Binds the activity_welcome_page layout's buttons, close button and main linear container to
 * final fields, after checking each required id beneath the root. Both inflate overloads end in
 * bind, which builds the instance only when every lookup succeeds. The root CoordinatorLayout is
 * exposed twice: as the private field behind getRoot and as the public coordinatorLayout field.
 * Both hold the same object.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class ActivityWelcomePageBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnAskGuru;

    @NonNull
    public final Button btnEmail;

    @NonNull
    public final Button btnMeetCompatible;

    @NonNull
    public final Button btnRateReview;

    @NonNull
    public final Button btnWebsite;

    /**
     * Holds the root itself rather than a child found by id, so it is always the same object
     * getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final Button eventBtnPrivacyPolicy;

    @NonNull
    public final ImageButton icClose;

    @NonNull
    public final LinearLayout llMain;

    /**
     * Only bind calls this, after every lookup returned non-null.
     */
    private ActivityWelcomePageBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button btnAskGuru, @NonNull Button btnEmail,
            @NonNull Button btnMeetCompatible, @NonNull Button btnRateReview,
            @NonNull Button btnWebsite, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull Button eventBtnPrivacyPolicy, @NonNull ImageButton icClose,
            @NonNull LinearLayout llMain) {
        this.rootView = rootView;
        this.btnAskGuru = btnAskGuru;
        this.btnEmail = btnEmail;
        this.btnMeetCompatible = btnMeetCompatible;
        this.btnRateReview = btnRateReview;
        this.btnWebsite = btnWebsite;
        this.coordinatorLayout = coordinatorLayout;
        this.eventBtnPrivacyPolicy = eventBtnPrivacyPolicy;
        this.icClose = icClose;
        this.llMain = llMain;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomePageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root itself, which bind
        // casts. parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_welcome_page, parent, false);
        // A true flag requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomePageBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one ends the block with its id.
        int id;
        // A break skips the return, so control reaches the throw only after a null lookup.
        missingId: {
            id = R.id.btn_ask_guru;
            Button btnAskGuru = ViewBindings.findChildViewById(rootView, id);
            if (btnAskGuru == null) {
                break missingId;
            }

            id = R.id.btn_email;
            Button btnEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnEmail == null) {
                break missingId;
            }

            id = R.id.btn_meet_compatible;
            Button btnMeetCompatible = ViewBindings.findChildViewById(rootView, id);
            if (btnMeetCompatible == null) {
                break missingId;
            }

            id = R.id.btn_rate_review;
            Button btnRateReview = ViewBindings.findChildViewById(rootView, id);
            if (btnRateReview == null) {
                break missingId;
            }

            id = R.id.btn_website;
            Button btnWebsite = ViewBindings.findChildViewById(rootView, id);
            if (btnWebsite == null) {
                break missingId;
            }

            // There is no lookup and no change to id here, so the root can never be reported
            // missing. A root that is not a CoordinatorLayout fails with ClassCastException at
            // this cast, before the last three lookups run.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.event_btn_privacy_policy;
            Button eventBtnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (eventBtnPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.ic_close;
            ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            // rootView and coordinatorLayout receive the same object, cast a second time.
            return new ActivityWelcomePageBinding((CoordinatorLayout) rootView, btnAskGuru, btnEmail,
                    btnMeetCompatible, btnRateReview, btnWebsite, coordinatorLayout,
                    eventBtnPrivacyPolicy, icClose, llMain);
        }
        // id names the failed lookup, for example package:id/btn_email when that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
