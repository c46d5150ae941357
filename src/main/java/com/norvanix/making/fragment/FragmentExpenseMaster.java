/*
 * Collects one day's travel expense for the user stored in preferences and posts it as a multipart
 * form. On creation, init wires the views, two static handlers and the text and spinner listeners,
 * then loads the vehicle list, the expense rows and the status of the chosen date. The chosen
 * vehicle decides whether the km rows show, and the travel amount is total km times the vehicle
 * rate. Rows are edited in a dialog through ExpenseParametersAdapter, whose static adapterPosition
 * and strImagename this fragment reads, and onSubmitClick copies the rows with a non-zero amount
 * into finalListExpenseParameters. Picked images are compressed, Base64-encoded and kept in the
 * static mCropResults1 as "row id~data" entries until add_details_expenses_master, run from
 * Uploaddata, joins them with those rows and sends everything.
 */
package com.norvanix.making.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.adapter.ExpenseParametersAdapter;
import com.norvanix.adapter.GalleryCategorynewAdapter;
import com.norvanix.location.UpdateBackgroundLocation;
import com.norvanix.making.activity.Act_Home;
import com.norvanix.making.activity.GallerynewActivity;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.model.ExpenseDate;
import com.norvanix.model.ExpenseParameters;
import com.norvanix.model.Expensevehicle;
import com.norvanix.model.ModelExpenseDa;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.DateTimeUtils;
import com.norvanix.utils.MyRetrofit;
import com.norvanix.utils.SharedPreferencesGlobal;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentExpenseMaster extends Fragment implements View.OnClickListener, ExpenseParametersAdapter.OnExpenseEventListener {
    /**
     * DA amount that submit requires to be non-empty; it is added into the total and its text is
     * posted as daAmount. Edits wait one second before the total is recomputed.
     */
    EditText daTypeAmount;
    /**
     * A message with what 0 opens the gallery picker through addMedia. It is public and static, so
     * code outside this fragment can post to it; it is created in init, which runs from
     * onCreateView on the main thread, so its messages are handled there.
     */
    public static Handler handler;
    public static Handler handlerremoveimaag;
    Button btnSubmit;
    TextView tv_expenses_date, tv_total_amount, tvVehicleType, tvVehicleNumber, viewFuelExpense;
    EditText et_starting_kilometer, et_closing_kilometer, et_traveling_amount, et_total_kilometer, et_journy_from, et_journy_to, etRemark;
    private Calendar myCalendar;
    Date expDate;
    private String strExpenseDate;
    /**
     * Row id whose images handlerremoveimaag drops; it matches the mCropResults1 entries that
     * begin with this value followed by "~".
     */
    public static String Exp_Id;

    /**
     * Encoded images stored as "row id~Base64 JPEG" strings, appended by MyTask and matched to
     * rows in add_details_expenses_master. Being static, the list outlives a fragment instance;
     * onCreateView clears it, and a 2xx reply to the upload clears it again.
     */
    public static ArrayList<String> mCropResults1 = new ArrayList<String>();
    /**
     * Cleared by addMedia before each gallery pick.
     */
    public static ArrayList<String> expImagesList = new ArrayList<String>();
    public static ArrayList<String> mResults = new ArrayList<String>();
    /**
     * Paths of the compressed files from the latest pick; onActivityResult fills it and MyTask
     * encodes each one. addMedia and a 2xx upload reply empty it.
     */
    public static ArrayList<String> mCropResults = new ArrayList<String>();
    /**
     * imageStoragePath1 holds the original path of the first image in the latest pick, which
     * becomes the row's image name; imageStoragePath holds the latest compressed file path.
     */
    public static String imageStoragePath1 = "", imageStoragePath = "";


    TableRow tbFuelType, tbFuelRate, tbOpeningKM, tbClosingKM, tbTotalKM, trTravellingAmt;
    View viewFuelType, viewFuelRate, viewOpeningKM, viewClosingKM, viewTotalKM;
    ProgressDialog progressDialog;

    private RecyclerView rvExpenseParameters;
    private ExpenseParametersAdapter expenseParametersAdapter;
    ExpenseParameters expenseParameters;
    /**
     * Request code for the gallery activity; onActivityResult does not compare the returned code
     * against it.
     */
    private final int PICK__REQUEST = 1;
    /**
     * Expense rows loaded by getExpenseParameters. The same list object goes to every adapter
     * built here, so amounts and image names set in the dialog stay in it; onClick reassigns it
     * from the adapter's getList.
     */
    private ArrayList<ExpenseParameters> listExpenseParameters = new ArrayList<>();
    /**
     * Rows with a non-zero amount, rebuilt on each dialog submit; Uploaddata posts exactly this
     * list. If the dialog was never submitted it is empty, and expenseJson goes out as an empty
     * array.
     */
    private ArrayList<ExpenseParameters> finalListExpenseParameters = new ArrayList<>();
    private String userId;
    TextView tvAllReadyRegister;
    private Class_ConnectionDetector cd;
    ImageView ivAllReadyRegister, ivEdit;
    TextView tvEmptyInpunch;
    /**
     * Values from the date-status reply; expStatus chooses which panel is shown, from 0 to 3.
     */
    int AddEpenseDate, expStatus;
    ImageView ivEmptyInpunch, ivFragmentHeader;
    LinearLayout ll_Outpunch, llExpenseDialog;

    private View myview;
    SharedPreferences prefss;
    ProgressBar pbExpense;
    /**
     * Values from getDA; when several DA records come back, the last one wins. localDa fills the
     * DA field when the DA spinner is at position 1.
     */
    String localDa, nightHaltDa;
    LinearLayout ll_expenses_master;
    ArrayAdapter<String> arrayAdapterFuelType;
    ArrayAdapter<String> arrayAdapterLodgingType;
    ArrayAdapter<String> daArrayAdapter;
    ArrayAdapter<Expensevehicle> vehicleArrayAdapter;
    Spinner spinner_traveling_mode, spinnerFuleType, spinnerDaType;
    /**
     * Snapshot of the form taken in onClick before the upload; add_details_expenses_master reads
     * these on a background thread instead of reading the views.
     */
    String str_journy_from = "", str_journy_to = "", str_starting_kilometer = "", str_closing_kilometer = "", str_traveling_mode = "",
            str_traveling_amount = "", str_total_kilometer = "", str_expenses_date = "", str_total_amount = "", strFuelType = "",
            strExpenseRate = "", strRemark = "", strDATypeId = "", daAmountwithTotal = "";
    private String attachment_path_OpeningKm = "", attachment_path_ClosingKm = "", attachment_path = "";
    /**
     * Set for each vehicle in getVehicleType's first loop, so they end up holding the values of
     * the vehicle at which that loop stopped.
     */
    String adminVehicleTypeId = "", vehicleTypeId = "", Route = "", strDA = "";
    String strDAType;
    /**
     * True when the selected vehicle's opening/closing km flag is "0", meaning the km rows are
     * hidden and the travel amount is typed by hand.
     */
    private boolean isPublicTransport;

    /**
     * Grand total from calculateTotalExpense, posted as total_amount; it keeps its last computed
     * value if a later calculation fails to parse.
     */
    double totalSum = 0;
    /**
     * Set by onSubmitClick when a row has an image but a zero amount; while it is true the dialog
     * stays open.
     */
    private boolean isEntered = false;

    TextView tvHeaderText, tvTravellingAmt, tvAttachment;
    StringBuilder param = new StringBuilder("");
    String strTotalKM = "";
    /**
     * file is the compressed output of the latest image; compressedImageFile is the source file
     * handed to Compressor.
     */
    File file;
    File compressedImageFile;

    /**
     * Inflates the form, hides the host activity's action bar and clears mCropResults1 so that
     * images from an earlier instance are not sent again. It then reads the user id from the
     * "NORVANIX" preferences, using an empty string when none is stored, and calls init.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        myview = inflater.inflate(R.layout.xml_expense_master_focusbio, container, false);

        ActionBar s = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (s != null) {
            s.hide();
        }

        mCropResults1.clear();


        cd = new Class_ConnectionDetector(getActivity());
        prefss = getActivity().getSharedPreferences("NORVANIX", 0);

        userId = prefss.getString("user_id", "");
        prefss.getString("user_name", "");

        init();


        // Sets the main thread's StrictMode policy to permit all, so StrictMode does not flag disk
        // or network work done on this thread until the policy is changed.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        return myview;
    }

    /**
     * Looks up the views, builds the spinner adapters and handlers, attaches the listeners, sets
     * today's date and starts the network loads. The vehicle and parameter loads run only when
     * online; the date-status check runs either way.
     */
    public void init() {
        tvAllReadyRegister = myview.findViewById(R.id.tvAllreadyRegister);
        ivAllReadyRegister = myview.findViewById(R.id.ivAllReadyRegister);
        ivEmptyInpunch = myview.findViewById(R.id.ivEmptyInpunch);
        tvEmptyInpunch = myview.findViewById(R.id.tvEmptyInpunch);
        ll_Outpunch = myview.findViewById(R.id.llOutpunch);
        ll_Outpunch.setVisibility(View.GONE);
        pbExpense = myview.findViewById(R.id.pbExpense);
        ll_expenses_master = myview.findViewById(R.id.ll_expenses_master);

        rvExpenseParameters = myview.findViewById(R.id.rvExpenseParameters);
        llExpenseDialog = myview.findViewById(R.id.llexpenseDialog);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvExpenseParameters.setLayoutManager(layoutManager);
        // The adapter field is still null on the first call, because it is assigned only later in
        // callbacks; the rows are shown through the dialog's own RecyclerView.
        rvExpenseParameters.setAdapter(expenseParametersAdapter);

        // Fuel types are fixed to two entries; the spinner gets this adapter further down, and
        // onClick reads the selected item.
        arrayAdapterFuelType = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterFuelType.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayAdapterFuelType.addAll("Petrol");
        arrayAdapterFuelType.addAll("Diesel");

        arrayAdapterLodgingType = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown);
        arrayAdapterLodgingType.setDropDownViewResource(R.layout.spinner_dropdown);
        arrayAdapterLodgingType.addAll("Plan 1");
        arrayAdapterLodgingType.addAll("Plan 2");
        arrayAdapterLodgingType.addAll("Plan 3");

        tv_expenses_date = myview.findViewById(R.id.tv_expenses_date);
        et_total_kilometer = myview.findViewById(R.id.et_total_kilometer);
        tv_total_amount = myview.findViewById(R.id.tvTotal);

        et_journy_from = myview.findViewById(R.id.et_journy_from);
        et_journy_to = myview.findViewById(R.id.et_journy_to);
        et_starting_kilometer = myview.findViewById(R.id.et_starting_kilometer);
        et_closing_kilometer = myview.findViewById(R.id.et_closing_kilometer);
        et_traveling_amount = myview.findViewById(R.id.et_traveling_amount);
        etRemark = myview.findViewById(R.id.etRemark);

        spinner_traveling_mode = myview.findViewById(R.id.spinner_traveling_mode);
        spinnerFuleType = myview.findViewById(R.id.spinnerFuleType);

        tbFuelType = myview.findViewById(R.id.tbFuelType);
        tbFuelRate = myview.findViewById(R.id.tbFuelRate);
        tbOpeningKM = myview.findViewById(R.id.tbOpeningKM);
        tbClosingKM = myview.findViewById(R.id.tbClosingKM);
        tbTotalKM = myview.findViewById(R.id.tbTotalKM);

        viewOpeningKM = myview.findViewById(R.id.viewOpeningKM);
        viewClosingKM = myview.findViewById(R.id.viewClosingKM);
        viewTotalKM = myview.findViewById(R.id.viewTotalKM);
        viewFuelType = myview.findViewById(R.id.viewFuelType);
        viewFuelRate = myview.findViewById(R.id.viewFuelRate);
        tvVehicleType = myview.findViewById(R.id.tvVehicleType);
        tvVehicleNumber = myview.findViewById(R.id.tvVehicleNumber);
        ivEdit = myview.findViewById(R.id.ivEdit);
        viewFuelExpense = myview.findViewById(R.id.viewFuelExpense);
        tvTravellingAmt = myview.findViewById(R.id.tvTravellingAmt);
        daTypeAmount = myview.findViewById(R.id.et_of_local_outstation);

        // Only what 0 opens the picker and other values are ignored. Returning false lets
        // Handler.handleMessage run after the callback.
        handler = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    addMedia(1016, getActivity(), 0);
                }
                return false;
            }
        });


        // removes the encoded images of the current expense (Exp_Id) and clears its image name
        handlerremoveimaag = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    System.out.println("Arraylist Size:1" + mCropResults1.size());
                    for (int i = 0; i < mCropResults1.size(); i++) {
                        String value = mCropResults1.get(i);
                        // Math.min keeps substring in range for entries shorter than 20
                        // characters; only the start is printed because the rest is image data.
                        System.out.println("Value is" + value.substring(0, Math.min(20, value.length())));
                        System.out.println("Value is" + Exp_Id);
                        // The "~" in the prefix keeps ids apart: with Exp_Id "1", an entry
                        // "12~..." does not match, while "1~..." does.
                        if (value.startsWith(Exp_Id + "~")) {
                            mCropResults1.remove(i);
                            i--;
                        }
                    }
                    // Removing at index i shifts the next element into i, so the first loop steps
                    // back to check it. This second pass then finds no entry left for the same
                    // id.
                    for (int i = 0; i < mCropResults1.size(); i++) {
                        if (mCropResults1.get(i).startsWith(Exp_Id + "~")) {
                            mCropResults1.remove(i);
                        }
                    }
                    System.out.println("Arraylist Size:2" + mCropResults1.size());
                    // Clears the image name of the row at the adapter's static position, so
                    // onSubmitClick then treats that row as having no image.
                    listExpenseParameters.get(ExpenseParametersAdapter.adapterPosition).setFldImageName(null);
                }
                return false;
            }
        });

        llExpenseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Disables the trigger until onSubmitClick turns it back on, so a second tap
                // cannot open another dialog over this one.
                llExpenseDialog.setClickable(false);

                // Total km and the selected vehicle text are read at this moment and passed to the
                // adapter; later changes in the form are not seen by an open dialog.
                strTotalKM = et_total_kilometer.getText().toString();
                str_traveling_mode = spinner_traveling_mode.getSelectedItem() != null ? spinner_traveling_mode.getSelectedItem().toString() : "";
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

                dialog.setContentView(R.layout.expense_dialog_synwood);
                // With cancelling off, back presses and outside taps do nothing; only the close
                // icon and the submit text run onSubmitClick and can dismiss it.
                dialog.setCancelable(false);
                ImageView ivClose = dialog.findViewById(R.id.ivClose);
                TextView tvSubmit = dialog.findViewById(R.id.tvSubmit);
                RecyclerView rvExpenseParameters = dialog.findViewById(R.id.rvExpenseParameters);
                String amount = et_traveling_amount.getText().toString().trim();
                // A new adapter is built on every open over the same listExpenseParameters, so
                // amounts entered earlier persist. A blank travel amount is passed as 0.
                expenseParametersAdapter = new ExpenseParametersAdapter(getActivity(), listExpenseParameters, FragmentExpenseMaster.this, Double.parseDouble((amount.isEmpty() ? "0" : amount)), strTotalKM, str_traveling_mode, strDA);
                rvExpenseParameters.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvExpenseParameters.setAdapter(expenseParametersAdapter);
                expenseParametersAdapter.notifyDataSetChanged();
                // Close and submit run the same check and rebuild, so closing also keeps the
                // entered rows.
                ivClose.setOnClickListener(v1 -> {
                    onSubmitClick(dialog);
                });
                tvSubmit.setOnClickListener(v12 -> {
                    onSubmitClick(dialog);
                });

                // Copies the current window attributes and widens the dialog to the screen width;
                // they are applied after show.
                WindowManager.LayoutParams layoutParms = new WindowManager.LayoutParams();
                layoutParms.copyFrom(dialog.getWindow().getAttributes());
                layoutParms.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParms.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialog.show();
                dialog.getWindow().setAttributes(layoutParms);


            }

            // A row with an image but amount 0 blocks closing with a warning. Then
            // finalListExpenseParameters is rebuilt with every row whose amount is non-zero, with
            // or without an image. The dialog closes only when no row
            // failed.
            private void onSubmitClick(Dialog dialog) {
                isEntered = false;
                // Re-enabled before validation, so the trigger is clickable again even when a
                // warning keeps the dialog open.
                llExpenseDialog.setClickable(true);
                finalListExpenseParameters.clear();

                // Only rows with an image are checked, and the first one found with amount 0 shows
                // the warning and ends the scan. Example: rows (image, 0) and (no image, 0) give
                // one warning and isEntered true.
                if (listExpenseParameters.size() > 0) {
                    for (ExpenseParameters ex : listExpenseParameters) {
                        if (ex.getFldImageName() == null) {
                            continue;
                        }
                        if (ex.getAmount() == 0) {
                            if (getActivity() != null) {
                                Class_Global.showWarningDialog(getActivity(), "Please insert amount for selected image..!", null);
                            }

                            isEntered = true;
                            break;
                        }
                    }
                }


                // i follows the loop position, so get(i) is the same row as ex; both branches add
                // the row whenever its amount is not 0.
                if (listExpenseParameters.size() > 0) {
                    int i = 0;
                    for (ExpenseParameters ex : listExpenseParameters) {
                        if (ex.getAmount() != 0 && ex.getFldImageName() != null && !ex.getFldImageName().isEmpty()) {
                            finalListExpenseParameters.add(listExpenseParameters.get(i));
                        } else if (ex.getAmount() != 0) {
                            finalListExpenseParameters.add(listExpenseParameters.get(i));
                        }
                        i++;
                    }

                }
                if (!isEntered) {
                    dialog.dismiss();
                    isEntered = false;
                }
            }
        });

        // The DA spinner has a single entry, so at its only position, 0, the DA field is cleared;
        // position 1 would load localDa rounded to 2 places.
        spinnerDaType = myview.findViewById(R.id.spinnerDaType);
        daArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinners_dropdowns);
        daArrayAdapter.setDropDownViewResource(R.layout.spinners_dropdowns);
        daArrayAdapter.add("DA");
        spinnerDaType.setAdapter(daArrayAdapter);
        spinnerDaType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    strDAType = spinnerDaType.getSelectedItem().toString();
                    // ArrayAdapter uses the position as the item id, so this is "0" for the single
                    // "DA" entry.
                    strDATypeId = String.valueOf(spinnerDaType.getSelectedItemId());

                    if (spinnerDaType.getSelectedItemPosition() == 1) {
                        Double aDouble = Double.parseDouble(localDa);
                        daTypeAmount.setText(Class_Global.round(aDouble, 2));
                    } else {
                        daTypeAmount.setText("");
                    }
                } catch (Exception e) {
                    // If localDa was never loaded, parseDouble receives null and throws; the
                    // exception is printed and the field keeps its text.
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Each keystroke in either km field recomputes total km and the travel amount at once,
        // with no delay.
        totalKilometerTextChangeListener(et_starting_kilometer);
        totalKilometerTextChangeListener(et_closing_kilometer);


        // Debounces travel-amount edits: each change cancels the pending timer and schedules a new
        // one, so only the last edit within 500 ms recomputes the total. Writes made by
        // calculate_total_kilometer also land here. An empty amount skips the recompute.
        et_traveling_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    final String travellingAmt = et_traveling_amount.getText().toString().trim();
                    // The first change cancels the timer created with the listener; cancelling a
                    // Timer that holds no tasks has no effect.
                    timer.cancel();
                    final Timer current = new Timer();
                    timer = current;
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // After firing, the task cancels its own Timer, which ends that
                            // Timer's thread, since each Timer keeps one thread.
                            current.cancel();

                            try {
                                // The timer thread cannot touch views, so the work is posted to
                                // the UI thread; a detached fragment has no activity and the work
                                // is dropped.
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (travellingAmt.length() > 0) {
                                                calculateTotalExpense();

                                            }

                                        }

                                    });
                                }

                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Timer timer = new Timer();
            final long DELAY = 500; // in ms

        });

        // Same debounce as the travel amount but with a one-second delay; both branches recompute,
        // so clearing the DA field also updates the total, with DA taken as 0.
        daTypeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    final String da = daTypeAmount.getText().toString();
                    timer.cancel();
                    final Timer current = new Timer();
                    timer = current;
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            current.cancel();
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (da.length() > 0) {
                                            calculateTotalExpense();
                                        } else {
                                            calculateTotalExpense();
                                        }

                                    }
                                });
                            }
                        }

                    }, DELAY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Timer timer = new Timer();
            final long DELAY = 1000; // in ms
        });

        Calendar cal = Calendar.getInstance();

        // The label shows the date with the weekday, while strExpenseDate keeps the yyyy-MM-dd
        // form.
        SimpleDateFormat dateFormatt = new SimpleDateFormat("dd-MM-yyyy EEEE");
        String currentDate = dateFormatt.format(cal.getTime());
        tv_expenses_date.setText(currentDate);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        strExpenseDate = dateFormat.format(cal.getTime());

        String searchDate = tv_expenses_date.getText().toString();

        // expDate is parsed back from the label with the day-month-year pattern; it is the date
        // that every request here posts.
        expDate = (searchDate != null ? DateTimeUtils.getDateFromString("dd-MM-yyyy", searchDate) : Calendar.getInstance().getTime());
        btnSubmit = myview.findViewById(R.id.bt_submit);

        btnSubmit.setOnClickListener(this);

        daTypeAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // The picker opens only when online. It allows dates from four days before now up to now,
        // and it also creates myCalendar, which the date listener writes into.
        tv_expenses_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cd.isConnectingToInternet()) {

                    myCalendar = Calendar.getInstance();
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH));
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DAY_OF_YEAR, -4);

                    datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    datePickerDialog.show();
                }
            }
        });

        // Vehicles and expense rows load only when online; offline, the form stays without them.
        if (cd.isConnectingToInternet()) {
            getVehicleType();
            getExpenseParameters();
        }

        tv_expenses_date.setFocusable(false);

        // Chooses the km layout from the vehicle's opening/closing km flag. For "0" the km rows
        // are hidden, the fields cleared and the travel amount typed by hand; otherwise the km
        // values come from the item, the travel amount is locked and calculate_total_kilometer
        // derives it. Closing km can be typed only when the item's stored closing km is "0".
        spinner_traveling_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                Expensevehicle item = (Expensevehicle) spinner_traveling_mode.getSelectedItem();
                if (item != null) {
                    String vehicle_id = item.getFld_opening_closing_km();
                    isPublicTransport = item.getFld_opening_closing_km().equals("0");
                    strExpenseRate = item.getFld_vehicle_rate_admin();
                    if (vehicle_id.equals("0")) {
                        et_starting_kilometer.setText("");
                        et_closing_kilometer.setText("");
                        // Clearing the travel amount fires its watcher, but empty text does not
                        // recompute the total.
                        et_traveling_amount.setText("");


                        tbOpeningKM.setVisibility(View.GONE);
                        tbClosingKM.setVisibility(View.GONE);
                        tbFuelType.setVisibility(View.GONE);
                        tbFuelRate.setVisibility(View.GONE);
                        tbTotalKM.setVisibility(View.GONE);

                        viewOpeningKM.setVisibility(View.GONE);
                        viewClosingKM.setVisibility(View.GONE);
                        viewFuelType.setVisibility(View.GONE);
                        viewFuelRate.setVisibility(View.GONE);

                        et_traveling_amount.setEnabled(true);
                        et_total_kilometer.setEnabled(true);

                        // With both km fields blank the total is 0 km, and the travel amount is
                        // rewritten from 0, replacing the blank set above.
                        calculate_total_kilometer();
                    } else {
                        et_starting_kilometer.setText(item.getFld_starting_km());
                        et_closing_kilometer.setText(item.getFld_closing_km());
                        et_closing_kilometer.setClickable(item.getFld_closing_km().equals("0") ? true : false);
                        et_closing_kilometer.setFocusable(item.getFld_closing_km().equals("0") ? true : false);
                        et_traveling_amount.setText("");


                        tbOpeningKM.setVisibility(View.VISIBLE);
                        tbClosingKM.setVisibility(View.VISIBLE);
                        viewOpeningKM.setVisibility(View.VISIBLE);
                        viewClosingKM.setVisibility(View.VISIBLE);
                        tbTotalKM.setVisibility(View.VISIBLE);

                        et_traveling_amount.setEnabled(false);
                        et_total_kilometer.setEnabled(false);

                        calculate_total_kilometer();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerFuleType.setAdapter(arrayAdapterFuelType);

        tv_expenses_date.setFocusable(false);

        CheckExpenseLimitDate();
    }

    /**
     * Loads the vehicles for the user and expDate. The first loop stops at the first vehicle with
     * an admin vehicle type: that vehicle decides the km rows, is selected and locks the spinner.
     * If no vehicle has one, the spinner ends on the last vehicle and stays enabled. The second
     * loop then selects the vehicle whose own type id equals vehicleTypeId, when that id is set
     * and not "0".
     */
    private void getVehicleType() {
        if (pbExpense.getVisibility() == View.GONE) {
            pbExpense.setVisibility(View.VISIBLE);
        }

        Map<String, String> map = new HashMap<>();

        map.put("userId", userId);
        map.put("lastDate", DateTimeUtils.getFormattedDate(expDate, "yyyy-MM-dd"));

        try {
            Call<BaseRetroResponse<ArrayList<Expensevehicle>>> call = MyRetrofit.getRetrofitAPI().getVehicleType1(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Expensevehicle>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Expensevehicle>>> call, Response<BaseRetroResponse<ArrayList<Expensevehicle>>> response) {
                    if (pbExpense.getVisibility() == View.VISIBLE) {
                        pbExpense.setVisibility(View.GONE);
                    }

                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<Expensevehicle> data = response.body().getResult();
                            if (data.size() > 0) {
                                // stops at the first vehicle that has an admin vehicle type assigned
                                for (int i = 0; i < data.size(); i++) {
                                    // Route, the vehicle ids and the journey-from text are
                                    // rewritten on every pass, so they keep the values of the
                                    // vehicle where the loop stops.
                                    adminVehicleTypeId = data.get(i).getFld_vehicle_type_id_admin();
                                    vehicleTypeId = data.get(i).getVehicle_type_id();
                                    Route = data.get(i).getFld_todays_route();
                                    if (et_journy_from != null) {
                                        et_journy_from.setText(Route);
                                    }

                                    if (adminVehicleTypeId == null || adminVehicleTypeId.equals("0")) {
                                        ivEdit.setVisibility(View.GONE);
                                        vehicleArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, R.id.text1, data);
                                        spinner_traveling_mode.setAdapter(vehicleArrayAdapter);
                                        vehicleArrayAdapter.notifyDataSetChanged();
                                        spinner_traveling_mode.setEnabled(true);
                                        spinner_traveling_mode.setSelection(i);
                                    } else {
                                        if (data.get(i).getFld_opening_closing_km().equals("0")) {
                                            tbOpeningKM.setVisibility(View.GONE);
                                            tbClosingKM.setVisibility(View.GONE);
                                            tbFuelType.setVisibility(View.GONE);
                                            tbFuelRate.setVisibility(View.GONE);
                                            viewOpeningKM.setVisibility(View.GONE);
                                            viewClosingKM.setVisibility(View.GONE);
                                            viewFuelType.setVisibility(View.GONE);
                                            viewFuelRate.setVisibility(View.GONE);

                                        } else {
                                            str_starting_kilometer = data.get(i).getFld_starting_km();
                                            str_closing_kilometer = data.get(i).getFld_closing_km();

                                            tbOpeningKM.setVisibility(View.VISIBLE);
                                            tbClosingKM.setVisibility(View.VISIBLE);
                                            viewOpeningKM.setVisibility(View.VISIBLE);
                                            viewClosingKM.setVisibility(View.VISIBLE);

                                        }
                                        ivEdit.setVisibility(View.VISIBLE);

                                        vehicleArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, R.id.text1, data);
                                        spinner_traveling_mode.setAdapter(vehicleArrayAdapter);
                                        vehicleArrayAdapter.notifyDataSetChanged();
                                        spinner_traveling_mode.setSelection(i);
                                        spinner_traveling_mode.setEnabled(false);
                                        break;
                                    }
                                }
                                // vehicleTypeId here comes from the vehicle where the first loop
                                // stopped; a match locks the spinner and makes the edit icon
                                // unclickable.
                                for (int j = 0; j < data.size(); j++) {
                                    if (vehicleTypeId != null && !vehicleTypeId.equals("0")) {
                                        if (data.get(j).getFld_vehicle_type_id().equals(vehicleTypeId)) {
                                            spinner_traveling_mode.setSelection(j);
                                            spinner_traveling_mode.setEnabled(false);
                                            ivEdit.setClickable(false);
                                        }
                                    }
                                }

                                // The km strings change only for a locked vehicle with km
                                // tracking; otherwise these lines write back whatever the strings
                                // held before, which is empty at first. Setting the text fires the
                                // km watchers.
                                et_starting_kilometer.setText(str_starting_kilometer);
                                et_closing_kilometer.setText(str_closing_kilometer);
                            } else {
                                Class_Global.showWarningDialog(getActivity(), "No record found for vehicles", null);
                            }
                        } else {
                            // A null body or an empty message falls back to a fixed text.
                            String message = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : "Unable to get vehicle details";
                            Class_Global.showWarningDialog(getActivity(), message, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Expensevehicle>>> call, Throwable t) {
                    if (pbExpense.getVisibility() == View.VISIBLE) {
                        pbExpense.setVisibility(View.GONE);
                    }
                    if (call.isCanceled()) {
                        Class_Global.showWarningDialog(getActivity(), "Poor internet connectivity. Please Try Again..!", null);
                    } else {
                        Class_Global.showWarningDialog(getActivity(), t.getMessage(), null);
                    }
                }
            });


            // Cancels the call after 60 seconds. If it is still pending, onFailure sees a
            // cancelled call and shows the connectivity warning; a call that has finished is not
            // affected.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (call != null) {
                        call.cancel();
                    }
                }
            }, 60 * 1000);
        } catch (Exception e) {
            if (pbExpense.getVisibility() == View.VISIBLE) {
                pbExpense.setVisibility(View.GONE);
            }
            e.printStackTrace();
            Class_Global.showWarningDialog(getActivity(), e.getMessage(), null);
        }
    }

    /**
     * Loads the expense rows with an empty request map and refills listExpenseParameters in place,
     * so adapters already holding that list see the new rows. Any failure other than the timeout
     * shows a warning whose button pops the back stack.
     */
    private void getExpenseParameters() {
        if (pbExpense.getVisibility() == View.GONE) {
            pbExpense.setVisibility(View.VISIBLE);
        }
        Map<String, String> map = new HashMap<>();
        try {
            Call<BaseRetroResponse<ArrayList<ExpenseParameters>>> call = MyRetrofit.getRetrofitAPI().getExpenseParameters(map);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<ExpenseParameters>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ExpenseParameters>>> call, Response<BaseRetroResponse<ArrayList<ExpenseParameters>>> response) {
                    if (pbExpense.getVisibility() == View.VISIBLE) {
                        pbExpense.setVisibility(View.GONE);
                    }
                    if (response.code() == 200) {
                        BaseRetroResponse<ArrayList<ExpenseParameters>> ExpParamters = response.body();
                        if (ExpParamters != null && ExpParamters.getStatus()) {

                            if (ExpParamters.getResult() != null && !ExpParamters.getResult().isEmpty()) {

                                String amount = et_traveling_amount.getText().toString().trim();
                                listExpenseParameters.clear();
                                listExpenseParameters.addAll(ExpParamters.getResult());
                                // This adapter is given "0" as total km and is not attached to a
                                // view; the dialog builds its own adapter with the current km.
                                expenseParametersAdapter = new ExpenseParametersAdapter(getActivity(), listExpenseParameters, FragmentExpenseMaster.this, Double.parseDouble((amount.isEmpty() ? "0" : amount)), "0", str_traveling_mode, strDA);
                                expenseParametersAdapter.notifyDataSetChanged();

                            } else {

                                Class_Global.showWarningDialog(getActivity(), "Record not found...!", view -> getActivity().getSupportFragmentManager().popBackStack());

                            }
                        } else {

                            Class_Global.showWarningDialog(getActivity(), ExpParamters.getMessage(), view -> getActivity().getSupportFragmentManager().popBackStack());
                            Log.i("ERROR:", ExpParamters.getMessage());
                        }
                    } else {
                        Class_Global.showWarningDialog(getActivity(), response.message(), view -> getActivity().getSupportFragmentManager().popBackStack());
                        Log.i("ERROR:", response.message());
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ExpenseParameters>>> call, Throwable t) {
                    if (pbExpense.getVisibility() == View.VISIBLE) {
                        pbExpense.setVisibility(View.GONE);
                    }
                    if (call.isCanceled()) {
                        Class_Global.showWarningDialog(getActivity(), "Poor internet connectivity. Please Try Again..!", null);
                    } else {
                        Class_Global.showWarningDialog(getActivity(), t.getMessage(), view -> getActivity().getSupportFragmentManager().popBackStack());
                    }
                }
            });


            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (call != null) {
                        call.cancel();
                    }
                }
            }, 60 * 1000);
        } catch (Exception e) {
            if (pbExpense.getVisibility() == View.VISIBLE) {
                pbExpense.setVisibility(View.GONE);
            }
            e.printStackTrace();
            Class_Global.showWarningDialog(getActivity(), e.getMessage(), view -> getActivity().getSupportFragmentManager().popBackStack());

        }
    }

    /**
     * Wraps a string as a text/plain request body.
     */
    public static RequestBody toRequestBody(String value) {

        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * Applies the picked date only when online: it updates myCalendar, expDate and the label, then
     * reloads the vehicles and the date status for the new date.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (cd.isConnectingToInternet()) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy EEEE");
                expDate = myCalendar.getTime();
                tv_expenses_date.setText(DateTimeUtils.getFormattedDate(expDate, "dd-MM-yyyy EEEE"));
                getVehicleType();
                CheckExpenseLimitDate();
            }
        }
    };

    /**
     * Recomputes in onTextChanged, so each character typed updates the totals at once.
     */
    public void totalKilometerTextChangeListener(EditText etText) {
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                calculate_total_kilometer();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Total km is closing minus opening when both parse and closing is larger, and 0 otherwise. It
     * is rounded to whole km and multiplied by the vehicle rate. Example: opening 1200, closing
     * 1250.6 and rate "3.5" give 50.6, rounded to 51, and an amount of 178.5; the fields get
     * round(178.5, 2) and "51". An empty rate or "0.00" gives amount 0.
     */
    private void calculate_total_kilometer() {
        String st = et_starting_kilometer.getText().toString().trim();
        String ed = et_closing_kilometer.getText().toString().trim();


        double total = 0;
        try {
            if (st.length() != 0 && ed.length() != 0) {
                double start = Double.parseDouble(st);
                double end = Double.parseDouble(ed);
                if (start < end) {
                    total = end - start;
                }
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }


        try {
            int totalkm = (int) Math.round(total);
            float amount;
            if (strExpenseRate != null && !strExpenseRate.isEmpty() && !strExpenseRate.equals("0.00")) {
                amount = (float) (totalkm * Float.parseFloat(strExpenseRate));
            } else {
                amount = 0;
            }

            // Going through String.valueOf of the float keeps its short decimal form; widening the
            // float straight to double would carry binary tail digits, as 0.1f becomes
            // 0.10000000149.
            et_traveling_amount.setText(Class_Global.round(Double.parseDouble(String.valueOf(amount)), 2));
            et_total_kilometer.setText("" + totalkm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on Uploaddata's background thread. Each row gives one entry per matching image, each
     * carrying the row's amount, or a single entry with an empty image name when no image matches.
     * Example: rows id 2 (150) and id 3 (40) with two images for id 2 give three entries: two for
     * id 2 at 150 each and one for id 3 at 40 with no image.
     */
    private void add_details_expenses_master(ArrayList<ExpenseParameters> listExpenseParameters) {
        arrayListnew = new ArrayList<>();
        arrayListnew.clear();
        String str, str1, amount;
        String[] str2;
        for (int k = 0; k < listExpenseParameters.size(); k++) {
            boolean isValidImageExist = false;
            str = listExpenseParameters.get(k).getFldExpId();
            amount = String.valueOf(listExpenseParameters.get(k).getAmount());
            if (mCropResults1.size() > 0) {
                for (int i = 0; i < mCropResults1.size(); i++) {
                    str1 = String.valueOf(mCropResults1.get(i));
                    // Base64 text never holds "~", so a well-formed entry splits into exactly two
                    // parts. An entry whose encoded image is empty ends with "~"; split drops the
                    // trailing empty part, leaving one part, so the entry is logged and skipped.
                    str2 = str1.split("~");
                    if (str2.length == 2) {
                        String ImgId = str2[0];

                        String imgname = str2[1];

                        if (ImgId.equals(str)) {
                            isValidImageExist = true;
                            ExpenseParameters expenseParameters = new ExpenseParameters();
                            // Base64.DEFAULT breaks lines with "\n"; removing them sends the image
                            // as one line.
                            expenseParameters.setFldImageName(imgname.replace("\n", ""));
                            expenseParameters.setFldExpId(str);
                            expenseParameters.setAmount(Double.parseDouble(amount));
                            arrayListnew.add(expenseParameters);
                        }
                    } else {
                        System.err.println("Unexpected ImageId format: " + str1);
                    }
                }
            }
            if (!isValidImageExist) {
                ExpenseParameters expenseParameters = new ExpenseParameters();
                expenseParameters.setFldImageName("");
                expenseParameters.setFldExpId(str);
                expenseParameters.setAmount(Double.parseDouble(amount));
                arrayListnew.add(expenseParameters);
            }
        }
        System.out.println("Arraylist:" + arrayListnew.size());
        Gson gson = new Gson();
        // Gson writes each entry's fields as a JSON object, and the resulting array goes into the
        // expenseJson part.
        JsonArray jsonArray = gson.toJsonTree(arrayListnew, new TypeToken<List<ExpenseParameters>>() {
        }.getType()).getAsJsonArray();

        System.out.println("Arraylist:" + jsonArray.toString());
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("expenseJson", jsonArray.toString()); // Convert JSON data to string
        builder.addFormDataPart("user_id", String.valueOf(userId));
        // The date comes from expDate in yyyy-MM-dd form, not from the label; the other parts are
        // the snapshot taken in onClick.
        builder.addFormDataPart("expenses_date", DateTimeUtils.getFormattedDate(expDate, "yyyy-MM-dd"));
        builder.addFormDataPart("starting_kilometer", str_starting_kilometer);
        builder.addFormDataPart("visited_place", str_journy_from);
        builder.addFormDataPart("closing_kilometer", str_closing_kilometer);
        builder.addFormDataPart("travaling_amount", str_traveling_amount);
        builder.addFormDataPart("travaling_mode", str_traveling_mode);
        builder.addFormDataPart("journy_from", str_journy_from);
        builder.addFormDataPart("journy_to", str_journy_to);
        builder.addFormDataPart("total_kilometer", str_total_kilometer);
        builder.addFormDataPart("total_amount", String.valueOf(totalSum));
        builder.addFormDataPart("remark", strRemark);
        builder.addFormDataPart("daAmount", daTypeAmount.getText().toString());
        builder.addFormDataPart("daType", strDAType);
        Request request = new Request.Builder()
                .url(Class_Global.Base_Url + "add_expense_details")
                .post(builder.build())
                .build();

        // The request is enqueued, so doInBackground returns before any reply; the progress dialog
        // is closed from these callbacks instead.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    final String myResponse = response.body().string();
                    // The image lists are cleared on any 2xx reply, whatever status the body
                    // carries.
                    mCropResults1.clear();
                    mCropResults.clear();
                    btnSubmit.setFocusable(true);
                    btnSubmit.setClickable(true);
                    // The body is read into a raw BaseRetroResponse, and either its message or a
                    // fallback text is shown.
                    BaseRetroResponse<String> result = gson.fromJson(myResponse, BaseRetroResponse.class);
                    String body = "";
                    if (result.getMessage() != null && !result.getMessage().isEmpty()) {
                        body = result.getMessage();
                    } else {
                        body = "Something went wrong..!";
                    }
                    System.out.println("Body is :" + body);
                    if (result != null && result.getStatus()) {



                        // On success the stored last date is removed, the background location
                        // update is called with "0", and the keyboard is hidden.
                        SharedPreferencesGlobal.getInstance(getContext()).removeLastDate();
                        String finalBody = body;
                        // showDialog itself posts to the UI thread, so it can be started from this
                        // plain thread.
                        new Thread(new Runnable() {
                            public void run() {

                            showDialog(finalBody);
                            }
                        }).start();

                        UpdateBackgroundLocation.updateBackgroundLocation(getActivity(), "0");
                        Class_Global.hideKeyboard(getActivity());
                    } else {
                        String finalBody1 = body;
                        new Thread(new Runnable() {
                            public void run() {

                                showDialog(finalBody1);
                            }
                        }).start();

                    }


                } else {
                    // A non-2xx reply only closes the response; the progress dialog was already
                    // dismissed and no message is shown.
                    response.close();
                }
            }

            // On a network failure or a timeout, the progress dialog is dismissed and a short
            // toast is shown on the UI thread.
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                e.printStackTrace();
                dismissProgressDialog();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> showError("Poor internet connectivity. Please Try Again..!"));
                }
            }
        });
    }

    /**
     * Shows a short toast; callers post this to the UI thread.
     */
    private void showError(String body) {
        Toast.makeText(getActivity(), body, Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts to the UI thread; does nothing when the fragment has no activity or the dialog is not
     * showing.
     */
    private void dismissProgressDialog() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Shows the reply message in a dialog with the app name, a done icon and an okay button that
     * opens Act_Home and finishes the current activity. Both accepted and rejected submissions end
     * here, so either way the user leaves this screen through that button.
     */
    private void showDialog(String body1) {
        getActivity().runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    getActivity(), R.style.AlertDialogTheme
            );
            View view = LayoutInflater.from(getActivity()).inflate(
                    R.layout.layout_success_dailog,
                    null
            );
            builder.setView(view);
            ((TextView) view.findViewById(R.id.textTitle)).setText(getActivity().getString(
                    R.string.app_name
            ));
            ((TextView) view.findViewById(R.id.textMessage)).setText(body1);
            ((Button) view.findViewById(R.id.buttonAction)).setText(getActivity().getString(R.string.okay));
            ((ImageView) view.findViewById(R.id.imageIcon))
                    .setImageResource(R.drawable.done);

            AlertDialog dialog = builder.create();
            view.findViewById(R.id.buttonAction).setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), Act_Home.class));

                getActivity().finish();
            });
            if (dialog.getWindow() != null) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_submit) {
            // Copies every form value into the fields that the background upload reads.
            str_expenses_date = tv_expenses_date.getText().toString().trim();
            str_total_kilometer = et_total_kilometer.getText().toString().trim();
            str_total_amount = tv_total_amount.getText().toString().trim();
            str_journy_from = et_journy_from.getText().toString().trim();
            str_journy_to = et_journy_to.getText().toString().trim();
            str_starting_kilometer = et_starting_kilometer.getText().toString().trim();
            str_closing_kilometer = et_closing_kilometer.getText().toString().trim();
            str_traveling_mode = spinner_traveling_mode.getSelectedItem() != null ? spinner_traveling_mode.getSelectedItem().toString() : "";
            str_traveling_amount = et_traveling_amount.getText().toString().trim();
            strRemark = etRemark.getText().toString().trim();
            strFuelType = spinnerFuleType.getSelectedItem().toString();
            // The parse results are not kept; a value that fails to parse only prints a stack
            // trace and does not stop the submit.
            try {
                String totalAmount = str_total_amount.replace(",", "");
                if (!totalAmount.isEmpty()) {
                    Double.parseDouble(totalAmount);
                }
                if (!str_closing_kilometer.isEmpty()) {
                    Double.parseDouble(str_closing_kilometer);
                }
                if (!str_starting_kilometer.isEmpty()) {
                    Double.parseDouble(str_starting_kilometer);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String visited_place = et_journy_from.getText().toString().trim();
            // Takes the adapter's list so that later reads see the rows as the dialog left them;
            // without an adapter the current list stays. The upload itself sends
            // finalListExpenseParameters.
            listExpenseParameters = expenseParametersAdapter != null ? expenseParametersAdapter.getList() : listExpenseParameters;
            // The visited place is the journey-from text; it and the DA amount are the only
            // required fields. When offline, a valid form does nothing.
            if (visited_place.isEmpty()) {
                if (getActivity() != null) {
                    Class_Global.showWarningDialog(getActivity(), "Please Enter Visited Place!", null);
                }
                et_journy_from.requestFocus();
            } else if (daTypeAmount.getText().toString().equals("")) {
                if (getActivity() != null) {
                    Class_Global.showWarningDialog(getActivity(), "Please Enter DA Amount", null);
                }
            } else {
                if (cd.isConnectingToInternet()) {
                    new Uploaddata().execute();
                    new Handler(getContext().getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 1000);

                }
            }
        }
    }

    /**
     * Wraps the upload: onPreExecute shows a non-cancelable progress dialog on the UI thread, and
     * doInBackground builds and enqueues the request.
     */
    private class Uploaddata extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle(R.string.app_name);
            progressDialog.setMessage("Please wait while loading...!!");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... aurl) {
            add_details_expenses_master(finalListExpenseParameters);
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progressDialog.dismiss();
        }

        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);


        }
    }

    /**
     * requestCode, activity and position are not read. Previous picks are cleared, and the gallery
     * is asked for up to 3 images: it keeps picks while their count stays below IMG_COUNT.
     */
    public void addMedia(int requestCode, Activity activity, int position) {
        expImagesList.clear();
        mCropResults.clear();

        Intent intent = new Intent(getActivity(), GallerynewActivity.class);
        intent.putExtra("IMG_COUNT", 4);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Started from the fragment, so the result returns to this fragment's onActivityResult.
        startActivityForResult(intent, PICK__REQUEST);
    }

    /**
     * Reads the picks from GalleryCategorynewAdapter's static finallist, whatever the request or
     * result code. Each non-empty path is compressed and its compressed path kept, and the first
     * original path becomes the image name of the row at adapterPosition. Example: two picks give
     * two compressed paths, the row's image name is the first original path, and MyTask later
     * appends two entries.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (GalleryCategorynewAdapter.finallist.size() > 0) {
            mCropResults.clear();
            for (int j = 0; j < GalleryCategorynewAdapter.finallist.size(); j++) {
                String path = GalleryCategorynewAdapter.finallist.get(j).getStrImagepath();


                if (!path.equals("")) {
                    if (j == 0) {
                        imageStoragePath1 = path;
                    }
                    compressedImageFile = new File(path);

                    try {


                        file = new Compressor(getActivity()).compressToFile(compressedImageFile);


                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Unable to attach image", Toast.LENGTH_SHORT).show();
                        // A file that fails to compress is skipped, so it is neither kept nor
                        // encoded.
                        continue;
                    }

                    // When the compressor returns null, imageStoragePath keeps the previous file's
                    // path, and that path is added again.
                    if (file != null) {
                        imageStoragePath = "";
                        imageStoragePath = file.getAbsolutePath();
                    }

                    // This adds the compressed path. A path whose compression throws is skipped
                    // above.
                    mCropResults.add(imageStoragePath);


                    // Setting a non-null image name marks the row as having an image, which
                    // onSubmitClick checks.
                    listExpenseParameters.get(ExpenseParametersAdapter.adapterPosition).setFldImageName(imageStoragePath1);
                    expenseParametersAdapter.notifyDataSetChanged();
                }

            }
            // Compression above runs on the calling thread; only the Base64 encoding moves to
            // MyTask's background thread.
            new MyTask().execute();
        } else {
            Toast.makeText(getActivity(), "Image is not select", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On a background thread, decodes each compressed file, encodes it with encodeImage and
     * appends it under the adapter's current strImagename. add_details_expenses_master matches
     * that key against each row's id.
     */
    private class MyTask extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... aurl) {


            for (int i = 0; i < mCropResults.size(); i++) {
                // A file that cannot be decoded gives a null bitmap, so encodeImage returns "" and
                // the entry is skipped later at upload.
                Bitmap bitmapOrg = BitmapFactory.decodeFile(String.valueOf(mCropResults.get(i)));
                String encodedImage = encodeImage(bitmapOrg);

                mCropResults1.add(ExpenseParametersAdapter.strImagename + "~" + encodedImage);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String unused) {
            super.onPostExecute(unused);


        }
    }

    /**
     * Asks the server about expDate and switches panels by exp_status: 0 shows the form, 1 the
     * already-registered notice, 2 the out-punch panel and 3 the empty in-punch notice. Other
     * values, or a false status, leave the views as they are. The call is cancelled after 60
     * seconds, like the other requests.
     */
    private void CheckExpenseLimitDate() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(userId));
        map.put("expenses_date", DateTimeUtils.getFormattedDate(expDate, "yyyy-MM-dd"));

        Call<BaseRetroResponse<ExpenseDate>> call = MyRetrofit.getRetrofitAPI().getExpensesDateStatus(map);
        call.enqueue(new Callback<BaseRetroResponse<ExpenseDate>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ExpenseDate>> call, retrofit2.Response<BaseRetroResponse<ExpenseDate>> response) {
                try {
                    if (response.body() != null && response.body().getStatus()) {
                        ExpenseDate data = response.body().getResult();
                        expStatus = data.getExp_status();
                        AddEpenseDate = data.getAllow_day();

                        if (expStatus == 0) {
                            tvAllReadyRegister.setVisibility(View.GONE);
                            ivAllReadyRegister.setVisibility(View.GONE);
                            tvEmptyInpunch.setVisibility(View.GONE);
                            ivEmptyInpunch.setVisibility(View.GONE);
                            ll_Outpunch.setVisibility(View.GONE);
                            ll_expenses_master.setVisibility(View.VISIBLE);
                        } else if (expStatus == 1) {
                            ll_expenses_master.setVisibility(View.GONE);
                            tvAllReadyRegister.setVisibility(View.VISIBLE);
                            ivAllReadyRegister.setVisibility(View.VISIBLE);
                            tvEmptyInpunch.setVisibility(View.GONE);
                            ivEmptyInpunch.setVisibility(View.GONE);
                            ll_Outpunch.setVisibility(View.GONE);

                        } else if (expStatus == 2) {
                            // Status 2 leaves the empty in-punch views in whatever state they
                            // already had.
                            tvAllReadyRegister.setVisibility(View.GONE);
                            ivAllReadyRegister.setVisibility(View.GONE);
                            ll_expenses_master.setVisibility(View.GONE);
                            ll_Outpunch.setVisibility(View.VISIBLE);
                        } else if (expStatus == 3) {

                            ll_expenses_master.setVisibility(View.GONE);
                            tvAllReadyRegister.setVisibility(View.GONE);
                            ivAllReadyRegister.setVisibility(View.GONE);
                            tvEmptyInpunch.setVisibility(View.VISIBLE);
                            ivEmptyInpunch.setVisibility(View.VISIBLE);
                            ll_Outpunch.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                    Class_Global.showWarningDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);

                }

            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ExpenseDate>> call, Throwable t) {

                if (call.isCanceled()) {
                    Class_Global.showWarningDialog(getActivity(), "Poor internet connectivity. Please Try Again..!", null);
                } else {
                    Class_Global.showWarningDialog(getActivity(), t.getMessage(), null);
                }

            }
        });


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (call != null) {
                    call.cancel();
                }
            }
        }, 60 * 1000);
    }

    /**
     * Fetches DA values for the user, and each record overwrites localDa and nightHaltDa, so the
     * last one stays. A null body makes the message lookup throw, and the catch shows the generic
     * warning.
     */
    private void getDA() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        Call<BaseRetroResponse<List<ModelExpenseDa>>> call = MyRetrofit.getRetrofitAPI().getDaAmount(map);
        call.enqueue(new Callback<BaseRetroResponse<List<ModelExpenseDa>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<ModelExpenseDa>>> call, retrofit2.Response<BaseRetroResponse<List<ModelExpenseDa>>> response) {
                try {
                    if (response.body() != null && response.body().getStatus()) {
                        List<ModelExpenseDa> data = response.body().getResult();
                        if (data.size() > 0) {
                            for (ModelExpenseDa ex : data) {
                                localDa = ex.getFldDa();
                                nightHaltDa = ex.getFldNightHaltDa();
                            }

                        } else {
                            if (getActivity() != null) {
                                Class_Global.showWarningDialog(getActivity(), "No Record Found..!", null);
                            }

                        }
                    } else {
                        String message = response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : "Unable to get vehicle details";
                        Class_Global.showWarningDialog(getActivity(), message, null);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Class_Global.showWarningDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);

                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<ModelExpenseDa>>> call, Throwable t) {
                if (call.isCanceled()) {
                    Class_Global.showWarningDialog(getActivity(), "Poor internet connectivity. Please Try Again..!", null);
                } else {
                    Class_Global.showWarningDialog(getActivity(), t.getMessage(), null);
                }

            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (call != null) {
                    call.cancel();
                }
            }
        }, 60 * 1000);
    }

    /**
     * Calls the global resume hook before the fragment's own resume; onPause pairs it with the
     * pause hook.
     */
    @Override
    public void onResume() {
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        Class_Global.getOnPouseBackground();
        super.onPause();
    }

    /**
     * Compresses to JPEG at quality 100 in memory, then encodes to Base64 with default flags,
     * which add line breaks; a null bitmap gives "".
     */
    private String encodeImage(Bitmap bm) {
        String encImage = "";
        if (bm != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] b = baos.toByteArray();
            encImage = Base64.encodeToString(b, Base64.DEFAULT);
        }
        return encImage;
    }



    /**
     * Adapter callback for row edits; it recomputes at once, without the delay used by the form
     * fields.
     */
    @Override
    public void onExpTextChange(int position1) {
        calculateTotalExpense();
    }

    /**
     * Sums every row amount except the row with id "1", then adds the travel and DA amounts.
     * Example: rows 1→500, 2→150 and 3→40 with travel 178.5 and DA 300 give 190 + 178.5 + 300 =
     * 668.5, shown as "668.50" in a locale that uses '.' for decimals. With no rows the label is
     * left as it is, and a non-numeric amount returns without updating it.
     */
    public void calculateTotalExpense() {
        if (listExpenseParameters != null && listExpenseParameters.size() > 0) {
            double totalOfAdditional = 0;
            for (ExpenseParameters pd : listExpenseParameters) {
                if (pd.getFldExpId().equals("1")) {
                    continue;
                }

                totalOfAdditional += pd.getAmount();
            }

            String strDa1 = et_traveling_amount.getText().toString().length() > 0 ? et_traveling_amount.getText().toString().trim() : "0";
            String strdaAmount = daTypeAmount.getText().toString().length() > 0?daTypeAmount.getText().toString().trim():"0";
            try {
                double totalOfTraveling =  Double.parseDouble(strDa1);
                totalSum = totalOfAdditional+totalOfTraveling+Double.parseDouble(strdaAmount);
            } catch (NumberFormatException e) {
                return;
            }


            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.getDefault());
            otherSymbols.setGroupingSeparator(',');
            // DecimalFormat uses only the last grouping size, 3, so 123456.5 prints as
            // "123,456.50"; the grouping separator is forced to ',' while the decimal separator
            // follows the default locale.
            DecimalFormat df = new DecimalFormat("#,##,##0.00", otherSymbols);
            String a = df.format(totalSum);
            tv_total_amount.setText(a);
        }
    }
    /**
     * Rebuilt on each upload and read only within add_details_expenses_master.
     */
    ArrayList<ExpenseParameters> arrayListnew = new ArrayList<>();
}
