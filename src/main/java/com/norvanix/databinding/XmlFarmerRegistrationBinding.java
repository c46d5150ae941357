/*
 * View binding for the xml_farmer_registration layout, whose root is a FrameLayout holding text
 * fields, spinners, a table row, two text views and a button. The inflate overloads build the tree
 * and pass it to bind, which finds each required child by id in a fixed order and only then calls
 * the private constructor. Binding stops with a NullPointerException naming the first missing id.
 * Besides getRoot, the root is published again as the public field xmlFarmerRegistration, taken
 * straight from the view passed to bind.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class XmlFarmerRegistrationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFarmerName;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etMobileNo2;

  @NonNull
  public final EditText etProductUsed;

  @NonNull
  public final EditText etVillage;

  @NonNull
  public final Spinner spinnerDistName;

  @NonNull
  public final Spinner spinnerIrrigation;

  @NonNull
  public final Spinner spinnerRoute;

  @NonNull
  public final Spinner spinnerSpicialPersonCate;

  @NonNull
  public final Spinner spinnerStateName;

  @NonNull
  public final Spinner spinnerTalukaName;

  @NonNull
  public final TableRow trRoute;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvProduct;

  /**
   * Refers to the same FrameLayout object as rootView, so changes made through either reference
   * affect the one root view.
   */
  @NonNull
  public final FrameLayout xmlFarmerRegistration;

  /**
   * Private; called only from bind, which passes rootView twice, once as the root and once as
   * xmlFarmerRegistration.
   */
  private XmlFarmerRegistrationBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAddress, @NonNull EditText etEmail, @NonNull EditText etFarmerName,
      @NonNull EditText etMobileNo, @NonNull EditText etMobileNo2,
      @NonNull EditText etProductUsed, @NonNull EditText etVillage,
      @NonNull Spinner spinnerDistName, @NonNull Spinner spinnerIrrigation,
      @NonNull Spinner spinnerRoute, @NonNull Spinner spinnerSpicialPersonCate,
      @NonNull Spinner spinnerStateName, @NonNull Spinner spinnerTalukaName,
      @NonNull TableRow trRoute, @NonNull TextView tvCrop, @NonNull TextView tvProduct,
      @NonNull FrameLayout xmlFarmerRegistration) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etFarmerName = etFarmerName;
    this.etMobileNo = etMobileNo;
    this.etMobileNo2 = etMobileNo2;
    this.etProductUsed = etProductUsed;
    this.etVillage = etVillage;
    this.spinnerDistName = spinnerDistName;
    this.spinnerIrrigation = spinnerIrrigation;
    this.spinnerRoute = spinnerRoute;
    this.spinnerSpicialPersonCate = spinnerSpicialPersonCate;
    this.spinnerStateName = spinnerStateName;
    this.spinnerTalukaName = spinnerTalukaName;
    this.trRoute = trRoute;
    this.tvCrop = tvCrop;
    this.tvProduct = tvProduct;
    this.xmlFarmerRegistration = xmlFarmerRegistration;
  }

  /**
   * Returns the root typed as FrameLayout, the same view as the xmlFarmerRegistration field.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlFarmerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets its layout parameters from
    // whichever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlFarmerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout parameters; false keeps the
    // return value as the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.xml_farmer_registration, parent, false);
    // parent must be non-null whenever attachToParent is true, or this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If attaching, the root is already a child of parent before bind can throw for a missing
    // view.
    return bind(root);
  }

  /**
   * Each lookup walks the root's children and their descendants, never rootView itself, and a root
   * that is not a ViewGroup fails at btn_submit, the first id. Example: with every view present
   * except spinner_Route, ten lookups pass, id stays at R.id.spinner_Route, and the message
   * carries its resource name.
   */
  @NonNull
  public static XmlFarmerRegistrationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Every break leaves this block and reaches the throw; only the return inside exits bind
    // normally.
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

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_farmer_name;
      EditText etFarmerName = ViewBindings.findChildViewById(rootView, id);
      if (etFarmerName == null) {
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

      id = R.id.et_product_used;
      EditText etProductUsed = ViewBindings.findChildViewById(rootView, id);
      if (etProductUsed == null) {
        break missingId;
      }

      id = R.id.et_village;
      EditText etVillage = ViewBindings.findChildViewById(rootView, id);
      if (etVillage == null) {
        break missingId;
      }

      id = R.id.spinner_dist_name;
      Spinner spinnerDistName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistName == null) {
        break missingId;
      }

      id = R.id.spinner_irrigation;
      Spinner spinnerIrrigation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIrrigation == null) {
        break missingId;
      }

      id = R.id.spinner_Route;
      Spinner spinnerRoute = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoute == null) {
        break missingId;
      }

      id = R.id.spinner_spicial_person_cate;
      Spinner spinnerSpicialPersonCate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpicialPersonCate == null) {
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

      id = R.id.tvCrop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than by lookup; a root of another class throws
      // ClassCastException here, after every child was found.
      FrameLayout xmlFarmerRegistration = (FrameLayout) rootView;

      return new XmlFarmerRegistrationBinding((FrameLayout) rootView, btnSubmit, etAddress, etEmail,
          etFarmerName, etMobileNo, etMobileNo2, etProductUsed, etVillage, spinnerDistName,
          spinnerIrrigation, spinnerRoute, spinnerSpicialPersonCate, spinnerStateName,
          spinnerTalukaName, trRoute, tvCrop, tvProduct, xmlFarmerRegistration);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so callers see either a full binding or a thrown error, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
