/*
 * Binds the list_item_addproducts_category layout to typed view references. Both inflate overloads
 * end in bind, which also accepts a root inflated elsewhere. bind resolves its one required child
 * and either returns a fully populated object or throws. The root LinearLayout doubles as
 * llCategory.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.norvanix.utils.ClassMyTextView;

public final class ListItemAddproductsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, because bind casts rootView for it instead of searching the children.
   */
  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final ClassMyTextView tvCategoryName;

  private ListItemAddproductsCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCategory, @NonNull ClassMyTextView tvCategoryName) {
    this.rootView = rootView;
    this.llCategory = llCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddproductsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddproductsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply the root's layout parameters, while attachToRoot
    // false keeps the returned view the row itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_addproducts_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddproductsCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any lookup.
      LinearLayout llCategory = (LinearLayout) rootView;

      id = R.id.tvCategoryName;
      ClassMyTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ListItemAddproductsCategoryBinding((LinearLayout) rootView, llCategory,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
