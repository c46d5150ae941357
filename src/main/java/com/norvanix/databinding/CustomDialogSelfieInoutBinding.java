/*
 * Binds the selfie in and out dialog layout, whose root is a LinearLayout, to cancel and submit
 * buttons, a route text field and label, a selfie image and an inner layout. inflate builds the
 * view tree without attaching it and passes it to bind. bind checks six children in order, throws
 * on the first missing one and otherwise builds the binding through the private constructor. The
 * binding holds references only; it does not read the route text or set the image.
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

public final class CustomDialogSelfieInoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editRoute;

  @NonNull
  public final ImageView ivSelfieImage;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView tvRoute;

  private CustomDialogSelfieInoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull EditText editRoute, @NonNull ImageView ivSelfieImage,
      @NonNull LinearLayout layout1, @NonNull TextView tvRoute) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.editRoute = editRoute;
    this.ivSelfieImage = ivSelfieImage;
    this.layout1 = layout1;
    this.tvRoute = tvRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogSelfieInoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root keeps its own layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSelfieInoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view returned is always the layout root.
    // Attaching is done by addView only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_selfie_inout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogSelfieInoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups stop at the first missing view, and id then holds its id. For example, if editRoute
    // is absent, the error names editRoute and ivSelfieImage is never looked up.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      // btnCancel and btnSubmit share a type, so they are told apart only by id.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editRoute;
      EditText editRoute = ViewBindings.findChildViewById(rootView, id);
      if (editRoute == null) {
        break missingId;
      }

      id = R.id.ivSelfieImage;
      ImageView ivSelfieImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfieImage == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      // btnCancel and btnSubmit are both Buttons, so their order here must match the constructor
      // or clicks would be wired to the wrong field. The cast requires a LinearLayout root and
      // otherwise throws a ClassCastException.
      return new CustomDialogSelfieInoutBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          editRoute, ivSelfieImage, layout1, tvRoute);
    }
    // getResourceName gives the readable package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
