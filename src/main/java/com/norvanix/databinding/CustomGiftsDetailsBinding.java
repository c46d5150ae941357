/*
 * Builds a typed holder for the views of the custom_gifts_details layout, whose root is a
 * FrameLayout. It holds an autocomplete field, two buttons, four text input fields, a nested
 * FrameLayout and a progress bar. Both inflate methods end in bind, which resolves the nine ids in
 * order and returns a binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. All fields are final and non-null once
 * construction succeeds.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.google.android.material.textfield.TextInputEditText;

public final class CustomGiftsDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView atvProductName;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextInputEditText etAssignQty;

  @NonNull
  public final TextInputEditText etAvailableQty;

  @NonNull
  public final TextInputEditText etGivenQty;

  @NonNull
  public final TextInputEditText etTotalQty;

  /**
   * Found by id among the root's descendants rather than being the root itself, so it is a
   * separate view from rootView even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ProgressBar pbFarmerCallSearch;

  /**
   * Reached only from bind after all nine views have been found, so no argument here is null.
   */
  private CustomGiftsDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatAutoCompleteTextView atvProductName, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull TextInputEditText etAssignQty,
      @NonNull TextInputEditText etAvailableQty, @NonNull TextInputEditText etGivenQty,
      @NonNull TextInputEditText etTotalQty, @NonNull FrameLayout flLayout,
      @NonNull ProgressBar pbFarmerCallSearch) {
    this.rootView = rootView;
    this.atvProductName = atvProductName;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.etAssignQty = etAssignQty;
    this.etAvailableQty = etAvailableQty;
    this.etGivenQty = etGivenQty;
    this.etTotalQty = etTotalQty;
    this.flLayout = flLayout;
    this.pbFarmerCallSearch = pbFarmerCallSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGiftsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGiftsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters suited to parent and leaves
    // attaching to the check below; a true attachToParent needs a non-null parent, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.custom_gifts_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGiftsDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores the id before searching for it, so a break leaves id naming the view that
    // failed. Example: if atvProductName, btnAdd and btnCancel are found but etAssignQty is not,
    // the message names etAssignQty and the last five ids are never looked up.
    missingId: {
      id = R.id.atvProductName;
      AppCompatAutoCompleteTextView atvProductName = ViewBindings.findChildViewById(rootView, id);
      if (atvProductName == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.etAssignQty;
      TextInputEditText etAssignQty = ViewBindings.findChildViewById(rootView, id);
      if (etAssignQty == null) {
        break missingId;
      }

      id = R.id.etAvailableQty;
      TextInputEditText etAvailableQty = ViewBindings.findChildViewById(rootView, id);
      if (etAvailableQty == null) {
        break missingId;
      }

      id = R.id.etGivenQty;
      TextInputEditText etGivenQty = ViewBindings.findChildViewById(rootView, id);
      if (etGivenQty == null) {
        break missingId;
      }

      id = R.id.etTotalQty;
      TextInputEditText etTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (etTotalQty == null) {
        break missingId;
      }

      id = R.id.flLayout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.pbFarmerCallSearch;
      ProgressBar pbFarmerCallSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbFarmerCallSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout, regardless of
      // whether the children were found.
      return new CustomGiftsDetailsBinding((FrameLayout) rootView, atvProductName, btnAdd,
          btnCancel, etAssignQty, etAvailableQty, etGivenQty, etTotalQty, flLayout,
          pbFarmerCallSearch);
    }
    // getResourceName gives the full package:type/entry form, so the error shows a readable id
    // name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
