/*
 * Binds the selfie dialog layout, whose root is a LinearLayout, to its close image, back and front
 * camera layouts with their labels, a title text and the layout named radioGroup. Both inflate
 * methods inflate the layout unattached and delegate to bind. bind finds seven children by id in a
 * fixed order and throws a NullPointerException naming the first missing one. Instances are built
 * only by bind through the private constructor, so every public field refers to a view that was
 * found.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class CustomDialogSelfieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBackCamera;

  @NonNull
  public final LinearLayout llFrontCamera;

  /**
   * Typed as LinearLayout, so only LinearLayout members are reachable through this field without a
   * cast.
   */
  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvBackCamera;

  @NonNull
  public final TextView tvFrontCamera;

  private CustomDialogSelfieBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBackCamera, @NonNull LinearLayout llFrontCamera,
      @NonNull LinearLayout radioGroup, @NonNull TextView textView1,
      @NonNull TextView tvBackCamera, @NonNull TextView tvFrontCamera) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBackCamera = llBackCamera;
    this.llFrontCamera = llFrontCamera;
    this.radioGroup = radioGroup;
    this.textView1 = textView1;
    this.tvBackCamera = tvBackCamera;
    this.tvFrontCamera = tvFrontCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, reaches bind. When
    // attachToParent is true, addView adds it afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.custom_dialog_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogSelfieBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The first null lookup exits the block with id holding that lookup's id. For example, if
    // llFrontCamera is missing, later views such as radioGroup are not checked and the error names
    // llFrontCamera.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBackCamera;
      // The two camera layouts share a type, so they are told apart only by id; swapping these ids
      // would still compile and bind.
      LinearLayout llBackCamera = ViewBindings.findChildViewById(rootView, id);
      if (llBackCamera == null) {
        break missingId;
      }

      id = R.id.llFrontCamera;
      LinearLayout llFrontCamera = ViewBindings.findChildViewById(rootView, id);
      if (llFrontCamera == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvBackCamera;
      TextView tvBackCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCamera == null) {
        break missingId;
      }

      id = R.id.tvFrontCamera;
      TextView tvFrontCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontCamera == null) {
        break missingId;
      }

      // Argument order must match the constructor, since several neighbours share LinearLayout or
      // TextView types. A root that is not a LinearLayout throws a ClassCastException here.
      return new CustomDialogSelfieBinding((LinearLayout) rootView, ivClose, llBackCamera,
          llFrontCamera, radioGroup, textView1, tvBackCamera, tvFrontCamera);
    }
    // The id of the missing view is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
