/*
 * Binds the xml_placed_order layout, a LinearLayout with an order button, a signature image, a
 * RecyclerView and two text views, to typed fields so callers need no findViewById calls. Both
 * inflate overloads end in bind. bind looks up each required child in a fixed order, then either
 * builds the binding or throws, naming the first view it could not find.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class XmlPlacedOrderBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout. getRoot exposes it, and bind casts the inflated root to
   * this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPlaceOrder;

  @NonNull
  public final ImageView imgSignature;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvGrandTotal;

  private XmlPlacedOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnPlaceOrder,
      @NonNull ImageView imgSignature, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDealerName, @NonNull TextView tvGrandTotal) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.imgSignature = imgSignature;
    this.recyclerView = recyclerView;
    this.tvDealerName = tvDealerName;
    this.tvGrandTotal = tvGrandTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlPlacedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPlacedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching the root. The explicit addView then attaches it, so bind sees the same root either
    // way. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.xml_placed_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlPlacedOrderBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported.
    int id;
    // The labeled block gives all five lookups a single exit: the return on success, or a break at
    // the first null that skips every later lookup.
    missingId: {
      id = R.id.btnPlaceOrder;
      Button btnPlaceOrder = ViewBindings.findChildViewById(rootView, R.id.btnPlaceOrder);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.img_signature;
      ImageView imgSignature = ViewBindings.findChildViewById(rootView, R.id.img_signature);
      if (imgSignature == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDealerName;
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, R.id.tvDealerName);
      if (tvDealerName == null) {
        break missingId;
      }

      id = R.id.tvGrandTotal;
      TextView tvGrandTotal = ViewBindings.findChildViewById(rootView, R.id.tvGrandTotal);
      if (tvGrandTotal == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new XmlPlacedOrderBinding((LinearLayout) rootView, btnPlaceOrder, imgSignature,
          recyclerView, tvDealerName, tvGrandTotal);
    }
    // Only reached via break, so id names the first missing view in lookup order. For example, it
    // is R.id.img_signature when btnPlaceOrder was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
