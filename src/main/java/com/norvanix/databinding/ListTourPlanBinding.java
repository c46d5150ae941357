/*
 * Holds typed references to the nine named child views of the list_tour_plan layout, whose root is
 * a CardView. The inflate overloads inflate that layout, attach it if asked, and delegate to bind.
 * bind looks up every child by ID in a fixed order and constructs the object only after all of
 * them are present. A view inflated elsewhere can be passed to bind directly.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.norvanix.utils.ClassMyTextView;

public final class ListTourPlanBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llHideEditClose;

  @NonNull
  public final LinearLayout llSuspect;

  @NonNull
  public final TableRow trTitle;

  @NonNull
  public final ClassMyTextView tvDate;

  @NonNull
  public final ClassMyTextView tvRemark;

  @NonNull
  public final ClassMyTextView tvTaluka;

  @NonNull
  public final ClassMyTextView tvTown;

  /**
   * Reached only from bind, once every child view has been found, so no field can hold null.
   */
  private ListTourPlanBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivEdit, @NonNull LinearLayout llHideEditClose,
      @NonNull LinearLayout llSuspect, @NonNull TableRow trTitle, @NonNull ClassMyTextView tvDate,
      @NonNull ClassMyTextView tvRemark, @NonNull ClassMyTextView tvTaluka,
      @NonNull ClassMyTextView tvTown) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.llHideEditClose = llHideEditClose;
    this.llSuspect = llSuspect;
    this.trTitle = trTitle;
    this.tvDate = tvDate;
    this.tvRemark = tvRemark;
    this.tvTaluka = tvTaluka;
    this.tvTown = tvTown;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind received, typed as CardView so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ListTourPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent-specific layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTourPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can size the root's layout parameters.
    // Attaching is kept separate so that the call returns the card itself.
    View root = inflater.inflate(R.layout.list_tour_plan, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTourPlanBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each lookup first stores its ID in id. If llSuspect is missing, ivClose, ivEdit and
    // llHideEditClose have already been found, id holds R.id.llSuspect, and the remaining five
    // lookups are skipped.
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

      id = R.id.llHideEditClose;
      LinearLayout llHideEditClose = ViewBindings.findChildViewById(rootView, id);
      if (llHideEditClose == null) {
        break missingId;
      }

      id = R.id.llSuspect;
      LinearLayout llSuspect = ViewBindings.findChildViewById(rootView, id);
      if (llSuspect == null) {
        break missingId;
      }

      id = R.id.trTitle;
      TableRow trTitle = ViewBindings.findChildViewById(rootView, id);
      if (trTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      ClassMyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      ClassMyTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTaluka;
      ClassMyTextView tvTaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvTaluka == null) {
        break missingId;
      }

      id = R.id.tvTown;
      ClassMyTextView tvTown = ViewBindings.findChildViewById(rootView, id);
      if (tvTown == null) {
        break missingId;
      }

      // Binding a root that is not a CardView makes this cast throw ClassCastException.
      return new ListTourPlanBinding((CardView) rootView, ivClose, ivEdit, llHideEditClose,
          llSuspect, trTitle, tvDate, tvRemark, tvTaluka, tvTown);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message; it runs
    // only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
