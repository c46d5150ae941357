/*
 * Binds the list_item_addtaluka layout, whose LinearLayout root holds one required TextView. Both
 * inflate overloads inflate without attaching, optionally add the row to the parent, then hand it
 * to bind, which returns a populated object or throws when the child is absent.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class ListItemAddtalukaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the resource id tv_addedTaluka, so the field name does not match the id as
   * spelled in the layout.
   */
  @NonNull
  public final TextView tvAddedTaluka;

  private ListItemAddtalukaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddedTaluka) {
    this.rootView = rootView;
    this.tvAddedTaluka = tvAddedTaluka;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddtalukaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddtalukaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_addtaluka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddtalukaBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so the exception after the labeled block names the view that was
    // missing, for example a name of the form package:id/tv_addedTaluka.
    int id;
    missingId: {
      id = R.id.tv_addedTaluka;
      TextView tvAddedTaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedTaluka == null) {
        break missingId;
      }

      return new ListItemAddtalukaBinding((LinearLayout) rootView, tvAddedTaluka);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
