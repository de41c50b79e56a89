/*
 * Holds final references to a message list screen's back button, list, swipe-refresh container,
 * toolbar and empty-state text, plus two bindable properties: the list adapter and a refresh
 * handler. The subclass maps the located views into the constructor, and a binding pass after
 * setMessageAdapter puts the adapter on messageList.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.message.MessageAdapter;
import app.message.MessageViewModel;

public abstract class AbstractMessageListBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView emptyText;
    /**
     * Applied to messageList by the subclass's binding pass, not at the moment it is set.
     */
    @Bindable
    protected MessageAdapter messageAdapter;
    @Bindable
    protected MessageViewModel refreshHandler;

    /**
     * Copies the views as given; argument order decides which view each field holds.
     */
    protected AbstractMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton backButton
        , androidx.recyclerview.widget.RecyclerView messageList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.messageList = messageList;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }

    /**
     * Returns the adapter last passed to setMessageAdapter, or null if none has been set.
     */
    @Nullable
    public MessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public abstract void setMessageAdapter(@Nullable MessageAdapter messageAdapter);

    public abstract void setRefreshHandler(@Nullable MessageViewModel refreshHandler);
}
