/*
 * Base binding for an options layout with two buttons, a logo and a row container, plus a bindable
 * ProfileViewModel. Views are fixed at construction; the view model is replaced through
 * setViewModel and read by the subclass when a click arrives.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import profile.ProfileViewModel;

public abstract class OptionsBindingBase extends ViewDataBinding {
  @NonNull
  public final Button btnFirst;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llOption;

  /**
   * May be null; the subclass checks it on each click rather than when listeners are attached.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  protected OptionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFirst, Button btnSecond, ImageView imgLogo, LinearLayout llOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.imgLogo = imgLogo;
    this.llOption = llOption;
  }

  /**
   * The implementation stores the model, marks bit 0x1 dirty and requests a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);
}
