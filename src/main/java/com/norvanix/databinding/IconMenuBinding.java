/*
 * Binds the icon_menu layout, whose root is a CardView, to its three ImageViews. Callers either
 * inflate the layout or pass an existing root to bind. bind resolves icon_action1, icon_action2
 * and icon_action3 in that order and throws for the first one absent.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class IconMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconAction1;

  @NonNull
  public final ImageView iconAction2;

  @NonNull
  public final ImageView iconAction3;

  private IconMenuBinding(@NonNull CardView rootView, @NonNull ImageView iconAction1,
      @NonNull ImageView iconAction2, @NonNull ImageView iconAction3) {
    this.rootView = rootView;
    this.iconAction1 = iconAction1;
    this.iconAction2 = iconAction2;
    this.iconAction3 = iconAction3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IconMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but returned unattached. addView runs only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.icon_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The ids use underscores, icon_action1 to icon_action3, and map to the fields iconAction1
      // to iconAction3.
      id = R.id.icon_action1;
      ImageView iconAction1 = ViewBindings.findChildViewById(rootView, id);
      if (iconAction1 == null) {
        break missingId;
      }

      id = R.id.icon_action2;
      ImageView iconAction2 = ViewBindings.findChildViewById(rootView, id);
      if (iconAction2 == null) {
        break missingId;
      }

      id = R.id.icon_action3;
      ImageView iconAction3 = ViewBindings.findChildViewById(rootView, id);
      if (iconAction3 == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new IconMenuBinding((CardView) rootView, iconAction1, iconAction2, iconAction3);
    }
    // Reached only through a break. For example, if icon_action2 is absent, id still holds that
    // id, and icon_action3 was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
