/*
 * Declares the views and the single bindable presenter slot of a feedback screen binding. A
 * concrete subclass looks up the views and passes them to the constructor, and it implements
 * setListener to store the presenter and schedule a rebind.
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

public abstract class AbstractFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so a subclass can read it when a click arrives; setListener's parameter is nullable,
   * so this field may be null.
   */
  @Bindable
  protected FeedbackPresenter listener;

  protected AbstractFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, Button submitButton, EditText feedbackInput, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.feedbackInput = feedbackInput;
    this.toolbar = toolbar;
  }

  public abstract void setListener(@Nullable FeedbackPresenter listener);
}
