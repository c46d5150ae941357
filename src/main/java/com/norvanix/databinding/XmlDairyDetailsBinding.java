/*
 * Binds the xml_dairy_details form layout. inflate produces the FrameLayout tree, optionally
 * attaches it, and passes it to bind. bind fetches a Button, thirteen EditTexts, a ScrollView,
 * five Spinners and two TableRows by id. All twenty-two lookups must succeed before the private
 * constructor runs. The root itself is stored twice, as rootView and as xmlOutletDetails. The
 * public fields are final and never change after construction.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class XmlDairyDetailsBinding implements ViewBinding {
  /**
   * The inflated top-level view returned by getRoot(); bind fills it by casting the given root to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDateOfBirth;

  @NonNull
  public final EditText etEmail;

  /**
   * Ids in this layout mix camelCase (etFollowUpDate, etGstNo) and snake_case (et_email); bind
   * refers to each by its exact R.id name, so renaming an id in the layout must be matched there.
   */
  @NonNull
  public final EditText etFollowUpDate;

  @NonNull
  public final EditText etGstNo;

  @NonNull
  public final EditText etManagerMobileNo;

  @NonNull
  public final EditText etManagerName;

  @NonNull
  public final EditText etMobileNo2;

  @NonNull
  public final EditText etOutletName;

  @NonNull
  public final EditText etOwnerMobileNo;

  @NonNull
  public final EditText etOwnerName;

  @NonNull
  public final EditText etPesticidesLicence;

  @NonNull
  public final EditText etRemark;

  /**
   * Fetched by id from below the root, so it is a separate view from the root FrameLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spFollowType;

  @NonNull
  public final Spinner spVisitType;

  @NonNull
  public final Spinner spinnerDistName;

  @NonNull
  public final Spinner spinnerStateName;

  @NonNull
  public final Spinner spinnerTalukaName;

  /**
   * A whole TableRow container, held in addition to the etFollowUpDate and spFollowType views,
   * which come from separate lookups.
   */
  @NonNull
  public final TableRow tbFollowUpDate;

  @NonNull
  public final TableRow tbFollowUpType;

  /**
   * Not a separate child: bind assigns the root itself here, so xmlOutletDetails and getRoot() are
   * the same object for every instance.
   */
  @NonNull
  public final FrameLayout xmlOutletDetails;

  /**
   * Argument order must match the call in bind exactly. Many parameters share a type (thirteen
   * EditTexts, five Spinners), so a swapped pair would still compile and silently bind the wrong
   * view.
   */
  private XmlDairyDetailsBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAddress, @NonNull EditText etDateOfBirth, @NonNull EditText etEmail,
      @NonNull EditText etFollowUpDate, @NonNull EditText etGstNo,
      @NonNull EditText etManagerMobileNo, @NonNull EditText etManagerName,
      @NonNull EditText etMobileNo2, @NonNull EditText etOutletName,
      @NonNull EditText etOwnerMobileNo, @NonNull EditText etOwnerName,
      @NonNull EditText etPesticidesLicence, @NonNull EditText etRemark,
      @NonNull ScrollView scrollView, @NonNull Spinner spFollowType, @NonNull Spinner spVisitType,
      @NonNull Spinner spinnerDistName, @NonNull Spinner spinnerStateName,
      @NonNull Spinner spinnerTalukaName, @NonNull TableRow tbFollowUpDate,
      @NonNull TableRow tbFollowUpType, @NonNull FrameLayout xmlOutletDetails) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etDateOfBirth = etDateOfBirth;
    this.etEmail = etEmail;
    this.etFollowUpDate = etFollowUpDate;
    this.etGstNo = etGstNo;
    this.etManagerMobileNo = etManagerMobileNo;
    this.etManagerName = etManagerName;
    this.etMobileNo2 = etMobileNo2;
    this.etOutletName = etOutletName;
    this.etOwnerMobileNo = etOwnerMobileNo;
    this.etOwnerName = etOwnerName;
    this.etPesticidesLicence = etPesticidesLicence;
    this.etRemark = etRemark;
    this.scrollView = scrollView;
    this.spFollowType = spFollowType;
    this.spVisitType = spVisitType;
    this.spinnerDistName = spinnerDistName;
    this.spinnerStateName = spinnerStateName;
    this.spinnerTalukaName = spinnerTalukaName;
    this.tbFollowUpDate = tbFollowUpDate;
    this.tbFollowUpType = tbFollowUpType;
    this.xmlOutletDetails = xmlOutletDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlDairyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is neither attached nor given layout params
    // by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlDairyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.xml_dairy_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlDairyDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // Each step records the id before its lookup, so the code after the block reports exactly the
    // view that failed. For example, if et_remark is absent, the first thirteen lookups succeed,
    // the message names et_remark, and the later views go unchecked.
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

      id = R.id.etDateOfBirth;
      EditText etDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (etDateOfBirth == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFollowUpDate;
      EditText etFollowUpDate = ViewBindings.findChildViewById(rootView, id);
      if (etFollowUpDate == null) {
        break missingId;
      }

      id = R.id.etGstNo;
      EditText etGstNo = ViewBindings.findChildViewById(rootView, id);
      if (etGstNo == null) {
        break missingId;
      }

      id = R.id.et_manager_mobile_no;
      EditText etManagerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etManagerMobileNo == null) {
        break missingId;
      }

      id = R.id.et_manager_name;
      EditText etManagerName = ViewBindings.findChildViewById(rootView, id);
      if (etManagerName == null) {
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

      id = R.id.et_owner_mobile_no;
      EditText etOwnerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerMobileNo == null) {
        break missingId;
      }

      id = R.id.et_owner_name;
      EditText etOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerName == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spFollowType;
      Spinner spFollowType = ViewBindings.findChildViewById(rootView, id);
      if (spFollowType == null) {
        break missingId;
      }

      id = R.id.spVisitType;
      Spinner spVisitType = ViewBindings.findChildViewById(rootView, id);
      if (spVisitType == null) {
        break missingId;
      }

      id = R.id.spinner_dist_name;
      Spinner spinnerDistName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistName == null) {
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

      id = R.id.tbFollowUpDate;
      TableRow tbFollowUpDate = ViewBindings.findChildViewById(rootView, id);
      if (tbFollowUpDate == null) {
        break missingId;
      }

      id = R.id.tbFollowUpType;
      TableRow tbFollowUpType = ViewBindings.findChildViewById(rootView, id);
      if (tbFollowUpType == null) {
        break missingId;
      }

      // No lookup for this field: the root is reused. It needs no null check because rootView is
      // the given non-null view, but the cast throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout xmlOutletDetails = (FrameLayout) rootView;

      return new XmlDairyDetailsBinding((FrameLayout) rootView, btnSubmit, etAddress,
          etDateOfBirth, etEmail, etFollowUpDate, etGstNo, etManagerMobileNo, etManagerName,
          etMobileNo2, etOutletName, etOwnerMobileNo, etOwnerName, etPesticidesLicence, etRemark,
          scrollView, spFollowType, spVisitType, spinnerDistName, spinnerStateName,
          spinnerTalukaName, tbFollowUpDate, tbFollowUpType, xmlOutletDetails);
    }
    // Runs only after a break; id then holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
