/*
 * Base binding for a layout pairing a bottom navigation bar with a CustomViewPager; a subclass
 * finds both views and passes them in, after which the references never change.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralberia.app.utils.CustomViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class PagerBindingBase extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CustomViewPager viewPager;

  protected PagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }
}
