/*
 * Binds a screen whose only data-driven view is historyList: the QueryAdapter set on the binding
 * is handed to that RecyclerView during a binding pass. setQueryAdapter and invalidateAll set a
 * dirty bit and request a rebind; executeBindings later takes and clears the bits under a lock and
 * calls setAdapter if either bit is set. The remaining views are only located and exposed through
 * the superclass fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralberia.app.R;

import app.query.QueryAdapter;

public class AskQueryBinding extends AbstractAskQueryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 14 of the mapBindings array; slot 0 is the root and slot 1, the
     * history list, has no entry here and is found through its binding tag, which is why the
     * constructor clears that tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tvQueryCreditInfo, 3);
        sViewsWithIds.put(R.id.root_view, 4);
        sViewsWithIds.put(R.id.tv_empty_history, 5);
        sViewsWithIds.put(R.id.tvQuery, 6);
        sViewsWithIds.put(R.id.swiperefresh, 7);
        sViewsWithIds.put(R.id.rvMessage, 8);
        sViewsWithIds.put(R.id.rl_query_format, 9);
        sViewsWithIds.put(R.id.tv_max_length, 10);
        sViewsWithIds.put(R.id.chk_extend_length, 11);
        sViewsWithIds.put(R.id.img_idea_to_ask, 12);
        sViewsWithIds.put(R.id.btn_askguru, 13);
        sViewsWithIds.put(R.id.edt_query, 14);
    }

    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 means the adapter changed and bit 0x2 means a full refresh; -1 holds every bit until
     * the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;

    public AskQueryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public void setQueryAdapter(@Nullable QueryAdapter queryAdapter) {
        this.queryAdapter = queryAdapter;
        synchronized (this) {
            // Marked under the lock so a concurrent executeBindings cannot lose the change between
            // its read and its reset.
            dirtyFlags |= 0x1L;
        }
        // 6 is the same variable id setVariable accepts for the adapter, so observers of that
        // property hear about the swap.
        notifyPropertyChanged(6);
        // Only schedules the pass; the adapter reaches the list when executeBindings runs, not
        // before this method returns.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy then zero inside the lock: a change made while the pass runs sets new bits and
            // gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QueryAdapter queryAdapter = this.queryAdapter;
        // 0x3 covers both bits. Example: after construction the flags are 0x2, so the first pass
        // sets the adapter, null if none was set yet; a later setQueryAdapter leaves 0x1, and 0x1
        // & 0x3 is non-zero, so the new adapter is applied.
        if ((dirtyFlags & 0x3L) != 0) {

            this.historyList.setAdapter(queryAdapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 0x2 alone already forces the only binding in
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this layout has no such variable; the
        // cast is unchecked, so a value for id 6 that is not a QueryAdapter throws
        // ClassCastException.
        if (6 == variableId) {
            setQueryAdapter((QueryAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private AskQueryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes historyList; the rest follow sViewsWithIds, in the superclass's parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.historyList.setTag(null);
        setRootTag(root);
        // Runs last, after the tags are cleared and the root is linked, so the first pass sees a
        // fully built binding.
        invalidateAll();
    }

}
