/*
 * Binds the list_item_category layout, whose LinearLayout root holds an image, a nested
 * LinearLayout, a progress bar and a text view, all required. The inflate overloads hand the
 * inflated row to bind, which checks the four ids in field order and throws on the first absent
 * one. A returned instance therefore has every reference set.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class ListItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the resource id iv_product; tvCategoryName likewise comes from tv_category_name, so
   * the layout ids use underscores that the field names drop.
   */
  @NonNull
  public final ImageView ivProduct;

  /**
   * Unlike the add-products category row, llCategory here is a child found by id, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView tvCategoryName;

  private ListItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llCategory, @NonNull ProgressBar progressView,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.llCategory = llCategory;
    this.progressView = progressView;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row, not the parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout fails only after all four
      // children are found.
      return new ListItemCategoryBinding((LinearLayout) rootView, ivProduct, llCategory,
          progressView, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
