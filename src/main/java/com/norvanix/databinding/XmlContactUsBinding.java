/*
 * Binds the xml_contact_us layout. inflate builds the FrameLayout tree, and bind collects an
 * ImageView, a MapView and two TextViews by id, in that order, before constructing the binding.
 * Every public field is final and set once in the private constructor.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.google.android.gms.maps.MapView;

public final class XmlContactUsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoneContact;

  /**
   * A Google Maps MapView; this binding only holds the reference, so forwarding the lifecycle
   * calls the map needs is left to the code that owns the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvLink1;

  @NonNull
  public final TextView tvMobile1;

  private XmlContactUsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoneContact,
      @NonNull MapView mapView, @NonNull TextView tvLink1, @NonNull TextView tvMobile1) {
    this.rootView = rootView;
    this.ivPhoneContact = ivPhoneContact;
    this.mapView = mapView;
    this.tvLink1 = tvLink1;
    this.tvMobile1 = tvMobile1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the caller places getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlContactUsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in declaration order and stop at the first absent view, so if both tv_link1 and
    // tv_mobile1 are missing, only tv_link1 is named.
    missingId: {
      id = R.id.iv_phone_contact;
      ImageView ivPhoneContact = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneContact == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_link1;
      TextView tvLink1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLink1 == null) {
        break missingId;
      }

      id = R.id.tv_mobile1;
      TextView tvMobile1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile1 == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned non-null; the root cast assumes the layout's
      // top element is a FrameLayout.
      return new XmlContactUsBinding((FrameLayout) rootView, ivPhoneContact, mapView, tvLink1,
          tvMobile1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
