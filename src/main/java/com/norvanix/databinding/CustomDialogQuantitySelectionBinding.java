/*
 * Binds the quantity selection dialog layout, whose root is a LinearLayout, to its two radio
 * buttons. inflate creates the view tree without attaching it and hands it to bind, which finds
 * both buttons by id and throws if either is missing. The binding only holds the references;
 * checked state and any listeners are left to the caller.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class CustomDialogQuantitySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rvQuantity;

  @NonNull
  public final RadioButton rvUnitCase;

  private CustomDialogQuantitySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rvQuantity, @NonNull RadioButton rvUnitCase) {
    this.rootView = rootView;
    this.rvQuantity = rvQuantity;
    this.rvUnitCase = rvUnitCase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogQuantitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogQuantitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout root. addView attaches it only
    // when asked, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_dialog_quantity_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogQuantitySelectionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // If rvQuantity is missing, the block is left at once and the error names rvQuantity even when
    // rvUnitCase is missing too.
    missingId: {
      id = R.id.rvQuantity;
      RadioButton rvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rvQuantity == null) {
        break missingId;
      }

      id = R.id.rvUnitCase;
      RadioButton rvUnitCase = ViewBindings.findChildViewById(rootView, id);
      if (rvUnitCase == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new CustomDialogQuantitySelectionBinding((LinearLayout) rootView, rvQuantity,
          rvUnitCase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
