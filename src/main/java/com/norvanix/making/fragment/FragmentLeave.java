/*
 * Lets the user apply for leave. The screen takes a from date and a to date from date pickers, a
 * day type (full or half day), a leave type loaded from the server and a reason. It also loads the
 * employee's allocated leave balances for the current year into a list. On submit it checks the
 * fields, finds the balance entry whose leave type matches the chosen one, and compares the
 * requested days with that entry's pending leaves. It then either shows a dialog or posts the
 * request, and on success pops the back stack. The day count is computed in the date-picker
 * callback and copied at submit time. The spinner listeners set the leave type id and the day text
 * that the request sends. The balance list must be loaded before submit can send anything.
 */
package com.norvanix.making.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.adapter.AssignedLeaveAdapter;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.model.Leave;
import com.norvanix.model.LeaveDetails;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.MyRetrofit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentLeave extends Fragment{

    View rootview;
    Spinner spLeaveDay, spLeaveType;
    EditText etFromDate, etToDate, etReason, et_remark;
    TableRow trLeaveType;
    int Year;
    Date toDateSelction = null;
    Date fromDateSelection = null;
    float diffInDays;
    /**
     * Shared calendar that every picked date is written into. It also sets the date each new
     * picker opens on, so a picker starts on the last date picked.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Time in milliseconds of the last picked from date. It is the lower limit of the to-date
     * picker and stays 0 until a from date is picked.
     */
    long longFromDate;
    String strFromDate, strToDate, strReason, userId, remark;
    /**
     * differenceInDays holds the copy of diffInDays taken at submit. insertLeaveDetails may halve
     * it in place, and the halved value stays until the next submit copies diffInDays again.
     */
    float differenceInDays, differenceInHalfDays;
    /**
     * arrayAdapterLeaveDay holds the fixed day-type choices, with a prompt entry at index 0.
     */
    ArrayAdapter<String> arrayAdapterLeaveDays,arrayAdapterLeaveDay;

    Button btnSubmit;
    private Class_ConnectionDetector cd;
    /**
     * Dialog shown when the requested days exceed the pending balance. A new one is built each
     * time and replaces the reference held here.
     */
    Dialog popup_dialog;
    ImageView ivFragmentHeader,ivClose;
    TextView tvHeaderText,tvLeaveDays,tvLeave;
    RecyclerView recyclerViewLeave;
    private ProgressDialog dialog;
    private AssignedLeaveAdapter leaveAdapter;
    private ArrayList<Leave> leaveTypeArrayList;
    /**
     * Shows each Leave by its toString(). Submit compares that text with the prompt and with the
     * leave type names in leaveDetails.
     */
    private ArrayAdapter<Leave> leaveTypeArrayAdapter;
    private String user_id, status;
    /**
     * Raw list from the assigned-leave response. Each load replaces it with the list object that
     * the response holds.
     */
    private ArrayList<Leave> leaveList = new ArrayList<>();
    /**
     * Allocated leave details from every Leave in the response, flattened into one list. The
     * adapters are built on this same list object, so clearing it empties what they show. Submit
     * searches it for the chosen leave type.
     */
    private ArrayList<LeaveDetails> leaveDetails = new ArrayList<>();
    /**
     * Both fields are set only by the spinner listeners and keep their empty initial values until
     * a selection is made.
     */
    String strLeaveTypeId = "";
    String strLeaveDay = "";

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public FragmentLeave() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_leave, container, false);
        // Must exist before init(), which checks connectivity before starting the network loads.
        cd = new Class_ConnectionDetector(getActivity());
        // permitAll() turns off every StrictMode thread check for the thread running this method.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        init();
        return rootview;
    }

    /**
     * Binds the views, fills the day-type spinner, reads the user id, starts both network loads
     * when connected, and then registers the click and selection listeners.
     */
    private void init() {
        spLeaveDay = rootview.findViewById(R.id.spLeaveDay);
        spLeaveType = rootview.findViewById(R.id.spLeaveType);
        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        etReason = rootview.findViewById(R.id.etReason);
        btnSubmit = rootview.findViewById(R.id.btnSubmit);
        tvLeaveDays = rootview.findViewById(R.id.tvLeaveDays);
        trLeaveType = rootview.findViewById(R.id.trLeaveType);
        recyclerViewLeave = rootview.findViewById(R.id.recyclerViewLeave);

        // Built on the shared leaveDetails list. getAssignedLeaveList replaces it with a new
        // adapter once data arrives.
        leaveAdapter = new AssignedLeaveAdapter(getActivity(),leaveDetails);

        arrayAdapterLeaveDay = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item);
        arrayAdapterLeaveDay.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        // The prompt text here must match the string checked at submit exactly, or the prompt
        // entry would pass as a real day type.
        arrayAdapterLeaveDay.addAll("SELECT LEAVE DAY TYPE *");
        arrayAdapterLeaveDay.addAll("Full Day");
        arrayAdapterLeaveDay.addAll("First Half Day");
        arrayAdapterLeaveDay.addAll("Second Half Day");
        spLeaveDay.setAdapter(arrayAdapterLeaveDay);

        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
        // Read before the network loads start, because getAssignedLeaveList sends it as empId. If
        // the key is absent, the default is sent unchanged.
        userId = sharedpreferences.getString("user_id", "");

        // TYPE_NULL stops the soft keyboard from opening, so the date fields get their text only
        // from the pickers.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);

        // When offline, neither load runs and nothing retries it later. The leave-type spinner
        // then stays without an adapter and leaveDetails stays empty, so submit finds no entry to
        // match.
        if (cd.isConnectingToInternet()) {
            getLeaveType();
            getAssignedLeaveList();
        }

        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        final String starttime = dateFormat.format(Calendar.getInstance().getTime());

        Calendar c = Calendar.getInstance();
        Year = calendar.get(Calendar.YEAR);

        SimpleDateFormat datetime = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        final String time = datetime.format(c.getTime());

        // The from picker's lower limit is set inside selectDate to the present moment. The
        // tomorrow value passed here is only applied to the picker inside onDateSet, after a date
        // has been chosen.
        etFromDate.setOnClickListener( new View.OnClickListener() {
            public void onClick(View view) {

                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, 1);
                final long currentDate = c.getTimeInMillis();

                selectDate(etFromDate, currentDate, "from");
            }
        });

        // A to date can be picked only after a from date. The from text is parsed with the default
        // locale, and its time becomes minDate. If parsing fails, the error is printed and no
        // picker opens.
        etToDate.setOnClickListener( new View.OnClickListener() {
            public void onClick(View view) {

                if (!etFromDate.getText().toString().trim().isEmpty()) {
                    try {
                        Date date = new SimpleDateFormat("dd-MM-yyyy").parse(etFromDate.getText().toString());
                        final long currentDate = date.getTime();

                        selectDate(etToDate, currentDate, "to");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "Please Enter From Date.!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        spLeaveDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The selected text becomes the leaveDays value sent by insertLeaveDetails, which
                // also uses it to decide whether to halve the day count.
                strLeaveDay = spLeaveDay.getSelectedItem().toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spLeaveType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because the adapter set in getLeaveType holds Leave objects.
                // Before that load the spinner has no adapter, the selection is null and the id is
                // left unchanged.
                Leave selectedItem = (Leave) spLeaveType.getSelectedItem();
                if (selectedItem != null) {
                    strLeaveTypeId = selectedItem.getFld_leave_type_id();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strFromDate = etFromDate.getText().toString().trim();
                strToDate = etToDate.getText().toString().trim();
                strReason = etReason.getText().toString().trim();
                // Takes a copy of the inclusive day count last computed by the date picker.
                differenceInDays = diffInDays;
                SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy");
                Date convertedDateTo = null;
                Date dateTo = null;
                // Parsing happens before the empty checks. An empty field throws ParseException,
                // which is only printed and leaves the Date null, and the empty check below then
                // shows its message first.
                try {
                    convertedDateTo = dates.parse(strToDate);
                    dateTo = dates.parse(strFromDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The checks run in order: from date, to date, date order, day type, leave type,
                // reason. Only the first failing check shows its message, and nothing is sent.
                if (strFromDate.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter From Date.!", Toast.LENGTH_SHORT).show();
                } else if (strToDate.length() == 0) {
                    Toast.makeText(getActivity(), "Please Enter To Date.!", Toast.LENGTH_SHORT).show();
                } else if (dateTo.compareTo(convertedDateTo) > 0) {
                    etFromDate.setText("");
                    Toast.makeText(getActivity(), "From Date must be Less than To Date.!", Toast.LENGTH_SHORT).show();
                } else if (spLeaveDay.getSelectedItem().toString().equals("SELECT LEAVE DAY TYPE *")) {
                    Toast.makeText(getActivity(), "Please Select Leave Day Type..!", Toast.LENGTH_SHORT).show();
                } else if (spLeaveType.getSelectedItem() == null || spLeaveType.getSelectedItem().toString().equals("SELECT LEAVE TYPE *")) {
                    Toast.makeText(getActivity(), "Please Select Leave Type..!", Toast.LENGTH_SHORT).show();
                } else if ((strReason.isEmpty() || strReason.length() == 0)) {
                    Toast.makeText(getActivity(),"Please Enter Leave Reason..!",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(),"111",Toast.LENGTH_SHORT).show();
                    // Scans every balance entry whose leave type name matches the chosen item's
                    // toString(), ignoring case. Each matching entry that passes the balance check
                    // starts its own request. Only the over-balance case stops the loop.
                    for (int i= 0; i<leaveDetails.size(); i++) {
                        float pendingLeaves = leaveDetails.get(i).getFldPendingLeaves();
                        if (spLeaveType.getSelectedItem().toString().equalsIgnoreCase(leaveDetails.get(i).getFldLeaveType())) {
                            Toast.makeText(getActivity(),"222",Toast.LENGTH_SHORT).show();
                            // This path accepts a one-day range with just 0.5 leaves left when a
                            // half day is selected, and always sends a day count of 0.5 for it.
                            if (differenceInDays == 1 && pendingLeaves == 0.5 && (spLeaveDay.getSelectedItem().toString().equals("First Half Day") || spLeaveDay.getSelectedItem().toString().equals("Second Half Day"))) {
                                if (cd.isConnectingToInternet()) {
                                    Toast.makeText(getActivity(),"333",Toast.LENGTH_SHORT).show();
                                    insertLeaveDetails(pendingLeaves);
                                }
                            } else {
                                // Compares the inclusive day count from the date range with the
                                // pending balance. For half-day selections the count is halved.
                                // For example, two half days compare as 1, not 2.
                                float requestedDays = (spLeaveDay.getSelectedItem().toString().equals("First Half Day") || spLeaveDay.getSelectedItem().toString().equals("Second Half Day")) ? differenceInDays / 2 : differenceInDays;
                                // Worked cases: a 3-day Full Day range against 2.5 pending gives 3
                                // > 2.5, so the dialog shows. The same range as Second Half Day
                                // gives 1.5, which goes on to the request.
                                if (requestedDays > pendingLeaves) {
                                    Toast.makeText(getActivity(),"44",Toast.LENGTH_SHORT).show();
                                    popup_dialog = new Dialog(getActivity());
                                    popup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    popup_dialog.setContentView(R.layout.dialog_leave);
                                    // With both cancel flags off, the close icon is the only way
                                    // to dismiss the dialog.
                                    popup_dialog.setCanceledOnTouchOutside(false);
                                    popup_dialog.setCancelable(false);

                                    ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                                    // A transparent background inset by 40 pixels leaves a margin
                                    // around the dialog content, which is stretched to full width
                                    // below.
                                    InsetDrawable inset = new InsetDrawable(back, 40);
                                    popup_dialog.getWindow().setBackgroundDrawable(inset);
                                    popup_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                    ivClose = popup_dialog.findViewById(R.id.ivClose);
                                    tvLeave = popup_dialog.findViewById(R.id.tvLeave);
                                    // Shows the raw inclusive count, diffInDays, not the halved
                                    // requestedDays compared above.
                                    tvLeave.setText("Your Pending Leaves Are " + pendingLeaves + " and You Have Selected " + diffInDays);

                                    ivClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            popup_dialog.dismiss();
                                        }
                                    });

                                    popup_dialog.show();
                                    // Ends the scan so no later matching entry sends a request
                                    // after the dialog opens.
                                    break;
                                } else {
                                    // When offline, nothing is sent and no message is shown.
                                    if (cd.isConnectingToInternet()) {
                                        Toast.makeText(getActivity(),"555",Toast.LENGTH_SHORT).show();
                                        insertLeaveDetails(pendingLeaves);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows a blocking progress dialog and enqueues the leave-type call. Retrofit delivers the
     * callback on the main thread, where a response whose status is true becomes the leave-type
     * spinner's data. Any other outcome shows a retry message. The outer catch only covers
     * exceptions thrown while building or enqueuing the call.
     */
    private void getLeaveType() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name );
        dialog.setMessage("Wait while loading ..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            MyRetrofit.getRetrofitAPI().getLeaveType().enqueue(new Callback<BaseRetroResponse<ArrayList<Leave>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Leave>>> call, Response<BaseRetroResponse<ArrayList<Leave>>> response) {
                    // Dismissed before the body is read, so the dialog closes even if handling
                    // below throws.
                    dialog.dismiss();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            leaveTypeArrayList = response.body().getResult();

                            leaveTypeArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item,leaveTypeArrayList );
                            leaveTypeArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                            spLeaveType.setAdapter(leaveTypeArrayAdapter);
                        }else {
                            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                    }
                }
                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Leave>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_LONG).show();
                }
            });
        }catch (Exception e) {
            dialog.dismiss();
            Toast.makeText(getActivity(), "Something went wrong..\nPlease try again..", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the user id and the current year, then rebuilds the balance list from the response.
     * Both lists are cleared on every response, so a failed status leaves the list shown empty.
     */
    public void getAssignedLeaveList() {

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        try {
            final ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            dialog.setCancelable(false);
            dialog.show();

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("empId", userId);
            hashMap.put("year", String.valueOf(currentYear));

            MyRetrofit.getRetrofitAPI().getAssignedLeaveList(hashMap).enqueue(new Callback<BaseRetroResponse<ArrayList<Leave>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Leave>>> call, Response<BaseRetroResponse<ArrayList<Leave>>> response) {

                    dialog.dismiss();
                    // Clears the previously held list object before the field is pointed at the
                    // new result.
                    leaveList.clear();
                    leaveDetails.clear();

                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            leaveList = response.body().getResult();

                            if (leaveList != null && leaveList.size() > 0) {
                                for (int i=0; i<leaveList.size(); i++) {
                                     // Flattens each Leave's allocated details into one list.
                                     // Example: two Leave entries with two details each give four
                                     // rows.
                                     leaveDetails.addAll(leaveList.get(i).getAllocatedLeavesDetails());
                                }
                                // A new adapter and layout manager are built on every successful
                                // load, each bound to the same leaveDetails object.
                                leaveAdapter = new AssignedLeaveAdapter(getActivity(), leaveDetails);
                                LinearLayoutManager layoutManagerVertical = new LinearLayoutManager(getActivity());
                                recyclerViewLeave.setLayoutManager(layoutManagerVertical);
                                recyclerViewLeave.setAdapter(leaveAdapter);
                                leaveAdapter.notifyDataSetChanged();
                            }
                        }else {
                            String message = "Something Went Wrong..!";
                            // When the body is null, this call throws, and the catch below shows
                            // the generic error message instead.
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                message = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            // Tells the current adapter that the shared list changed after the
                            // clear above, so the rows it shows disappear.
                            leaveAdapter.notifyDataSetChanged();
                        }
                    }catch (Exception e) {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }

                }
                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Leave>>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the leave request built from the fields captured at submit. pendingLeaves only decides
     * whether the day count is fixed at 0.5.
     */
    private void insertLeaveDetails(float pendingLeaves) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("userId", userId);
            hashMap.put("fromdate", strFromDate);
            hashMap.put("todate", strToDate);
            hashMap.put("leaveTypeId", strLeaveTypeId);
            // Sends the selected Leave's toString(), while leaveTypeId comes from the listener-set
            // id.
            hashMap.put("leaveType", spLeaveType.getSelectedItem().toString());
            hashMap.put("leaveDays", strLeaveDay);
            // dayCount is added only when a day type has been recorded. With exactly 0.5 pending
            // it is always "0.5", whatever the range.
            if (strLeaveDay != null && !strLeaveDay.isEmpty()) {
                if (pendingLeaves == 0.5) {
                    hashMap.put("dayCount", String.valueOf(0.5));
                } else {
                    if (strLeaveDay.equals("First Half Day") || strLeaveDay.equals("Second Half Day")) {
                        // Divides the field itself. Example: a 4-day First Half Day range sends
                        // "2.0", and a later call in the same submit would halve 2.0 again.
                        differenceInDays = differenceInDays / 2;
                    }
                    hashMap.put("dayCount", String.valueOf(differenceInDays));
                }
            }
            hashMap.put("reason", strReason);

            // On success it shows the server message, hides the keyboard, clears the reason,
            // resets the leave type to position 0 and pops the back stack. Any other status shows
            // the server message when present.
            MyRetrofit.getRetrofitAPI().addLeaveDetails(hashMap).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    try {
                        // Dismissed inside the try, so even a failing body read still closes the
                        // progress dialog.
                        dialog.dismiss();
                        if (response.body() != null && response.body().getStatus()) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            Class_Global.hideKeyboard(getActivity());
                            etReason.setText("");
                            spLeaveType.setSelection(0);
                            getActivity().getSupportFragmentManager().popBackStack();
                        }else {
                            String message = "Something Went Wrong..!";
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                message = response.body().getMessage();
                            }
                            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e){
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a date picker starting on the date held in the shared calendar. The picked date is
     * written back into that calendar and formatted into editText as dd-MM-yyyy. When both date
     * fields hold text, the inclusive day count is recomputed. The last argument chooses the
     * limits: "to" allows dates from the picked from date to year end, and any other value allows
     * dates from now on.
     */
    public void selectDate(final EditText editText, final long minDate, String commingfrom) {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                datePicker.setMinDate(System.currentTimeMillis() - 1000);

                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

                datePicker.setMinDate(minDate);
                editText.setText(sdf.format(calendar.getTime()));

                // View equals() is identity here, so only picks into the from field update
                // longFromDate.
                if (editText.equals(etFromDate)) {
                    longFromDate = calendar.getTimeInMillis();
                }

                try {

                    SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy");
                    // Worked number: from 10-03 to 12-03 across a 23-hour daylight-saving day
                    // gives 47/24 ≈ 1.96 days. Math.round makes that 2, and adding 1 gives 3.
                    if (!etToDate.getText().toString().equals("") && !etFromDate.getText().toString().equals("")) {
                        toDateSelction = dates.parse(etToDate.getText().toString());
                        fromDateSelection = dates.parse(etFromDate.getText().toString());
                        // inclusive number of days between the two dates
                        diffInDays = Math.round((toDateSelction.getTime() - fromDateSelection.getTime()) / (1000.0 * 60 * 60 * 24)) + 1;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();

                }
            }

        },calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setTitle("Select Date");

        // Calendar months are zero-based, so month 11 with day 31 caps the to date at 31 December
        // of the current year. The lower limit is the picked from date's time.
        if (commingfrom.equals("to")) {

            try {

                Date date = new SimpleDateFormat("dd-MM-yyyy").parse(etFromDate.getText().toString());
                Calendar calendar_from = Calendar.getInstance();
                calendar_from.setTimeInMillis(date.getTime());

                Calendar dt = Calendar.getInstance();
                dt.set(currentYear, 11, 31);

                datePickerDialog.getDatePicker().setMaxDate(dt.getTimeInMillis());
                datePickerDialog.getDatePicker().setMinDate(longFromDate);
                datePickerDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // The from picker has no upper limit. Its lower limit is the current time, so past
            // days cannot be chosen.
            try {
                Calendar dt = Calendar.getInstance();
                dt.setTimeInMillis(System.currentTimeMillis());

                datePickerDialog.getDatePicker().setMinDate(dt.getTimeInMillis());
                datePickerDialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        // Passes the activity to the Class_Global resume hook before the framework's onResume
        // runs. onPause below calls the matching hook in the same order.
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        Class_Global.getOnPouseBackground();
        super.onPause();
    }
}
