/*
 * Binds one row of the country_list_item_app layout: a LinearLayout root with a divider view and a
 * country name text. inflate creates the row and bind resolves both children, throwing with the
 * missing id's name if either is absent.
 */
package com.ralberia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralberia.app.R;

public final class CountryListItemAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only the generic View API on it.
   */
  @NonNull
  public final View dividerBg;

  @NonNull
  public final TextView tvCountryName;

  private CountryListItemAppBinding(@NonNull LinearLayout rootView, @NonNull View dividerBg,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.dividerBg = dividerBg;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row LayoutParams from that parent without
   * adding it.
   */
  @NonNull
  public static CountryListItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_list_item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListItemAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.divider_bg;
      View dividerBg = ViewBindings.findChildViewById(rootView, id);
      if (dividerBg == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root is that class; any other root throws
      // ClassCastException here.
      return new CountryListItemAppBinding((LinearLayout) rootView, dividerBg, tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
