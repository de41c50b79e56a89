/*
 * Abstract binding for one message list item: it exposes the ask button, the main container and
 * the title, time and message text views as final fields set once by a subclass constructor. It
 * declares no bindable variables.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MessageItemBinding extends ViewDataBinding {

    @NonNull
    public final Button btnAskGuru;

    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView messageTime;
    @NonNull
    public final TextView messageTitle;

    protected MessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAskGuru, RelativeLayout mainLayout, TextView message, TextView messageTime, TextView messageTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAskGuru = btnAskGuru;
        this.mainLayout = mainLayout;
        this.message = message;
        this.messageTime = messageTime;
        this.messageTitle = messageTitle;
    }
}
