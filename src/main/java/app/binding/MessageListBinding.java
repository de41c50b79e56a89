/*
 * Binds a message list screen by giving the MessageAdapter set on the binding to messageList
 * during a binding pass. setMessageAdapter and invalidateAll set dirty bits and request a rebind,
 * and executeBindings takes and clears those bits under a lock before calling setAdapter. A
 * refresh handler can also be set through setVariable or its setter, which only stores it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralberia.app.R;

import app.message.MessageAdapter;
import app.message.MessageViewModel;

public class MessageListBinding extends AbstractMessageListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids for slots 2 to 5; slot 0 is the root and slot 1, messageList, is found by its binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.tv_empty_list, 4);
        sViewsWithIds.put(R.id.swiperefresh, 5);
    }

    private final LinearLayout rootLayout;
    /**
     * 0x1 marks a new adapter and 0x4 a full refresh; -1 holds all bits until the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public MessageListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setMessageAdapter(@Nullable MessageAdapter messageAdapter) {
        this.messageAdapter = messageAdapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 4 is the id setVariable maps to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing together under the lock means a change during the pass starts a
            // fresh round instead of being lost.
            this.dirtyFlags = 0;
        }
        MessageAdapter messageAdapter = this.messageAdapter;
        // 0x5 is 0x1 | 0x4. Example: construction leaves 0x4, so the first pass applies the
        // adapter, or null if none is set yet; a later setMessageAdapter leaves 0x1, and 0x1 & 0x5
        // is non-zero, so the new adapter replaces the old one.
        if ((dirtyFlags & 0x5L) != 0) {

            this.messageList.setAdapter(messageAdapter);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 4 takes a MessageAdapter and id 5 a MessageViewModel; the casts are unchecked, so a
        // value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 4 : {
                setMessageAdapter((MessageAdapter) variable);
                return true;
            }
            case 5 : {
                setRefreshHandler((MessageViewModel) variable);
                return true;
            }
        }
        // False tells the caller the layout has no variable with this id.
        return false;
    }

    private MessageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes messageList; the others follow sViewsWithIds in the superclass's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRefreshHandler(@Nullable MessageViewModel refreshHandler) {
        // Stores the handler without setting a dirty bit or requesting a rebind.
        this.refreshHandler = refreshHandler;
    }

}
