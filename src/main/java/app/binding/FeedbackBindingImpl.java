/*
 * Binds the feedback layout and forwards submit-button clicks to the presenter. mapBindings places
 * the root and submit button by tag and the toolbar, back button and text field by id. The
 * constructor creates a ClickCallback, and invalidateAll schedules the first executeBindings,
 * which installs that callback on the submit button. Later handler swaps only flag a change,
 * because onClick looks the handler up each time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralberia.app.R;

import callback.ClickCallback;
import app.feedback.FeedbackPresenter;

public class FeedbackBindingImpl extends FeedbackBinding implements ClickCallback.Listener {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Id-based slots 2 to 4. Slots 0 and 1 are resolved from layout tags, so those views are
        // untagged in the constructor.
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.back, 3);
        viewIdMap.put(R.id.edtFeedback, 4);
    }

    @Nullable
    private final View.OnClickListener chat;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 marks that the handler changed and 0x2 marks a full invalidation. It starts at -1
     * (all set) until invalidateAll assigns 0x2.
     */
    private long dirtyFlags = -1L;

    public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageButton) bindings[3],
                (Button) bindings[1],
                (EditText) bindings[4],
                (Toolbar) bindings[2]
        );

        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // The listener reports sourceId 1 to onClick. It must exist before invalidateAll so the
        // first binding pass can install it.
        this.chat = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 1 (the handler) is recognised. Other ids leave state untouched and
        // return false.
        if (1 == variableId) {
            setHandler((FeedbackPresenter) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable FeedbackPresenter handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property 1 is announced as changed before requesting the rebind, so observers see the
        // new handler.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The listener is installed only when 0x2 is set, which invalidateAll does. A handler
        // change alone (0x1) needs nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(this.chat);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // A single read of the field keeps the null check and the call on the same object. With no
        // handler, the click does nothing.
        final FeedbackPresenter handler = this.handler;
        if (handler != null) {
            handler.onSubmitClick();
        }
    }
}
