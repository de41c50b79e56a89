/*
 * Binds the birth-time rectification screen, which nests two included profile layouts inside its
 * content area. The static tables tell mapBindings where each view lands in a 10-slot array, and
 * the constructor hands those slots to ToolbarBindingBase. The two child bindings,
 * layoutNavigation and layoutSearch, are registered as contained bindings. Invalidation, pending
 * checks, execution and lifecycle owner are all forwarded to them. A change reported by either
 * observed child sets its own bit in dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralberia.app.R;

public class BirthtimeRectificationBinding extends ToolbarBindingBase {

    /**
     * Describes the includes for mapBindings: which slot hosts included layouts, their tag names,
     * the binding slots they fill and their layout resources.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new IncludedLayouts(10);
        // Slot 2 (the content RelativeLayout) hosts both includes, so the my-profile binding lands
        // in slot 4 and the their-profile binding in slot 5; the constructor casts exactly those
        // slots.
        includedLayouts.setIncludes(
                2, new String[] {"my_birthtime_rectification", "others_birthtime_rectification"},
                new int[] {4, 5}, new int[] {R.layout.my_birthtime_rectification,
                R.layout.others_birthtime_rectification});
        // Views found by id fill slots 3 and 6 to 9. Slots 0 to 2 are not listed here and come
        // from the layout's own tags instead.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_toggle, 3);
        viewIdMap.put(R.id.toolbar, 6);
        viewIdMap.put(R.id.back, 7);
        viewIdMap.put(R.id.tv_detail, 8);
        viewIdMap.put(R.id.txt_ask, 9);
    }
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout toggleLayout;
    /**
     * Bit 0x1 marks a my-profile change, 0x2 a their-profile change and 0x4 a full invalidation.
     * The starting value of -1 sets every bit until the constructor's invalidateAll replaces it
     * with 0x4.
     */
    private long dirtyFlags = -1L;

    public BirthtimeRectificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private BirthtimeRectificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two observed children that onFieldChange dispatches
        // as ids 0 and 1.
        super(bindingComponent, root, 2,
                (ImageButton)bindings[7],
                (MyProfileBinding)bindings[4],
                (TheirProfileBinding)bindings[5],
                (View)bindings[3],
                (Toolbar)bindings[6],
                (TextView)bindings[8],
                (Button)bindings[9]
        );
        this.contentLayout = (RelativeLayout)bindings[2];
        // These views were located through their layout tags during mapping, so the tag is cleared
        // once the reference is held.
        this.contentLayout.setTag(null);
        // Registering each child makes its rebind requests go through this binding, so one
        // executeBindings pass covers the whole tree.
        setContainedBinding(this.layoutNavigation);
        setContainedBinding(this.layoutSearch);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.toggleLayout = (LinearLayout)bindings[1];
        this.toggleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier per-child bits are dropped in favour of the
            // full-invalidation bit.
            dirtyFlags = 0x4L;
        }
        layoutNavigation.invalidateAll();
        layoutSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending for this screen even when its own flags are
        // clear. The children are queried outside the lock.
        if (layoutNavigation.hasPendingBindings()) {
            return true;
        }
        if (layoutSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, because this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No bit is read here: this layout has no expressions of its own, so clearing the
            // flags and running the children is the whole pass.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(layoutNavigation);
        ViewDataBinding.executeBindingsOn(layoutSearch);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the my-profile child and 1 is the their-profile child. Any other id is
        // reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onMyProfileChanged((MyProfileBinding) object, fieldId);
            case 1 :
                return onTheirProfileChanged((TheirProfileBinding) object, fieldId);
            default :
                return false;
        }
    }

    private boolean onMyProfileChanged(MyProfileBinding myProfileBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of a child marks this binding dirty. Other ids return false, so they
            // trigger no rebind here.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default :
                return false;
        }
    }

    private boolean onTheirProfileChanged(TheirProfileBinding theirProfileBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            default :
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is also passed to both children, so observers inside the included layouts
        // follow the same lifecycle as the screen.
        layoutNavigation.setLifecycleOwner(lifecycleOwner);
        layoutSearch.setLifecycleOwner(lifecycleOwner);
    }
}
