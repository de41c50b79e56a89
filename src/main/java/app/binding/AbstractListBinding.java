/*
 * Holds the list, pull-to-refresh and empty-state views of a list screen, plus two bindable slots
 * that a subclass fills through its own setters; the view fields are fixed at construction.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView emptyText;

    /**
     * A subclass installs this adapter on recyclerView during its binding pass; queryModel below
     * is stored alongside it.
     */
    @Bindable
    protected app.query.QueryAdapter messages;
    @Bindable
    protected app.query.QueryViewModel queryModel;

    protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
    }
}
