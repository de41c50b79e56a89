/*
 * Base binding for a question dialog with a title, an expandable list of questions and a cancel
 * button; a subclass finds the three views and passes them in, and the final fields keep them for
 * the binding's life.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QuestionDialogBindingBase extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ExpandableListView questionLv;

  @NonNull
  public final TextView tvTitle;

  protected QuestionDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, ExpandableListView questionLv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.questionLv = questionLv;
    this.tvTitle = tvTitle;
  }
}
