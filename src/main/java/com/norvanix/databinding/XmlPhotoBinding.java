/*
 * Binds the camera photo layout: its ConstraintLayout root, exposed both through getRoot and as
 * cameraContainer, and its PreviewView child as viewFinder. inflate produces the root, and bind
 * resolves the one child or throws naming it.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class XmlPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final PreviewView viewFinder;

  private XmlPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraContainer, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; addView then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlPhotoBinding bind(@NonNull View rootView) {
    // The container is the root itself, so it is cast rather than looked up; a root of another
    // type throws ClassCastException before any lookup.
    ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

    int id = R.id.view_finder;
    PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, the error is raised right here, naming view_finder by its full
    // resource name.
    if (viewFinder == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new XmlPhotoBinding((ConstraintLayout) rootView, cameraContainer, viewFinder);
  }
}
