/*
 * Binds the start screen: a scroll view root and one button found by id, handed to
 * ButtonBindingBase. No variables or observed fields exist, so invalidation only sets a dirty bit
 * that executeBindings clears. hasPendingBindings reports true until the first pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralberia.app.R;

public class StartScreenBinding extends ButtonBindingBase {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the start button is looked up by id, in slot 1. The scroll view root in slot 0
        // comes from its layout tag.
        viewIdMap.put(R.id.btnStart, 1);
    }
    @NonNull
    private final ScrollView scrollView;
    /**
     * Bit 0x1 marks a full invalidation. The starting value of -1 reads as pending until the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public StartScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private StartScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0,
                (Button)bindings[1]
        );
        this.scrollView = (ScrollView)bindings[0];
        // The root's tag was only needed to locate it during mapping, so it is cleared.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, as the layout declares no variables.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, the only branch is the default, and it reports each change as
        // unhandled.
        switch (localFieldId) {
            default :
                return false;
        }
    }
}
