/*
 * Holds the action Button of a data-binding layout; a subclass constructor supplies the view, and
 * the final field keeps it for the binding's whole life.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  protected ButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
  }
}
