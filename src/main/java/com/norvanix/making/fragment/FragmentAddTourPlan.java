/*
 * Lets the user build a monthly tour plan as a list of entries, each with a date, a route, a town
 * and a remark, and then submit the whole list to the server in one request. onCreateView reads
 * the user id, and init opens the entry dialog straight away. getRoute then loads the route list
 * in the background and binds it to the spinner of whichever dialog is current. Each time the
 * dialog is submitted, it checks its fields, then adds or replaces an entry in the static
 * tourPlanArrayList, rebuilds both the entry list and the month-date grid, and passes the list to
 * the FragmentCallback. Picking a date asks the server whether that date is allowed, and the
 * fragment's own submit button posts every entry as JSON; on success the list is cleared and the
 * fragment pops itself off the back stack.
 */
package com.norvanix.making.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.adapter.AddTalukaOnTourPlan;
import com.norvanix.adapter.MonthlyDateAdapter;
import com.norvanix.adapter.TourPlanAdapter;
import com.norvanix.making.activity.Act_Home;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.model.TourPlan;
import com.norvanix.utils.FragmentCallback;
import com.norvanix.utils.MyRetrofit;
import com.norvanix.utils.RecyclerViewClickInterface;
import com.norvanix.utils.RouteModel;
import com.norvanix.utils.Visits;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the click interface for TourPlanAdapter, so edit and delete taps on a row come back
 * here as list positions.
 */
public class FragmentAddTourPlan extends Fragment implements RecyclerViewClickInterface {

    private TourPlanAdapter tourPlanAdapter;
    /**
     * Static, so every instance of this fragment shares one list and it outlives any single view;
     * both adapters and the final JSON payload all read this same list object.
     */
    public static ArrayList<TourPlan> tourPlanArrayList = new ArrayList<>();
    private RecyclerView recyclerViewTourPlan;
    FragmentCallback fragmentCallback;
    private MonthlyDateAdapter monthlyDateAdapter;
    private RecyclerView rv_monthDate;
    private LinearLayout llAddTourPlan;
    private TextView tvSubmit;
    ImageView ivAddTourPlan;
    CardView cv_monthDates;
    private String userId;
    String tourname;
    ArrayAdapter<RouteModel> RoutArrayAdapter;
    ArrayList<String> weeklyDate;
    public Spinner spinnerRoute;
    private EditText etTourDate, etTown, etRemark,etTaluka;
    private ImageView iv_addTaluka;
    private RecyclerView rv_addtaluka;
    private AddTalukaOnTourPlan addTalukaOnTourPlan;
    private long mLastClickTime = 0;
    /**
     * Names shown in the taluka list inside the dialog; it is cleared on cancel and after each
     * successful dialog submit.
     */
    private ArrayList<String> addtourtalukalist = new ArrayList<>();
    private String strRoutename="";
    private String strTalukaId1;
    private String strRouteId="";
    private String selectedDay="";
    private String strtempRoutename="";
    private String strtempRouteId="";
    /**
     * resultRoute and resultRouteId mirror the spinner's current selection and are what each saved
     * entry stores as its route.
     */
    private String resultRoute="";
    private String resultRouteId;
    int temp=0;
    LinearLayout ll_addtaluka,ll_recyclerView;

    ArrayList<RouteModel> routeModelArrayList = new ArrayList<>();

    /**
     * Callers must hand over the callback through setCallBack, and optionally an existing list
     * through setPlanDetails, before the user submits anything.
     */
    public static FragmentAddTourPlan newInstance(String param1, String param2) {
        FragmentAddTourPlan fragment = new FragmentAddTourPlan();
        Bundle args = new Bundle();
        return fragment;
    }

    public void setCallBack(FragmentCallback context) {
        fragmentCallback = context;
    }

    /**
     * Replaces the shared static list, so later adds, edits and deletes change the caller's list
     * object directly.
     */
    public void setPlanDetails(ArrayList<TourPlan> list) {
        tourPlanArrayList = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Dates in this list are rejected by the dialog's submit check.
     */
    ArrayList<String> strArraylist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_tour_plan, container, false);


        // The id is stored under "user_id" in the "NORVANIX" preferences, with an empty string
        // when absent, and is sent with every request this fragment makes.
        SharedPreferences sp = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
        userId = sp.getString("user_id", "");
        recyclerViewTourPlan = view.findViewById(R.id.rvTourPlan);
        ivAddTourPlan = view.findViewById(R.id.ivAddTourPlan);
        rv_monthDate = view.findViewById(R.id.rv_monthDate);
        cv_monthDates = view.findViewById(R.id.cv_monthDates);
        llAddTourPlan = view.findViewById(R.id.llAddTourPlan);
        tvSubmit = view.findViewById(R.id.tvSubmit);

        // init opens the first dialog before the route request returns, so that dialog's spinner
        // starts on the empty routeModelArrayList and is rebound when getRoute's response arrives.
        init();
        getRoute();
        llAddTourPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled so that repeated taps cannot stack dialogs; only the dialog's Cancel
                // button enables it again. The position passed is ignored on the Add path.
                llAddTourPlan.setClickable(false);
                llAddTourPlan.setEnabled(false);
                inflateContactDetailDialog("Add", tourPlanArrayList.size());
            }
        });


        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no entries the tap does nothing.
                if (tourPlanArrayList.size() > 0) {
                    addTourPlan();
                }
            }
        });
        return view;
    }

    private void init() {
        recyclerViewTourPlan.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewTourPlan.setLayoutManager(layoutManager);
        recyclerViewTourPlan.setItemAnimator(new DefaultItemAnimator());
        // The adapter the list actually uses is built in the dialog submit handler; this only sets
        // whatever the field holds at this point.
        recyclerViewTourPlan.setAdapter(tourPlanAdapter);
        inflateContactDetailDialog("Add", 0);
    }


    /**
     * Asks the server whether the picked date can be scheduled for this user; called by the date
     * picker right after it fills the field.
     */
    private void getTourPlandateexits(String date) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("scheduleDate", date);

        MyRetrofit.getRetrofitAPI().getcheckRoutePlanExist(map).enqueue(new Callback<BaseRetroResponse>() {
            @Override
            public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                // A false status clears the date field, so the dialog's empty-date check blocks
                // submission until another date is picked, and the server's message is shown. A
                // true status leaves the field unchanged.
                if (response.body() != null && !response.body().getStatus()) {

                    etTourDate.setText("");
                    Class_Global.showWarningDialog(getActivity(), response.body().getMessage(), null);
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                // On a network failure the date is kept and the user is not told.
                Log.e(ContentValues.TAG, "Request failed: " + t.getMessage());
            }
        });
    }


    private void getRoute() {
        {
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", userId);




            // Writes each request parameter to the log before the call.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                Log.e("TAG", "Key : " + entry.getKey() + " : " + entry.getValue());
            }

            try {
                MyRetrofit.getRetrofitAPI().getRouteDetails(map).enqueue(new Callback<BaseRetroResponse<ArrayList<RouteModel>>>() {
                    @Override
                    public void onResponse(Call<BaseRetroResponse<ArrayList<RouteModel>>> call, Response<BaseRetroResponse<ArrayList<RouteModel>>> response) {
                        try {
                            if (response.body() != null && response.body().getStatus()) {

                                // This replaces the field's reference, so adapters built earlier
                                // still hold the old list object.
                                routeModelArrayList = response.body().getResult();

                                if (routeModelArrayList.size() > 0) {
                                    // spinnerRoute points to the spinner of the most recently
                                    // inflated dialog, so only that dialog receives the loaded
                                    // routes.
                                    RoutArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown,R.id.text1, routeModelArrayList);
                                    spinnerRoute.setAdapter(RoutArrayAdapter);
                                    RoutArrayAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty result leaves the spinner's previous adapter in
                                    // place.
                                    Class_Global.showWarningDialog(getActivity(), "No record found for vehicles", null);
                                }

                            }  else if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {

                                String message = response.body().getMessage();
                                Class_Global.showWarningDialog(getActivity(), message, null);
                            } else {
                                Class_Global.showWarningDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseRetroResponse<ArrayList<RouteModel>>> call, Throwable t) {
                        Class_Global.showWarningDialog(getActivity(), t.getMessage(), null);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                Class_Global.showWarningDialog(getActivity(), e.getMessage(), null);
            }
        }
    }

    /**
     * Builds and shows the entry dialog. type is "Add" or "Edit", and position is only read for
     * "Edit". Each call rebinds the view fields to the new dialog's views, so the fields always
     * refer to the latest dialog.
     */
    private void inflateContactDetailDialog(String type, int position) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_dialog_add_tour, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the user can only leave through the Cancel button, which is also what
        // enables the add button again.
        builder.setCancelable(false);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Allows the soft keyboard to show for the dialog's input fields
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        try {

            etTourDate = dialogView.findViewById(R.id.etTourDate);
            spinnerRoute = dialogView.findViewById(R.id.spinnerRoute);
            iv_addTaluka = dialogView.findViewById(R.id.iv_addTaluka);
            ll_addtaluka = dialogView.findViewById(R.id.ll_addtaluka);
            rv_addtaluka = dialogView.findViewById(R.id.rv_addtaluka);
            etTown = dialogView.findViewById(R.id.etTown);
            // rv_monthDate and cv_monthDates were first bound to the fragment layout in
            // onCreateView; from here on they point to this dialog's copies, so month-grid updates
            // appear inside the dialog.
            rv_monthDate = dialogView.findViewById(R.id.rv_monthDate);
            cv_monthDates = dialogView.findViewById(R.id.cv_monthDates);
            ll_recyclerView = dialogView.findViewById(R.id.ll_recyclerView);
            etRemark = dialogView.findViewById(R.id.etRemark);
            // This local button shadows the tvSubmit field, which stays the fragment's own submit
            // button that addTourPlan re-enables.
            TextView tvSubmit = dialogView.findViewById(R.id.tvSubmit);

            TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
            // Cancel clears only the taluka list; the route and selection fields keep their values
            // for the next dialog.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    addtourtalukalist.clear();
                    llAddTourPlan.setClickable(true);
                    llAddTourPlan.setEnabled(true);
                }
            });

            // The four-column grid of planned dates appears only when entries already exist.
            if (tourPlanArrayList.size() > 0) {
                monthlyDateAdapter = new MonthlyDateAdapter(tourPlanArrayList, getContext());
                rv_monthDate.setHasFixedSize(true);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
                rv_monthDate.setLayoutManager(gridLayoutManager);
                rv_monthDate.setItemAnimator(new DefaultItemAnimator());
                rv_monthDate.setAdapter(monthlyDateAdapter);
                cv_monthDates.setVisibility(View.VISIBLE);
                ll_recyclerView.setVisibility(View.VISIBLE);
                monthlyDateAdapter.notifyDataSetChanged();
            }

            // For an edit the date is locked, so an entry cannot be moved to another day; the
            // spinner is preselected on the entry's route.
            if (type.equals("Edit")) {
                etTourDate.setClickable(false);
                etTourDate.setEnabled(false);
                tvSubmit.setText("Update");

                strRouteId = tourPlanArrayList.get(position).getTourRouteId();
                spinnerRoute.setVisibility(View.VISIBLE);

                // For each route whose id matches the entry's route id, the adapter is rebuilt and
                // that index selected; a null route id selects nothing.
                for (int i = 0; i < routeModelArrayList.size(); i++) {

                    if (strRouteId != null) {
                        String fld_route_id = routeModelArrayList.get(i).getFld_route_id();
                        if (strRouteId.equals(fld_route_id)) {
                            RoutArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, R.id.text1, routeModelArrayList);
                            spinnerRoute.setAdapter(RoutArrayAdapter);
                            RoutArrayAdapter.notifyDataSetChanged();
                            spinnerRoute.setSelection(i);
                        }
                    }
                }

                etTourDate.setText(tourPlanArrayList.get(position).getTourDate());
                etTown.setText(tourPlanArrayList.get(position).getTourTown());
                etRemark.setText(tourPlanArrayList.get(position).getTourRemark());
                ll_addtaluka.setVisibility(View.GONE);
                addtourtalukalist.clear();
                strRoutename = tourPlanArrayList.get(position).getTourRoute();
                strtempRoutename = tourPlanArrayList.get(position).getTourRoute();
                // From here on, strRouteId and strtempRouteId hold the entry's plan id rather than
                // the route id read above.
                strRouteId = tourPlanArrayList.get(position).getFldTourPlanId();
                strtempRouteId = tourPlanArrayList.get(position).getFldTourPlanId();
                // The entry's route name is put at index 0 so that the taluka add button treats it
                // as already added.
                addtourtalukalist.add(0, tourPlanArrayList.get(position).getTourRoute());
                rv_addtaluka.setVisibility(View.GONE);
                addTalukaOnTourPlan = new AddTalukaOnTourPlan(addtourtalukalist, getContext());
                rv_addtaluka.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                rv_addtaluka.setLayoutManager(layoutManager);
                rv_addtaluka.setItemAnimator(new DefaultItemAnimator());
                rv_addtaluka.setAdapter(addTalukaOnTourPlan);
            } else {

                RoutArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, R.id.text1,routeModelArrayList);
                spinnerRoute.setAdapter(RoutArrayAdapter);
                RoutArrayAdapter.notifyDataSetChanged();
            }
            etTourDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePickerDialog(etTourDate);
                }
            });

            // Each selection copies the chosen RouteModel's name and id into resultRoute and
            // resultRouteId, which the submit handler stores in the entry.
            spinnerRoute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    RouteModel selectedItem = (RouteModel) spinnerRoute.getSelectedItem();
                    resultRoute = selectedItem.getFld_route_name();
                    System.out.println("Route Id :" + resultRoute);
                    resultRouteId = selectedItem.getFld_route_id();
                    System.out.println("Route Id :" + resultRouteId);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            // Adds the current strRoutename to the taluka list unless it is already there. The
            // list is rebuilt with a new adapter, and both temp fields copy the current name and
            // id first.
            iv_addTaluka.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    strtempRoutename = strRoutename;
                    strtempRouteId = strRouteId;
                    if (addtourtalukalist.contains(strRoutename)) {
                        Toast.makeText(getActivity(), "You have already added this taluka", Toast.LENGTH_SHORT).show();
                    } else {

                        addtourtalukalist.add(strRoutename);
                        addTalukaOnTourPlan = new AddTalukaOnTourPlan(addtourtalukalist, getContext());
                        rv_addtaluka.setHasFixedSize(true);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        rv_addtaluka.setLayoutManager(layoutManager);
                        rv_addtaluka.setItemAnimator(new DefaultItemAnimator());
                        rv_addtaluka.setAdapter(addTalukaOnTourPlan);
                        addTalukaOnTourPlan.notifyDataSetChanged();
                    }
                }
            });

            tvSubmit.setEnabled(true);
            tvSubmit.setClickable(true);
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The checks run in order, and only the first failing one is reported: date
                    // set, routes loaded, a real route chosen, town non-blank, then the date not
                    // in strArraylist.
                    if (etTourDate.getText().toString().isEmpty()) {
                        Class_Global.showWarningDialog(getActivity(), "Please Select Date..!", null);
                    } else if (routeModelArrayList.isEmpty()) {
                        Class_Global.showWarningDialog(getActivity(), "Route Not Assigned. Please Contact Your Administrator.", null);
                    } else if (spinnerRoute.getSelectedItem() == null || spinnerRoute.getSelectedItem().toString().equals("-Select Route-")) {
                        Class_Global.showWarningDialog(getActivity(), "Please Select Route..!", null);
                    } else if (etTown.getText().toString().trim().isEmpty()) {
                        Class_Global.showWarningDialog(getActivity(), "Please Enter Town..!", null);
                    }
                    else if (strArraylist.contains(etTourDate.getText().toString())) {
                        Class_Global.showWarningDialog(getActivity(), "You Already Add This Date In Your Tour Plan,Please Another Date..!", null);
                    } else {

                        // An edit replaces the entry at its position; an add appends a new entry
                        // unless its date is already in the list.
                        if (type.equals("Edit")) {
                            tourPlanArrayList.set(position, new TourPlan(etTourDate.getText().toString(), resultRouteId, resultRoute, etTown.getText().toString(), etRemark.getText().toString()));

                            // The adapter is rebuilt further down anyway; this update is applied
                            // to the adapter that existed before.
                            tourPlanAdapter.notifyItemChanged(position);
                            ll_addtaluka.setVisibility(View.GONE);
                            resultRoute="";
                            strtempRoutename="";
                            strtempRouteId="";
                            strRoutename="";
                            strRouteId="";
                            addtourtalukalist.clear();
                            addTalukaOnTourPlan = new AddTalukaOnTourPlan(addtourtalukalist, getContext());
                            rv_addtaluka.setHasFixedSize(true);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            rv_addtaluka.setLayoutManager(layoutManager);
                            rv_addtaluka.setItemAnimator(new DefaultItemAnimator());
                            rv_addtaluka.setAdapter(addTalukaOnTourPlan);
                            addTalukaOnTourPlan.notifyDataSetChanged();
                            // Only an edit closes the dialog; an add leaves it open with cleared
                            // fields, ready for the next entry.
                            alertDialog.dismiss();
                        } else {

                            etTourDate.setClickable(true);
                            etTourDate.setEnabled(true);


                            if (tourPlanArrayList.size() > 0) {
                                String etStrTourDate = etTourDate.getText().toString();
                                // Check if the string exists in the ArrayList
                                boolean isStringFound = isStringInArrayList(tourPlanArrayList, etStrTourDate);


                                if (isStringFound) {


                                    Toast.makeText(getActivity(), "This Date and Route Already Exits In Tour Plan ", Toast.LENGTH_SHORT).show();
                                    // Returning here skips the field reset and the callback, so
                                    // the dialog keeps the user's input for correction.
                                    return;

                                } else {
                                    TourPlan model = new TourPlan();
                                    model.setTourRoute(resultRoute);
                                    model.setTourRouteId(resultRouteId);
                                    model.setTourDate(etTourDate.getText().toString());
                                    model.setTourTown(etTown.getText().toString());
                                    model.setTourRemark(etRemark.getText().toString());
                                    // Combined key of route name and date; for example route "R1"
                                    // with date text "X" gives "R1-X", the value
                                    // isStringInArrayListUpdate compares.
                                    model.setTournameandDate(resultRoute + "-" + etTourDate.getText().toString());
                                    tourPlanArrayList.add(model);
                                    resultRoute="";
                                    strtempRoutename="";
                                    strtempRouteId="";
                                    strRoutename="";
                                    strRouteId="";
                                    // Resets the spinner to its first item after each added entry.
                                    spinnerRoute.setSelection(0);
                                }
                            } else {

                                TourPlan model = new TourPlan();
                                model.setTourRoute(resultRoute);
                                model.setTourRouteId(resultRouteId);
                                model.setTourDate(etTourDate.getText().toString());
                                model.setTourTown(etTown.getText().toString());
                                model.setTourRemark(etRemark.getText().toString());
                                model.setTournameandDate(resultRoute + "-" + etTourDate.getText().toString());
                                tourPlanArrayList.add(model);
                                resultRoute="";
                                strtempRoutename="";
                                strtempRouteId="";
                                strRoutename="";
                                strRouteId="";
                                spinnerRoute.setSelection(0);
                            }
                            // The taluka list and its panel are reset after every add, whether the
                            // entry was added through the duplicate check or as the first entry.
                            temp = 0;
                            addtourtalukalist.clear();
                            ll_addtaluka.setVisibility(View.GONE);
                            addTalukaOnTourPlan = new AddTalukaOnTourPlan(addtourtalukalist, getContext());
                            rv_addtaluka.setHasFixedSize(true);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            rv_addtaluka.setLayoutManager(layoutManager);
                            rv_addtaluka.setItemAnimator(new DefaultItemAnimator());
                            rv_addtaluka.setAdapter(addTalukaOnTourPlan);
                            addTalukaOnTourPlan.notifyDataSetChanged();
                        }
                        // setCallBack must have been called before the first submit, because the
                        // callback field is used here without a null check.
                        if (tourPlanArrayList.size() > 0) {
                            fragmentCallback.sendTourPlanDetails(tourPlanArrayList);
                        }
                        // The adapter is recreated with this fragment as its click interface, so
                        // edit and delete taps on the new rows call back into onClickTourPlanEdit
                        // and onClickTourPlanDelete.
                        tourPlanAdapter = new TourPlanAdapter(tourPlanArrayList, FragmentAddTourPlan.this);
                        recyclerViewTourPlan.setHasFixedSize(true);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        recyclerViewTourPlan.setLayoutManager(layoutManager);
                        recyclerViewTourPlan.setItemAnimator(new DefaultItemAnimator());
                        recyclerViewTourPlan.setAdapter(tourPlanAdapter);
                        tourPlanAdapter.notifyDataSetChanged();

                        // Rebuilds the date grid over the same shared list, so it shows the entry
                        // just added or changed.
                        monthlyDateAdapter = new MonthlyDateAdapter(tourPlanArrayList, getContext());
                        rv_monthDate.setHasFixedSize(true);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
                        rv_monthDate.setLayoutManager(gridLayoutManager);
                        rv_monthDate.setItemAnimator(new DefaultItemAnimator());
                        rv_monthDate.setAdapter(monthlyDateAdapter);
                        cv_monthDates.setVisibility(View.VISIBLE);
                        ll_recyclerView.setVisibility(View.VISIBLE);
                        monthlyDateAdapter.notifyDataSetChanged();

                        // Runs after both add and edit, so the dialog's fields are blank for the
                        // next entry.
                        etTourDate.setText("");
                        etTown.setText("");
                        etRemark.setText("");
                    }

                }
            });

        } catch (Exception e) {
            // Errors during setup are swallowed, and the dialog is still shown below with whatever
            // was wired up before the error.
            e.printStackTrace();
        }
        alertDialog.show();
    }


    @Override
    public void onClickTourPlanEdit(int position) {
        // Reopens the entry dialog in edit mode for the tapped row.
        inflateContactDetailDialog("Edit", position);
    }

    @Override
    public void onClickTourPlanDelete(int position) {
        // The row is removed only after the user confirms; selectedDay is reset at the same time.
        Class_Global.getAlertDialog(getActivity(), null, "Are you sure you want to delete current tour plan?", (dialogInterface, i) -> {
            selectedDay="";
            tourPlanArrayList.remove(position);
            tourPlanAdapter.notifyDataSetChanged();
        }, null, true).show();
    }
    /**
     * Linear scan that returns true at the first entry whose tour date equals targetString
     * exactly, and false for an empty list.
     */
    public boolean isStringInArrayList(ArrayList<TourPlan> itemList, String targetString) {
        for (TourPlan item : itemList) {
            if (item.getTourDate().equals(targetString)) {
                return true;
            }
        }
        return false;
    }



    /**
     * Same scan as isStringInArrayList, but on the combined "route-date" key set when an entry is
     * added.
     */
    public boolean isStringInArrayListUpdate(ArrayList<TourPlan> itemList, String targetString) {
        for (TourPlan item : itemList) {
            if (item.getTournameandDate().equals(targetString)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens a date picker on today's date, and writes the chosen day into editText as
     * day-month-year.
     */
    private void showDatePickerDialog(final EditText editText) {
        Calendar currentDate = Calendar.getInstance();
        final int year = currentDate.get(Calendar.YEAR);
        final int month = currentDate.get(Calendar.MONTH);
        final int day = currentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                        // The day is not padded but the month is 1-based and padded to two digits;
                        // selectedDay 5 with selectedMonth 2 gives "5-03-" followed by the year.
                        String selectedDate = selectedDay + "-" + String.format("%02d", selectedMonth + 1) + "-" + selectedYear;
                        editText.setText(selectedDate);
                        String strTourdate = editText.getText().toString();

                        // The server check is asynchronous, so the user can press submit before
                        // its answer clears an unacceptable date.
                        getTourPlandateexits(strTourdate);
                    }
                }, year, month, day
        );
        // The time of day is zeroed so that the minimum is the start of today: past days are
        // disabled and today can still be picked.
        currentDate.set(Calendar.HOUR_OF_DAY, 0);
        currentDate.set(Calendar.MINUTE, 0);
        currentDate.set(Calendar.SECOND, 0);
        currentDate.set(Calendar.MILLISECOND, 0);
        datePickerDialog.getDatePicker().setMinDate(currentDate.getTimeInMillis());
        datePickerDialog.show();
    }


    /**
     * Posts every entry in one request with a fixed plan type of "Monthly", showing a progress
     * dialog until the server answers.
     */
    private void addTourPlan() {
        final ProgressDialog dialog = Class_Global.showProgressDialog(getContext(), "Loading please wait..");
        Map<String, String> map = new HashMap<>();
        // Gson serializes the shared list as a List of TourPlan, and the resulting array is sent
        // as a single string field.
        JsonArray tourPlanJsonArray = new Gson().toJsonTree(tourPlanArrayList, new TypeToken<List<TourPlan>>() {
        }.getType()).getAsJsonArray();

        map.put("userId", String.valueOf(userId));
        map.put("tour_plan_type", "Monthly");
        map.put("tourPlanJson", tourPlanJsonArray.toString());

        System.out.println("tourPlanJson=**-*-*-*-"+tourPlanJsonArray.toString());
        MyRetrofit.getRetrofitAPI().addTourPlan(map).enqueue(new Callback<BaseRetroResponse<String>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                dialog.dismiss();
                try {
                    // This is the fragment's submit button, not the dialog's local one.
                    tvSubmit.setEnabled(true);
                    // The server's message is used when present, otherwise a generic text; the
                    // same text is shown for both success and failure.
                    String message = response.body().getMessage() != null && !response.body().getMessage().isEmpty() ? response.body().getMessage() : "Something went wrong..!";


                    if (response.body() != null && response.body().getStatus()) {
                        // The shared list is cleared before the success dialog, and that dialog's
                        // action pops this fragment off the back stack.
                        tourPlanArrayList.clear();
                        Class_Global.showTourSuccessDialog(getActivity(), message, view -> getActivity().getSupportFragmentManager().popBackStack());
                        Class_Global.hideKeyboard(getActivity());
                    } else {
                        Class_Global.showWarningDialog(getActivity(), message, null);
                    }

                } catch (Exception e) {
                    // Any exception while reading the response, for example a missing body, ends
                    // here with the generic error message.
                    tvSubmit.setEnabled(true);
                    e.printStackTrace();
                    Class_Global.showWarningDialog(getActivity(), getString(R.string.msg_something_wrong_exclamation), null);
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                // On a network failure the progress dialog is dismissed and the throwable's
                // message is shown.
                tvSubmit.setEnabled(true);
                dialog.dismiss();
                Class_Global.showWarningDialog(getActivity(), t.getMessage(), null);
            }
        });
    }

    /**
     * The visit callbacks from RecyclerViewClickInterface do nothing on this screen; only the tour
     * plan edit and delete callbacks act.
     */
    @Override
    public void OnClickMobileNumberVisitDetails(int position, Visits visits) {

    }

    @Override
    public void OnClickVisitDetails(int position, Visits visits) {

    }

    @Override
    public void OnClickVisitHistoryDetails(int position, Visits visits) {

    }
}
