/*
 * Binds the fragment_farmerlist layout, a RelativeLayout root, to eleven child views: a
 * My_AutoCompleteTextView, three images, three LinearLayouts, a RecyclerView and three text views.
 * Callers either inflate the layout or pass an inflated root to bind. bind checks the children one
 * by one and either returns a fully filled binding or throws for the first id that is absent. The
 * constructor is private, so bind is the only way to build a binding, and no field can be null
 * afterwards.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.norvanix.utils.My_AutoCompleteTextView;

public final class FragmentFarmerlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final My_AutoCompleteTextView atvDealerName;

  @NonNull
  public final TextView fabAddFarmer;

  @NonNull
  public final ImageView imageAll;

  @NonNull
  public final ImageView imageRoute;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout linearLayoutAll;

  @NonNull
  public final LinearLayout linearLayoutRoute;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView recycleFarmer;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvRoute;

  private FragmentFarmerlistBinding(@NonNull RelativeLayout rootView,
      @NonNull My_AutoCompleteTextView atvDealerName, @NonNull TextView fabAddFarmer,
      @NonNull ImageView imageAll, @NonNull ImageView imageRoute, @NonNull ImageView imgRefresh,
      @NonNull LinearLayout linearLayoutAll, @NonNull LinearLayout linearLayoutRoute,
      @NonNull LinearLayout llBtn, @NonNull RecyclerView recycleFarmer, @NonNull TextView tvAll,
      @NonNull TextView tvRoute) {
    this.rootView = rootView;
    this.atvDealerName = atvDealerName;
    this.fabAddFarmer = fabAddFarmer;
    this.imageAll = imageAll;
    this.imageRoute = imageRoute;
    this.imgRefresh = imgRefresh;
    this.linearLayoutAll = linearLayoutAll;
    this.linearLayoutRoute = linearLayoutRoute;
    this.llBtn = llBtn;
    this.recycleFarmer = recycleFarmer;
    this.tvAll = tvAll;
    this.tvRoute = tvRoute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFarmerlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFarmerlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent and returns
    // the root itself. The separate addView attaches it only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_farmerlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFarmerlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The eleven lookups run in the order of the fields. Ids written with underscores,
      // atv_dealer_name and ll_btn, map to the camelCase fields atvDealerName and llBtn, so
      // renaming an id in the layout changes which id this code must search for.
      id = R.id.atv_dealer_name;
      // The lookup result is cast to My_AutoCompleteTextView on assignment, so the view with this
      // id must be that class or a subclass.
      My_AutoCompleteTextView atvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (atvDealerName == null) {
        break missingId;
      }

      id = R.id.fabAddFarmer;
      // The field is named like a button but typed TextView. The view with this id must be a
      // TextView or a subclass, or the assignment throws ClassCastException instead of reporting a
      // missing view.
      TextView fabAddFarmer = ViewBindings.findChildViewById(rootView, id);
      if (fabAddFarmer == null) {
        break missingId;
      }

      id = R.id.imageAll;
      ImageView imageAll = ViewBindings.findChildViewById(rootView, id);
      if (imageAll == null) {
        break missingId;
      }

      id = R.id.imageRoute;
      ImageView imageRoute = ViewBindings.findChildViewById(rootView, id);
      if (imageRoute == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.linearLayoutAll;
      LinearLayout linearLayoutAll = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAll == null) {
        break missingId;
      }

      id = R.id.linearLayoutRoute;
      LinearLayout linearLayoutRoute = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRoute == null) {
        break missingId;
      }

      // An absent ll_btn breaks here, leaving id set to ll_btn; recycleFarmer, tvAll and tvRoute
      // are never searched.
      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.recycleFarmer;
      RecyclerView recycleFarmer = ViewBindings.findChildViewById(rootView, id);
      if (recycleFarmer == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvRoute;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. Constructor arguments follow
      // the same order as the lookups.
      return new FragmentFarmerlistBinding((RelativeLayout) rootView, atvDealerName, fabAddFarmer,
          imageAll, imageRoute, imgRefresh, linearLayoutAll, linearLayoutRoute, llBtn,
          recycleFarmer, tvAll, tvRoute);
    }
    // For example, a layout without ll_btn fails with "Missing required view with ID:
    // com.norvanix:id/ll_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
