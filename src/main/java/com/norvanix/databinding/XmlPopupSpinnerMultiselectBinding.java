/*
 * Binds the xml_popup_spinner_multiselect layout, a LinearLayout with a RecyclerView and three
 * text views, to typed public fields. The inflate overloads produce a root view and hand it to
 * bind. bind checks four child IDs in order, then either constructs the binding or throws, naming
 * the first one that is absent.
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

public final class XmlPopupSpinnerMultiselectBinding implements ViewBinding {
  /**
   * bind guarantees this is the LinearLayout under which all four children were found.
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

  private XmlPopupSpinnerMultiselectBinding(@NonNull LinearLayout rootView,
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
  public static XmlPopupSpinnerMultiselectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root therefore gets no parent-derived
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPopupSpinnerMultiselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent. Attachment,
    // when requested, is the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_popup_spinner_multiselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlPopupSpinnerMultiselectBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported.
    int id;
    // All four views are required: the block either returns a full binding or breaks out at the
    // first lookup that returns null.
    missingId: {
      id = R.id.rv_crop;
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

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new XmlPopupSpinnerMultiselectBinding((LinearLayout) rootView, rvCrop, tvCancel, tvOk,
          tvPopupTitle);
    }
    // Only reached via break, so id holds the first missing view in lookup order. For example, it
    // is R.id.tv_ok when rv_crop and tv_cancel were found.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, in package:id/name form, rather than the
    // bare integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
