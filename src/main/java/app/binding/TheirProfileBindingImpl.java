/*
 * Binds the their-profile form by view lookup only. mapBindings fills nine slots, with the
 * container from its tag and the eight inputs by id, and the constructor reorders them into the
 * base class's parameter order. No variables or expressions exist, so the binding only tracks one
 * dirty bit for its parent to query.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralberia.app.R;

public class TheirProfileBindingImpl extends TheirProfileBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {

        // These ids fill slots 1 to 8 in this order. For example, edt_their_career is slot 7 and
        // edt_their_hobbies is slot 8.
        viewIdMap.put(R.id.edt_their_tentative, 1);
        viewIdMap.put(R.id.edt_their_attributes, 2);
        viewIdMap.put(R.id.edt_their_birth_marks, 3);
        viewIdMap.put(R.id.edt_their_events, 4);
        viewIdMap.put(R.id.edt_their_parents, 5);
        viewIdMap.put(R.id.edt_their_relationship, 6);
        viewIdMap.put(R.id.edt_their_career, 7);
        viewIdMap.put(R.id.edt_their_hobbies, 8);
    }

    public TheirProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private TheirProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to match the base parameter order. For example, bindings[2] becomes
        // edtTheirAttributes (first) and bindings[1] becomes edtTheirTentative (eighth).
        super(bindingComponent, root, 0,
                (EditText) bindings[2],
                (EditText) bindings[3],
                (EditText) bindings[7],
                (EditText) bindings[4],
                (EditText) bindings[8],
                (EditText) bindings[5],
                (EditText) bindings[6],
                (EditText) bindings[1],
                (LinearLayout) bindings[0]
        );
        // The container was located by its layout tag, which is cleared once the reference is
        // kept.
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
        // Every id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        // There is no expression to evaluate, so a pass only clears the pending state.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Field initializers run right after the super constructor, before the constructor body, so -1
     * is set first and then replaced by invalidateAll's 0x1.
     */
    private long dirtyFlags = -1L;

}
