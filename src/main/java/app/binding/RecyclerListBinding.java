/*
 * Abstract binding for a list screen with a toolbar row (add, filter, select-all and search
 * controls), a swipe-to-refresh RecyclerView, an empty-state area and a title. A subclass sets
 * every view once through the constructor. The viewModel field holds the QueryAdapter variable
 * that the layout binds against.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.query.QueryAdapter;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton addButton;

    @NonNull
    public final CheckBox selectAllCheck;

    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ImageButton filterButton;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RelativeLayout listLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView titleText;

    /**
     * Bindable variable of type QueryAdapter. It is declared here and only written by subclass
     * code.
     */
    @Bindable
    protected QueryAdapter viewModel;

    /**
     * Each view argument is stored in the same-named final field, so a subclass must pass them in
     * exactly this order. The local field count goes straight to ViewDataBinding.
     */
    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton addButton, CheckBox selectAllCheck, EditText searchEdit, ImageButton filterButton, RelativeLayout emptyLayout, RelativeLayout listLayout, RecyclerView recyclerView, RelativeLayout toolbarLayout, SwipeRefreshLayout refreshLayout, TextView emptyText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.selectAllCheck = selectAllCheck;
        this.searchEdit = searchEdit;
        this.filterButton = filterButton;
        this.emptyLayout = emptyLayout;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.titleText = titleText;
    }

}
