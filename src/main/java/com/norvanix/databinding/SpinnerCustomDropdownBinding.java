/*
 * Binds the spinner_custom_dropdown layout: a LinearLayout root with a CheckBox and three
 * TextViews. inflate inflates the layout and calls bind. bind finds the four children in order and
 * fails on the first missing one, so an instance always carries all four views.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class SpinnerCustomDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkProduct;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private SpinnerCustomDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkProduct, @NonNull TextView tvMrp, @NonNull TextView tvRate,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.checkProduct = checkProduct;
    this.tvMrp = tvMrp;
    this.tvRate = tvRate;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCustomDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCustomDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching layout parameters, while attach stays false so
    // the returned view is the dropdown row's root.
    View root = inflater.inflate(R.layout.spinner_custom_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCustomDropdownBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // id tracks the lookup in progress. If tv_rate is missing, checkProduct and tv_mrp were found,
    // id holds R.id.tv_rate, and tv_weight is never searched.
    missingId: {
      id = R.id.checkProduct;
      CheckBox checkProduct = ViewBindings.findChildViewById(rootView, id);
      if (checkProduct == null) {
        break missingId;
      }

      // The resource IDs here use underscores, such as tv_mrp, while the Java fields use camel
      // case, such as tvMrp. Renaming an ID in the layout therefore changes this constant, not the
      // field.
      id = R.id.tv_mrp;
      TextView tvMrp = ViewBindings.findChildViewById(rootView, id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new SpinnerCustomDropdownBinding((LinearLayout) rootView, checkProduct, tvMrp, tvRate,
          tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
