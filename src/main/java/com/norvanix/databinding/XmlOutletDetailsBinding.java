/*
 * Binds the outlet-details form: a FrameLayout root holding a submit button, nine EditTexts, four
 * Spinners and a TableRow. Both inflate overloads lead to bind, which resolves fifteen children by
 * id in a fixed order. It stops at the first missing child with a NullPointerException naming it,
 * and otherwise builds the binding. The root appears twice in the result, as the private rootView
 * behind getRoot and as the public xmlOutletDetails field, and both refer to the same object.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class XmlOutletDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContactPerson;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etGstNo;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etMobileNo2;

  @NonNull
  public final EditText etOutletName;

  @NonNull
  public final EditText etPesticidesLicence;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final Spinner spinnerDistName;

  @NonNull
  public final Spinner spinnerRoute;

  @NonNull
  public final Spinner spinnerStateName;

  @NonNull
  public final Spinner spinnerTalukaName;

  /**
   * Typed as TableRow, so a view of another class under trRoute fails with ClassCastException at
   * its lookup.
   */
  @NonNull
  public final TableRow trRoute;

  /**
   * The same object as rootView, but public and typed as FrameLayout, so callers can use it
   * without calling getRoot.
   */
  @NonNull
  public final FrameLayout xmlOutletDetails;

  private XmlOutletDetailsBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAddress, @NonNull EditText etContactPerson, @NonNull EditText etEmail,
      @NonNull EditText etGstNo, @NonNull EditText etMobileNo, @NonNull EditText etMobileNo2,
      @NonNull EditText etOutletName, @NonNull EditText etPesticidesLicence,
      @NonNull EditText etRemark, @NonNull Spinner spinnerDistName, @NonNull Spinner spinnerRoute,
      @NonNull Spinner spinnerStateName, @NonNull Spinner spinnerTalukaName,
      @NonNull TableRow trRoute, @NonNull FrameLayout xmlOutletDetails) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etContactPerson = etContactPerson;
    this.etEmail = etEmail;
    this.etGstNo = etGstNo;
    this.etMobileNo = etMobileNo;
    this.etMobileNo2 = etMobileNo2;
    this.etOutletName = etOutletName;
    this.etPesticidesLicence = etPesticidesLicence;
    this.etRemark = etRemark;
    this.spinnerDistName = spinnerDistName;
    this.spinnerRoute = spinnerRoute;
    this.spinnerStateName = spinnerStateName;
    this.spinnerTalukaName = spinnerTalukaName;
    this.trRoute = trRoute;
    this.xmlOutletDetails = xmlOutletDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlOutletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlOutletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; with true the inflater would return
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.xml_outlet_details, parent, false);
    // Requires parent to be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlOutletDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here to the single error path after the block, with id left at
    // the id that failed.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_contact_person;
      EditText etContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (etContactPerson == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so etGstNo here, and spinner_Route and trRoute below,
      // must keep exactly this spelling in the layout.
      id = R.id.etGstNo;
      EditText etGstNo = ViewBindings.findChildViewById(rootView, id);
      if (etGstNo == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      EditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.et_mobile_no2;
      EditText etMobileNo2 = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo2 == null) {
        break missingId;
      }

      id = R.id.et_outlet_name;
      EditText etOutletName = ViewBindings.findChildViewById(rootView, id);
      if (etOutletName == null) {
        break missingId;
      }

      id = R.id.et_pesticides_licence;
      EditText etPesticidesLicence = ViewBindings.findChildViewById(rootView, id);
      if (etPesticidesLicence == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.spinner_dist_name;
      Spinner spinnerDistName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistName == null) {
        break missingId;
      }

      id = R.id.spinner_Route;
      Spinner spinnerRoute = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoute == null) {
        break missingId;
      }

      id = R.id.spinner_state_name;
      Spinner spinnerStateName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStateName == null) {
        break missingId;
      }

      id = R.id.spinner_taluka_name;
      Spinner spinnerTalukaName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTalukaName == null) {
        break missingId;
      }

      id = R.id.trRoute;
      TableRow trRoute = ViewBindings.findChildViewById(rootView, id);
      if (trRoute == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because findChildViewById searches only below the root. A
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout xmlOutletDetails = (FrameLayout) rootView;

      return new XmlOutletDetailsBinding((FrameLayout) rootView, btnSubmit, etAddress,
          etContactPerson, etEmail, etGstNo, etMobileNo, etMobileNo2, etOutletName,
          etPesticidesLicence, etRemark, spinnerDistName, spinnerRoute, spinnerStateName,
          spinnerTalukaName, trRoute, xmlOutletDetails);
    }
    // Only the first failed id is named, even when several views are absent, because the block
    // exits at the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
