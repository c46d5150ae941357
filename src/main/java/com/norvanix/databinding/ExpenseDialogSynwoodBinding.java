/*
 * Wraps the expense_dialog_synwood layout in typed references to its RelativeLayout root and five
 * child views: a close image, a header RelativeLayout, a RecyclerView and two text views. Both
 * inflate overloads lead into bind. bind looks up each child by id and either builds the object or
 * throws an exception naming the first id it could not find. All fields are final and set once by
 * the private constructor, so a binding keeps pointing at the one tree it was built from.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class ExpenseDialogSynwoodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlHeaderView;

  @NonNull
  public final RecyclerView rvExpenseParameters;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSubmit;

  private ExpenseDialogSynwoodBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlHeaderView, @NonNull RecyclerView rvExpenseParameters,
      @NonNull TextView tvClose, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlHeaderView = rlHeaderView;
    this.rvExpenseParameters = rvExpenseParameters;
    this.tvClose = tvClose;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseDialogSynwoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseDialogSynwoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so root stays the layout's own top view, which bind needs, instead
    // of the parent that inflate returns when it attaches. When attachToParent is true, parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.expense_dialog_synwood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseDialogSynwoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the view that was not
    // found. The five lookups run in field order and stop at the first null.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlHeaderView;
      RelativeLayout rlHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderView == null) {
        break missingId;
      }

      id = R.id.rvExpenseParameters;
      RecyclerView rvExpenseParameters = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenseParameters == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ExpenseDialogSynwoodBinding((RelativeLayout) rootView, ivClose, rlHeaderView,
          rvExpenseParameters, tvClose, tvSubmit);
    }
    // The name is in package:type/entry form, e.g. "com.norvanix:id/tvClose".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that catch it get this message rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
