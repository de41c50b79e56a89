/*
 * Maps the welcome_layout view tree to typed fields: a LinearLayout root containing a ViewPager, a
 * dots container, a continue button and the layouts around them. inflate produces the tree and
 * passes its root to bind. bind looks up the seven children by id in field order, returning a
 * complete instance or throwing on the first missing one.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralberia.app.R;

public final class WelcomeLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout root itself; unlike the other fields it is not looked up but cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final LinearLayout layoutBannerDots;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Declared as RelativeLayout, so the view with id ll_viewpager must be one or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llViewpager;

  @NonNull
  public final RelativeLayout pagerLl;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final ViewPager vpBanner;

  private WelcomeLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull LinearLayout layoutBannerDots, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout llViewpager, @NonNull RelativeLayout pagerLl,
      @NonNull RelativeLayout rlBtn, @NonNull ViewPager vpBanner) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.layoutBannerDots = layoutBannerDots;
    this.llBtn = llBtn;
    this.llViewpager = llViewpager;
    this.pagerLl = pagerLl;
    this.rlBtn = rlBtn;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; addView below then
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.welcome_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it on the first missing view. For example,
    // if btn_continue and layoutBannerDots exist but ll_btn does not, the search stops there and
    // the four later ids are never looked up.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.layoutBannerDots;
      LinearLayout layoutBannerDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerDots == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_viewpager;
      RelativeLayout llViewpager = ViewBindings.findChildViewById(rootView, id);
      if (llViewpager == null) {
        break missingId;
      }

      id = R.id.pager_ll;
      RelativeLayout pagerLl = ViewBindings.findChildViewById(rootView, id);
      if (pagerLl == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      return new WelcomeLayoutBinding((LinearLayout) rootView, btnContinue, layoutBannerDots,
          llBtn, llViewpager, pagerLl, rlBtn, vpBanner);
    }
    // Only reached through a break; the resource name makes the message identify the missing id
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
