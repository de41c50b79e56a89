/*
 * Connects a query and history screen layout to AbstractQueryScreenBinding: eight views are found
 * by id and the LinearLayout root by tag. Its one variable, id 8, is a HistoryViewModel that
 * setQueryModel only stores. No dirty bit is set for it, and executeBindings binds nothing, merely
 * clearing the flags that invalidateAll raised.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.query.HistoryViewModel;

import com.ralberia.app.R;

public class QueryScreenBinding extends AbstractQueryScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers index the 9-entry bindings array; slot 0, the root, is located by tag
        // instead.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toggl_main, 2);
        sViewsWithIds.put(R.id.llquery, 3);
        sViewsWithIds.put(R.id.imgquery, 4);
        sViewsWithIds.put(R.id.tvQueryCredit, 5);
        sViewsWithIds.put(R.id.llqueryHistory, 6);
        sViewsWithIds.put(R.id.imgqueryHistory, 7);
        sViewsWithIds.put(R.id.query_container, 8);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public QueryScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private QueryScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor. For example, queryLabel is slot 4 (imgquery) and
        // historyLabel is slot 7 (imgqueryHistory), both cast to TextView, while the
        // query_container FrameLayout in slot 8 becomes queryContainerFrame.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Any other id returns false, so the caller learns this layout does not declare that
        // variable; a value with id 8 that is not a HistoryViewModel throws ClassCastException.
        if (8 == variableId) {
            setQueryModel((HistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQueryModel(@Nullable HistoryViewModel QueryModel) {
        this.queryModel = QueryModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so the pass only clears the flags, which keeps
        // hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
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
            // 0x2 is the full-rebind bit; setting it makes hasPendingBindings true until the
            // scheduled pass runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
