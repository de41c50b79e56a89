/*
 * Binds a list-item layout whose views are all located by id and which has no bindable variables,
 * so its binding pass only clears state. The public constructor runs mapBindings over the root to
 * fill a 14-slot array, and the private constructor casts each slot into the superclass's view
 * fields and schedules a first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralberia.app.R;

public class AnswerItemBinding extends AbstractAnswerItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root and
     * slots 1 to 13 come from this table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_answered, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.img_more, 3);
        sViewsWithIds.put(R.id.ll_main, 4);
        sViewsWithIds.put(R.id.tvQuery, 5);
        sViewsWithIds.put(R.id.tvAnswer, 6);
        sViewsWithIds.put(R.id.rl_rate, 7);
        sViewsWithIds.put(R.id.tv_rate, 8);
        sViewsWithIds.put(R.id.rb_rate, 9);
        sViewsWithIds.put(R.id.ll_query_only, 10);
        sViewsWithIds.put(R.id.tvQueryDate, 11);
        sViewsWithIds.put(R.id.ll_query_main, 12);
        sViewsWithIds.put(R.id.tvQueryOnly, 13);
    }

    private final RelativeLayout rootLayout;
    /**
     * -1 keeps every bit set until invalidateAll in the constructor replaces it with 0x1; any
     * non-zero value means a pass is pending.
     */
    private long dirtyFlags = -1;

    public AnswerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root plus the 13 id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // 0x1 is the only bit used in this binding and marks a full refresh.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private AnswerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot indices from sViewsWithIds, in the superclass constructor's
        // parameter order; a view whose type does not match its cast fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RatingBar) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties the root to this binding, and only then
        // is the first pass requested.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
