/*
 * Abstract binding for the feedback screen. It holds the back button, submit button, feedback text
 * field and toolbar as final fields that a concrete subclass sets in its constructor. It also
 * declares setHandler for attaching the presenter that handles submission.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feedback.FeedbackPresenter;

public abstract class FeedbackBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText feedbackEdit;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Presenter notified on submit. It is null until setHandler is called, and the subclass skips
     * clicks while it is null.
     */
    @Bindable
    protected FeedbackPresenter handler;

    protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, Button submitButton, EditText feedbackEdit, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.feedbackEdit = feedbackEdit;
        this.toolbar = toolbar;
    }

    public abstract void setHandler(@Nullable FeedbackPresenter handler);

}
