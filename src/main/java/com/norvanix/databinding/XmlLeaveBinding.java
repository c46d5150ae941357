/*
 * Binds the xml_leave layout's views to typed fields: btnSubmit, the etFromDate, etToDate and
 * etReason inputs, the spLeaveDay and spLeaveType spinners with their TableRows trLeaveDay and
 * trLeaveType, tvLeaveDays and recyclerViewLeave. Inflation passes the root to bind, which looks
 * up each child in turn and builds the binding only when all are found. coordinatorLayout is never
 * looked up; it is the root itself, so it and getRoot refer to the same LinearLayout.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;

public final class XmlLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Same object as rootView. bind assigns it by a cast, not by a child lookup, so it cannot be
   * reported missing once the root is a LinearLayout.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final RecyclerView recyclerViewLeave;

  @NonNull
  public final Spinner spLeaveDay;

  @NonNull
  public final Spinner spLeaveType;

  @NonNull
  public final TableRow trLeaveDay;

  @NonNull
  public final TableRow trLeaveType;

  @NonNull
  public final TextView tvLeaveDays;

  /**
   * Stores references only; bind makes sure every argument is non-null before it calls this.
   */
  private XmlLeaveBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout coordinatorLayout, @NonNull EditText etFromDate,
      @NonNull EditText etReason, @NonNull EditText etToDate,
      @NonNull RecyclerView recyclerViewLeave, @NonNull Spinner spLeaveDay,
      @NonNull Spinner spLeaveType, @NonNull TableRow trLeaveDay, @NonNull TableRow trLeaveType,
      @NonNull TextView tvLeaveDays) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.coordinatorLayout = coordinatorLayout;
    this.etFromDate = etFromDate;
    this.etReason = etReason;
    this.etToDate = etToDate;
    this.recyclerViewLeave = recyclerViewLeave;
    this.spLeaveDay = spLeaveDay;
    this.spLeaveType = spLeaveType;
    this.trLeaveDay = trLeaveDay;
    this.trLeaveType = trLeaveType;
    this.tvLeaveDays = tvLeaveDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching happens below and needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xml_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlLeaveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. Only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root itself, cast with no lookup and no null check. This step leaves id unchanged, so
      // it can never be the view named in the error message.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.etFromDate;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.etToDate;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.recyclerViewLeave;
      // Only the reference is bound here; nothing in this class sets an adapter or layout manager
      // on it.
      RecyclerView recyclerViewLeave = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeave == null) {
        break missingId;
      }

      id = R.id.spLeaveDay;
      Spinner spLeaveDay = ViewBindings.findChildViewById(rootView, id);
      if (spLeaveDay == null) {
        break missingId;
      }

      id = R.id.spLeaveType;
      Spinner spLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (spLeaveType == null) {
        break missingId;
      }

      id = R.id.trLeaveDay;
      TableRow trLeaveDay = ViewBindings.findChildViewById(rootView, id);
      if (trLeaveDay == null) {
        break missingId;
      }

      id = R.id.trLeaveType;
      TableRow trLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (trLeaveType == null) {
        break missingId;
      }

      id = R.id.tvLeaveDays;
      TextView tvLeaveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveDays == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is passed twice, once as rootView and
      // once as coordinatorLayout.
      return new XmlLeaveBinding((LinearLayout) rootView, btnSubmit, coordinatorLayout, etFromDate,
          etReason, etToDate, recyclerViewLeave, spLeaveDay, spLeaveType, trLeaveDay, trLeaveType,
          tvLeaveDays);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
