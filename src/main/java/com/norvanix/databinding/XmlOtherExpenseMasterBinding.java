/*
 * Binds the other-expense entry form, whose root is a FrameLayout, to typed fields: a submit
 * button, an inner LinearLayout, eight EditTexts, one MaterialSpinner and eleven Class_MyTextView
 * views. Both inflate overloads produce the layout's root and hand it to bind. bind finds all 22
 * views by id in a fixed order and builds the binding only when every one is present. Every field
 * is final and set once, so a binding always refers to the views of one inflated tree; inflating
 * again yields new views and a new binding.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.norvanix.utils.Class_MyTextView;

import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * Instances come only from bind, because the constructor is private, so each public field is
 * non-null by the time a caller can read it.
 */
public final class XmlOtherExpenseMasterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final LinearLayout coordinatorLayout1;

  @NonNull
  public final EditText etExpectedFoodCoste;

  @NonNull
  public final EditText etFaculty;

  @NonNull
  public final EditText etGiftQty;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etTentativeMember;

  @NonNull
  public final EditText etVenue;

  @NonNull
  public final MaterialSpinner spDealer;

  @NonNull
  public final Class_MyTextView tvDealerName;

  @NonNull
  public final Class_MyTextView tvExpectedFoodCost;

  @NonNull
  public final Class_MyTextView tvExpensesDate;

  @NonNull
  public final Class_MyTextView tvExpensesDateText;

  @NonNull
  public final Class_MyTextView tvFaculty;

  @NonNull
  public final Class_MyTextView tvGiftQty;

  @NonNull
  public final Class_MyTextView tvLocation;

  @NonNull
  public final Class_MyTextView tvOther;

  @NonNull
  public final Class_MyTextView tvRemark;

  @NonNull
  public final Class_MyTextView tvTentativeMember;

  @NonNull
  public final Class_MyTextView tvVenue;

  /**
   * Takes the views in the order bind looks them up and stores them as given; it checks nothing
   * itself and relies on bind to pass only views it found.
   */
  private XmlOtherExpenseMasterBinding(@NonNull FrameLayout rootView, @NonNull Button btSubmit,
      @NonNull LinearLayout coordinatorLayout1, @NonNull EditText etExpectedFoodCoste,
      @NonNull EditText etFaculty, @NonNull EditText etGiftQty, @NonNull EditText etLocation,
      @NonNull EditText etOther, @NonNull EditText etRemark,
      @NonNull EditText etTentativeMember, @NonNull EditText etVenue,
      @NonNull MaterialSpinner spDealer, @NonNull Class_MyTextView tvDealerName,
      @NonNull Class_MyTextView tvExpectedFoodCost, @NonNull Class_MyTextView tvExpensesDate,
      @NonNull Class_MyTextView tvExpensesDateText, @NonNull Class_MyTextView tvFaculty,
      @NonNull Class_MyTextView tvGiftQty, @NonNull Class_MyTextView tvLocation,
      @NonNull Class_MyTextView tvOther, @NonNull Class_MyTextView tvRemark,
      @NonNull Class_MyTextView tvTentativeMember, @NonNull Class_MyTextView tvVenue) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.coordinatorLayout1 = coordinatorLayout1;
    this.etExpectedFoodCoste = etExpectedFoodCoste;
    this.etFaculty = etFaculty;
    this.etGiftQty = etGiftQty;
    this.etLocation = etLocation;
    this.etOther = etOther;
    this.etRemark = etRemark;
    this.etTentativeMember = etTentativeMember;
    this.etVenue = etVenue;
    this.spDealer = spDealer;
    this.tvDealerName = tvDealerName;
    this.tvExpectedFoodCost = tvExpectedFoodCost;
    this.tvExpensesDate = tvExpensesDate;
    this.tvExpensesDateText = tvExpensesDateText;
    this.tvFaculty = tvFaculty;
    this.tvGiftQty = tvGiftQty;
    this.tvLocation = tvLocation;
    this.tvOther = tvOther;
    this.tvRemark = tvRemark;
    this.tvTentativeMember = tvTentativeMember;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlOtherExpenseMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout parameters for the root, so the root's
    // layout_ attributes from the XML are not applied until a container supplies parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlOtherExpenseMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, because with attaching on
    // the inflater would return the parent, and bind would then search the wrong view; the
    // explicit addView below attaches instead.
    View root = inflater.inflate(R.layout.xml_other_expense_master, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlOtherExpenseMasterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block sends every failed lookup to the one error path after it, and id always
    // holds the id of the lookup in progress.
    missingId: {
      id = R.id.bt_submit;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when no view has this id.
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout1;
      LinearLayout coordinatorLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout1 == null) {
        break missingId;
      }

      id = R.id.et_expected_food_coste;
      EditText etExpectedFoodCoste = ViewBindings.findChildViewById(rootView, id);
      if (etExpectedFoodCoste == null) {
        break missingId;
      }

      id = R.id.et_faculty;
      EditText etFaculty = ViewBindings.findChildViewById(rootView, id);
      if (etFaculty == null) {
        break missingId;
      }

      id = R.id.et_gift_qty;
      EditText etGiftQty = ViewBindings.findChildViewById(rootView, id);
      if (etGiftQty == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_other;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_tentative_member;
      EditText etTentativeMember = ViewBindings.findChildViewById(rootView, id);
      if (etTentativeMember == null) {
        break missingId;
      }

      id = R.id.et_venue;
      EditText etVenue = ViewBindings.findChildViewById(rootView, id);
      if (etVenue == null) {
        break missingId;
      }

      // The lookup's generic return is checked only at this assignment, so a view of another class
      // under sp_dealer fails with ClassCastException here instead of returning null.
      id = R.id.sp_dealer;
      MaterialSpinner spDealer = ViewBindings.findChildViewById(rootView, id);
      if (spDealer == null) {
        break missingId;
      }

      id = R.id.tv_dealer_name;
      Class_MyTextView tvDealerName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerName == null) {
        break missingId;
      }

      id = R.id.tv_expected_food_cost;
      Class_MyTextView tvExpectedFoodCost = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedFoodCost == null) {
        break missingId;
      }

      id = R.id.tv_expenses_date;
      Class_MyTextView tvExpensesDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpensesDate == null) {
        break missingId;
      }

      id = R.id.tv_expenses_date_text;
      Class_MyTextView tvExpensesDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvExpensesDateText == null) {
        break missingId;
      }

      id = R.id.tv_faculty;
      Class_MyTextView tvFaculty = ViewBindings.findChildViewById(rootView, id);
      if (tvFaculty == null) {
        break missingId;
      }

      id = R.id.tv_gift_qty;
      Class_MyTextView tvGiftQty = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftQty == null) {
        break missingId;
      }

      id = R.id.tv_location;
      Class_MyTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_other;
      Class_MyTextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      Class_MyTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_tentative_member;
      Class_MyTextView tvTentativeMember = ViewBindings.findChildViewById(rootView, id);
      if (tvTentativeMember == null) {
        break missingId;
      }

      id = R.id.tv_venue;
      Class_MyTextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; the views are passed in lookup order, which is also the
      // constructor's parameter order.
      return new XmlOtherExpenseMasterBinding((FrameLayout) rootView, btSubmit, coordinatorLayout1,
          etExpectedFoodCoste, etFaculty, etGiftQty, etLocation, etOther, etRemark,
          etTentativeMember, etVenue, spDealer, tvDealerName, tvExpectedFoodCost, tvExpensesDate,
          tvExpensesDateText, tvFaculty, tvGiftQty, tvLocation, tvOther, tvRemark,
          tvTentativeMember, tvVenue);
    }
    // Reached only through a break, with id still holding the first id found missing. With several
    // absent, only the earliest in lookup order is named: if et_faculty and sp_dealer are both
    // missing, the message names et_faculty. getResourceName gives the full package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException needs no try block at the call site, and a layout missing
    // a view fails at binding time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
