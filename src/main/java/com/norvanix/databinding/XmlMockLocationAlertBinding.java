/*
 * Binds the xml_mock_location_alert layout to the btnSettings button, the cbDontShowAgain check
 * box and the tvContinue text. Its root is a CardView, not a LinearLayout. bind resolves the three
 * children in that order and builds the binding only if all of them are present; otherwise it
 * throws, naming the first missing one.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class XmlMockLocationAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as AppCompatButton, so the layout's view with this id must be that class or a subclass
   * for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatButton btnSettings;

  @NonNull
  public final CheckBox cbDontShowAgain;

  @NonNull
  public final TextView tvContinue;

  private XmlMockLocationAlertBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnSettings, @NonNull CheckBox cbDontShowAgain,
      @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.cbDontShowAgain = cbDontShowAgain;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlMockLocationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlMockLocationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.xml_mock_location_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlMockLocationAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming the missing view;
    // only the first missing one, in this order, is reported.
    missingId: {
      id = R.id.btnSettings;
      AppCompatButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.cbDontShowAgain;
      CheckBox cbDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbDontShowAgain == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other class throws
      // ClassCastException.
      return new XmlMockLocationAlertBinding((CardView) rootView, btnSettings, cbDontShowAgain,
          tvContinue);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
