/*
 * Builds a typed holder for the fourteen child views of the custom_dialogue_selfie_sec layout,
 * whose root is a RelativeLayout. Both inflate overloads end in bind, and bind also accepts a view
 * that was inflated elsewhere. bind resolves the ids one at a time in field order and builds the
 * object only when every lookup succeeds, so each public field is non-null for the life of the
 * binding. A lookup that fails stops the sequence and raises a NullPointerException naming that
 * id. The class keeps no state beyond these final references, which are set once in the private
 * constructor.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomDialogueSelfieSecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etClosingKm;

  @NonNull
  public final TextInputEditText etOpeningKm;

  @NonNull
  public final TextInputEditText etRemark;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSelfieImage;

  /**
   * Resolved from its own id, so it is a separate view from ivSelfieImage and both must exist in
   * the layout.
   */
  @NonNull
  public final ImageView ivSelfieImageduplicate;

  @NonNull
  public final Spinner spRouteMode;

  @NonNull
  public final Spinner spTravelingMode;

  @NonNull
  public final TextInputLayout textInputLayoutActualRoute;

  @NonNull
  public final TextInputLayout textInputLayoutClosingKm;

  @NonNull
  public final TextInputLayout textInputLayoutOpeningKm;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvBackCamera;

  private CustomDialogueSelfieSecBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etClosingKm, @NonNull TextInputEditText etOpeningKm,
      @NonNull TextInputEditText etRemark, @NonNull ImageView ivCancel,
      @NonNull ImageView ivSelfieImage, @NonNull ImageView ivSelfieImageduplicate,
      @NonNull Spinner spRouteMode, @NonNull Spinner spTravelingMode,
      @NonNull TextInputLayout textInputLayoutActualRoute,
      @NonNull TextInputLayout textInputLayoutClosingKm,
      @NonNull TextInputLayout textInputLayoutOpeningKm, @NonNull TextView textTitle,
      @NonNull TextView tvBackCamera) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etClosingKm = etClosingKm;
    this.etOpeningKm = etOpeningKm;
    this.etRemark = etRemark;
    this.ivCancel = ivCancel;
    this.ivSelfieImage = ivSelfieImage;
    this.ivSelfieImageduplicate = ivSelfieImageduplicate;
    this.spRouteMode = spRouteMode;
    this.spTravelingMode = spTravelingMode;
    this.textInputLayoutActualRoute = textInputLayoutActualRoute;
    this.textInputLayoutClosingKm = textInputLayoutClosingKm;
    this.textInputLayoutOpeningKm = textInputLayoutOpeningKm;
    this.textTitle = textTitle;
    this.tvBackCamera = tvBackCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogueSelfieSecBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching, so the root has
    // no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogueSelfieSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout parameters, with attaching done separately
    // below; when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.custom_dialogue_selfie_sec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogueSelfieSecBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookups run in the order of the fields, and id is set before each one, so it always
    // names the view being searched for. Example: if the first twelve views are present and
    // textTitle is missing, the break leaves id as R.id.textTitle and tvBackCamera is never looked
    // up.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etClosingKm;
      TextInputEditText etClosingKm = ViewBindings.findChildViewById(rootView, id);
      if (etClosingKm == null) {
        break missingId;
      }

      id = R.id.etOpeningKm;
      TextInputEditText etOpeningKm = ViewBindings.findChildViewById(rootView, id);
      if (etOpeningKm == null) {
        break missingId;
      }

      id = R.id.etRemark;
      TextInputEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSelfieImage;
      ImageView ivSelfieImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfieImage == null) {
        break missingId;
      }

      id = R.id.ivSelfieImageduplicate;
      ImageView ivSelfieImageduplicate = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfieImageduplicate == null) {
        break missingId;
      }

      id = R.id.spRouteMode;
      Spinner spRouteMode = ViewBindings.findChildViewById(rootView, id);
      if (spRouteMode == null) {
        break missingId;
      }

      id = R.id.spTravelingMode;
      Spinner spTravelingMode = ViewBindings.findChildViewById(rootView, id);
      if (spTravelingMode == null) {
        break missingId;
      }

      id = R.id.textInputLayoutActualRoute;
      TextInputLayout textInputLayoutActualRoute = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutActualRoute == null) {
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

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tvBackCamera;
      TextView tvBackCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCamera == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a RelativeLayout, even after
      // every child lookup has succeeded.
      return new CustomDialogueSelfieSecBinding((RelativeLayout) rootView, btnSubmit, etClosingKm,
          etOpeningKm, etRemark, ivCancel, ivSelfieImage, ivSelfieImageduplicate, spRouteMode,
          spTravelingMode, textInputLayoutActualRoute, textInputLayoutClosingKm,
          textInputLayoutOpeningKm, textTitle, tvBackCamera);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like id/textTitle and does not show the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
