/*
 * Shows the signed-in user's tour plans in a list, fetched from the server for an optional date
 * range and search text. The two date fields open pickers. The from date is capped at today, or at
 * the chosen to date once the to picker has been used, and the to date cannot fall before the from
 * date. The parsed pair is kept for an order check before searching. Every load, whether at
 * start-up, from the search icon or from the search box, goes through getTourDetails. When the
 * reply arrives it refills the shared tourPlanLists and attaches a new adapter. The inner adapter
 * and holder turn each entry into one row.
 */
package com.norvanix.making.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.model.TourPlanList;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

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

public class FragmentTourList extends Fragment {


    ImageView ivSearch;
    EditText etFromDate, etToDate;
    RecyclerView recyclerView;
    View rootview;
    SearchView searchView;// to get search text
    /**
     * Employee id read from the "NORVANIX" preferences, empty when none is stored, and sent as
     * empId on every request.
     */
    String userId;


    TourAdapter tourAdapter;
    Calendar calendar = Calendar.getInstance();
    Gson gson = new GsonBuilder()
            .setLenient()
            .create();
    String status;
    TextView tvHeaderText;
    ImageView ivFragmentHeader;
    /**
     * Date range sent with each request. Only the search icon copies the field text into these, so
     * start-up and search-box loads send the last captured values, which are empty at first.
     */
    String strFromDate="",strToDate="";
    /**
     * Parsed from both fields after a picker choice, but only once both fields hold text. While
     * either stays null, the search icon skips the order check.
     */
    Date toDateSelection=null,fromDateSelection=null;
    /**
     * Set when the to picker opens with a from date present, and never cleared. From then on the
     * from picker is capped at the to date instead of today.
     */
    boolean  fromDate;
    /**
     * Held by reference by the adapter; getTourDetails clears it and may replace it with the
     * server's result list.
     */
    private ArrayList<TourPlanList> tourPlanLists = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_tour_list, container, false);

        recyclerView = rootview.findViewById(R.id.recyclerView);
        // Built here but not attached; the RecyclerView only gets an adapter and layout manager
        // once a response arrives.
        tourAdapter = new TourAdapter(getActivity(), tourPlanLists);
        Class_ConnectionDetector cd = new Class_ConnectionDetector(getActivity());
        userId = getActivity().getSharedPreferences("NORVANIX", 0).getString("user_id", "");

        etFromDate = rootview.findViewById(R.id.etFromDate);
        etToDate = rootview.findViewById(R.id.etToDate);
        ivSearch = rootview.findViewById(R.id.ivSearch);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        simpleDateFormat.format(Calendar.getInstance().getTime());

        Calendar futureDate = Calendar.getInstance();
        futureDate.add(Calendar.DAY_OF_YEAR, -7);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        sdf.format(futureDate.getTime());

        // TYPE_NULL stops keyboard entry, so dates only come from the pickers opened on click.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);

        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(etFromDate, "from");
            }
        });

        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A to date is only offered after a from date, because its picker takes the from
                // date as its minimum.
                if (!etFromDate.getText().toString().trim().isEmpty()) {
                    try {
                        selectDate(etToDate, "to");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    Class_Global.showWarningDialog(getActivity(), "Please Enter From Date.!", null);

            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured here so the request carries the range currently shown in the fields.
                strFromDate = etFromDate.getText().toString().trim();
                strToDate = etToDate.getText().toString().trim();


                //From Date must not be after To Date.
                if (fromDateSelection != null && toDateSelection != null && fromDateSelection.compareTo(toDateSelection) > 0) {
                    // Example: a from date on day 15 and a to date on day 12 of one month give a
                    // positive compareTo, so this warning shows and no request is made.
                    Class_Global.showWarningDialog(getActivity(), "Please Enter Greater  To Date.!", null);
                } else if (cd.isConnectingToInternet())
                    getTourDetails("");


            }
        });

        // First load uses no search text and the empty range; when offline only a toast is shown.
        if (cd.isConnectingToInternet())
           getTourDetails("");
        else
            Toast.makeText(getActivity(), "No Internet Connection..!", Toast.LENGTH_SHORT).show();

        //SearchView
        searchView = rootview.findViewById(R.id.searchBox);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) { // this is the method for getting text from the search box
                // Reads the box again instead of the passed text; this path makes the request
                // without the connectivity check.
                query = searchView.getQuery().toString().trim();
                getTourDetails(query);
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // reload the full list when the search box is cleared
                if (newText.equals("")) {
                    getTourDetails("");
                }
                return false;
            }
        });

        return rootview;
    }

    /**
     * Opens a date picker whose choice is written into et_dt as dd-MM-yyyy. "to" applies a minimum
     * taken from the from field; any other value applies a maximum.
     */
    private void selectDate(final EditText et_dt, String date) {
        // Holds the current moment, so the picker opens on today and today is the default cap for
        // the from field.
        final Calendar objcalendar = Calendar.getInstance();

        // @formatter:off
        DatePickerDialog objdatepicker = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based like Calendar.MONTH, so it is stored
                        // unchanged.
                        objcalendar.set(Calendar.YEAR, year);
                        objcalendar.set(Calendar.MONTH, monthOfYear);
                        objcalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                        String formatedDate = dateFormat.format(objcalendar.getTime());
                        et_dt.setText(formatedDate);
                        try {
                            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                            // Both Date fields are refreshed together only when both fields hold
                            // text, so the order check sees the latest pair.
                            if (!etToDate.getText().toString().equals("") && !etFromDate.getText().toString().equals("")) {

                                toDateSelection = formatter.parse(etToDate.getText().toString());
                                fromDateSelection = formatter.parse(etFromDate.getText().toString());

                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, objcalendar.get(Calendar.YEAR), objcalendar.get(Calendar.MONTH), objcalendar.get(Calendar.DAY_OF_MONTH));

        if (date.equals("to")) {
            if (etFromDate.getText().toString().trim().length() > 0) {
                // The earliest selectable to date is the chosen from date.
                try {
                    // The minimum is the start of the parsed from day, so the same day can still
                    // be chosen as the to date.
                    objdatepicker.getDatePicker().setMinDate(new SimpleDateFormat("dd-MM-yyyy").parse(etFromDate.getText().toString()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                fromDate = true;
            }
        } else {
            try {
                // After the to picker has been used and has a value, the from date cannot pass it.
                // Otherwise the cap is now, which keeps future from dates out.
                if (fromDate && etToDate.getText().toString().trim().length() > 0) {
                    Date max_date = new SimpleDateFormat("dd-MM-yyyy").parse(etToDate.getText().toString());
                    Calendar max_cal = Calendar.getInstance();
                    max_cal.setTimeInMillis(max_date.getTime());
                    objdatepicker.getDatePicker().setMaxDate(max_cal.getTimeInMillis());
                } else
                    objdatepicker.getDatePicker().setMaxDate(objcalendar.getTimeInMillis());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // @formatter:on

        objdatepicker.setTitle("Select Date");
        objdatepicker.show();

    }

    /**
     * Sends empId, fromDate, toDate and searchText to the tour plan endpoint asynchronously, then
     * repaints the list from the callback.
     */
    public void getTourDetails(String search_Text) {
        try {
            final ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            // Not cancelable, so the dialog blocks the screen until a callback dismisses it.
            dialog.setCancelable(false);
            dialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("empId", userId);

            params.put("fromDate", strFromDate);
            params.put("toDate", strToDate);
            params.put("searchText",search_Text);

            Call<BaseRetroResponse<ArrayList<TourPlanList>>> call = MyRetrofit.getRetrofitAPI().getLastTourPlansList(params);
            call.enqueue(new Callback<BaseRetroResponse<ArrayList<TourPlanList>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<TourPlanList>>> call, Response<BaseRetroResponse<ArrayList<TourPlanList>>> response) {
                    // A screen left while loading has no activity; its dialog went with it.
                    if (getActivity() == null)
                        return;
                    dialog.dismiss();
                    // Clearing the shared list empties what the current adapter shows before the
                    // reply is read, so an unsuccessful status ends with no rows.
                    tourPlanLists.clear();

                    try {

                        if (response.body() != null && response.body().getStatus()) {

                            // A null result is kept as an empty list, so the next load can clear it.
                            tourPlanLists = response.body().getResult() != null ? response.body().getResult() : new ArrayList<>();
                            // A fresh adapter and layout manager are attached on each successful
                            // load, bound to the new list.
                            tourAdapter = new TourAdapter(getActivity(), tourPlanLists);
                            RecyclerView.LayoutManager recyce = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(recyce);
                            recyclerView.setAdapter(tourAdapter);
                            tourAdapter.notifyDataSetChanged();


                } else {
                            // The adapter wraps the list just cleared, so the warning appears over
                            // an empty list.
                            tourAdapter = new TourAdapter(getActivity(), tourPlanLists);
                            RecyclerView.LayoutManager recyce = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(recyce);
                            recyclerView.setAdapter(tourAdapter);
                            tourAdapter.notifyDataSetChanged();
                            String msg = "Something Went Wrong..!";
                            // The server's message is used when it has text; otherwise the stock
                            // text stays.
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                msg = response.body().getMessage();
                            Class_Global.showWarningDialog(getActivity(), msg, null);


                        }
                    } catch (Exception e) {
                        // Any exception while handling the reply ends here with the generic error
                        // string.
                        Class_Global.showWarningDialog(getActivity(), getString(R.string.error_message), null);
                    }

                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<TourPlanList>>> call, Throwable t) {
                    if (getActivity() == null)
                        return;
                    dialog.dismiss();
                    // Transport failures leave the current list untouched and show the throwable's
                    // own message.
                    Class_Global.showWarningDialog(getActivity(), t.getMessage(), null);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            // Errors while building or enqueueing the call show the generic error string.
            Class_Global.showWarningDialog(getActivity(), getString(R.string.error_message), null);
        }


    }



    //TourAdapter Class
    public class TourAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
        /**
         * The same list object the caller passed, so clearing tourPlanLists also empties what this
         * adapter shows.
         */
        ArrayList<TourPlanList> tourPlanListArrayList;
        private Context context;

        public TourAdapter(Context context, ArrayList<TourPlanList> leaveList) {
            this.context = context;
            this.tourPlanListArrayList = leaveList;
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_tour_list, parent, false);

            return new RecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
            // One entry per row: the date, then the route shown in the taluka view, then town and
            // remark.
            holder.tvDate.setText(tourPlanListArrayList.get(position).getFldTourDate());
            holder.tvTaluka.setText(tourPlanListArrayList.get(position).getFld_tour_route());
            holder.tvTown.setText(tourPlanListArrayList.get(position).getFldTown());
            holder.tvRemark.setText(tourPlanListArrayList.get(position).getFldRemark());
        }


        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return tourPlanListArrayList != null ? tourPlanListArrayList.size() : 0;
        }
    }


    //RecyclerViewHolder
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView tvTaluka, tvTown, tvRemark, tvDate, tvDistrict;
        LinearLayout llTourPatch;
        ImageView imgStatus;

        /**
         * Each row view is looked up once per holder, so binding does not search the layout again.
         */
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvTaluka = itemView.findViewById(R.id.tvTaluka);
            tvTown = itemView.findViewById(R.id.tvTown);
            tvRemark = itemView.findViewById(R.id.tvRemark);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDistrict = itemView.findViewById(R.id.tvDistrict);
            llTourPatch = itemView.findViewById(R.id.llTourPatch);

        }
    }

    @Override
    public void onResume() {
        // Calls Class_Global's resume hook before the superclass; onPause calls its pause hook in
        // the same order.
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        Class_Global.getOnPouseBackground();
        super.onPause();
    }

}
