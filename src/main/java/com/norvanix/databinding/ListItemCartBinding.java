/*
 * Binds the list_item_cart layout, a LinearLayout root with twenty-two required child views, to
 * public final fields. Both inflate overloads inflate the row without attaching it, optionally add
 * it to the parent, and pass it to bind. bind resolves the ids one after another in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. Only when all
 * twenty-two are found does it build the object through the private constructor, so every field of
 * a returned instance is non-null.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.norvanix.utils.Class_MyTextView;

/**
 * Instances come only from bind, since the constructor is private; each field is set once there
 * and never reassigned.
 */
public final class ListItemCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so the view with id etQuantity must be an EditText or a subclass, otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final LinearLayout llTotalQuantity;

  @NonNull
  public final LinearLayout llTotalQuantityAmount;

  @NonNull
  public final TableRow trEditQuantity;

  @NonNull
  public final TableRow trManageQuantity;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvHideOnlyAmount;

  @NonNull
  public final TextView tvHideTotalAmount;

  /**
   * Declared as Class_MyTextView, a different type from the ClassMyTextView used by other bindings
   * here; the id tvProductName must resolve to that class.
   */
  @NonNull
  public final Class_MyTextView tvProductName;

  @NonNull
  public final TextView tvProductTotalAmount;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvQtyWise;

  @NonNull
  public final Class_MyTextView tvRatePerProduct;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvUnitCase;

  /**
   * viewHideAmount and the three view fields after it are held as plain View, so callers get no
   * widget-specific methods on them.
   */
  @NonNull
  public final View viewHideAmount;

  @NonNull
  public final View viewHideOnlyAmount;

  @NonNull
  public final View viewHideProductAmount;

  @NonNull
  public final View viewHideTotalAmount;

  /**
   * Argument order in bind must match this list; many parameters share a type, so a swap would
   * still compile and bind the wrong view.
   */
  private ListItemCartBinding(@NonNull LinearLayout rootView, @NonNull EditText etQuantity,
      @NonNull ImageView imgAdd, @NonNull ImageView imgDelete, @NonNull ImageView imgMinus,
      @NonNull LinearLayout llTotalQuantity, @NonNull LinearLayout llTotalQuantityAmount,
      @NonNull TableRow trEditQuantity, @NonNull TableRow trManageQuantity,
      @NonNull TextView tvAmount, @NonNull TextView tvHideOnlyAmount,
      @NonNull TextView tvHideTotalAmount, @NonNull Class_MyTextView tvProductName,
      @NonNull TextView tvProductTotalAmount, @NonNull TextView tvQty, @NonNull TextView tvQtyWise,
      @NonNull Class_MyTextView tvRatePerProduct, @NonNull TextView tvTotalQty,
      @NonNull TextView tvUnitCase, @NonNull View viewHideAmount,
      @NonNull View viewHideOnlyAmount, @NonNull View viewHideProductAmount,
      @NonNull View viewHideTotalAmount) {
    this.rootView = rootView;
    this.etQuantity = etQuantity;
    this.imgAdd = imgAdd;
    this.imgDelete = imgDelete;
    this.imgMinus = imgMinus;
    this.llTotalQuantity = llTotalQuantity;
    this.llTotalQuantityAmount = llTotalQuantityAmount;
    this.trEditQuantity = trEditQuantity;
    this.trManageQuantity = trManageQuantity;
    this.tvAmount = tvAmount;
    this.tvHideOnlyAmount = tvHideOnlyAmount;
    this.tvHideTotalAmount = tvHideTotalAmount;
    this.tvProductName = tvProductName;
    this.tvProductTotalAmount = tvProductTotalAmount;
    this.tvQty = tvQty;
    this.tvQtyWise = tvQtyWise;
    this.tvRatePerProduct = tvRatePerProduct;
    this.tvTotalQty = tvTotalQty;
    this.tvUnitCase = tvUnitCase;
    this.viewHideAmount = viewHideAmount;
    this.viewHideOnlyAmount = viewHideOnlyAmount;
    this.viewHideProductAmount = viewHideProductAmount;
    this.viewHideTotalAmount = viewHideTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout
    // parameters, and the inflated row itself is what bind needs; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup, so after a break the exception names exactly
    // the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so if both etQuantity and imgAdd were absent only etQuantity
      // would be reported.
      id = R.id.etQuantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      // Two LinearLayout and two TableRow children follow; a view with a matching id but another
      // class throws ClassCastException instead of reaching the missing-id path.
      id = R.id.llTotalQuantity;
      LinearLayout llTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQuantity == null) {
        break missingId;
      }

      id = R.id.llTotalQuantityAmount;
      LinearLayout llTotalQuantityAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalQuantityAmount == null) {
        break missingId;
      }

      id = R.id.trEditQuantity;
      TableRow trEditQuantity = ViewBindings.findChildViewById(rootView, id);
      if (trEditQuantity == null) {
        break missingId;
      }

      id = R.id.trManageQuantity;
      TableRow trManageQuantity = ViewBindings.findChildViewById(rootView, id);
      if (trManageQuantity == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvHideOnlyAmount;
      TextView tvHideOnlyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHideOnlyAmount == null) {
        break missingId;
      }

      id = R.id.tvHideTotalAmount;
      TextView tvHideTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHideTotalAmount == null) {
        break missingId;
      }

      // tvProductName and tvRatePerProduct are the only lookups typed Class_MyTextView; the
      // remaining tv ids resolve as TextView.
      id = R.id.tvProductName;
      Class_MyTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductTotalAmount;
      TextView tvProductTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvQtyWise;
      TextView tvQtyWise = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyWise == null) {
        break missingId;
      }

      id = R.id.tvRatePerProduct;
      Class_MyTextView tvRatePerProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePerProduct == null) {
        break missingId;
      }

      id = R.id.tvTotalQty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      id = R.id.tvUnitCase;
      TextView tvUnitCase = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitCase == null) {
        break missingId;
      }

      // The last four lookups accept any View subclass, so for them only absence can make bind
      // fail.
      id = R.id.viewHideAmount;
      View viewHideAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewHideAmount == null) {
        break missingId;
      }

      id = R.id.viewHideOnlyAmount;
      View viewHideOnlyAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewHideOnlyAmount == null) {
        break missingId;
      }

      id = R.id.viewHideProductAmount;
      View viewHideProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewHideProductAmount == null) {
        break missingId;
      }

      id = R.id.viewHideTotalAmount;
      View viewHideTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewHideTotalAmount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException here rather than as a missing id.
      return new ListItemCartBinding((LinearLayout) rootView, etQuantity, imgAdd, imgDelete,
          imgMinus, llTotalQuantity, llTotalQuantityAmount, trEditQuantity, trManageQuantity,
          tvAmount, tvHideOnlyAmount, tvHideTotalAmount, tvProductName, tvProductTotalAmount, tvQty,
          tvQtyWise, tvRatePerProduct, tvTotalQty, tvUnitCase, viewHideAmount, viewHideOnlyAmount,
          viewHideProductAmount, viewHideTotalAmount);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // one ending in id/tvUnitCase when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
