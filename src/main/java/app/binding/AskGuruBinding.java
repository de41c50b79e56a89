/*
 * Binds a query screen whose only variable is a QueryAdapter: setMessages stores it and marks a
 * dirty bit, and the next executeBindings pass hands it to the RecyclerView. mapBindings finds the
 * views once, by id through sViewsWithIds or by tag for slots 0 and 1, and they are passed to
 * RecyclerListBinding. A bit mask guarded by the instance lock records what changed between a
 * setter call and the binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.query.QueryAdapter;

import com.ralberia.app.R;

public class AskGuruBinding extends RecyclerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the 11-entry bindings array; slots 0 and 1 are absent
        // because those views are located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_empty_history, 2);
        sViewsWithIds.put(R.id.swiperefresh, 3);
        sViewsWithIds.put(R.id.rvMessage, 4);
        sViewsWithIds.put(R.id.rl_query_format, 5);
        sViewsWithIds.put(R.id.tv_max_length, 6);
        sViewsWithIds.put(R.id.chk_extend_length, 7);
        sViewsWithIds.put(R.id.img_idea_to_ask, 8);
        sViewsWithIds.put(R.id.btn_askguru, 9);
        sViewsWithIds.put(R.id.edt_query, 10);
    }

    /**
     * Starts with every bit set, so a binding is pending even before invalidateAll narrows the
     * mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AskGuruBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AskGuruBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.CheckBox) bindings[7]
                , (android.widget.EditText) bindings[10]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        // These two views were found through their binding tags, which are cleared now that the
        // fields hold them.
        this.listLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the variable value
     *
     * @param variableId id of the variable
     * @param variable   variable value
     * @return true if the value was set and false if there is no variable in the given
     * binding with id variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the same id that setMessages passes to notifyPropertyChanged; a value of another
        // runtime type throws ClassCastException here.
        if (6 == variableId) {
            setMessages((QueryAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessages(@Nullable QueryAdapter Messages) {
        // The adapter is kept in the inherited viewModel field, which executeBindings reads.
        this.viewModel = Messages;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QueryAdapter messages = viewModel;
        // Mask 0x3 covers a new adapter (0x1) and a full rebind (0x2). After invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 is nonzero, so the current adapter, possibly null, is set
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
            recyclerView.setAdapter(messages);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): messages
        flag 1 (0x2L): null
    flag mapping end*/
}
