/*
 * Binds the xml_sample_placed_order layout to typed public fields. The layout is a LinearLayout
 * with a cart button, a product AutoCompleteTextView, two RecyclerViews and two text views. Both
 * inflate overloads end in bind, which looks up six required children in a fixed order. bind then
 * either builds the binding or throws, naming the first absent view.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class XmlSamplePlacedOrderBinding implements ViewBinding {
  /**
   * Held privately. getRoot exposes it under the LinearLayout type that bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoToCart;

  @NonNull
  public final AutoCompleteTextView productAutocomplete;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final RecyclerView rvSamplePlaceOrder;

  @NonNull
  public final AppCompatTextView tvDoctorname;

  @NonNull
  public final TextView tvQty;

  private XmlSamplePlacedOrderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGoToCart, @NonNull AutoCompleteTextView productAutocomplete,
      @NonNull RecyclerView recyclerViewCategories, @NonNull RecyclerView rvSamplePlaceOrder,
      @NonNull AppCompatTextView tvDoctorname, @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.btnGoToCart = btnGoToCart;
    this.productAutocomplete = productAutocomplete;
    this.recyclerViewCategories = recyclerViewCategories;
    this.rvSamplePlaceOrder = rvSamplePlaceOrder;
    this.tvDoctorname = tvDoctorname;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSamplePlacedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSamplePlacedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent. The addView
    // below attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xml_sample_placed_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSamplePlacedOrderBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported.
    int id;
    // Six lookups share one break target: the first null skips the remaining lookups and the
    // return.
    missingId: {
      id = R.id.btnGoToCart;
      Button btnGoToCart = ViewBindings.findChildViewById(rootView, R.id.btnGoToCart);
      if (btnGoToCart == null) {
        break missingId;
      }

      id = R.id.productAutocomplete;
      // Each result is cast to the declared local type. A view of the wrong class under this ID
      // therefore throws ClassCastException instead of breaking out.
      AutoCompleteTextView productAutocomplete = ViewBindings.findChildViewById(rootView, R.id.productAutocomplete);
      if (productAutocomplete == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, R.id.recyclerViewCategories);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.rvSamplePlaceOrder;
      RecyclerView rvSamplePlaceOrder = ViewBindings.findChildViewById(rootView, R.id.rvSamplePlaceOrder);
      if (rvSamplePlaceOrder == null) {
        break missingId;
      }

      id = R.id.tv_doctorname;
      // tvDoctorname is typed as AppCompatTextView, so the view under tv_doctorname must be of
      // that class or a subclass.
      AppCompatTextView tvDoctorname = ViewBindings.findChildViewById(rootView, R.id.tv_doctorname);
      if (tvDoctorname == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, R.id.tvQty);
      if (tvQty == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new XmlSamplePlacedOrderBinding((LinearLayout) rootView, btnGoToCart,
          productAutocomplete, recyclerViewCategories, rvSamplePlaceOrder, tvDoctorname, tvQty);
    }
    // id names the first missing view in lookup order. For example, it is R.id.tv_doctorname
    // when both RecyclerViews were found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns id into its package:id/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
