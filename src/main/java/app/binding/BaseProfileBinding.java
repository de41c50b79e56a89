package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base class that holds the profile layout's views (profile_layout). ProfileBinding passes them in,
 * already cast from its mapped bindings array, in the order of the constructor.
 */
public abstract class BaseProfileBinding extends ViewDataBinding {
  /** ask_bday_puja: buys the birthday puja. */
  @NonNull
  public final Button m;

  /** img_change: changes the profile picture. */
  @NonNull
  public final ImageView n;

  /** img_enquiry */
  @NonNull
  public final ImageView o;

  /** img_profile: the profile picture. */
  @NonNull
  public final CircleImageView p;

  /** llMain */
  @NonNull
  public final LinearLayout q;

  /** rl_toolbar */
  @NonNull
  public final RelativeLayout r;

  /** settings: opens the settings screen. */
  @NonNull
  public final ImageView s;

  /** tvAddress: the place of birth. */
  @NonNull
  public final TextView t;

  /** tvEdit: edits the birth details. */
  @NonNull
  public final TextView u;

  /** tvEmail */
  @NonNull
  public final TextView v;

  /** tvGeneralInfo: when and where the user was born. */
  @NonNull
  public final TextView w;

  /** tvName */
  @NonNull
  public final TextView x;

  /** txt_bday_puja: the birthday puja's text. */
  @NonNull
  public final TextView y;

  protected BaseProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button m, ImageView n, ImageView o, CircleImageView p, LinearLayout q, RelativeLayout r,
      ImageView s, TextView t, TextView u, TextView v, TextView w, TextView x, TextView y) {
    super(_bindingComponent, _root, _localFieldCount);
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
  }
}
