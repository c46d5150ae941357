/*
 * Binds the xml_header layout, whose root is a LinearLayout, to a SwitchCompat, two LinearLayout
 * containers and a Class_MyTextView. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves the four children in order and builds the instance only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing ID. The binding keeps no
 * listeners or state beyond these final references.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.norvanix.utils.Class_MyTextView;

public final class XmlHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SwitchCompat, so the widget at btnSwitch must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat btnSwitch;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * Class_MyTextView is a project type; the widget at tv_logo must be that class for the typed
   * assignment in bind to succeed.
   */
  @NonNull
  public final Class_MyTextView tvLogo;

  private XmlHeaderBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat btnSwitch,
      @NonNull LinearLayout llLogo, @NonNull LinearLayout llMenu, @NonNull Class_MyTextView tvLogo) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.llLogo = llLogo;
    this.llMenu = llMenu;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned value as the header root itself. Attaching by hand afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.xml_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // First of four lookups: if several children are missing, only the earliest in this order is
      // reported.
      id = R.id.btnSwitch;
      SwitchCompat btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      // Snake_case IDs such as ll_logo, ll_menu and tv_logo fill the camelCase fields llLogo,
      // llMenu and tvLogo.
      Class_MyTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after all four children are found, so a root of
      // another type fails here with ClassCastException.
      return new XmlHeaderBinding((LinearLayout) rootView, btnSwitch, llLogo, llMenu, tvLogo);
    }
    // Converts the ID saved just before the failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
