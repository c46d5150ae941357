/*
 * Holds typed references to six child views of the xml_add_products layout, whose root is a
 * LinearLayout. These are a confirm Button, an AutoCompleteTextView, two RecyclerViews, a Material
 * TabLayout and a TextView. inflate inflates the layout and hands it to bind. bind resolves each
 * child by ID in order and throws on the first one missing, so a returned binding has every field
 * set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.google.android.material.tabs.TabLayout;

public final class XmlAddProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmOrder;

  @NonNull
  public final AutoCompleteTextView productAutocomplete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvQty;

  /**
   * Private; bind calls it only after all six lookups have succeeded.
   */
  private XmlAddProductsBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirmOrder,
      @NonNull AutoCompleteTextView productAutocomplete, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewCategories, @NonNull TabLayout tabLayout,
      @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.btnConfirmOrder = btnConfirmOrder;
    this.productAutocomplete = productAutocomplete;
    this.recyclerView = recyclerView;
    this.recyclerViewCategories = recyclerViewCategories;
    this.tabLayout = tabLayout;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAddProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAddProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attach false gives the root parent-appropriate layout parameters,
    // and the call still returns the root rather than the parent.
    View root = inflater.inflate(R.layout.xml_add_products, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would fail at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAddProductsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view. For example, if
    // tabLayout is missing, id holds R.id.tabLayout and tvQty is not searched.
    missingId: {
      id = R.id.btnConfirmOrder;
      Button btnConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOrder == null) {
        break missingId;
      }

      id = R.id.productAutocomplete;
      AutoCompleteTextView productAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (productAutocomplete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The two RecyclerViews share a type but have distinct IDs, so each lookup returns its own
      // list.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewCategories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new XmlAddProductsBinding((LinearLayout) rootView, btnConfirmOrder,
          productAutocomplete, recyclerView, recyclerViewCategories, tabLayout, tvQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
