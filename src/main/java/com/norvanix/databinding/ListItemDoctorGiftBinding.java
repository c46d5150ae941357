/*
 * Binds the list_item_doctor_gift layout, whose root is a CardView rather than a LinearLayout, to
 * eleven required child views: two images, four linear layouts and five ClassMyTextView instances.
 * The inflate overloads inflate without attaching, optionally add the card to a parent, and pass
 * it to bind. bind checks the ids in field order, stops at the first absent one and throws with
 * its resource name. Otherwise it builds the object through the private constructor, so all eleven
 * fields of a returned instance are set.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.norvanix.utils.ClassMyTextView;

/**
 * getRoot is declared to return CardView, so callers can use card methods on the root without
 * casting.
 */
public final class ListItemDoctorGiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * ivClose and ivEdit must be ImageView or a subclass; another class with these ids throws
   * ClassCastException in bind instead of the missing-id exception.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llAddEdit;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llSideSpace;

  @NonNull
  public final LinearLayout llSuspect;

  /**
   * The five tv fields all use ClassMyTextView, so each of those ids must resolve to that class.
   */
  @NonNull
  public final ClassMyTextView tvAssign;

  @NonNull
  public final ClassMyTextView tvAvail;

  @NonNull
  public final ClassMyTextView tvGivenQty;

  @NonNull
  public final ClassMyTextView tvProductName;

  @NonNull
  public final ClassMyTextView tvTotalQty;

  /**
   * Argument order in bind must match this list; every parameter after rootView shares its type
   * with at least one other, so a swap would still compile.
   */
  private ListItemDoctorGiftBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llAddEdit, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llSideSpace, @NonNull LinearLayout llSuspect,
      @NonNull ClassMyTextView tvAssign, @NonNull ClassMyTextView tvAvail,
      @NonNull ClassMyTextView tvGivenQty, @NonNull ClassMyTextView tvProductName,
      @NonNull ClassMyTextView tvTotalQty) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.llAddEdit = llAddEdit;
    this.llEdit = llEdit;
    this.llSideSpace = llSideSpace;
    this.llSuspect = llSuspect;
    this.tvAssign = tvAssign;
    this.tvAvail = tvAvail;
    this.tvGivenQty = tvGivenQty;
    this.tvProductName = tvProductName;
    this.tvTotalQty = tvTotalQty;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDoctorGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDoctorGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attachToRoot false keeps the returned view
    // the card itself, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_doctor_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDoctorGiftBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was absent; if
    // ivClose and tvAvail were both missing, only ivClose would be reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.llAddEdit;
      LinearLayout llAddEdit = ViewBindings.findChildViewById(rootView, id);
      if (llAddEdit == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llSideSpace;
      LinearLayout llSideSpace = ViewBindings.findChildViewById(rootView, id);
      if (llSideSpace == null) {
        break missingId;
      }

      id = R.id.llSuspect;
      LinearLayout llSuspect = ViewBindings.findChildViewById(rootView, id);
      if (llSuspect == null) {
        break missingId;
      }

      id = R.id.tvAssign;
      ClassMyTextView tvAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvAssign == null) {
        break missingId;
      }

      id = R.id.tvAvail;
      ClassMyTextView tvAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvAvail == null) {
        break missingId;
      }

      id = R.id.tvGivenQty;
      ClassMyTextView tvGivenQty = ViewBindings.findChildViewById(rootView, id);
      if (tvGivenQty == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      ClassMyTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvTotalQty;
      ClassMyTextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      // The CardView cast runs after all eleven lookups, so a root of another class fails here
      // rather than at the first lookup.
      return new ListItemDoctorGiftBinding((CardView) rootView, ivClose, ivEdit, llAddEdit, llEdit,
          llSideSpace, llSuspect, tvAssign, tvAvail, tvGivenQty, tvProductName, tvTotalQty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
