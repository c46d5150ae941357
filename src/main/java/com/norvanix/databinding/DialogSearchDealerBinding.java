/*
 * Builds a typed holder for the dialog_search_dealer layout, whose root is a FrameLayout. The
 * layout holds an autocomplete field, a nested FrameLayout, a close image, a RecyclerView, a
 * progress bar, a spinner and the table row that contains it. Both inflate methods pass the
 * inflated root to bind, which resolves the seven ids in field order. It returns a binding only
 * when all seven are present; otherwise it throws a NullPointerException naming the first id that
 * was not found. The references are final, so a binding always points at the views it was built
 * from.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class DialogSearchDealerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView dealerAutocomplete;

  /**
   * Looked up among the root's descendants, so it is a view separate from rootView despite sharing
   * its type.
   */
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ProgressBar pbFarmerCallSearch;

  @NonNull
  public final Spinner spinnerType;

  /**
   * Bound separately from spinnerType, and both ids must exist, or bind fails at whichever comes
   * first in the lookup order.
   */
  @NonNull
  public final TableRow trSpinnerType;

  /**
   * Only bind reaches this constructor, and only after every lookup has returned a view.
   */
  private DialogSearchDealerBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView dealerAutocomplete, @NonNull FrameLayout flLayout,
      @NonNull ImageView ivClose, @NonNull RecyclerView mRecyclerView,
      @NonNull ProgressBar pbFarmerCallSearch, @NonNull Spinner spinnerType,
      @NonNull TableRow trSpinnerType) {
    this.rootView = rootView;
    this.dealerAutocomplete = dealerAutocomplete;
    this.flLayout = flLayout;
    this.ivClose = ivClose;
    this.mRecyclerView = mRecyclerView;
    this.pbFarmerCallSearch = pbFarmerCallSearch;
    this.spinnerType = spinnerType;
    this.trSpinnerType = trSpinnerType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchDealerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attaching, so the root gets
    // no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout parameters for the root, and attaching is left to the
    // check below; with attachToParent true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_search_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchDealerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup, so at a break it names the view that was not found.
    // Example: if the first four views are found and pbFarmerCallSearch is missing, the message
    // names pbFarmerCallSearch and spinnerType and trSpinnerType are never searched.
    missingId: {
      id = R.id.dealerAutocomplete;
      AutoCompleteTextView dealerAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (dealerAutocomplete == null) {
        break missingId;
      }

      id = R.id.flLayout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.pbFarmerCallSearch;
      ProgressBar pbFarmerCallSearch = ViewBindings.findChildViewById(rootView, id);
      if (pbFarmerCallSearch == null) {
        break missingId;
      }

      id = R.id.spinnerType;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.trSpinnerType;
      TableRow trSpinnerType = ViewBindings.findChildViewById(rootView, id);
      if (trSpinnerType == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout, even if every child
      // was found.
      return new DialogSearchDealerBinding((FrameLayout) rootView, dealerAutocomplete, flLayout,
          ivClose, mRecyclerView, pbFarmerCallSearch, spinnerType, trSpinnerType);
    }
    // getResourceName returns the package:type/entry form, so the message shows a readable id name
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
