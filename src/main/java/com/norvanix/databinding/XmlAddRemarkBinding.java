/*
 * Binds the xml_add_remark layout, whose root is a FrameLayout that carries its own ID. bind looks
 * up seven children in order and stops at the first one missing. These are two Buttons, two
 * EditTexts, a RecyclerView, a Spinner and a TableRow. The root is then exposed twice, through
 * getRoot and through the xmlAddRemark field. inflate inflates the layout and delegates to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class XmlAddRemarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSample;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final RecyclerView rvRemark;

  @NonNull
  public final Spinner spinnerRoute;

  @NonNull
  public final TableRow trRoute;

  /**
   * The same object as rootView. The layout's root has an ID of its own, so it also appears as a
   * public field.
   */
  @NonNull
  public final FrameLayout xmlAddRemark;

  private XmlAddRemarkBinding(@NonNull FrameLayout rootView, @NonNull Button btnSample,
      @NonNull Button btnSubmit, @NonNull EditText etDate, @NonNull EditText etRemark,
      @NonNull RecyclerView rvRemark, @NonNull Spinner spinnerRoute, @NonNull TableRow trRoute,
      @NonNull FrameLayout xmlAddRemark) {
    this.rootView = rootView;
    this.btnSample = btnSample;
    this.btnSubmit = btnSubmit;
    this.etDate = etDate;
    this.etRemark = etRemark;
    this.rvRemark = rvRemark;
    this.spinnerRoute = spinnerRoute;
    this.trRoute = trRoute;
    this.xmlAddRemark = xmlAddRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAddRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAddRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root; attach stays false so this call returns
    // the FrameLayout itself.
    View root = inflater.inflate(R.layout.xml_add_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAddRemarkBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // id holds the ID of the lookup in progress. If et_remark is missing, the two buttons and
    // et_date were found, id holds R.id.et_remark, and rv_remark, spinner_Route and trRoute are
    // skipped.
    missingId: {
      id = R.id.btn_sample;
      Button btnSample = ViewBindings.findChildViewById(rootView, id);
      if (btnSample == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.rv_remark;
      RecyclerView rvRemark = ViewBindings.findChildViewById(rootView, id);
      if (rvRemark == null) {
        break missingId;
      }

      // This ID mixes an underscore with a capital letter, spinner_Route, and maps to the field
      // spinnerRoute. The constant must match the layout exactly.
      id = R.id.spinner_Route;
      Spinner spinnerRoute = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoute == null) {
        break missingId;
      }

      id = R.id.trRoute;
      TableRow trRoute = ViewBindings.findChildViewById(rootView, id);
      if (trRoute == null) {
        break missingId;
      }

      // No search is made here, because findChildViewById never matches the root itself; the
      // root's own ID is bound by casting rootView.
      FrameLayout xmlAddRemark = (FrameLayout) rootView;

      return new XmlAddRemarkBinding((FrameLayout) rootView, btnSample, btnSubmit, etDate, etRemark,
          rvRemark, spinnerRoute, trRoute, xmlAddRemark);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
