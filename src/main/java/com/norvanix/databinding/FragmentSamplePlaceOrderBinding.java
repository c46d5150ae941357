/*
 * Wraps the fragment_sample_place_order layout, whose binding holds only its FrameLayout root and
 * no child views. bind does no id lookups, so it cannot fail for a missing view.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvanix.R;

public final class FragmentSamplePlaceOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSamplePlaceOrderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSamplePlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSamplePlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent, then is attached only when attachToParent is
    // true. That requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sample_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSamplePlaceOrderBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, but this explicit check still rejects null, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a FrameLayout, otherwise it throws ClassCastException.
    return new FragmentSamplePlaceOrderBinding((FrameLayout) rootView);
  }
}
