/*
 * Binds the activity_comic_insight layout to 28 typed view fields plus its CoordinatorLayout root.
 * Both inflate overloads inflate the layout and pass the root to bind, which can also be called
 * directly on a tree that already exists. bind searches for each required id in turn, remembers
 * the id it is on, and throws as soon as one is absent, so a returned binding has every field set.
 * The instance is immutable after construction and only exposes the views it found.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for activity_comic_insight.xml
 */
public final class ActivityComicInsightBinding implements ViewBinding {
    /**
     * Holds the view bind received, cast to CoordinatorLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * All public fields are final and come from the private constructor, whose only caller is bind
     * after a null check on each value, so none of them is null in any instance.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button btnOrderNow;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CardView cvMasha;

    @NonNull
    public final ImageButton imgClose;

    @NonNull
    public final ImageView imgDashamasha;

    @NonNull
    public final ImageView imgHora;

    @NonNull
    public final ImageView imgNavamasha;

    @NonNull
    public final ImageView imgSaptamasha;

    /**
     * rvDashamasha, rvHora, rvNavamasha and rvSaptamasha are RelativeLayouts; among the fields
     * sharing that prefix only rvHotQueswtions is a RecyclerView, so adapter and layout-manager
     * calls apply to it alone.
     */
    @NonNull
    public final RelativeLayout rvDashamasha;

    @NonNull
    public final RelativeLayout rvHora;

    @NonNull
    public final RecyclerView rvHotQueswtions;

    @NonNull
    public final RelativeLayout rvNavamasha;

    @NonNull
    public final RelativeLayout rvSaptamasha;

    @NonNull
    public final Toolbar toolbar;

    /**
     * tvDashamasha1 to 3, tvHora1 to 3, tvNavamasha1 to 3 and tvSaptamasha1 to 3 are twelve
     * separate fields with no array or list behind them, so code that fills them in a loop must
     * list them itself.
     */
    @NonNull
    public final TextView tvDashamasha1;

    @NonNull
    public final TextView tvDashamasha2;

    @NonNull
    public final TextView tvDashamasha3;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvHora1;

    @NonNull
    public final TextView tvHora2;

    @NonNull
    public final TextView tvHora3;

    @NonNull
    public final TextView tvNavamasha1;

    @NonNull
    public final TextView tvNavamasha2;

    @NonNull
    public final TextView tvNavamasha3;

    @NonNull
    public final TextView tvSaptamasha1;

    @NonNull
    public final TextView tvSaptamasha2;

    @NonNull
    public final TextView tvSaptamasha3;

    /**
     * Private, so instances come only from bind. It copies each argument into the same-named
     * field, so the argument order in bind's constructor call must match this parameter list
     * exactly.
     */
    private ActivityComicInsightBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull Button btnOrderNow, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CardView cvMasha, @NonNull ImageButton imgClose, @NonNull ImageView imgDashamasha,
            @NonNull ImageView imgHora, @NonNull ImageView imgNavamasha, @NonNull ImageView imgSaptamasha,
            @NonNull RelativeLayout rvDashamasha, @NonNull RelativeLayout rvHora,
            @NonNull RecyclerView rvHotQueswtions, @NonNull RelativeLayout rvNavamasha,
            @NonNull RelativeLayout rvSaptamasha, @NonNull Toolbar toolbar, @NonNull TextView tvDashamasha1,
            @NonNull TextView tvDashamasha2, @NonNull TextView tvDashamasha3, @NonNull TextView tvDiscount,
            @NonNull TextView tvHora1, @NonNull TextView tvHora2, @NonNull TextView tvHora3,
            @NonNull TextView tvNavamasha1, @NonNull TextView tvNavamasha2, @NonNull TextView tvNavamasha3,
            @NonNull TextView tvSaptamasha1, @NonNull TextView tvSaptamasha2,
            @NonNull TextView tvSaptamasha3) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnOrderNow = btnOrderNow;
        this.collapsingToolbar = collapsingToolbar;
        this.cvMasha = cvMasha;
        this.imgClose = imgClose;
        this.imgDashamasha = imgDashamasha;
        this.imgHora = imgHora;
        this.imgNavamasha = imgNavamasha;
        this.imgSaptamasha = imgSaptamasha;
        this.rvDashamasha = rvDashamasha;
        this.rvHora = rvHora;
        this.rvHotQueswtions = rvHotQueswtions;
        this.rvNavamasha = rvNavamasha;
        this.rvSaptamasha = rvSaptamasha;
        this.toolbar = toolbar;
        this.tvDashamasha1 = tvDashamasha1;
        this.tvDashamasha2 = tvDashamasha2;
        this.tvDashamasha3 = tvDashamasha3;
        this.tvDiscount = tvDiscount;
        this.tvHora1 = tvHora1;
        this.tvHora2 = tvHora2;
        this.tvHora3 = tvHora3;
        this.tvNavamasha1 = tvNavamasha1;
        this.tvNavamasha2 = tvNavamasha2;
        this.tvNavamasha3 = tvNavamasha3;
        this.tvSaptamasha1 = tvSaptamasha1;
        this.tvSaptamasha2 = tvSaptamasha2;
        this.tvSaptamasha3 = tvSaptamasha3;
    }

    /**
     * Returns the root stored at construction, the same object passed to bind.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach, so the root has no parent-derived
     * layout params until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityComicInsightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives attach as false, so parent serves only to produce layout params
     * for the root. The explicit addView below does the attaching, and it runs only when
     * attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static ActivityComicInsightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_comic_insight, parent, false);
        // This runs before bind, so if bind throws for a missing view, the root has already been
        // added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child of rootView by id, in field-name order. Because id is assigned
     * just before each search, the throw after the block reports whichever lookup failed first.
     * For example, a tree missing only img_hora and tv_saptamasha3 is reported as img_hora. An
     * instance is built only when all 28 lookups succeed.
     */
    @NonNull
    public static ActivityComicInsightBinding bind(@NonNull View rootView) {
        int id;
        // Every break leaves this block and skips the return, so the throw after it is reached
        // only on a failed lookup.
        missingId:
        {
            id = R.id.appBarLayout;
            // The lookup returns a type inferred from the variable, so an id that matches a view
            // of another class throws ClassCastException at this assignment, not the missing-view
            // error.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_order_now;
            Button btnOrderNow = ViewBindings.findChildViewById(rootView, id);
            if (btnOrderNow == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.cv_masha;
            CardView cvMasha = ViewBindings.findChildViewById(rootView, id);
            if (cvMasha == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_dashamasha;
            ImageView imgDashamasha = ViewBindings.findChildViewById(rootView, id);
            if (imgDashamasha == null) {
                break missingId;
            }

            id = R.id.img_hora;
            ImageView imgHora = ViewBindings.findChildViewById(rootView, id);
            if (imgHora == null) {
                break missingId;
            }

            id = R.id.img_navamasha;
            ImageView imgNavamasha = ViewBindings.findChildViewById(rootView, id);
            if (imgNavamasha == null) {
                break missingId;
            }

            id = R.id.img_saptamasha;
            ImageView imgSaptamasha = ViewBindings.findChildViewById(rootView, id);
            if (imgSaptamasha == null) {
                break missingId;
            }

            id = R.id.rv_dashamasha;
            RelativeLayout rvDashamasha = ViewBindings.findChildViewById(rootView, id);
            if (rvDashamasha == null) {
                break missingId;
            }

            id = R.id.rv_hora;
            RelativeLayout rvHora = ViewBindings.findChildViewById(rootView, id);
            if (rvHora == null) {
                break missingId;
            }

            id = R.id.rv_hot_queswtions;
            // Requires an androidx RecyclerView under this id; a view of any other class fails the
            // assignment.
            RecyclerView rvHotQueswtions = ViewBindings.findChildViewById(rootView, id);
            if (rvHotQueswtions == null) {
                break missingId;
            }

            id = R.id.rv_navamasha;
            RelativeLayout rvNavamasha = ViewBindings.findChildViewById(rootView, id);
            if (rvNavamasha == null) {
                break missingId;
            }

            id = R.id.rv_saptamasha;
            RelativeLayout rvSaptamasha = ViewBindings.findChildViewById(rootView, id);
            if (rvSaptamasha == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Bound as the androidx.appcompat Toolbar; a platform android.widget.Toolbar with this
            // id would not pass this assignment.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_dashamasha1;
            TextView tvDashamasha1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDashamasha1 == null) {
                break missingId;
            }

            id = R.id.tv_dashamasha2;
            TextView tvDashamasha2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDashamasha2 == null) {
                break missingId;
            }

            id = R.id.tv_dashamasha3;
            TextView tvDashamasha3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDashamasha3 == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_hora1;
            TextView tvHora1 = ViewBindings.findChildViewById(rootView, id);
            if (tvHora1 == null) {
                break missingId;
            }

            id = R.id.tv_hora2;
            TextView tvHora2 = ViewBindings.findChildViewById(rootView, id);
            if (tvHora2 == null) {
                break missingId;
            }

            id = R.id.tv_hora3;
            TextView tvHora3 = ViewBindings.findChildViewById(rootView, id);
            if (tvHora3 == null) {
                break missingId;
            }

            id = R.id.tv_navamasha1;
            TextView tvNavamasha1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNavamasha1 == null) {
                break missingId;
            }

            id = R.id.tv_navamasha2;
            TextView tvNavamasha2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNavamasha2 == null) {
                break missingId;
            }

            id = R.id.tv_navamasha3;
            TextView tvNavamasha3 = ViewBindings.findChildViewById(rootView, id);
            if (tvNavamasha3 == null) {
                break missingId;
            }

            id = R.id.tv_saptamasha1;
            TextView tvSaptamasha1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSaptamasha1 == null) {
                break missingId;
            }

            id = R.id.tv_saptamasha2;
            TextView tvSaptamasha2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSaptamasha2 == null) {
                break missingId;
            }

            // Final lookup; when it succeeds, execution reaches the return instead of breaking
            // out.
            id = R.id.tv_saptamasha3;
            TextView tvSaptamasha3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSaptamasha3 == null) {
                break missingId;
            }

            // The only check on rootView's own class: a root that is not a CoordinatorLayout
            // throws ClassCastException here, after all child lookups have already passed.
            return new ActivityComicInsightBinding((CoordinatorLayout) rootView, appBarLayout, btnOrderNow,
                    collapsingToolbar, cvMasha, imgClose, imgDashamasha, imgHora,
                    imgNavamasha, imgSaptamasha, rvDashamasha, rvHora, rvHotQueswtions,
                    rvNavamasha, rvSaptamasha, toolbar, tvDashamasha1, tvDashamasha2,
                    tvDashamasha3, tvDiscount, tvHora1, tvHora2, tvHora3, tvNavamasha1,
                    tvNavamasha2, tvNavamasha3, tvSaptamasha1, tvSaptamasha2, tvSaptamasha3);
        }
        // `id` holds the first id whose lookup returned null, because each step assigns it before
        // searching. For a missing tv_discount the message reads "Missing required view with ID:
        // com.ralberia.app:id/tv_discount". Any missing view surfaces as NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
