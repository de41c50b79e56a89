/*
 * Base binding for a toolbar layout with back and done buttons, a title, a divider and two nested
 * bindings, of types MyProfileBinding and TheirProfileBinding, for included layouts. A subclass
 * passes the views and child bindings in constructor order; every field is final, so the same
 * child binding objects stay attached for the life of this one.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MyProfileBinding layoutNavigation;

  @NonNull
  public final TheirProfileBinding layoutSearch;

  @NonNull
  public final View divider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final Button btnDone;

  /**
   * Arguments are assigned by position; the two child bindings have distinct types and cannot be
   * swapped silently, unlike the View-typed arguments.
   */
  protected ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, MyProfileBinding layoutNavigation, TheirProfileBinding layoutSearch,
      View divider, Toolbar toolbar, TextView tvScreenTitle, Button btnDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutNavigation = layoutNavigation;
    this.layoutSearch = layoutSearch;
    this.divider = divider;
    this.toolbar = toolbar;
    this.tvScreenTitle = tvScreenTitle;
    this.btnDone = btnDone;
  }
}
