/*
 * Binds the xml_camera layout: a LinearLayout root with a capture Button and a SurfaceView.
 * inflate inflates the layout, optionally attaches it, and passes it to bind. bind finds both
 * children by ID and throws naming the first one missing, so a returned binding always holds both.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class XmlCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCaptureImage;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Private, so only bind can create an instance, and only after both children are found.
   */
  private XmlCameraBinding(@NonNull LinearLayout rootView, @NonNull Button btnCaptureImage,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.btnCaptureImage = btnCaptureImage;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build matching layout parameters, and attach stays false
    // so the returned view is the root.
    View root = inflater.inflate(R.layout.xml_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCameraBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // If btnCaptureImage is missing, id keeps R.id.btnCaptureImage and surfaceView is never looked
    // up.
    missingId: {
      id = R.id.btnCaptureImage;
      Button btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImage == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new XmlCameraBinding((LinearLayout) rootView, btnCaptureImage, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
