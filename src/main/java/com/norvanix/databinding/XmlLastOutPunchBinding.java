/*
 * Binds the views of the xml_last_out_punch layout to typed fields, so callers reach btnSubmit,
 * the etDate, etTime and etLastTime inputs, etOpeningKm, etClosingKm and their TextInputLayouts,
 * etPunchRemark, ivClose and tvPopupTitle without repeated lookups. Either inflate overload builds
 * the view tree and hands its root to bind. bind finds every required child and only then calls
 * the private constructor. A missing child stops it with an exception, so no binding is ever
 * partly filled.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class XmlLastOutPunchBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind requires it to be a LinearLayout, and getRoot returns this
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etClosingKm;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etLastTime;

  @NonNull
  public final TextInputEditText etOpeningKm;

  @NonNull
  public final TextInputEditText etPunchRemark;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputLayout textInputLayoutClosingKm;

  @NonNull
  public final TextInputLayout textInputLayoutOpeningKm;

  @NonNull
  public final TextView tvPopupTitle;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null; it stores references and does no lookups of its own.
   */
  private XmlLastOutPunchBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etClosingKm, @NonNull EditText etDate,
      @NonNull EditText etLastTime, @NonNull TextInputEditText etOpeningKm,
      @NonNull TextInputEditText etPunchRemark, @NonNull EditText etTime, @NonNull ImageView ivClose,
      @NonNull TextInputLayout textInputLayoutClosingKm,
      @NonNull TextInputLayout textInputLayoutOpeningKm, @NonNull TextView tvPopupTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etClosingKm = etClosingKm;
    this.etDate = etDate;
    this.etLastTime = etLastTime;
    this.etOpeningKm = etOpeningKm;
    this.etPunchRemark = etPunchRemark;
    this.etTime = etTime;
    this.ivClose = ivClose;
    this.textInputLayoutClosingKm = textInputLayoutClosingKm;
    this.textInputLayoutOpeningKm = textInputLayoutOpeningKm;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlLastOutPunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout parameters built for a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlLastOutPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that suit it.
    // Attaching is done separately below, so the value returned here is the layout's own root and
    // not the parent. When attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.xml_last_out_punch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlLastOutPunchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id holding exactly
    // that view's id for the message below. Lookups run in this fixed order and only the first
    // missing view is reported: if both etDate and ivClose are absent, the message names etDate.
    missingId: {
      id = R.id.btnSubmit;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class raises ClassCastException instead of returning null.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etClosingKm;
      TextInputEditText etClosingKm = ViewBindings.findChildViewById(rootView, id);
      if (etClosingKm == null) {
        break missingId;
      }

      id = R.id.etDate;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etLastTime;
      EditText etLastTime = ViewBindings.findChildViewById(rootView, id);
      if (etLastTime == null) {
        break missingId;
      }

      id = R.id.etOpeningKm;
      TextInputEditText etOpeningKm = ViewBindings.findChildViewById(rootView, id);
      if (etOpeningKm == null) {
        break missingId;
      }

      id = R.id.etPunchRemark;
      TextInputEditText etPunchRemark = ViewBindings.findChildViewById(rootView, id);
      if (etPunchRemark == null) {
        break missingId;
      }

      id = R.id.etTime;
      EditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textInputLayoutClosingKm;
      TextInputLayout textInputLayoutClosingKm = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutClosingKm == null) {
        break missingId;
      }

      id = R.id.textInputLayoutOpeningKm;
      TextInputLayout textInputLayoutOpeningKm = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutOpeningKm == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new XmlLastOutPunchBinding((LinearLayout) rootView, btnSubmit, etClosingKm, etDate,
          etLastTime, etOpeningKm, etPunchRemark, etTime, ivClose, textInputLayoutClosingKm,
          textInputLayoutOpeningKm, tvPopupTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
