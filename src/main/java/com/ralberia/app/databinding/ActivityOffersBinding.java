/*
 * Gives typed access to every view that has an id in the activity_offers layout, so callers use
 * fields instead of repeating findViewById. Control runs from either inflate overload through the
 * three-argument inflate into bind. bind resolves every view under the root and only then calls
 * the private constructor. Code that already holds an inflated view can call bind directly. bind
 * is all-or-nothing: the first absent view aborts with a NullPointerException naming its resource,
 * so a returned binding never holds a null view field. The object keeps no state beyond its final
 * view references, which are set once and never change.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

/**
 * Binding for the Offers screen. Mirrors the XML view ids one-to-one.
 */
@SuppressWarnings("ConstantConditions")
public final class ActivityOffersBinding implements ViewBinding {

    /**
     * Exposed only through getRoot. bind fills it by casting the very view it was given, so it is
     * the same object the caller inflated or passed in, not a copy or a child.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Every public view field is final and assigned once in the constructor. bind checks all 61
     * lookups before constructing, so these fields are non-null for the binding's whole lifetime
     * and callers need no null checks. Field names follow their ids: snake_case entries become
     * camelCase (img_close gives imgClose), while appBarLayout, collapsingToolbar and toolbar use
     * ids spelled exactly like the field.
     */
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Unlike the other img fields this is an ImageButton. bind assigns its lookup to an
     * ImageButton local, so a layout declaring img_close as some other widget class fails with a
     * ClassCastException at that assignment inside bind, not later at first use.
     */
    public final android.widget.ImageButton imgClose;

    public final android.widget.Button btnHoroscopeOrder;

    /**
     * The five RelativeLayouts resolve from the rl_ ids. Each is a View, so callers can attach
     * click listeners or change visibility on the whole row, not only on its text or image.
     */
    public final android.widget.RelativeLayout rlMonthlyHoroscope;
    public final android.widget.RelativeLayout rlYearlyHoroscope;
    public final android.widget.RelativeLayout rlBirthRectification;
    public final android.widget.RelativeLayout rlAstrologicalRemedy;
    public final android.widget.RelativeLayout rlSelfLove;

    /**
     * Nine CardViews resolved from the cv_ ids. The "chakra" spelling here and the "chara"
     * spelling of tvCharaBalance, llCharaBalance and imgCharaBalance are distinct ids, each looked
     * up separately in bind, so renaming one in the layout does not affect the others.
     */
    public final androidx.cardview.widget.CardView cvThisMonthHoroscope;
    public final androidx.cardview.widget.CardView cvNextMonthHoroscope;
    public final androidx.cardview.widget.CardView cvPersonalVedicMantra;
    public final androidx.cardview.widget.CardView cvBirthtimeRectification;
    public final androidx.cardview.widget.CardView cvYearlyHoroscope;
    public final androidx.cardview.widget.CardView cvRomanceCompatibility;
    public final androidx.cardview.widget.CardView cvLuckyGems;
    public final androidx.cardview.widget.CardView cvChakraBalance;
    public final androidx.cardview.widget.CardView cvNavagrahaPuja;

    /**
     * Sixteen TextViews share one type. Their position in the constructor's parameter list, not
     * their type, decides which field each lookup lands in.
     */
    public final android.widget.TextView tvHyperPersonalized;
    public final android.widget.TextView tvMonthlyHoroscope;
    public final android.widget.TextView tvThisMth;
    public final android.widget.TextView tvNextMth;
    public final android.widget.TextView tvYearlyHoroscope;
    public final android.widget.TextView tvYearHoroscope;
    public final android.widget.TextView tvPersonalVedicMantra;
    public final android.widget.TextView tvBirthRectification;
    public final android.widget.TextView tvAccurateBirthTime;
    public final android.widget.TextView tvVedicRitual;
    public final android.widget.TextView tvAstrologicalRemedy;
    public final android.widget.TextView tvRomanceCompatibility;
    public final android.widget.TextView tvSelfLove;
    public final android.widget.TextView tvLuckyGems;
    public final android.widget.TextView tvCharaBalance;
    public final android.widget.TextView tvNavagrahaPuja;
    /**
     * These two buttons come after the TextViews rather than next to btnHoroscopeOrder. The
     * constructor parameters follow this same field order, and the argument list in bind has to
     * match it position for position.
     */
    public final android.widget.Button btnBirthRectification;
    public final android.widget.Button btnAstrologicalRemedy;

    /**
     * ll1, ll2 and ll3 come from ids of the same names. Nothing in this class ties them to a
     * particular section of the screen.
     */
    public final android.widget.LinearLayout ll1;
    public final android.widget.LinearLayout ll2;
    public final android.widget.LinearLayout ll3;
    public final android.widget.LinearLayout llThisMonth;
    public final android.widget.LinearLayout llNextMonth;

    public final android.widget.ImageView imgThisMonth;
    public final android.widget.ImageView imgThisMth;
    public final android.widget.ImageView imgNextMonth;
    public final android.widget.ImageView imgNextMth;
    public final android.widget.ImageView imgPersonalVediMantra;
    public final android.widget.ImageView imgPersonalVedicNext;
    public final android.widget.ImageView imgBirthrectification;
    public final android.widget.ImageView imgAstrologicalRemedie;
    public final android.widget.ImageView imgRomanceCompatibility;
    public final android.widget.ImageView imgRomanceCompatibilityNext;
    /**
     * LinearLayouts and ImageViews are interleaved from here to the end. The constructor mirrors
     * this interleaving, so any view added in the middle must be inserted at the same position in
     * the field list, the parameter list and the argument list in bind.
     */
    public final android.widget.LinearLayout llRomanceCompatibility;
    public final android.widget.LinearLayout llAstrologicalRemedies;
    public final android.widget.LinearLayout llCharaBalance;
    public final android.widget.LinearLayout llPersonalVedicMantra;
    public final android.widget.ImageView imgLuckyGems;
    public final android.widget.ImageView imgLuckyGemsNext;
    public final android.widget.ImageView imgChakraNext;
    public final android.widget.LinearLayout llLuckyGems;
    public final android.widget.ImageView imgCharaBalance;

    /**
     * Only copies references and validates nothing. It is private, so the factory methods, which
     * check every view first, are the only route to an instance. The 62 parameters are positional
     * and many share a type: sixteen TextViews, nine CardViews, fourteen ImageViews and ten
     * LinearLayouts. Swapping two same-typed arguments therefore still compiles and silently binds
     * the wrong view.
     */
    private ActivityOffersBinding(
            @NonNull CoordinatorLayout rootView,
            com.google.android.material.appbar.AppBarLayout appBarLayout,
            com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
            androidx.appcompat.widget.Toolbar toolbar,
            android.widget.ImageButton imgClose,
            android.widget.Button btnHoroscopeOrder,
            android.widget.RelativeLayout rlMonthlyHoroscope,
            android.widget.RelativeLayout rlYearlyHoroscope,
            android.widget.RelativeLayout rlBirthRectification,
            android.widget.RelativeLayout rlAstrologicalRemedy,
            android.widget.RelativeLayout rlSelfLove,
            androidx.cardview.widget.CardView cvThisMonthHoroscope,
            androidx.cardview.widget.CardView cvNextMonthHoroscope,
            androidx.cardview.widget.CardView cvPersonalVedicMantra,
            androidx.cardview.widget.CardView cvBirthtimeRectification,
            androidx.cardview.widget.CardView cvYearlyHoroscope,
            androidx.cardview.widget.CardView cvRomanceCompatibility,
            androidx.cardview.widget.CardView cvLuckyGems,
            androidx.cardview.widget.CardView cvChakraBalance,
            androidx.cardview.widget.CardView cvNavagrahaPuja,
            android.widget.TextView tvHyperPersonalized,
            android.widget.TextView tvMonthlyHoroscope,
            android.widget.TextView tvThisMth,
            android.widget.TextView tvNextMth,
            android.widget.TextView tvYearlyHoroscope,
            android.widget.TextView tvYearHoroscope,
            android.widget.TextView tvPersonalVedicMantra,
            android.widget.TextView tvBirthRectification,
            android.widget.TextView tvAccurateBirthTime,
            android.widget.TextView tvVedicRitual,
            android.widget.TextView tvAstrologicalRemedy,
            android.widget.TextView tvRomanceCompatibility,
            android.widget.TextView tvSelfLove,
            android.widget.TextView tvLuckyGems,
            android.widget.TextView tvCharaBalance,
            android.widget.TextView tvNavagrahaPuja,
            android.widget.Button btnBirthRectification,
            android.widget.Button btnAstrologicalRemedy,
            android.widget.LinearLayout ll1,
            android.widget.LinearLayout ll2,
            android.widget.LinearLayout ll3,
            android.widget.LinearLayout llThisMonth,
            android.widget.LinearLayout llNextMonth,
            android.widget.ImageView imgThisMonth,
            android.widget.ImageView imgThisMth,
            android.widget.ImageView imgNextMonth,
            android.widget.ImageView imgNextMth,
            android.widget.ImageView imgPersonalVediMantra,
            android.widget.ImageView imgPersonalVedicNext,
            android.widget.ImageView imgBirthrectification,
            android.widget.ImageView imgAstrologicalRemedie,
            android.widget.ImageView imgRomanceCompatibility,
            android.widget.ImageView imgRomanceCompatibilityNext,
            android.widget.LinearLayout llRomanceCompatibility,
            android.widget.LinearLayout llAstrologicalRemedies,
            android.widget.LinearLayout llCharaBalance,
            android.widget.LinearLayout llPersonalVedicMantra,
            android.widget.ImageView imgLuckyGems,
            android.widget.ImageView imgLuckyGemsNext,
            android.widget.ImageView imgChakraNext,
            android.widget.LinearLayout llLuckyGems,
            android.widget.ImageView imgCharaBalance) {
        // Assignment order here has no effect, but each target must match its own parameter. There
        // are no defaults: adding a view means a new field, a parameter, an assignment here, a
        // lookup in bind and an argument in bind's constructor call.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.imgClose = imgClose;
        this.btnHoroscopeOrder = btnHoroscopeOrder;
        this.rlMonthlyHoroscope = rlMonthlyHoroscope;
        this.rlYearlyHoroscope = rlYearlyHoroscope;
        this.rlBirthRectification = rlBirthRectification;
        this.rlAstrologicalRemedy = rlAstrologicalRemedy;
        this.rlSelfLove = rlSelfLove;
        this.cvThisMonthHoroscope = cvThisMonthHoroscope;
        this.cvNextMonthHoroscope = cvNextMonthHoroscope;
        this.cvPersonalVedicMantra = cvPersonalVedicMantra;
        this.cvBirthtimeRectification = cvBirthtimeRectification;
        this.cvYearlyHoroscope = cvYearlyHoroscope;
        this.cvRomanceCompatibility = cvRomanceCompatibility;
        this.cvLuckyGems = cvLuckyGems;
        this.cvChakraBalance = cvChakraBalance;
        this.cvNavagrahaPuja = cvNavagrahaPuja;
        this.tvHyperPersonalized = tvHyperPersonalized;
        this.tvMonthlyHoroscope = tvMonthlyHoroscope;
        this.tvThisMth = tvThisMth;
        this.tvNextMth = tvNextMth;
        this.tvYearlyHoroscope = tvYearlyHoroscope;
        this.tvYearHoroscope = tvYearHoroscope;
        this.tvPersonalVedicMantra = tvPersonalVedicMantra;
        this.tvBirthRectification = tvBirthRectification;
        this.tvAccurateBirthTime = tvAccurateBirthTime;
        this.tvVedicRitual = tvVedicRitual;
        this.tvAstrologicalRemedy = tvAstrologicalRemedy;
        this.tvRomanceCompatibility = tvRomanceCompatibility;
        this.tvSelfLove = tvSelfLove;
        this.tvLuckyGems = tvLuckyGems;
        this.tvCharaBalance = tvCharaBalance;
        this.tvNavagrahaPuja = tvNavagrahaPuja;
        this.btnBirthRectification = btnBirthRectification;
        this.btnAstrologicalRemedy = btnAstrologicalRemedy;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.llThisMonth = llThisMonth;
        this.llNextMonth = llNextMonth;
        this.imgThisMonth = imgThisMonth;
        this.imgThisMth = imgThisMth;
        this.imgNextMonth = imgNextMonth;
        this.imgNextMth = imgNextMth;
        this.imgPersonalVediMantra = imgPersonalVediMantra;
        this.imgPersonalVedicNext = imgPersonalVedicNext;
        this.imgBirthrectification = imgBirthrectification;
        this.imgAstrologicalRemedie = imgAstrologicalRemedie;
        this.imgRomanceCompatibility = imgRomanceCompatibility;
        this.imgRomanceCompatibilityNext = imgRomanceCompatibilityNext;
        this.llRomanceCompatibility = llRomanceCompatibility;
        this.llAstrologicalRemedies = llAstrologicalRemedies;
        this.llCharaBalance = llCharaBalance;
        this.llPersonalVedicMantra = llPersonalVedicMantra;
        this.imgLuckyGems = imgLuckyGems;
        this.imgLuckyGemsNext = imgLuckyGemsNext;
        this.imgChakraNext = imgChakraNext;
        this.llLuckyGems = llLuckyGems;
        this.imgCharaBalance = imgCharaBalance;
    }

    /**
     * The covariant return type narrows ViewBinding's View to CoordinatorLayout, so callers can
     * use coordinator-specific API without casting.
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the stored root, which is the view passed to bind. After inflate it is the
        // layout's top view, never the parent it was attached to.
        return rootView;
    }

    /**
     * Convenience form for callers with no container. With no parent, the inflater has nothing to
     * build LayoutParams from, so the layout root's own layout_ attributes are not turned into
     * LayoutParams at this point.
     */
    @NonNull
    public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater) {
        // A false attach flag with a null parent is the only combination that is valid with no
        // container, because the three-argument form dereferences parent only when attaching.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view. If attachToParent is false, parent may be null, and a non-null parent only shapes the
     * root's LayoutParams.
     */
    @NonNull
    public static ActivityOffersBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot set to false lets the inflater build LayoutParams
        // suited to the parent's type while still returning the layout root itself. Had the
        // inflater attached the view, it would return parent instead, and bind would then search
        // and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_offers, parent, false);
        // Attaching is done by hand after inflation for the reason above. The root is added before
        // bind runs, so if bind then throws for a missing view, the inflated view is already
        // inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every creation path funnels into bind, so the missing-view check and the
        // CoordinatorLayout cast apply equally to inflated views and to views supplied by the
        // caller.
        return bind(root);
    }

    /**
     * Resolves every required view under rootView and builds the binding, or throws on the first
     * view it cannot find. rootView must be a CoordinatorLayout; otherwise the cast at
     * construction throws a ClassCastException, and it does so only after all lookups have
     * succeeded.
     */
    @NonNull
    public static ActivityOffersBinding bind(@NonNull View rootView) {
        // Holds the resource id of the lookup in progress. It is declared outside the labelled
        // block so the code after the block can still read which id failed.
        int id;
        // The first required view that is absent is reported by its resource name.
        missingId:
        {
            // Lookups run in alphabetical order of resource entry name, not field order. When
            // several views are missing, only the first in this order is reported: if both toolbar
            // and tv_self_love are absent, the message names toolbar. Assigning id before each
            // lookup is what makes the message name the right view.
            id = R.id.appBarLayout;
            // findChildViewById is generic, so the declared type of the local acts as the cast. A
            // view whose id matches but whose class differs throws a ClassCastException here
            // instead of reaching the null check.
            com.google.android.material.appbar.AppBarLayout appBarLayout =
                    ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this id exists under the root.
            if (appBarLayout == null) {
                // Leaves the labelled block, skipping every later lookup and the return. id still
                // holds the value that just failed, and the throw after the block reads it.
                break missingId;
            }
            id = R.id.btn_astrological_remedy;
            android.widget.Button btnAstrologicalRemedy = ViewBindings.findChildViewById(rootView, id);
            if (btnAstrologicalRemedy == null) {
                break missingId;
            }
            id = R.id.btn_birth_rectification;
            android.widget.Button btnBirthRectification = ViewBindings.findChildViewById(rootView, id);
            if (btnBirthRectification == null) {
                break missingId;
            }
            id = R.id.btn_horoscope_order;
            android.widget.Button btnHoroscopeOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnHoroscopeOrder == null) {
                break missingId;
            }
            id = R.id.collapsingToolbar;
            com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar =
                    ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            // CardView lookups; same pattern as above. Each one reassigns id first, so a failure
            // here is reported under its cv_ name and not under the previous id.
            id = R.id.cv_birthtime_rectification;
            androidx.cardview.widget.CardView cvBirthtimeRectification = ViewBindings.findChildViewById(rootView, id);
            if (cvBirthtimeRectification == null) {
                break missingId;
            }
            id = R.id.cv_chakra_balance;
            androidx.cardview.widget.CardView cvChakraBalance = ViewBindings.findChildViewById(rootView, id);
            if (cvChakraBalance == null) {
                break missingId;
            }
            id = R.id.cv_lucky_gems;
            androidx.cardview.widget.CardView cvLuckyGems = ViewBindings.findChildViewById(rootView, id);
            if (cvLuckyGems == null) {
                break missingId;
            }
            id = R.id.cv_navagraha_puja;
            androidx.cardview.widget.CardView cvNavagrahaPuja = ViewBindings.findChildViewById(rootView, id);
            if (cvNavagrahaPuja == null) {
                break missingId;
            }
            id = R.id.cv_next_month_horoscope;
            androidx.cardview.widget.CardView cvNextMonthHoroscope = ViewBindings.findChildViewById(rootView, id);
            if (cvNextMonthHoroscope == null) {
                break missingId;
            }
            id = R.id.cv_personal_vedic_mantra;
            androidx.cardview.widget.CardView cvPersonalVedicMantra = ViewBindings.findChildViewById(rootView, id);
            if (cvPersonalVedicMantra == null) {
                break missingId;
            }
            id = R.id.cv_romance_compatibility;
            androidx.cardview.widget.CardView cvRomanceCompatibility = ViewBindings.findChildViewById(rootView, id);
            if (cvRomanceCompatibility == null) {
                break missingId;
            }
            id = R.id.cv_this_month_horoscope;
            androidx.cardview.widget.CardView cvThisMonthHoroscope = ViewBindings.findChildViewById(rootView, id);
            if (cvThisMonthHoroscope == null) {
                break missingId;
            }
            id = R.id.cv_yearly_horoscope;
            androidx.cardview.widget.CardView cvYearlyHoroscope = ViewBindings.findChildViewById(rootView, id);
            if (cvYearlyHoroscope == null) {
                break missingId;
            }

            // ImageView lookups. img_close in this run is the one declared as an ImageButton.
            id = R.id.img_astrological_remedie;
            android.widget.ImageView imgAstrologicalRemedie = ViewBindings.findChildViewById(rootView, id);
            if (imgAstrologicalRemedie == null) {
                break missingId;
            }
            id = R.id.img_birthrectification;
            android.widget.ImageView imgBirthrectification = ViewBindings.findChildViewById(rootView, id);
            if (imgBirthrectification == null) {
                break missingId;
            }
            id = R.id.img_chakra_next;
            android.widget.ImageView imgChakraNext = ViewBindings.findChildViewById(rootView, id);
            if (imgChakraNext == null) {
                break missingId;
            }
            id = R.id.img_chara_balance;
            android.widget.ImageView imgCharaBalance = ViewBindings.findChildViewById(rootView, id);
            if (imgCharaBalance == null) {
                break missingId;
            }
            // The local is typed ImageButton to match the field. The class in the layout must be
            // ImageButton or a subclass for this assignment to succeed.
            id = R.id.img_close;
            android.widget.ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }
            id = R.id.img_lucky_gems;
            android.widget.ImageView imgLuckyGems = ViewBindings.findChildViewById(rootView, id);
            if (imgLuckyGems == null) {
                break missingId;
            }
            id = R.id.img_lucky_gems_next;
            android.widget.ImageView imgLuckyGemsNext = ViewBindings.findChildViewById(rootView, id);
            if (imgLuckyGemsNext == null) {
                break missingId;
            }
            id = R.id.img_next_month;
            android.widget.ImageView imgNextMonth = ViewBindings.findChildViewById(rootView, id);
            if (imgNextMonth == null) {
                break missingId;
            }
            id = R.id.img_next_mth;
            android.widget.ImageView imgNextMth = ViewBindings.findChildViewById(rootView, id);
            if (imgNextMth == null) {
                break missingId;
            }
            id = R.id.img_personal_vedi_mantra;
            android.widget.ImageView imgPersonalVediMantra = ViewBindings.findChildViewById(rootView, id);
            if (imgPersonalVediMantra == null) {
                break missingId;
            }
            id = R.id.img_personal_vedic_next;
            android.widget.ImageView imgPersonalVedicNext = ViewBindings.findChildViewById(rootView, id);
            if (imgPersonalVedicNext == null) {
                break missingId;
            }
            id = R.id.img_romance_compatibility;
            android.widget.ImageView imgRomanceCompatibility = ViewBindings.findChildViewById(rootView, id);
            if (imgRomanceCompatibility == null) {
                break missingId;
            }
            id = R.id.img_romance_compatibility_next;
            android.widget.ImageView imgRomanceCompatibilityNext = ViewBindings.findChildViewById(rootView, id);
            if (imgRomanceCompatibilityNext == null) {
                break missingId;
            }
            id = R.id.img_this_month;
            android.widget.ImageView imgThisMonth = ViewBindings.findChildViewById(rootView, id);
            if (imgThisMonth == null) {
                break missingId;
            }
            id = R.id.img_this_mth;
            android.widget.ImageView imgThisMth = ViewBindings.findChildViewById(rootView, id);
            if (imgThisMth == null) {
                break missingId;
            }

            // LinearLayout lookups, including ll1, ll2 and ll3, which sort ahead of the ll_ ids
            // alphabetically because digits come before the underscore.
            id = R.id.ll1;
            android.widget.LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }
            id = R.id.ll2;
            android.widget.LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }
            id = R.id.ll3;
            android.widget.LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
            if (ll3 == null) {
                break missingId;
            }
            id = R.id.ll_astrological_remedies;
            android.widget.LinearLayout llAstrologicalRemedies = ViewBindings.findChildViewById(rootView, id);
            if (llAstrologicalRemedies == null) {
                break missingId;
            }
            id = R.id.ll_chara_balance;
            android.widget.LinearLayout llCharaBalance = ViewBindings.findChildViewById(rootView, id);
            if (llCharaBalance == null) {
                break missingId;
            }
            id = R.id.ll_lucky_gems;
            android.widget.LinearLayout llLuckyGems = ViewBindings.findChildViewById(rootView, id);
            if (llLuckyGems == null) {
                break missingId;
            }
            id = R.id.ll_next_month;
            android.widget.LinearLayout llNextMonth = ViewBindings.findChildViewById(rootView, id);
            if (llNextMonth == null) {
                break missingId;
            }
            id = R.id.ll_personal_vedic_mantra;
            android.widget.LinearLayout llPersonalVedicMantra = ViewBindings.findChildViewById(rootView, id);
            if (llPersonalVedicMantra == null) {
                break missingId;
            }
            id = R.id.ll_romance_compatibility;
            android.widget.LinearLayout llRomanceCompatibility = ViewBindings.findChildViewById(rootView, id);
            if (llRomanceCompatibility == null) {
                break missingId;
            }
            id = R.id.ll_this_month;
            android.widget.LinearLayout llThisMonth = ViewBindings.findChildViewById(rootView, id);
            if (llThisMonth == null) {
                break missingId;
            }

            // RelativeLayout lookups.
            id = R.id.rl_astrological_remedy;
            android.widget.RelativeLayout rlAstrologicalRemedy = ViewBindings.findChildViewById(rootView, id);
            if (rlAstrologicalRemedy == null) {
                break missingId;
            }
            id = R.id.rl_birth_rectification;
            android.widget.RelativeLayout rlBirthRectification = ViewBindings.findChildViewById(rootView, id);
            if (rlBirthRectification == null) {
                break missingId;
            }
            id = R.id.rl_monthly_horoscope;
            android.widget.RelativeLayout rlMonthlyHoroscope = ViewBindings.findChildViewById(rootView, id);
            if (rlMonthlyHoroscope == null) {
                break missingId;
            }
            id = R.id.rl_self_love;
            android.widget.RelativeLayout rlSelfLove = ViewBindings.findChildViewById(rootView, id);
            if (rlSelfLove == null) {
                break missingId;
            }
            id = R.id.rl_yearly_horoscope;
            android.widget.RelativeLayout rlYearlyHoroscope = ViewBindings.findChildViewById(rootView, id);
            if (rlYearlyHoroscope == null) {
                break missingId;
            }

            // The toolbar sorts between the rl_ and tv_ groups, so a missing toolbar is reported
            // before any missing TextView.
            id = R.id.toolbar;
            androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // TextView lookups, the last group. Passing the final check here means all 61 views
            // were found.
            id = R.id.tv_accurate_birth_time;
            android.widget.TextView tvAccurateBirthTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAccurateBirthTime == null) {
                break missingId;
            }
            id = R.id.tv_astrological_remedy;
            android.widget.TextView tvAstrologicalRemedy = ViewBindings.findChildViewById(rootView, id);
            if (tvAstrologicalRemedy == null) {
                break missingId;
            }
            id = R.id.tv_birth_rectification;
            android.widget.TextView tvBirthRectification = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthRectification == null) {
                break missingId;
            }
            id = R.id.tv_chara_balance;
            android.widget.TextView tvCharaBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCharaBalance == null) {
                break missingId;
            }
            id = R.id.tv_hyper_personalized;
            android.widget.TextView tvHyperPersonalized = ViewBindings.findChildViewById(rootView, id);
            if (tvHyperPersonalized == null) {
                break missingId;
            }
            id = R.id.tv_lucky_gems;
            android.widget.TextView tvLuckyGems = ViewBindings.findChildViewById(rootView, id);
            if (tvLuckyGems == null) {
                break missingId;
            }
            id = R.id.tv_monthly_horoscope;
            android.widget.TextView tvMonthlyHoroscope = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyHoroscope == null) {
                break missingId;
            }
            id = R.id.tv_navagraha_puja;
            android.widget.TextView tvNavagrahaPuja = ViewBindings.findChildViewById(rootView, id);
            if (tvNavagrahaPuja == null) {
                break missingId;
            }
            id = R.id.tv_next_mth;
            android.widget.TextView tvNextMth = ViewBindings.findChildViewById(rootView, id);
            if (tvNextMth == null) {
                break missingId;
            }
            id = R.id.tv_personal_vedic_mantra;
            android.widget.TextView tvPersonalVedicMantra = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalVedicMantra == null) {
                break missingId;
            }
            id = R.id.tv_romance_compatibility;
            android.widget.TextView tvRomanceCompatibility = ViewBindings.findChildViewById(rootView, id);
            if (tvRomanceCompatibility == null) {
                break missingId;
            }
            id = R.id.tv_self_love;
            android.widget.TextView tvSelfLove = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfLove == null) {
                break missingId;
            }
            id = R.id.tv_this_mth;
            android.widget.TextView tvThisMth = ViewBindings.findChildViewById(rootView, id);
            if (tvThisMth == null) {
                break missingId;
            }
            id = R.id.tv_vedic_ritual;
            android.widget.TextView tvVedicRitual = ViewBindings.findChildViewById(rootView, id);
            if (tvVedicRitual == null) {
                break missingId;
            }
            id = R.id.tv_year_horoscope;
            android.widget.TextView tvYearHoroscope = ViewBindings.findChildViewById(rootView, id);
            if (tvYearHoroscope == null) {
                break missingId;
            }
            id = R.id.tv_yearly_horoscope;
            android.widget.TextView tvYearlyHoroscope = ViewBindings.findChildViewById(rootView, id);
            if (tvYearlyHoroscope == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast is the sole type check on the
            // root itself. Arguments are positional and follow the field order, not the lookup
            // order above, so each one must line up with the matching constructor parameter. The
            // compiler catches type mismatches, but not two same-typed views passed in swapped
            // positions.
            return new ActivityOffersBinding(
                    (CoordinatorLayout) rootView,
                    appBarLayout, collapsingToolbar, toolbar, imgClose,
                    btnHoroscopeOrder,
                    rlMonthlyHoroscope, rlYearlyHoroscope, rlBirthRectification, rlAstrologicalRemedy, rlSelfLove,
                    cvThisMonthHoroscope, cvNextMonthHoroscope, cvPersonalVedicMantra, cvBirthtimeRectification,
                    cvYearlyHoroscope, cvRomanceCompatibility, cvLuckyGems, cvChakraBalance,
                    cvNavagrahaPuja,
                    tvHyperPersonalized, tvMonthlyHoroscope, tvThisMth, tvNextMth, tvYearlyHoroscope, tvYearHoroscope,
                    tvPersonalVedicMantra, tvBirthRectification, tvAccurateBirthTime, tvVedicRitual,
                    tvAstrologicalRemedy, tvRomanceCompatibility, tvSelfLove, tvLuckyGems, tvCharaBalance,
                    tvNavagrahaPuja, btnBirthRectification, btnAstrologicalRemedy,
                    ll1, ll2, ll3, llThisMonth, llNextMonth,
                    imgThisMonth, imgThisMth, imgNextMonth, imgNextMth, imgPersonalVediMantra, imgPersonalVedicNext,
                    imgBirthrectification, imgAstrologicalRemedie, imgRomanceCompatibility, imgRomanceCompatibilityNext,
                    llRomanceCompatibility, llAstrologicalRemedies, llCharaBalance, llPersonalVedicMantra,
                    imgLuckyGems, imgLuckyGemsNext, imgChakraNext, llLuckyGems, imgCharaBalance);
        }
        // Reached only through a break, since the successful path returns inside the labelled
        // block. getResourceName yields "package:type/entry", so a missing toolbar gives "Missing
        // required view with ID: com.ralberia.app:id/toolbar".
        String resourceName = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked exception rather than returning null, so it propagates through
        // both inflate overloads. The caller sees it when the binding is created, not later when a
        // field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
