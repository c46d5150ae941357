/*
 * Binds the xml_popup_spinner_multiselectproduct layout to typed fields for its RecyclerView and
 * three text views. It uses the same four child IDs and lookup order as the other multiselect
 * popup binding. bind checks the inflated root child by child, returning a binding only when all
 * four are present and throwing otherwise.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class XmlPopupSpinnerMultiselectproductBinding implements ViewBinding {
  /**
   * Never null once built, because bind constructs the binding only after every lookup succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCrop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPopupTitle;

  private XmlPopupSpinnerMultiselectproductBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCrop, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvPopupTitle) {
    this.rootView = rootView;
    this.rvCrop = rvCrop;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlPopupSpinnerMultiselectproductBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, which leaves placing getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPopupSpinnerMultiselectproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but attach set to false, then attaches manually. When attachToParent is
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.xml_popup_spinner_multiselectproduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlPopupSpinnerMultiselectproductBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported.
    int id;
    // The label lets any failed lookup exit with one break while id records which view it was.
    missingId: {
      id = R.id.rv_crop;
      // findChildViewById returns null when no child under rootView has this ID, and the check
      // below turns that into an exception.
      RecyclerView rvCrop = ViewBindings.findChildViewById(rootView, R.id.rv_crop);
      if (rvCrop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_popupTitle;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, R.id.tv_popupTitle);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new XmlPopupSpinnerMultiselectproductBinding((LinearLayout) rootView, rvCrop, tvCancel,
          tvOk, tvPopupTitle);
    }
    // id names the first missing view in lookup order. For example, it is R.id.tv_popupTitle
    // when the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reports the full resource name, so the absent view can be located in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
