/*
 * Holds typed references to the nine named child views of the list_sample_place_order layout,
 * whose root is a LinearLayout. Both inflate overloads inflate the layout and pass the result to
 * bind. bind resolves each child by ID in a fixed order and builds the object only when all of
 * them are found, so every public field is non-null. Callers can also call bind directly on a view
 * inflated elsewhere.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.norvanix.utils.ClassMyTextView;

public final class ListSamplePlaceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etActualAvailQty;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etAvailQty;

  @NonNull
  public final EditText etOrderQty;

  @NonNull
  public final FrameLayout flList;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llTotalQuantityAmount;

  @NonNull
  public final ClassMyTextView tvProductName;

  @NonNull
  public final ClassMyTextView tvRatePerProduct;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already been
   * looked up and found.
   */
  private ListSamplePlaceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActualAvailQty, @NonNull EditText etAmount, @NonNull EditText etAvailQty,
      @NonNull EditText etOrderQty, @NonNull FrameLayout flList, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llTotalQuantityAmount, @NonNull ClassMyTextView tvProductName,
      @NonNull ClassMyTextView tvRatePerProduct) {
    this.rootView = rootView;
    this.etActualAvailQty = etActualAvailQty;
    this.etAmount = etAmount;
    this.etAvailQty = etAvailQty;
    this.etOrderQty = etOrderQty;
    this.flList = flList;
    this.ivDelete = ivDelete;
    this.llTotalQuantityAmount = llTotalQuantityAmount;
    this.tvProductName = tvProductName;
    this.tvRatePerProduct = tvRatePerProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSamplePlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters from,
    // and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSamplePlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root layout
    // parameters that suit that parent, while still returning the root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.list_sample_place_order, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSamplePlaceOrderBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. If
    // etAmount is absent, id holds R.id.etAmount and the later seven lookups never run.
    missingId: {
      id = R.id.etActualAvailQty;
      // findChildViewById searches only the root's descendants, not the root itself, and returns
      // null when nothing matches.
      EditText etActualAvailQty = ViewBindings.findChildViewById(rootView, id);
      if (etActualAvailQty == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etAvailQty;
      EditText etAvailQty = ViewBindings.findChildViewById(rootView, id);
      if (etAvailQty == null) {
        break missingId;
      }

      id = R.id.etOrderQty;
      EditText etOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (etOrderQty == null) {
        break missingId;
      }

      id = R.id.flList;
      FrameLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llTotalQuantityAmount;
      LinearLayout llTotalQuantityAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQuantityAmount == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      ClassMyTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvRatePerProduct;
      ClassMyTextView tvRatePerProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePerProduct == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ListSamplePlaceOrderBinding((LinearLayout) rootView, etActualAvailQty, etAmount,
          etAvailQty, etOrderQty, flList, ivDelete, llTotalQuantityAmount, tvProductName,
          tvRatePerProduct);
    }
    // The message uses the package-qualified resource name, such as "com.norvanix:id/etAmount", not
    // the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
