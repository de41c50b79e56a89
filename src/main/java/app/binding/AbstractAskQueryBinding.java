/*
 * Holds typed references to the views of one screen plus one bindable adapter property, so screen
 * code can reach each view without looking it up. The subclass shown passes in the views it has
 * located and implements setQueryAdapter, which stores the adapter and schedules a binding pass
 * that hands it to historyList. Every view field is final and set once in the constructor; only
 * queryAdapter changes afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.query.QueryAdapter;

public abstract class AbstractAskQueryBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton askButton;
    @NonNull
    public final CheckBox extendLengthCheck;
    @NonNull
    public final EditText queryEdit;
    @NonNull
    public final ImageButton ideaButton;
    @NonNull
    public final RelativeLayout queryFormatLayout;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final LinearLayout emptyHistoryLayout;
    @NonNull
    public final TextView maxLengthText;
    @NonNull
    public final TextView queryText;
    @NonNull
    public final TextView creditInfoText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected QueryAdapter queryAdapter;

    /**
     * Only copies references, with no lookup or null check, so the caller's argument order decides
     * which view lands in which field.
     */
    protected AbstractAskQueryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton askButton
        , android.widget.CheckBox extendLengthCheck
        , android.widget.EditText queryEdit
        , android.widget.ImageButton ideaButton
        , android.widget.RelativeLayout queryFormatLayout
        , android.widget.RelativeLayout rootView
        , androidx.recyclerview.widget.RecyclerView historyList
        , android.widget.RelativeLayout contentLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , android.widget.LinearLayout emptyHistoryLayout
        , android.widget.TextView maxLengthText
        , android.widget.TextView queryText
        , android.widget.TextView creditInfoText
        , android.widget.TextView titleText
    ) {
        // The base class records the root and binding component; _localFieldCount is the number of
        // observable slots the binding can watch, zero in the subclass shown.
        super(_bindingComponent, _root, _localFieldCount);
        this.askButton = askButton;
        this.extendLengthCheck = extendLengthCheck;
        this.queryEdit = queryEdit;
        this.ideaButton = ideaButton;
        this.queryFormatLayout = queryFormatLayout;
        this.rootView = rootView;
        this.historyList = historyList;
        this.contentLayout = contentLayout;
        this.swipeRefresh = swipeRefresh;
        this.emptyHistoryLayout = emptyHistoryLayout;
        this.maxLengthText = maxLengthText;
        this.queryText = queryText;
        this.creditInfoText = creditInfoText;
        this.titleText = titleText;
    }

    /**
     * Returns the adapter last stored by setQueryAdapter, or null before one is set.
     */
    @Nullable
    public QueryAdapter getQueryAdapter() {
        return queryAdapter;
    }

    /**
     * The subclass shown stores the adapter and requests a rebind; null is accepted and sets a
     * null adapter on the list at the next pass.
     */
    public abstract void setQueryAdapter(@Nullable QueryAdapter queryAdapter);
}
