/*
 * Base binding for a layout with a bottom navigation bar and a fragment container; a subclass
 * locates both views and passes them in, and both references stay final afterwards.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainTabsBindingBase extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView container;

  /**
   * The navigation bar comes before the container here, the reverse of their slot order in the
   * implementation, so arguments must be matched by position with care.
   */
  protected MainTabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.container = container;
  }
}
