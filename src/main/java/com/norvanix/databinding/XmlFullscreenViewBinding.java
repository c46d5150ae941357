/*
 * Binds the xml_fullscreen_view layout, whose root is a RelativeLayout, to a close Button and a
 * TouchImageView, with the same two ID names used by the full-screen image binding. inflate
 * produces the root and hands it to bind. bind resolves btnClose and then imgDisplay, and
 * constructs the instance only when both are present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.norvanix.utils.TouchImageView;

public final class XmlFullscreenViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Must be a TouchImageView or subclass in the layout; a plain ImageView at this ID would make
   * bind throw ClassCastException.
   */
  @NonNull
  public final TouchImageView imgDisplay;

  private XmlFullscreenViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull TouchImageView imgDisplay) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgDisplay = imgDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlFullscreenViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlFullscreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates xml_fullscreen_view specifically; a root inflated from another layout with matching
    // IDs can still be passed straight to bind.
    View root = inflater.inflate(R.layout.xml_fullscreen_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlFullscreenViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Checked before imgDisplay, so when both are absent the error names btnClose.
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgDisplay;
      TouchImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a non-RelativeLayout root yields
      // ClassCastException even when both children exist.
      return new XmlFullscreenViewBinding((RelativeLayout) rootView, btnClose, imgDisplay);
    }
    // id holds the failed lookup's ID, and getResourceName converts it to text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
