/*
 * Binds the list_item_crop_benefites layout, a LinearLayout root with one required TextView. The
 * inflate overloads inflate without attaching, optionally add the row to a parent, and pass it to
 * bind, which returns a populated object or throws when tv_benefites is absent.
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

public final class ListItemCropBenefitesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from resource id tv_benefites; a view there whose class is not a TextView throws
   * ClassCastException in bind.
   */
  @NonNull
  public final TextView tvBenefites;

  private ListItemCropBenefitesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBenefites) {
    this.rootView = rootView;
    this.tvBenefites = tvBenefites;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCropBenefitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCropBenefitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_crop_benefites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCropBenefitesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_benefites;
      TextView tvBenefites = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefites == null) {
        break missingId;
      }

      return new ListItemCropBenefitesBinding((LinearLayout) rootView, tvBenefites);
    }
    // Reached only through break; the message ends with the missing id's resource name, such as
    // one ending in id/tv_benefites.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
