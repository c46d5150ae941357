/*
 * Holds typed references to the fragment_tour_list layout: a LinearLayout root with two edit
 * texts, an image, a RecyclerView and a SearchView. The inflate overloads produce the tree and
 * send its root to bind. bind finds the five children in order and builds the binding only when
 * all of them exist. Otherwise it throws with the name of the first absent id.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class FragmentTourListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchBox;

  private FragmentTourListBinding(@NonNull LinearLayout rootView, @NonNull EditText etFromDate,
      @NonNull EditText etToDate, @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchBox) {
    this.rootView = rootView;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root parent's layout params and returns the root
    // itself. attachToParent then controls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tour_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run etFromDate, etToDate, ivSearch, recyclerView, searchBox. id is reassigned before
    // each one, so a break reports the first absent view in that order.
    missingId: {
      id = R.id.etFromDate;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etToDate;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBox;
      // The field type is the androidx.appcompat SearchView, not android.widget.SearchView, so the
      // view with this id must be the appcompat class or a subclass, or the assignment throws
      // ClassCastException.
      SearchView searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      // The top view must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentTourListBinding((LinearLayout) rootView, etFromDate, etToDate, ivSearch,
          recyclerView, searchBox);
    }
    // For example, a missing etToDate gives "Missing required view with ID:
    // com.norvanix:id/etToDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
