/*
 * Gives typed access to the fragment_fragmentfarmerremark layout: a LinearLayout root with a
 * button, an edit text, two images, a Spinner and a TableRow. The inflate overloads produce the
 * view tree and pass its root to bind. bind resolves each child in turn and returns the binding
 * only if all six are present. Otherwise it throws with the resource name of the first absent id.
 * The fields are final, so a binding stays tied to a single inflated tree.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class FragmentFragmentfarmerremarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivSelectFarmerPinImg;

  @NonNull
  public final ImageView ivViewFarmerPinImg;

  @NonNull
  public final Spinner spinnerRoute;

  @NonNull
  public final TableRow trRoute;

  private FragmentFragmentfarmerremarkBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etRemark, @NonNull ImageView ivSelectFarmerPinImg,
      @NonNull ImageView ivViewFarmerPinImg, @NonNull Spinner spinnerRoute,
      @NonNull TableRow trRoute) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etRemark = etRemark;
    this.ivSelectFarmerPinImg = ivSelectFarmerPinImg;
    this.ivViewFarmerPinImg = ivViewFarmerPinImg;
    this.spinnerRoute = spinnerRoute;
    this.trRoute = trRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFragmentfarmerremarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFragmentfarmerremarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it receives parent's layout params
    // and is returned itself. It is added to parent only when attachToParent is true, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_fragmentfarmerremark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFragmentfarmerremarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The ids btn_submit, et_remark and spinner_Route map to the fields btnSubmit, etRemark and
      // spinnerRoute. The lookup must use the exact id string from the layout, including the
      // capital R in spinner_Route.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivSelectFarmerPinImg;
      ImageView ivSelectFarmerPinImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFarmerPinImg == null) {
        break missingId;
      }

      id = R.id.ivViewFarmerPinImg;
      ImageView ivViewFarmerPinImg = ViewBindings.findChildViewById(rootView, id);
      if (ivViewFarmerPinImg == null) {
        break missingId;
      }

      id = R.id.spinner_Route;
      // The result is assigned as Spinner, so the view with this id must be a Spinner or a
      // subclass, or a ClassCastException is thrown here.
      Spinner spinnerRoute = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoute == null) {
        break missingId;
      }

      id = R.id.trRoute;
      // The TableRow is the last lookup. Every earlier view has already been found if control
      // reaches this point.
      TableRow trRoute = ViewBindings.findChildViewById(rootView, id);
      if (trRoute == null) {
        break missingId;
      }

      // The top view must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentFragmentfarmerremarkBinding((LinearLayout) rootView, btnSubmit, etRemark,
          ivSelectFarmerPinImg, ivViewFarmerPinImg, spinnerRoute, trRoute);
    }
    // The first missing view in lookup order is reported by its full resource name, e.g.
    // "com.norvanix:id/et_remark".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
