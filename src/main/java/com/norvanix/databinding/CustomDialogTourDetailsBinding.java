/*
 * Builds a typed holder for the views of the custom_dialog_tour_details layout. Both inflate
 * methods inflate the layout and then pass its root to bind, and a view inflated elsewhere can go
 * straight to bind. bind looks up seven child views by id in a fixed order and creates the object
 * only when all of them are found, so no public field is ever null. If a view is absent, it throws
 * a NullPointerException that names the first missing id.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.norvanix.utils.ClassMyTextView;

public final class CustomDialogTourDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSuspect;

  @NonNull
  public final TableRow trTitle;

  @NonNull
  public final ClassMyTextView tvDate;

  @NonNull
  public final TextView tvOkButton;

  @NonNull
  public final ClassMyTextView tvRemark;

  @NonNull
  public final ClassMyTextView tvTaluka;

  @NonNull
  public final ClassMyTextView tvTown;

  /**
   * Private, so bind is the only way to create a binding, and it calls this only after every
   * lookup has succeeded.
   */
  private CustomDialogTourDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSuspect, @NonNull TableRow trTitle, @NonNull ClassMyTextView tvDate,
      @NonNull TextView tvOkButton, @NonNull ClassMyTextView tvRemark,
      @NonNull ClassMyTextView tvTaluka, @NonNull ClassMyTextView tvTown) {
    this.rootView = rootView;
    this.llSuspect = llSuspect;
    this.trTitle = trTitle;
    this.tvDate = tvDate;
    this.tvOkButton = tvOkButton;
    this.tvRemark = tvRemark;
    this.tvTaluka = tvTaluka;
    this.tvTown = tvTown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogTourDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTourDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent while
    // attaching happens below only on request; a true attachToParent therefore needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.custom_dialog_tour_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTourDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if llSuspect and trTitle are found but tvDate is not, id still holds R.id.tvDate
    // when the break leaves this block, so the message below names tvDate and the later lookups
    // never run.
    missingId: {
      id = R.id.llSuspect;
      LinearLayout llSuspect = ViewBindings.findChildViewById(rootView, id);
      if (llSuspect == null) {
        break missingId;
      }

      id = R.id.trTitle;
      TableRow trTitle = ViewBindings.findChildViewById(rootView, id);
      if (trTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      ClassMyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOkButton;
      TextView tvOkButton = ViewBindings.findChildViewById(rootView, id);
      if (tvOkButton == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      ClassMyTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTaluka;
      ClassMyTextView tvTaluka = ViewBindings.findChildViewById(rootView, id);
      if (tvTaluka == null) {
        break missingId;
      }

      id = R.id.tvTown;
      ClassMyTextView tvTown = ViewBindings.findChildViewById(rootView, id);
      if (tvTown == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if every
      // child was found.
      return new CustomDialogTourDetailsBinding((LinearLayout) rootView, llSuspect, trTitle,
          tvDate, tvOkButton, tvRemark, tvTaluka, tvTown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
