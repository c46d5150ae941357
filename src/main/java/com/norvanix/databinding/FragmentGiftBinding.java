/*
 * Binds the fragment_gift layout's LinearLayout root to three children: a button, a LinearLayout
 * and a RecyclerView. Inflation passes the root to bind, which finds each child by id and either
 * returns the binding or throws for the first absent id.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class FragmentGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout llGiftsDetails;

  @NonNull
  public final RecyclerView rvDoctorGifts;

  private FragmentGiftBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout llGiftsDetails, @NonNull RecyclerView rvDoctorGifts) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llGiftsDetails = llGiftsDetails;
    this.rvDoctorGifts = rvDoctorGifts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params. attachToParent decides whether
    // addView runs, and it needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.fragment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This layout's button id is btnSubmit, not btn_submit, so this lookup matches only the
      // camelCase id.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llGiftsDetails;
      LinearLayout llGiftsDetails = ViewBindings.findChildViewById(rootView, id);
      if (llGiftsDetails == null) {
        break missingId;
      }

      // If rvDoctorGifts is absent, id holds its id at the break. The two earlier views were
      // already found.
      id = R.id.rvDoctorGifts;
      RecyclerView rvDoctorGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctorGifts == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; any other type throws ClassCastException at
      // the cast.
      return new FragmentGiftBinding((LinearLayout) rootView, btnSubmit, llGiftsDetails,
          rvDoctorGifts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
