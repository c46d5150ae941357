/*
 * Binds the add tour dialog layout, whose root is a LinearLayout, to twelve typed references:
 * three text input fields, a route spinner, two RecyclerViews with their containers, a card, an
 * image and cancel and submit text views. Either inflate method creates the view tree without
 * attaching it and passes it to bind. bind finds every child by id in a fixed order and throws on
 * the first one missing, so a binding exists only when all twelve views were found. The binding
 * sets no adapters, listeners or text; it only holds references for the dialog code to configure.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.google.android.material.textfield.TextInputEditText;

public final class CustomDialogAddTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMonthDates;

  @NonNull
  public final TextInputEditText etRemark;

  @NonNull
  public final TextInputEditText etTourDate;

  @NonNull
  public final TextInputEditText etTown;

  @NonNull
  public final ImageView ivAddTaluka;

  @NonNull
  public final LinearLayout llAddtaluka;

  @NonNull
  public final LinearLayout llRecyclerView;

  @NonNull
  public final RecyclerView rvAddtaluka;

  @NonNull
  public final RecyclerView rvMonthDate;

  @NonNull
  public final Spinner spinnerRoute;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The constructor
   * assigns its arguments without checks and relies on bind to pass non-null views.
   */
  private CustomDialogAddTourBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvMonthDates, @NonNull TextInputEditText etRemark,
      @NonNull TextInputEditText etTourDate, @NonNull TextInputEditText etTown,
      @NonNull ImageView ivAddTaluka, @NonNull LinearLayout llAddtaluka,
      @NonNull LinearLayout llRecyclerView, @NonNull RecyclerView rvAddtaluka,
      @NonNull RecyclerView rvMonthDate, @NonNull Spinner spinnerRoute, @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cvMonthDates = cvMonthDates;
    this.etRemark = etRemark;
    this.etTourDate = etTourDate;
    this.etTown = etTown;
    this.ivAddTaluka = ivAddTaluka;
    this.llAddtaluka = llAddtaluka;
    this.llRecyclerView = llRecyclerView;
    this.rvAddtaluka = rvAddtaluka;
    this.rvMonthDate = rvMonthDate;
    this.spinnerRoute = spinnerRoute;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogAddTourBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAddTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root and not the
    // parent. Attaching, when requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_add_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAddTourBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The lookups run in this order, and the first null result leaves the block with id still set
    // to that view's id. For example, if both etTown and tvSubmit are missing, the error names
    // etTown because it is checked first.
    missingId: {
      id = R.id.cv_monthDates;
      CardView cvMonthDates = ViewBindings.findChildViewById(rootView, id);
      if (cvMonthDates == null) {
        break missingId;
      }

      id = R.id.etRemark;
      TextInputEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etTourDate;
      TextInputEditText etTourDate = ViewBindings.findChildViewById(rootView, id);
      if (etTourDate == null) {
        break missingId;
      }

      id = R.id.etTown;
      TextInputEditText etTown = ViewBindings.findChildViewById(rootView, id);
      if (etTown == null) {
        break missingId;
      }

      id = R.id.iv_addTaluka;
      ImageView ivAddTaluka = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTaluka == null) {
        break missingId;
      }

      id = R.id.ll_addtaluka;
      LinearLayout llAddtaluka = ViewBindings.findChildViewById(rootView, id);
      if (llAddtaluka == null) {
        break missingId;
      }

      id = R.id.ll_recyclerView;
      LinearLayout llRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_addtaluka;
      // Both lists are only found here; adapters and layout managers are not set by the binding
      // and must be attached by the caller.
      RecyclerView rvAddtaluka = ViewBindings.findChildViewById(rootView, id);
      if (rvAddtaluka == null) {
        break missingId;
      }

      id = R.id.rv_monthDate;
      RecyclerView rvMonthDate = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthDate == null) {
        break missingId;
      }

      id = R.id.spinnerRoute;
      Spinner spinnerRoute = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoute == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as the three TextInputEditText fields, the two RecyclerViews, the two inner
      // LinearLayouts and the two TextViews, so swapping them still compiles but binds views to
      // the wrong fields.
      return new CustomDialogAddTourBinding((LinearLayout) rootView, cvMonthDates, etRemark,
          etTourDate, etTown, ivAddTaluka, llAddtaluka, llRecyclerView, rvAddtaluka, rvMonthDate,
          spinnerRoute, tvCancel, tvSubmit);
    }
    // getResourceName gives the id's package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
