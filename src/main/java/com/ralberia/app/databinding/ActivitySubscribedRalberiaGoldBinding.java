/*
 * Binds the gold-subscription layout: a RelativeLayout root holding an action bar, a connect
 * button, a linear layout, five dot images, a close button and three text views. inflate loads the
 * layout and passes the root to bind, which looks up each of the thirteen children in turn. It
 * builds the instance only when all of them exist; otherwise it throws, naming the first missing
 * id. The resulting fields are final and non-null, so callers can use them without checks for the
 * life of the instance.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class ActivitySubscribedRalberiaGoldBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind. It must be a RelativeLayout, or bind fails with
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final Button btnConnect;

  /**
   * dot1 to dot5 are five separate ImageView fields, not an array, so code touching all of them
   * must name each one.
   */
  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final ImageView dot4;

  @NonNull
  public final ImageView dot5;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final RelativeLayout rlBullen;

  @NonNull
  public final TextView tvRalberiaGold;

  @NonNull
  public final TextView tvDicountPercentage;

  @NonNull
  public final TextView tvYouEnjoy;

  /**
   * The five ImageView parameters sit next to each other, so a call with two of them swapped would
   * still compile.
   */
  private ActivitySubscribedRalberiaGoldBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull Button btnConnect, @NonNull ImageView dot1,
      @NonNull ImageView dot2, @NonNull ImageView dot3, @NonNull ImageView dot4,
      @NonNull ImageView dot5, @NonNull ImageButton imgClose, @NonNull LinearLayout llConnect,
      @NonNull RelativeLayout rlBullen, @NonNull TextView tvRalberiaGold,
      @NonNull TextView tvDicountPercentage, @NonNull TextView tvYouEnjoy) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnConnect = btnConnect;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.imgClose = imgClose;
    this.llConnect = llConnect;
    this.rlBullen = rlBullen;
    this.tvRalberiaGold = tvRalberiaGold;
    this.tvDicountPercentage = tvDicountPercentage;
    this.tvYouEnjoy = tvYouEnjoy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribedRalberiaGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribedRalberiaGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned View is the layout root even when the caller
    // asks to attach.
    View root = inflater.inflate(R.layout.activity_subscribed_ralberia_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribedRalberiaGoldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so this first lookup
      // fails and the error names action_bar.
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      // Each dot id is checked separately; a layout with only four of them fails at dot5.
      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      ImageView dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      ImageView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot5;
      ImageView dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_connect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.rl_bullen;
      RelativeLayout rlBullen = ViewBindings.findChildViewById(rootView, id);
      if (rlBullen == null) {
        break missingId;
      }

      id = R.id.tv_ralberia_gold;
      TextView tvRalberiaGold = ViewBindings.findChildViewById(rootView, id);
      if (tvRalberiaGold == null) {
        break missingId;
      }

      // This id is referenced through R.id, so renaming it in the layout breaks compilation here
      // until this line matches.
      id = R.id.tv_dicount_percentage;
      TextView tvDicountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDicountPercentage == null) {
        break missingId;
      }

      id = R.id.tv_you_enjoy;
      TextView tvYouEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (tvYouEnjoy == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views.
      return new ActivitySubscribedRalberiaGoldBinding((RelativeLayout) rootView, actionBar,
          btnConnect, dot1, dot2, dot3, dot4, dot5, imgClose, llConnect, rlBullen, tvRalberiaGold,
          tvDicountPercentage, tvYouEnjoy);
    }
    // Only failed lookups reach here. id holds the failing one because it is assigned before each
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
