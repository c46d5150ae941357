/*
 * Binds the xml_login layout's btn_sign_up, et_username and et_password views to the fields
 * btnSignUp, etUsername and etPassword. It also binds xmlLogin, which is the LinearLayout root
 * itself. bind looks up the three children in turn and builds the binding only if all exist;
 * otherwise it throws, naming the first missing id.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class XmlLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  /**
   * Same object as the root that getRoot returns; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout xmlLogin;

  private XmlLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignUp,
      @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull LinearLayout xmlLogin) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.xmlLogin = xmlLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xml_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource ids use underscores while the fields use camelCase. These lookups are where
      // the two are matched, so renaming an id in the layout means changing it here too.
      id = R.id.btn_sign_up;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      // The root itself, cast with no lookup; a root of another class throws ClassCastException
      // here, before the constructor is reached.
      LinearLayout xmlLogin = (LinearLayout) rootView;

      return new XmlLoginBinding((LinearLayout) rootView, btnSignUp, etPassword, etUsername,
          xmlLogin);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
