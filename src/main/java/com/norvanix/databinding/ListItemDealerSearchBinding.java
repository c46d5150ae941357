/*
 * Binds the list_item_dealer_search layout, whose LinearLayout root also serves as llSelectDealer
 * and holds one required TextView. Both inflate overloads end in bind, which casts the root, looks
 * up tvDealerName, and either returns the populated object or throws naming the absent id.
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

public final class ListItemDealerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same instance getRoot returns, since bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout llSelectDealer;

  @NonNull
  public final TextView tvDealerName;

  private ListItemDealerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelectDealer, @NonNull TextView tvDealerName) {
    this.rootView = rootView;
    this.llSelectDealer = llSelectDealer;
    this.tvDealerName = tvDealerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDealerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDealerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_dealer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDealerSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another class throws ClassCastException here, before id is assigned; the
      // missing-id path below reads id only after a break, by which point it has been set.
      LinearLayout llSelectDealer = (LinearLayout) rootView;

      id = R.id.tvDealerName;
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerName == null) {
        break missingId;
      }

      return new ListItemDealerSearchBinding((LinearLayout) rootView, llSelectDealer, tvDealerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
