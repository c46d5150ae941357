/*
 * Holds typed references to the fragment_add_tour_plan layout: a FrameLayout root plus an image, a
 * LinearLayout, a RecyclerView and two text views. Callers either inflate the layout, optionally
 * adding it to a parent, or hand an inflated root to bind. bind resolves all five children by id
 * before the private constructor runs. A binding therefore exists only when every child was found,
 * and its fields never change afterwards.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class FragmentAddTourPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAddTourPlan;

  @NonNull
  public final LinearLayout llAddTourPlan;

  @NonNull
  public final RecyclerView rvTourPlan;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTour;

  private FragmentAddTourPlanBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAddTourPlan, @NonNull LinearLayout llAddTourPlan,
      @NonNull RecyclerView rvTourPlan, @NonNull TextView tvSubmit, @NonNull TextView tvTour) {
    this.rootView = rootView;
    this.ivAddTourPlan = ivAddTourPlan;
    this.llAddTourPlan = llAddTourPlan;
    this.rvTourPlan = rvTourPlan;
    this.tvSubmit = tvSubmit;
    this.tvTour = tvTour;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTourPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTourPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent
    // while still returning the root itself. addView then attaches it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_add_tour_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTourPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go ivAddTourPlan, llAddTourPlan, rvTourPlan, tvSubmit, tvTour. Because id is
    // overwritten before each search, a break carries the id of the first absent view out of the
    // block. For example, with rvTourPlan absent, id is the rvTourPlan id and tvSubmit is never
    // searched.
    missingId: {
      id = R.id.ivAddTourPlan;
      ImageView ivAddTourPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTourPlan == null) {
        break missingId;
      }

      id = R.id.llAddTourPlan;
      LinearLayout llAddTourPlan = ViewBindings.findChildViewById(rootView, id);
      if (llAddTourPlan == null) {
        break missingId;
      }

      id = R.id.rvTourPlan;
      RecyclerView rvTourPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvTourPlan == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTour;
      TextView tvTour = ViewBindings.findChildViewById(rootView, id);
      if (tvTour == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException. The children are
      // typed only by their declarations above.
      return new FragmentAddTourPlanBinding((FrameLayout) rootView, ivAddTourPlan, llAddTourPlan,
          rvTourPlan, tvSubmit, tvTour);
    }
    // Reached only through a break. getResourceName turns the stored int into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
