/*
 * Binds the home app bar layout, whose root is a LinearLayout, to typed references for a text
 * view, an about button, a content FrameLayout and an AppBarLayout. Both inflate methods inflate
 * the layout without attaching it and then delegate to bind, which resolves every child by id
 * before the private constructor runs. The binding keeps no state beyond these final references,
 * so a caller uses getRoot as the content view and reaches children through the public fields.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarActHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityMainJtvText;

  @NonNull
  public final Button btnAboutUs;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppBarLayout llAppbar;

  private AppBarActHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityMainJtvText, @NonNull Button btnAboutUs,
      @NonNull FrameLayout contentFrame, @NonNull AppBarLayout llAppbar) {
    this.rootView = rootView;
    this.activityMainJtvText = activityMainJtvText;
    this.btnAboutUs = btnAboutUs;
    this.contentFrame = contentFrame;
    this.llAppbar = llAppbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarActHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root keeps its own layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarActHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the view handed to bind is always the layout
    // root. When attachToParent is true, addView attaches it afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.app_bar_act_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarActHomeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in a fixed order and the first null one leaves the block. id keeps the id that
    // failed; for example, if content_frame is absent, the exception names content_frame even if
    // ll_appbar is also absent.
    missingId: {
      id = R.id.activity_main_jtv_text;
      TextView activityMainJtvText = ViewBindings.findChildViewById(rootView, id);
      if (activityMainJtvText == null) {
        break missingId;
      }

      id = R.id.btnAboutUs;
      Button btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.ll_appbar;
      AppBarLayout llAppbar = ViewBindings.findChildViewById(rootView, id);
      if (llAppbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException after all four
      // children were found.
      return new AppBarActHomeBinding((LinearLayout) rootView, activityMainJtvText, btnAboutUs,
          contentFrame, llAppbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
