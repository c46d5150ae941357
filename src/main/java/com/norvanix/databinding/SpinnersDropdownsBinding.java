/*
 * Binds the spinners_dropdowns layout, whose root is itself a CheckedTextView with no children to
 * look up. bind performs no search: it checks the view for null and casts it, so getRoot and text1
 * return the same object.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvanix.R;

public final class SpinnersDropdownsBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SpinnersDropdownsBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnersDropdownsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnersDropdownsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinners_dropdowns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnersDropdownsBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null argument is rejected explicitly here, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root view itself, so no child lookup happens; a root of any other type fails
    // this cast.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SpinnersDropdownsBinding((CheckedTextView) rootView, text1);
  }
}
