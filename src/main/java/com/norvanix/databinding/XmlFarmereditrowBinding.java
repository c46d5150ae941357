/*
 * Holds typed references to the thirty child views of the xml_farmereditrow layout, whose root is
 * a CardView, so callers read fields instead of calling findViewById. Control enters through an
 * inflate overload, which inflates the layout and hands the root to bind, or directly through bind
 * for a view inflated elsewhere. bind resolves every child ID in a fixed order and calls the
 * private constructor only once all of them are found, so an instance never has a null field. A
 * missing child ends the lookup with a NullPointerException that names that resource.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class XmlFarmereditrowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout LinearLayoutviewMain;

  @NonNull
  public final ImageView imagesuccess;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgpinloc;

  @NonNull
  public final ImageView ivAddRemark;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFirm;

  @NonNull
  public final ImageView ivMoreOptions;

  @NonNull
  public final ImageView ivPdfView;

  @NonNull
  public final ImageView ivSetLocation;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivcall;

  @NonNull
  public final ImageView ivlastDateTime;

  @NonNull
  public final LinearLayout llAddCall;

  @NonNull
  public final LinearLayout llAddRemark;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llGetLocation;

  @NonNull
  public final LinearLayout lldata;

  @NonNull
  public final LinearLayout llimglay;

  @NonNull
  public final LinearLayout llmainlay;

  @NonNull
  public final RelativeLayout rlLastDate;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLastDateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerMobile;

  @NonNull
  public final TextView tvSpace;

  /**
   * The only field typed as AppCompatTextView: the generic lookup result is cast at assignment, so
   * if the widget at tv_visitsStatus is not an AppCompatTextView, bind fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatTextView tvVisitsStatus;

  /**
   * Typed as plain View, so any widget type at R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after every lookup
   * has returned a non-null view.
   */
  private XmlFarmereditrowBinding(@NonNull CardView rootView,
      @NonNull LinearLayout LinearLayoutviewMain, @NonNull ImageView imagesuccess,
      @NonNull ImageView imgEdit, @NonNull ImageView imgpinloc, @NonNull ImageView ivAddRemark,
      @NonNull ImageView ivAddress, @NonNull ImageView ivEdit, @NonNull ImageView ivFirm,
      @NonNull ImageView ivMoreOptions, @NonNull ImageView ivPdfView,
      @NonNull ImageView ivSetLocation, @NonNull ImageView ivUser, @NonNull ImageView ivcall,
      @NonNull ImageView ivlastDateTime, @NonNull LinearLayout llAddCall,
      @NonNull LinearLayout llAddRemark, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llGetLocation, @NonNull LinearLayout lldata,
      @NonNull LinearLayout llimglay, @NonNull LinearLayout llmainlay,
      @NonNull RelativeLayout rlLastDate, @NonNull TextView tvAddress,
      @NonNull TextView tvLastDateTime, @NonNull TextView tvName, @NonNull TextView tvOwner,
      @NonNull TextView tvOwnerMobile, @NonNull TextView tvSpace,
      @NonNull AppCompatTextView tvVisitsStatus, @NonNull View view) {
    this.rootView = rootView;
    this.LinearLayoutviewMain = LinearLayoutviewMain;
    this.imagesuccess = imagesuccess;
    this.imgEdit = imgEdit;
    this.imgpinloc = imgpinloc;
    this.ivAddRemark = ivAddRemark;
    this.ivAddress = ivAddress;
    this.ivEdit = ivEdit;
    this.ivFirm = ivFirm;
    this.ivMoreOptions = ivMoreOptions;
    this.ivPdfView = ivPdfView;
    this.ivSetLocation = ivSetLocation;
    this.ivUser = ivUser;
    this.ivcall = ivcall;
    this.ivlastDateTime = ivlastDateTime;
    this.llAddCall = llAddCall;
    this.llAddRemark = llAddRemark;
    this.llEdit = llEdit;
    this.llGetLocation = llGetLocation;
    this.lldata = lldata;
    this.llimglay = llimglay;
    this.llmainlay = llmainlay;
    this.rlLastDate = rlLastDate;
    this.tvAddress = tvAddress;
    this.tvLastDateTime = tvLastDateTime;
    this.tvName = tvName;
    this.tvOwner = tvOwner;
    this.tvOwnerMobile = tvOwnerMobile;
    this.tvSpace = tvSpace;
    this.tvVisitsStatus = tvVisitsStatus;
    this.view = view;
  }

  /**
   * Narrows ViewBinding's View return type to CardView, so callers can use CardView methods
   * without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static XmlFarmereditrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Even when attachToParent is false, a non-null parent supplies the LayoutParams for the root.
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static XmlFarmereditrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, and that root
    // is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.xml_farmereditrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries these IDs, such as a row view inflated earlier. The
   * root itself must be a CardView because of the cast at the end.
   */
  @NonNull
  public static XmlFarmereditrowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    // The block is left only through a break; a successful bind returns from inside it, so the
    // code after the block runs only on failure.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID whose view was not
      // found.
      id = R.id.LinearLayoutviewMain;
      LinearLayout LinearLayoutviewMain = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutviewMain == null) {
        break missingId;
      }

      id = R.id.imagesuccess;
      ImageView imagesuccess = ViewBindings.findChildViewById(rootView, id);
      if (imagesuccess == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgpinloc;
      ImageView imgpinloc = ViewBindings.findChildViewById(rootView, id);
      if (imgpinloc == null) {
        break missingId;
      }

      id = R.id.ivAddRemark;
      ImageView ivAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRemark == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivFirm;
      ImageView ivFirm = ViewBindings.findChildViewById(rootView, id);
      if (ivFirm == null) {
        break missingId;
      }

      // Some resource IDs are snake_case while the fields are camelCase, e.g. iv_more_options
      // fills ivMoreOptions, so searching the layout XML for a field name may find nothing.
      id = R.id.iv_more_options;
      ImageView ivMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOptions == null) {
        break missingId;
      }

      id = R.id.ivPdfView;
      ImageView ivPdfView = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfView == null) {
        break missingId;
      }

      id = R.id.ivSetLocation;
      ImageView ivSetLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSetLocation == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ivcall;
      ImageView ivcall = ViewBindings.findChildViewById(rootView, id);
      if (ivcall == null) {
        break missingId;
      }

      id = R.id.ivlastDateTime;
      ImageView ivlastDateTime = ViewBindings.findChildViewById(rootView, id);
      if (ivlastDateTime == null) {
        break missingId;
      }

      // The ll_add_call, ll_add_remark and ll_edit IDs likewise map to llAddCall, llAddRemark and
      // llEdit.
      id = R.id.ll_add_call;
      LinearLayout llAddCall = ViewBindings.findChildViewById(rootView, id);
      if (llAddCall == null) {
        break missingId;
      }

      id = R.id.ll_add_remark;
      LinearLayout llAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (llAddRemark == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llGetLocation;
      LinearLayout llGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (llGetLocation == null) {
        break missingId;
      }

      id = R.id.lldata;
      LinearLayout lldata = ViewBindings.findChildViewById(rootView, id);
      if (lldata == null) {
        break missingId;
      }

      id = R.id.llimglay;
      LinearLayout llimglay = ViewBindings.findChildViewById(rootView, id);
      if (llimglay == null) {
        break missingId;
      }

      id = R.id.llmainlay;
      LinearLayout llmainlay = ViewBindings.findChildViewById(rootView, id);
      if (llmainlay == null) {
        break missingId;
      }

      id = R.id.rlLastDate;
      RelativeLayout rlLastDate = ViewBindings.findChildViewById(rootView, id);
      if (rlLastDate == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_lastDateTime;
      TextView tvLastDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_owner_mobile;
      TextView tvOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerMobile == null) {
        break missingId;
      }

      id = R.id.tvSpace;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_visitsStatus;
      AppCompatTextView tvVisitsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitsStatus == null) {
        break missingId;
      }

      // Last lookup in the order. If both tv_name and view were missing, the error would name
      // tv_name, because it is checked first.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The CardView cast comes only after all thirty lookups succeed. A root of another type
      // therefore fails with ClassCastException here, not with the missing-view message.
      return new XmlFarmereditrowBinding((CardView) rootView, LinearLayoutviewMain, imagesuccess,
          imgEdit, imgpinloc, ivAddRemark, ivAddress, ivEdit, ivFirm, ivMoreOptions, ivPdfView,
          ivSetLocation, ivUser, ivcall, ivlastDateTime, llAddCall, llAddRemark, llEdit,
          llGetLocation, lldata, llimglay, llmainlay, rlLastDate, tvAddress, tvLastDateTime, tvName,
          tvOwner, tvOwnerMobile, tvSpace, tvVisitsStatus, view);
    }
    // Turns the failed integer ID into its resource name, so the message shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
