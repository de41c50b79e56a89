/*
 * Binds a list layout whose RecyclerView receives a QueryAdapter. setVariable routes id 6 to
 * setMessages and id 7 to setQueryModel. Only setMessages marks a dirty bit and requests a rebind,
 * after which executeBindings installs the adapter. setQueryModel just stores the view model, so
 * it never starts a pass on its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.query.QueryAdapter;
import app.query.QueryViewModel;

import com.ralberia.app.R;

public class ListScreenBinding extends AbstractListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 and 1, the root layout and the RecyclerView, are absent here because they are
        // found by tag.
        sViewsWithIds.put(R.id.tv_empty_history, 2);
        sViewsWithIds.put(R.id.swiperefresh, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ListScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Drops the binding tags of the two tag-located views now that the fields hold them.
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
        if (7 == variableId) {
            setQueryModel((QueryViewModel) variable);
        }
        else if (6 == variableId) {
            setMessages((QueryAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQueryModel(@Nullable QueryViewModel QueryModel) {
        this.queryModel = QueryModel;
    }
    public void setMessages(@Nullable app.query.QueryAdapter Messages) {
        this.messages = Messages;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // marks bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.query.QueryAdapter messages = this.messages;
        // Mask 0x6 joins the messages bit 0x2 and the full-rebind bit 0x4. After construction the
        // flags are 0x4, so 0x4 & 0x6 is nonzero and whatever adapter is set, null included, is
        // installed.
        if ((dirtyFlags & 0x6L) != 0) {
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
            // Replaces the flags rather than ORing them, since 0x4 alone already forces every
            // binding in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 1 (0x2L): messages
        flag 2 (0x4L): null
    flag mapping end*/
}
