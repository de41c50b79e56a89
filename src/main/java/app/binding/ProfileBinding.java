/*
 * Binds a profile layout that has no variables: thirteen views are looked up by id and the
 * ScrollView root by tag, and all are handed to BaseProfileBinding. With no bound expressions,
 * executeBindings only clears the dirty flags. The bit set by invalidateAll is therefore the only
 * state, and hasPendingBindings just reports whether a pass is still owed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralberia.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileBinding extends BaseProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a slot of the 14-entry bindings array; slot 0 is left for the root,
        // which is found by tag.
        sViewsWithIds.put(R.id.llMain, 1);
        sViewsWithIds.put(R.id.rl_toolbar, 2);
        sViewsWithIds.put(R.id.settings, 3);
        sViewsWithIds.put(R.id.tvEdit, 4);
        sViewsWithIds.put(R.id.img_profile, 5);
        sViewsWithIds.put(R.id.img_change, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvAddress, 8);
        sViewsWithIds.put(R.id.tvEmail, 9);
        sViewsWithIds.put(R.id.tvGeneralInfo, 10);
        sViewsWithIds.put(R.id.txt_bday_puja, 11);
        sViewsWithIds.put(R.id.img_enquiry, 12);
        sViewsWithIds.put(R.id.ask_bday_puja, 13);
    }

    /**
     * Starts nonzero; invalidateAll then narrows it to 0x1, and the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ScrollView scrollRoot;

    public ProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the BaseProfileBinding constructor, not slot order. For example,
        // slot 13 (ask_bday_puja) comes first as a Button, and slot 7 (tvName) is the twelfth
        // argument.
        super(bindingComponent, root, 0
                , (Button) bindings[13]
                , (ImageView) bindings[6]
                , (ImageView) bindings[12]
                , (CircleImageView) bindings[5]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
        );
        this.scrollRoot = (ScrollView) bindings[0];
        // Clears the tag by which the root was found.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This layout declares no variables; every call reports success.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Executes pending data bindings
     */
    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flags under the lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Checks if any bindings have pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock because invalidateAll and executeBindings may write the flags
            // from other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
