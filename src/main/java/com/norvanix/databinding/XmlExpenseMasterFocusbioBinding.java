/*
 * View binding for the xml_expense_master_focusbio layout: it turns an inflated RelativeLayout
 * tree into typed, non-null fields for its buttons, text fields, spinners, table rows, list and
 * progress bar. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * every required child by id and calls the private constructor only when all of them are found. A
 * missing view ends binding with a NullPointerException that names the absent id, so a caller
 * never holds a partly filled binding. Instances keep no state beyond the view references set once
 * at construction.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.norvanix.utils.ClassMyTextView;

/**
 * Final and built only through bind, so every public field is fixed for the life of the binding
 * and points into the one view tree that getRoot returns.
 */
public final class XmlExpenseMasterFocusbioBinding implements ViewBinding {
  /**
   * The top of the layout; bind casts it to RelativeLayout but never searches it for a child id,
   * since the lookups only walk its children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etClosingKilometer;

  @NonNull
  public final EditText etJournyFrom;

  @NonNull
  public final EditText etJournyTo;

  @NonNull
  public final EditText etOfLocalOutstation;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etStartingKilometer;

  @NonNull
  public final EditText etTotalKilometer;

  @NonNull
  public final EditText etTravelingAmount;

  @NonNull
  public final ImageView ivAllReadyRegister;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEmptyInpunch;

  @NonNull
  public final LinearLayout llExpensesMaster;

  @NonNull
  public final LinearLayout llOutpunch;

  @NonNull
  public final LinearLayout llexpenseDialog;

  @NonNull
  public final ProgressBar pbExpense;

  @NonNull
  public final RecyclerView rvExpenseParameters;

  @NonNull
  public final Spinner spinnerDaType;

  @NonNull
  public final Spinner spinnerFuleType;

  @NonNull
  public final Spinner spinnerTravelingMode;

  @NonNull
  public final TableRow tbClosingKM;

  @NonNull
  public final TableRow tbFuelRate;

  @NonNull
  public final TableRow tbFuelType;

  @NonNull
  public final TableRow tbOpeningKM;

  @NonNull
  public final TableRow tbTotalKM;

  @NonNull
  public final TextView tvAllreadyRegister;

  @NonNull
  public final TextView tvEmptyInpunch;

  /**
   * The layout must declare ClassMyTextView itself, or a subclass of it, at tv_expenses_date for
   * bind to succeed.
   */
  @NonNull
  public final ClassMyTextView tvExpensesDate;

  /**
   * Declared as a Button even though its name starts like the text-view fields; the view at
   * tvOutpunch must be a Button or bind fails with a ClassCastException.
   */
  @NonNull
  public final Button tvOutpunch;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTravellingAmt;

  @NonNull
  public final ClassMyTextView tvVehicleNumber;

  @NonNull
  public final ClassMyTextView tvVehicleType;

  @NonNull
  public final TextView viewClosingKM;

  @NonNull
  public final TextView viewFuelExpense;

  @NonNull
  public final TextView viewFuelRate;

  @NonNull
  public final TextView viewFuelType;

  @NonNull
  public final TextView viewOpeningKM;

  @NonNull
  public final TextView viewTotalKM;

  /**
   * Private, so the only instances come from bind after every lookup has returned non-null; the
   * argument order must match the call in bind exactly, because many parameters share a type and a
   * swap would still compile.
   */
  private XmlExpenseMasterFocusbioBinding(@NonNull RelativeLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etClosingKilometer, @NonNull EditText etJournyFrom,
      @NonNull EditText etJournyTo, @NonNull EditText etOfLocalOutstation,
      @NonNull EditText etRemark, @NonNull EditText etStartingKilometer,
      @NonNull EditText etTotalKilometer, @NonNull EditText etTravelingAmount,
      @NonNull ImageView ivAllReadyRegister, @NonNull ImageView ivEdit,
      @NonNull ImageView ivEmptyInpunch, @NonNull LinearLayout llExpensesMaster,
      @NonNull LinearLayout llOutpunch, @NonNull LinearLayout llexpenseDialog,
      @NonNull ProgressBar pbExpense, @NonNull RecyclerView rvExpenseParameters,
      @NonNull Spinner spinnerDaType, @NonNull Spinner spinnerFuleType,
      @NonNull Spinner spinnerTravelingMode, @NonNull TableRow tbClosingKM,
      @NonNull TableRow tbFuelRate, @NonNull TableRow tbFuelType, @NonNull TableRow tbOpeningKM,
      @NonNull TableRow tbTotalKM, @NonNull TextView tvAllreadyRegister,
      @NonNull TextView tvEmptyInpunch, @NonNull ClassMyTextView tvExpensesDate,
      @NonNull Button tvOutpunch, @NonNull TextView tvTotal, @NonNull TextView tvTravellingAmt,
      @NonNull ClassMyTextView tvVehicleNumber, @NonNull ClassMyTextView tvVehicleType,
      @NonNull TextView viewClosingKM, @NonNull TextView viewFuelExpense,
      @NonNull TextView viewFuelRate, @NonNull TextView viewFuelType,
      @NonNull TextView viewOpeningKM, @NonNull TextView viewTotalKM) {
    // Plain reference copies; nothing is validated here because bind has already rejected nulls.
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etClosingKilometer = etClosingKilometer;
    this.etJournyFrom = etJournyFrom;
    this.etJournyTo = etJournyTo;
    this.etOfLocalOutstation = etOfLocalOutstation;
    this.etRemark = etRemark;
    this.etStartingKilometer = etStartingKilometer;
    this.etTotalKilometer = etTotalKilometer;
    this.etTravelingAmount = etTravelingAmount;
    this.ivAllReadyRegister = ivAllReadyRegister;
    this.ivEdit = ivEdit;
    this.ivEmptyInpunch = ivEmptyInpunch;
    this.llExpensesMaster = llExpensesMaster;
    this.llOutpunch = llOutpunch;
    this.llexpenseDialog = llexpenseDialog;
    this.pbExpense = pbExpense;
    this.rvExpenseParameters = rvExpenseParameters;
    this.spinnerDaType = spinnerDaType;
    this.spinnerFuleType = spinnerFuleType;
    this.spinnerTravelingMode = spinnerTravelingMode;
    this.tbClosingKM = tbClosingKM;
    this.tbFuelRate = tbFuelRate;
    this.tbFuelType = tbFuelType;
    this.tbOpeningKM = tbOpeningKM;
    this.tbTotalKM = tbTotalKM;
    this.tvAllreadyRegister = tvAllreadyRegister;
    this.tvEmptyInpunch = tvEmptyInpunch;
    this.tvExpensesDate = tvExpensesDate;
    this.tvOutpunch = tvOutpunch;
    this.tvTotal = tvTotal;
    this.tvTravellingAmt = tvTravellingAmt;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvVehicleType = tvVehicleType;
    this.viewClosingKM = viewClosingKM;
    this.viewFuelExpense = viewFuelExpense;
    this.viewFuelRate = viewFuelRate;
    this.viewFuelType = viewFuelType;
    this.viewOpeningKM = viewOpeningKM;
    this.viewTotalKM = viewTotalKM;
  }

  /**
   * Returns the same RelativeLayout that bind received, so callers attach or display the whole
   * layout through this one view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater builds no layout
   * parameters for the root, so those come from whichever container later adds it.
   */
  @NonNull
  public static XmlExpenseMasterFocusbioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the code calls parent.addView
   * directly and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static XmlExpenseMasterFocusbioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching, because with true the inflater
    // would return the parent rather than the layout's root, and bind needs the root; parent is
    // still passed so the root gets layout parameters of the parent's type.
    View root = inflater.inflate(R.layout.xml_expense_master_focusbio, parent, false);
    if (attachToParent) {
      // Adds the new root as the parent's last child, using the layout parameters the inflater
      // built from parent.
      parent.addView(root);
    }
    // If attachToParent was true, the root is already inside parent when bind throws for a missing
    // view.
    return bind(root);
  }

  /**
   * Looks up each id with ViewBindings.findChildViewById, which searches the root's children and
   * their descendants but not rootView itself, and returns null when rootView is not a ViewGroup,
   * so such a root fails at bt_submit. The id variable always holds the id being checked, so after
   * a break it names the missing view. For example, if et_journy_from is absent, the first two
   * lookups succeed, id is left at R.id.et_journy_from, and the exception message ends with that
   * resource's full name.
   */
  @NonNull
  public static XmlExpenseMasterFocusbioBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Labeled block used as a forward jump: every break missingId skips the constructor call and
    // lands on the throw below, and the block's only normal exit is the return.
    missingId: {
      id = R.id.bt_submit;
      // The declared type on the left fixes the generic return type, so a view of another class at
      // this id throws ClassCastException instead of taking the null path.
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_closing_kilometer;
      EditText etClosingKilometer = ViewBindings.findChildViewById(rootView, id);
      if (etClosingKilometer == null) {
        break missingId;
      }

      id = R.id.et_journy_from;
      EditText etJournyFrom = ViewBindings.findChildViewById(rootView, id);
      if (etJournyFrom == null) {
        break missingId;
      }

      id = R.id.et_journy_to;
      EditText etJournyTo = ViewBindings.findChildViewById(rootView, id);
      if (etJournyTo == null) {
        break missingId;
      }

      id = R.id.et_of_local_outstation;
      EditText etOfLocalOutstation = ViewBindings.findChildViewById(rootView, id);
      if (etOfLocalOutstation == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_starting_kilometer;
      EditText etStartingKilometer = ViewBindings.findChildViewById(rootView, id);
      if (etStartingKilometer == null) {
        break missingId;
      }

      id = R.id.et_total_kilometer;
      EditText etTotalKilometer = ViewBindings.findChildViewById(rootView, id);
      if (etTotalKilometer == null) {
        break missingId;
      }

      id = R.id.et_traveling_amount;
      EditText etTravelingAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTravelingAmount == null) {
        break missingId;
      }

      id = R.id.ivAllReadyRegister;
      ImageView ivAllReadyRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivAllReadyRegister == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivEmptyInpunch;
      ImageView ivEmptyInpunch = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyInpunch == null) {
        break missingId;
      }

      id = R.id.ll_expenses_master;
      LinearLayout llExpensesMaster = ViewBindings.findChildViewById(rootView, id);
      if (llExpensesMaster == null) {
        break missingId;
      }

      id = R.id.llOutpunch;
      LinearLayout llOutpunch = ViewBindings.findChildViewById(rootView, id);
      if (llOutpunch == null) {
        break missingId;
      }

      id = R.id.llexpenseDialog;
      LinearLayout llexpenseDialog = ViewBindings.findChildViewById(rootView, id);
      if (llexpenseDialog == null) {
        break missingId;
      }

      id = R.id.pbExpense;
      ProgressBar pbExpense = ViewBindings.findChildViewById(rootView, id);
      if (pbExpense == null) {
        break missingId;
      }

      id = R.id.rvExpenseParameters;
      RecyclerView rvExpenseParameters = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenseParameters == null) {
        break missingId;
      }

      id = R.id.spinnerDaType;
      Spinner spinnerDaType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDaType == null) {
        break missingId;
      }

      id = R.id.spinnerFuleType;
      Spinner spinnerFuleType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFuleType == null) {
        break missingId;
      }

      id = R.id.spinner_traveling_mode;
      Spinner spinnerTravelingMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTravelingMode == null) {
        break missingId;
      }

      id = R.id.tbClosingKM;
      TableRow tbClosingKM = ViewBindings.findChildViewById(rootView, id);
      if (tbClosingKM == null) {
        break missingId;
      }

      id = R.id.tbFuelRate;
      TableRow tbFuelRate = ViewBindings.findChildViewById(rootView, id);
      if (tbFuelRate == null) {
        break missingId;
      }

      id = R.id.tbFuelType;
      TableRow tbFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tbFuelType == null) {
        break missingId;
      }

      id = R.id.tbOpeningKM;
      TableRow tbOpeningKM = ViewBindings.findChildViewById(rootView, id);
      if (tbOpeningKM == null) {
        break missingId;
      }

      id = R.id.tbTotalKM;
      TableRow tbTotalKM = ViewBindings.findChildViewById(rootView, id);
      if (tbTotalKM == null) {
        break missingId;
      }

      id = R.id.tvAllreadyRegister;
      TextView tvAllreadyRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvAllreadyRegister == null) {
        break missingId;
      }

      id = R.id.tvEmptyInpunch;
      TextView tvEmptyInpunch = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyInpunch == null) {
        break missingId;
      }

      id = R.id.tv_expenses_date;
      ClassMyTextView tvExpensesDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpensesDate == null) {
        break missingId;
      }

      id = R.id.tvOutpunch;
      Button tvOutpunch = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpunch == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTravellingAmt;
      TextView tvTravellingAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTravellingAmt == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      ClassMyTextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tvVehicleType;
      ClassMyTextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
        break missingId;
      }

      id = R.id.viewClosingKM;
      TextView viewClosingKM = ViewBindings.findChildViewById(rootView, id);
      if (viewClosingKM == null) {
        break missingId;
      }

      id = R.id.viewFuelExpense;
      TextView viewFuelExpense = ViewBindings.findChildViewById(rootView, id);
      if (viewFuelExpense == null) {
        break missingId;
      }

      id = R.id.viewFuelRate;
      TextView viewFuelRate = ViewBindings.findChildViewById(rootView, id);
      if (viewFuelRate == null) {
        break missingId;
      }

      id = R.id.viewFuelType;
      TextView viewFuelType = ViewBindings.findChildViewById(rootView, id);
      if (viewFuelType == null) {
        break missingId;
      }

      id = R.id.viewOpeningKM;
      TextView viewOpeningKM = ViewBindings.findChildViewById(rootView, id);
      if (viewOpeningKM == null) {
        break missingId;
      }

      id = R.id.viewTotalKM;
      TextView viewTotalKM = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalKM == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the RelativeLayout cast comes last, so a root of
      // another type still runs every lookup before failing with a ClassCastException.
      return new XmlExpenseMasterFocusbioBinding((RelativeLayout) rootView, btSubmit,
          etClosingKilometer, etJournyFrom, etJournyTo, etOfLocalOutstation, etRemark,
          etStartingKilometer, etTotalKilometer, etTravelingAmount, ivAllReadyRegister, ivEdit,
          ivEmptyInpunch, llExpensesMaster, llOutpunch, llexpenseDialog, pbExpense,
          rvExpenseParameters, spinnerDaType, spinnerFuleType, spinnerTravelingMode, tbClosingKM,
          tbFuelRate, tbFuelType, tbOpeningKM, tbTotalKM, tvAllreadyRegister, tvEmptyInpunch,
          tvExpensesDate, tvOutpunch, tvTotal, tvTravellingAmt, tvVehicleNumber, tvVehicleType,
          viewClosingKM, viewFuelExpense, viewFuelRate, viewFuelType, viewOpeningKM, viewTotalKM);
    }
    // Converts the numeric id into its full resource name so the message names the view, such as
    // the entry for bt_submit when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with an unchecked NullPointerException, so bind never returns null
    // and callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
