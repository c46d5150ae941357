/*
 * Binds the xml_fullscreen_product_details layout, whose root is a RelativeLayout, to seven
 * children: a close button, an image, a dosage container, three text views and a WebView. The
 * inflate overloads inflate the layout and hand the root to bind. bind checks the children in a
 * fixed order and calls the private constructor only when all are present. A missing child ends
 * the lookup with a NullPointerException naming its resource ID.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class XmlFullscreenProductDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgDisplay;

  @NonNull
  public final LinearLayout llDosage;

  @NonNull
  public final TextView tvDose;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTechnicalDetails;

  /**
   * A WebView held by reference only; loading content and releasing it are left to whoever owns
   * this binding.
   */
  @NonNull
  public final WebView webViewProductDetails;

  /**
   * Private, so every instance comes from bind with all seven children non-null.
   */
  private XmlFullscreenProductDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClose, @NonNull ImageView imgDisplay, @NonNull LinearLayout llDosage,
      @NonNull TextView tvDose, @NonNull TextView tvProductName,
      @NonNull TextView tvTechnicalDetails, @NonNull WebView webViewProductDetails) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgDisplay = imgDisplay;
    this.llDosage = llDosage;
    this.tvDose = tvDose;
    this.tvProductName = tvProductName;
    this.tvTechnicalDetails = tvTechnicalDetails;
    this.webViewProductDetails = webViewProductDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlFullscreenProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlFullscreenProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root rather than the parent depends on passing false here. Attaching is done
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xml_fullscreen_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlFullscreenProductDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // btnClose and imgDisplay reuse ID names from other layouts, but the lookup searches only
      // below this rootView, so same-named views elsewhere are not matched.
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // ImageView here, so any ImageView subclass at imgDisplay satisfies the typed assignment.
      id = R.id.imgDisplay;
      ImageView imgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgDisplay == null) {
        break missingId;
      }

      // Snake_case IDs map to camelCase fields: ll_dosage fills llDosage, tv_dose fills tvDose,
      // and so on.
      id = R.id.ll_dosage;
      LinearLayout llDosage = ViewBindings.findChildViewById(rootView, id);
      if (llDosage == null) {
        break missingId;
      }

      id = R.id.tv_dose;
      TextView tvDose = ViewBindings.findChildViewById(rootView, id);
      if (tvDose == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_technical_details;
      TextView tvTechnicalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnicalDetails == null) {
        break missingId;
      }

      // Checked last. If the WebView and an earlier view are both missing, the earlier view's ID
      // is the one reported.
      id = R.id.webViewProductDetails;
      WebView webViewProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (webViewProductDetails == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups succeed.
      return new XmlFullscreenProductDetailsBinding((RelativeLayout) rootView, btnClose, imgDisplay,
          llDosage, tvDose, tvProductName, tvTechnicalDetails, webViewProductDetails);
    }
    // id still holds the ID of the lookup that failed, and its resource name becomes the end of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
