/*
 * Binds a message list item whose views are only looked up, with no expressions. mapBindings fills
 * six slots: the root from its tag and five views by id. The constructor passes those slots to the
 * base class in its parameter order. With nothing to bind, invalidation only marks the binding
 * dirty, and executeBindings just clears that mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralberia.app.R;

public class MessageItemBindingImpl extends MessageItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {

        // Ids fill slots 1 to 5, and slot 0 (the root) comes from its layout tag.
        viewIdMap.put(R.id.main, 1);
        viewIdMap.put(R.id.messageTitle, 2);
        viewIdMap.put(R.id.messageTime, 3);
        viewIdMap.put(R.id.message, 4);
        viewIdMap.put(R.id.btn_askguru, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bit 0x1 marks a full invalidation. The starting value of -1 reads as pending until the
     * constructor's invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1L;

    public MessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor order differs from slot order. For example, the button is slot 5
        // but the first argument, and the title is slot 2 but the last.
        super(bindingComponent, root, 0,
                (Button) bindings[5],
                (RelativeLayout) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]
        );

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the pending mark that hasPendingBindings
        // reports.
        synchronized (this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
