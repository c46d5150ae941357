/*
 * Collects one day's travel expense report, keeps the total distance and total amount on screen as
 * the user types, and posts the report to the server. onCreateView inflates the layout, reads the
 * user id from shared preferences and calls init, which binds the views, attaches text watchers
 * and sets up the date picker. The watchers call calculate_total_kilometer and calculate_total,
 * which write into tv_total_kilometer and tv_total_amount. onClick reads those labels back,
 * together with the edit texts, into string fields and validates them. add_details_expenses_master
 * then sends those fields as a form POST, and ParseJSON handles the reply.
 */
package com.norvanix.making.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.making.activity.Act_Home;
import com.norvanix.utils.Class_ConnectionDetector;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The fragment is its own click listener, but only the submit button is registered to it, so
 * onClick handles that one id.
 */
public class Fragment_Expense_Master extends Fragment implements View.OnClickListener{
    private View myview;
    Button bt_submit;
    /**
     * Shown while the request is pending; both the response callback and the error callback
     * dismiss it.
     */
    private ProgressDialog dialog;
    private LinearLayout coordinatorLayout;
    TextView tv_expenses_date,tv_starting_kilometer,tv_visited_place,tv_closing_kilometer,tv_total_kilometer,tv_travaling_amount,
            tv_other_expenses,tv_expenses_date_text,tv_total_amount,tv_total_amount_text;
    EditText et_expenses_date,et_starting_kilometer,et_visited_place,et_closing_kilometer,et_travaling_amount,et_other_expenses,et_lodging_expenses,et_da_allowances
            ,et_petrol_allowances,et_vehicle_maintenance_allowances,et_miscellaneous_allowances;
    private SharedPreferences pref;
    private String user_id,user_name;
    private Class_Global class_global;
    private Class_ConnectionDetector cd;
    /**
     * Recreated on each tap of the date label and then updated by the date listener, so it stays
     * unset until the first tap.
     */
    private Calendar myCalendar;
    /**
     * Assigned at the end of init and read only when the date label is tapped, by which time it
     * holds the listener.
     */
    private DatePickerDialog.OnDateSetListener date;
    /**
     * The date in yyyy-MM-dd form that is sent as expenses_date; it starts as today in init and is
     * replaced on each pick, while the on-screen label uses a different format.
     */
    private String strExpenseDate;
    /**
     * Parsed travelling and other amounts, set only when submit passes validation.
     */
    Double travaling_amount1,other_expenses1;
    /**
     * Static, so every instance of this fragment shares one queue; it is created lazily on the
     * first submit from the application context.
     */
    private static RequestQueue requestQueue;


    /**
     * Snapshot of the form taken in onClick and read later by getParams when Volley builds the
     * body; expenses_date is used only for validation, not sent.
     */
    private String expenses_date,starting_kilometer,visited_place,closing_kilometer,total_kilometer,travaling_amount,da_expenses,
            lodging_expenses,petrol_expenses,vehical_maintance_expenses,miscellaneous_expenses,other_expenses,total_amount;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        myview = inflater.inflate(R.layout.xml_expense_master,container,false);
        cd = new Class_ConnectionDetector(getActivity());
        class_global = new Class_Global();
        // Missing keys default to empty strings, and user_id is sent as it is.
        pref = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
        user_id = pref.getString("user_id", "");
        user_name = pref.getString("user_name", "");
        // init needs myview, so it runs after the inflate and before the view is returned.
        init();
        // Replaces the current thread's policy with one that permits every operation, for as long
        // as the process keeps it.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        return myview;
    }
    public void init(){

        // A static view reference that is used directly, so it must already hold a view when this
        // fragment opens.
        Class_Global.ll_appbar.setVisibility(View.VISIBLE);

        // These header views are looked up in the host activity, not in the fragment layout, so
        // the activity's layout must contain these ids.
        LinearLayout ll_logo = getActivity().findViewById(R.id.ll_logo);
        LinearLayout ll_menu = getActivity().findViewById(R.id.ll_menu);
        ll_menu.setVisibility(View.VISIBLE);
        ll_logo.setVisibility(View.VISIBLE);
        tv_expenses_date = myview.findViewById(R.id.tv_expenses_date);
        tv_expenses_date_text = myview.findViewById(R.id.tv_expenses_date_text);
        tv_starting_kilometer = myview.findViewById(R.id.tv_starting_kilometer);
        tv_visited_place = myview.findViewById(R.id.tv_visited_place);
        tv_closing_kilometer = myview.findViewById(R.id.tv_closing_kilometer);
        tv_total_kilometer = myview.findViewById(R.id.tv_total_kilometer);
        tv_travaling_amount = myview.findViewById(R.id.tv_travaling_amount);
        tv_other_expenses = myview.findViewById(R.id.tv_other_expenses);
        tv_expenses_date_text = myview.findViewById(R.id.tv_expenses_date_text);
        tv_total_amount = myview.findViewById(R.id.tv_total_amount);
        tv_total_amount_text = myview.findViewById(R.id.tv_total_amount_text);
        coordinatorLayout = myview.findViewById(R.id.coordinatorLayout);
        TextView textView = getActivity().findViewById(R.id.tv_logo);
        textView.setText("Expense");

        et_starting_kilometer = myview.findViewById(R.id.et_starting_kilometer);
        et_visited_place = myview.findViewById(R.id.et_visited_place);
        et_closing_kilometer = myview.findViewById(R.id.et_closing_kilometer);
        et_travaling_amount = myview.findViewById(R.id.et_travaling_amount);
        et_other_expenses = myview.findViewById(R.id.et_other_expenses);
        et_lodging_expenses = myview.findViewById(R.id.et_lodging_expenses);
        et_da_allowances = myview.findViewById(R.id.et_da_allowances);
        et_petrol_allowances = myview.findViewById(R.id.et_petrol_allowances);
        et_vehicle_maintenance_allowances = myview.findViewById(R.id.et_vehicle_maintenance_allowances);
        et_miscellaneous_allowances = myview.findViewById(R.id.et_miscellaneous_allowances);
        // The kilometre fields drive the distance total and the seven amount fields drive the
        // amount total; attaching them before any text is set means nothing is computed until the
        // user or onClick changes a field.
        calTexhChangeListeners(et_starting_kilometer);
        calTexhChangeListeners(et_closing_kilometer);
        addTexhChangeListeners(et_travaling_amount);
        addTexhChangeListeners(et_other_expenses);
        addTexhChangeListeners(et_lodging_expenses);
        addTexhChangeListeners(et_da_allowances);
        addTexhChangeListeners(et_petrol_allowances);
        addTexhChangeListeners(et_vehicle_maintenance_allowances);
        addTexhChangeListeners(et_miscellaneous_allowances);

        Calendar c = Calendar.getInstance();
        System.out.println("Current time => "+c.getTime());

        // The label shows a day-month-year date plus the weekday name in the default locale, and a
        // separate yyyy-MM-dd string is kept for the server.
        SimpleDateFormat dfdate = new SimpleDateFormat("dd-MM-yyyy EEEE");
        String formattedDatedate = dfdate.format(c.getTime());
        tv_expenses_date.setText(formattedDatedate);
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        strExpenseDate = df1.format(c.getTime());

        bt_submit = myview.findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(this);

        tv_expenses_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh calendar each time, so the dialog always opens on today rather than on
                // the previously picked date.
                myCalendar = Calendar.getInstance();

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),date ,myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Earliest selectable date is two days ago
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, -2);
                // Only a minimum is set, so future dates stay selectable.
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                datePickerDialog.show();
            }});
        tv_expenses_date.setFocusable(false);


        // Registered after the click listener, which still works because the click handler reads
        // the field at click time.
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only year, month and day change; the time of day stays as it was when myCalendar
                // was created, and neither format shows it.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy EEEE");
                tv_expenses_date.setText(df.format(myCalendar.getTime()));

                SimpleDateFormat dfnew = new SimpleDateFormat("yyyy-MM-dd");
                strExpenseDate = dfnew.format(myCalendar.getTime());
            }
        };
    }
    /**
     * Shows a blocking progress dialog and then queues the POST; the method returns at once, and
     * the reply arrives later through the listeners below.
     */
    public void  add_details_expenses_master(){


            dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            // Not cancelable, so the user cannot submit again while a request is pending; only the
            // two callbacks close it.
            dialog.setCancelable(false);
            dialog.show();

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    class_global.Base_Url+"add_expense_details",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Dismissed before parsing, so the dialog closes even if ParseJSON
                            // hits an exception.
                            dialog.dismiss();
                            ParseJSON(response);

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            dialog.dismiss();
                            // The failure toast shows Volley's error text as it is.
                            Toast.makeText(getActivity(),volleyError.toString(),Toast.LENGTH_LONG).show();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", user_id);
                    params.put("expenses_date", strExpenseDate);
                    params.put("starting_kilometer", starting_kilometer);
                    params.put("visited_place", visited_place);
                    params.put("closing_kilometer", closing_kilometer);
                    params.put("total_kilometer", total_kilometer);
                    params.put("travaling_amount", travaling_amount);
                    params.put("da_expense", da_expenses);
                    params.put("lodge_expense", lodging_expenses);
                    params.put("vehical_maintance_expenses", vehical_maintance_expenses);
                    params.put("petrol_expenses", petrol_expenses);
                    params.put("miscellaneous_expenses", miscellaneous_expenses);
                    params.put("other_expenses", other_expenses);
                    params.put("total_amount", total_amount);
                    return params;
                }
            };
            // Each attempt waits up to 25000 ms, with Volley's default retry count and backoff
            // multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    25000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Created once and reused; the application context keeps the queue from holding on to
            // this activity.
            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
            requestQueue.add(stringRequest);
    }


    /**
     * Expects a JSON object with a boolean "status" and a string "message"; either outcome ends in
     * a toast.
     */
    private void ParseJSON(String response){
        try{
            JSONObject jsonObject = new JSONObject(response);
            // On success the app opens the home screen and finishes the host activity, then toasts
            // the server's message.
            if(jsonObject.getBoolean("status")){
                Intent service = new Intent(getActivity(), Act_Home.class);
                startActivity(service);
                getActivity().finish();
                // Fallback text, replaced whenever the server sends a non-empty message.
                String msg = "Something went wrong..!";
                if((jsonObject.getString("message")!=null) && !(jsonObject.getString("message").isEmpty())){
                    msg = jsonObject.getString("message");
                }
                Toast.makeText(getActivity(),msg, Toast.LENGTH_SHORT).show();
            }else{
                String msg = "Something went wrong..!";
                if((jsonObject.getString("message")!=null) && !(jsonObject.getString("message").isEmpty())){
                    msg = jsonObject.getString("message");
                }
                Toast.makeText(getActivity(),msg, Toast.LENGTH_SHORT).show();
            }

        }catch(Exception e){
            // Reached on malformed JSON or a missing "status" or "message" key, because getBoolean
            // and getString throw for absent keys.
            Toast.makeText(getActivity(),"Internal Server Error \n" +
                    "Please try again..!",Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:

                // An empty other-expenses field becomes "0" so that parseDouble below succeeds;
                // setText also fires its text watcher, which recomputes tv_total_amount before it
                // is read.
                if(et_other_expenses.getText().toString().equals(""))
                    et_other_expenses.setText("0");

                // "##.##" keeps at most two decimals and drops trailing zeros, so 150.456 gives
                // "150.46" and 150.0 gives "150".
                DecimalFormat decimalFormat = new DecimalFormat("##.##");
                // expenses_date comes from tv_expenses_date_text, not from the label the date
                // picker writes to, and it is only checked for emptiness.
                expenses_date = tv_expenses_date_text.getText().toString().trim();
                starting_kilometer = et_starting_kilometer.getText().toString().trim();
                visited_place = et_visited_place.getText().toString().trim();
                closing_kilometer = et_closing_kilometer.getText().toString().trim();
                total_kilometer = tv_total_kilometer.getText().toString().trim();
                travaling_amount = et_travaling_amount.getText().toString().trim();
                da_expenses = et_da_allowances.getText().toString().trim();
                lodging_expenses = et_lodging_expenses.getText().toString().trim();
                petrol_expenses = et_petrol_allowances.getText().toString().trim();
                vehical_maintance_expenses = et_vehicle_maintenance_allowances.getText().toString().trim();
                miscellaneous_expenses = et_miscellaneous_allowances.getText().toString().trim();
                other_expenses = et_other_expenses.getText().toString().trim();
                total_amount = tv_total_amount.getText().toString().trim();



                    // The checks run in order; the first failure shows a toast and stops, and
                    // nothing is sent. The kilometre and place checks treat both empty and "0" as
                    // missing.
                    if (expenses_date.equals("") || expenses_date.length() == 0) {
                        Toast.makeText(getActivity(), "Please Enter Expenses Date..!", Toast.LENGTH_SHORT).show();
                        et_expenses_date.requestFocus();
                    }
                    else if (starting_kilometer.equals("0") || starting_kilometer.length() == 0) {
                        Toast.makeText(getActivity(), "Please Enter Starting Kilometer..!", Toast.LENGTH_SHORT).show();
                        et_starting_kilometer.requestFocus();
                    }else if (closing_kilometer.equals("0") || closing_kilometer.length() == 0) {
                        Toast.makeText(getActivity(), "Please Enter Closing Kilometer..!", Toast.LENGTH_SHORT).show();
                        et_closing_kilometer.requestFocus();
                    }else if (visited_place.equals("0") || visited_place.equals("")) {
                        Toast.makeText(getActivity(), "Please Enter Place visited!", Toast.LENGTH_SHORT).show();
                        et_visited_place.requestFocus();
                    }else if (total_amount.equals("0")) {
                        Toast.makeText(getActivity(), "Total Amount should be greter than 0  ....!", Toast.LENGTH_SHORT).show();
                        }

                        else {
                    // An empty or non-numeric travelling amount makes parseDouble throw. The catch
                    // shows a message, and no request is sent.
                    try {
                        travaling_amount1 = Double.parseDouble(travaling_amount);
                        other_expenses1 = Double.parseDouble(other_expenses);
                        // The reformatted strings replace the ones getParams sends; the other
                        // amount fields are sent as typed.
                        travaling_amount = decimalFormat.format(travaling_amount1);
                        other_expenses = decimalFormat.format(other_expenses1);
                        // Connectivity is checked only after validation, so an offline user still
                        // sees field errors first.
                        if (cd.isConnectingToInternet()) {
                            add_details_expenses_master();
                        } else {
                            Toast.makeText(getActivity(), "No Internet Connectivity..!", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Please enter a valid amount..!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;


        }

    }
    /**
     * Adds the seven amount fields, counting an empty field as 0, and shows the sum rounded to a
     * whole number; for example, travelling 100.4 plus lodging 50.3 gives 150.7, shown as "151".
     */
    public void calculate_total() {
        String travaling_amount = et_travaling_amount.getText().toString();
        String other_expenses = et_other_expenses.getText().toString();
        String da = et_da_allowances.getText().toString();
        String petrole = et_petrol_allowances.getText().toString();
        String lodging = et_lodging_expenses.getText().toString();
        String misc = et_miscellaneous_allowances.getText().toString();
        String main = et_vehicle_maintenance_allowances.getText().toString();
        double result = 0.0;
        // Each field is parsed in its own try block, so a non-numeric entry such as "." shows a
        // toast and is left out while the other fields still add up.
        try {
            if(!(travaling_amount.equals("")) && !(travaling_amount.length() == 0)) {
                double a = Double.parseDouble(travaling_amount);
                result = a + result;
            }
            else{
                double a = 0.0;
                result = a + result;
            }

        }
        catch (NumberFormatException ex) {
            Toast.makeText(getActivity(),"please enter number \n" +
                    "Please try again..!",Toast.LENGTH_LONG).show();
            result = 0;
        }
        try {
            if(!(other_expenses.equals("")) && !(other_expenses.length() == 0)) {
                double b = Double.parseDouble(other_expenses);
                result = b + result;
            }
            else{
                double b = 0.0;
                result = b + result;
            }
        }
        catch (Exception ex) {
            Toast.makeText(getActivity(),"please enter number \n" +
                    "Please try again..!",Toast.LENGTH_LONG).show();
        }

        try {
            if(!(da.equals("")) && !(da.length() == 0)) {
                double c = Double.parseDouble(da);
                result = c + result;
            }
            else{
                double c = 0.0;
                result = c + result;
            }
        }
        catch (Exception ex) {
            Toast.makeText(getActivity(),"please enter number \n" +
                    "Please try again..!",Toast.LENGTH_LONG).show();
        }

        try {
            if(!(petrole.equals("")) && !(petrole.length() == 0)) {
                double d = Double.parseDouble(petrole);
                result = d + result;
            }
            else{
                double d = 0.0;
                result = d + result;
            }
        }
        catch (Exception ex) {
            Toast.makeText(getActivity(),"please enter number \n" +
                    "Please try again..!",Toast.LENGTH_LONG).show();
        }

        try {
            if(!(lodging.equals("")) && !(lodging.length() == 0)) {
                double e = Double.parseDouble(lodging);
                result = e + result;
            }
            else{
                double e = 0.0;
                result = e + result;
            }
        }
        catch (Exception ex) {
            Toast.makeText(getActivity(),"please enter number \n" +
                    "Please try again..!",Toast.LENGTH_LONG).show();
        }

        try {
            if(!(misc.equals("")) && !(misc.length() == 0)) {
                double f = Double.parseDouble(misc);
                result = f + result;
            }
            else{
                double f = 0.0;
                result = f + result;
            }
        }
        catch (Exception ex) {
            Toast.makeText(getActivity(),"please enter number \n" +
                    "Please try again..!",Toast.LENGTH_LONG).show();
        }

        try {
            if(!(main.equals("")) && !(main.length() == 0)) {
                double g = Double.parseDouble(main);
                result = g + result;
            }
            else{
                double g = 0.0;
                result = g + result;
            }
        }
        catch (Exception ex) {
            Toast.makeText(getActivity(),"please enter number \n" +
                    "Please try again..!",Toast.LENGTH_LONG).show();
        }


        try{
            // Math.round rounds halves up before the cast, so 150.5 becomes 151 and 150.49 becomes
            // 150.
            int i=(int)Math.round(result);
            tv_total_amount.setText(String.valueOf(i));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fires on every text change, so each keystroke in any amount field rewrites tv_total_amount;
     * only onTextChanged has a body.
     */
    public void addTexhChangeListeners(EditText et) {
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                calculate_total();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Same pattern as addTexhChangeListeners, but each change recomputes the total distance
     * instead of the amount.
     */
    public void calTexhChangeListeners(EditText et) {
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculate_total_kilometer();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Writes closing minus starting kilometres when the closing reading is larger, and otherwise
     * writes 0: 1200 and 1350 give 150, while 1350 and 1200 give 0.
     */
    public void calculate_total_kilometer() {
        String starting_kilometer = et_starting_kilometer.getText().toString();
        String ending_kilometer = et_closing_kilometer.getText().toString();
        double result = 0.0;
        try {
            // Only the starting field is checked for emptiness; an empty closing field makes
            // parseDouble throw NumberFormatException, and the catch sets the total to 0.
            if(!(starting_kilometer.equals("")) && !(starting_kilometer.length() == 0)) {
                double a = Double.parseDouble(starting_kilometer);
                double b = Double.parseDouble(ending_kilometer);
                if (a < b)
                    result =  b - a;
            }
        }
        catch (NumberFormatException ex) {
            result = 0;
        }
        try{
            // The difference is rounded to a whole number, so 10.6 kilometres shows as 11.
            int i=(int)Math.round(result);
            tv_total_kilometer.setText(String.valueOf(i));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onResume() {
        // Calls Class_Global's resume hook with the host activity before the framework's own
        // onResume.
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();
    }
    @Override
    public void onPause() {
        // Calls Class_Global's pause hook before the framework's own onPause.
        Class_Global.getOnPouseBackground();
        super.onPause();
    }
}
