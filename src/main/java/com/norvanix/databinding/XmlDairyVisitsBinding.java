/*
 * Binds the xml_dairy_visits layout. inflate creates the FrameLayout tree, and bind locates a
 * My_AutoCompleteTextView, an ImageView, a RecyclerView and five TextViews by id. The root
 * FrameLayout is stored both as rootView and as xmlPinLocation, so one of the nine public views is
 * the root itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.norvanix.utils.My_AutoCompleteTextView;

public final class XmlDairyVisitsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * findChildViewById is generic, so if the view with this id in the layout is another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final My_AutoCompleteTextView atvMachineName;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final RecyclerView rvPinLocation;

  /**
   * The header TextView ids mix underscore and capitals (tv_DividerHeaderDealer,
   * tv_RowHeaderOwner); the R.id names in bind must match the layout exactly, case included.
   */
  @NonNull
  public final TextView tvDividerHeaderDealer;

  @NonNull
  public final TextView tvDividerHeaderOwner;

  @NonNull
  public final TextView tvPinLocation;

  @NonNull
  public final TextView tvRowHeaderDealer;

  @NonNull
  public final TextView tvRowHeaderOwner;

  /**
   * Not looked up: bind sets it to the root, so xmlPinLocation and getRoot() are the same object.
   */
  @NonNull
  public final FrameLayout xmlPinLocation;

  /**
   * Five TextView parameters sit in a row, so swapping two in the bind call would compile but bind
   * the wrong text views.
   */
  private XmlDairyVisitsBinding(@NonNull FrameLayout rootView,
      @NonNull My_AutoCompleteTextView atvMachineName, @NonNull ImageView imgRefresh,
      @NonNull RecyclerView rvPinLocation, @NonNull TextView tvDividerHeaderDealer,
      @NonNull TextView tvDividerHeaderOwner, @NonNull TextView tvPinLocation,
      @NonNull TextView tvRowHeaderDealer, @NonNull TextView tvRowHeaderOwner,
      @NonNull FrameLayout xmlPinLocation) {
    this.rootView = rootView;
    this.atvMachineName = atvMachineName;
    this.imgRefresh = imgRefresh;
    this.rvPinLocation = rvPinLocation;
    this.tvDividerHeaderDealer = tvDividerHeaderDealer;
    this.tvDividerHeaderOwner = tvDividerHeaderOwner;
    this.tvPinLocation = tvPinLocation;
    this.tvRowHeaderDealer = tvRowHeaderDealer;
    this.tvRowHeaderOwner = tvRowHeaderOwner;
    this.xmlPinLocation = xmlPinLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlDairyVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlDairyVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView when
    // requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.xml_dairy_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlDairyVisitsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups stop at the first null; for example, a layout lacking both rv_pin_location and
    // tv_pin_location reports rv_pin_location, which is checked third.
    missingId: {
      id = R.id.atvMachineName;
      My_AutoCompleteTextView atvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (atvMachineName == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.rv_pin_location;
      RecyclerView rvPinLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvPinLocation == null) {
        break missingId;
      }

      id = R.id.tv_DividerHeaderDealer;
      TextView tvDividerHeaderDealer = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerHeaderDealer == null) {
        break missingId;
      }

      id = R.id.tv_DividerHeaderOwner;
      TextView tvDividerHeaderOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerHeaderOwner == null) {
        break missingId;
      }

      id = R.id.tv_pin_location;
      TextView tvPinLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPinLocation == null) {
        break missingId;
      }

      id = R.id.tv_RowHeaderDealer;
      TextView tvRowHeaderDealer = ViewBindings.findChildViewById(rootView, id);
      if (tvRowHeaderDealer == null) {
        break missingId;
      }

      id = R.id.tv_RowHeaderOwner;
      TextView tvRowHeaderOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvRowHeaderOwner == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it, so this field needs no null check; the cast
      // fails if the root is not a FrameLayout.
      FrameLayout xmlPinLocation = (FrameLayout) rootView;

      return new XmlDairyVisitsBinding((FrameLayout) rootView, atvMachineName, imgRefresh,
          rvPinLocation, tvDividerHeaderDealer, tvDividerHeaderOwner, tvPinLocation,
          tvRowHeaderDealer, tvRowHeaderOwner, xmlPinLocation);
    }
    // id is the last value set in the block, the one whose lookup failed, and its resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
