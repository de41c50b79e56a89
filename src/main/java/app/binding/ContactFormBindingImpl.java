/*
 * Binds the contact form layout and routes submit clicks to the presenter. mapBindings fills five
 * slots, and the constructor builds a ClickCallback that reports back to this object's onClick.
 * executeBindings attaches that callback to the submit button on a full invalidation. setHandler
 * only stores the presenter and marks it dirty: onClick reads the current handler at click time,
 * so swapping presenters needs no listener re-attachment.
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

public class ContactFormBindingImpl extends ContactFormBinding implements ClickCallback.Listener {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 2 to 4 are found by id, and slots 0 (root) and 1 (submit button) by layout tag.
        // The edtFeedback id is the view that becomes contactEdit.
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.back, 3);
        viewIdMap.put(R.id.edtFeedback, 4);
    }

    @Nullable
    private final View.OnClickListener chat;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 marks a handler change and 0x2 a full invalidation. The starting value of -1 sets
     * every bit until the constructor's invalidateAll assigns 0x2.
     */
    private long dirtyFlags = -1L;

    public ContactFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ContactFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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

        // Id 1 comes back as sourceId in onClick. The callback is created before invalidateAll so
        // the first executeBindings has a listener to attach.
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
        // Variable id 1 is the handler. Every other id returns false to tell the caller it was not
        // applied.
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
        // Notifies observers of this binding that property 1, the handler, changed, then schedules
        // a rebind.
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

        // Only the full-invalidation bit attaches the listener. A handler-only change (0x1) skips
        // it, because the attached callback already reads the handler lazily.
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
        // Reads the field once, so the null check and the call use the same presenter even if
        // setHandler runs in between. A null handler makes the click a no-op.
        final FeedbackPresenter handler = this.handler;
        if (handler != null) {
            handler.onSubmitClick();
        }
    }
}
