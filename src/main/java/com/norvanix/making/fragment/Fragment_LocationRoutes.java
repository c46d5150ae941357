/*
 * Shows stored location fixes between two chosen dates, either as numbered markers joined by a red
 * line on a map or as a report list, with buttons to switch between the two. init wires the views,
 * fills both date fields with today and derives the epoch bounds fromTime and toTime; picking a
 * date later recomputes only the matching bound. Search queries the location table for records
 * whose Date lies within those bounds, newest first, into locationMasters, which both addPolyLine
 * and the report adapter read. mGoogleMap is set only in onMapReady, so drawing depends on the map
 * having loaded, and the MapView's lifecycle is driven by forwarding the fragment's own callbacks
 * to it.
 */
package com.norvanix.making.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.greendaodb.TblLocationMaster;
import com.norvanix.greendaodb.TblLocationMasterDao;
import com.norvanix.utils.App;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.ui.IconGenerator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnMapReadyCallback so it can pass itself to getMapAsync and receive the map in
 * onMapReady.
 */
public class Fragment_LocationRoutes extends Fragment implements OnMapReadyCallback {
    View rootView;
    private GoogleMap mGoogleMap;
    public MapView mapView;
    HorizontalScrollView reportScroll;
    RecyclerView recyclerView;
    EditText etFromDate, etToDate;
    Button btnSearch, btnOnMap, btnReport;
    /**
     * Shared by both date fields: each pick overwrites its year, month and day, so the next dialog
     * for either field opens on the last date picked.
     */
    private Calendar myCalendar;
    TblLocationMasterDao tblLocationMasterDao;
    /**
     * Epoch millis bounding the query. fromTime is local midnight of the From date; toTime is
     * 23:59:59.999 of the To date.
     */
    long fromTime, toTime;
    /**
     * Result of the last search; it stays null until the first search, and getItemCount treats
     * null as an empty list.
     */
    List<TblLocationMaster> locationMasters;
    LocationReportAdapter locationReportAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.xml_location_routes, container, false);
        init(savedInstanceState);
        return rootView;
    }


    private void init(Bundle savedInstanceState) {
        etFromDate = rootView.findViewById(R.id.etFromDate);
        etToDate = rootView.findViewById(R.id.etToDate);
        btnSearch = rootView.findViewById(R.id.btnSearch);
        mapView = rootView.findViewById(R.id.mapViewRoute);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        btnOnMap = rootView.findViewById(R.id.btnOnMap);
        btnReport = rootView.findViewById(R.id.btnReport);

        // MapView needs onCreate forwarded with the saved state before use; getMapAsync then hands
        // the map to onMapReady later, not during this call.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        // TYPE_NULL keeps the soft keyboard away, so the fields are filled only through the date
        // picker opened on click.
        etFromDate.setInputType(InputType.TYPE_NULL);
        etToDate.setInputType(InputType.TYPE_NULL);
        // Takes the DAO from the application's DAO session, which requires the application object
        // to be an App.
        tblLocationMasterDao = ((App) getActivity().getApplicationContext()).getDaoSession().getTblLocationMasterDao();

        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(etFromDate);
            }
        });

        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(etToDate);
            }
        });

        // Dates are shown as dd-MM-yyyy in Locale.US; the bound calculations below parse the same
        // text with a time appended, so this pattern and the parse pattern must stay in step.
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        myCalendar = Calendar.getInstance();

        etFromDate.setText(sdf.format(myCalendar.getTime()));
        etToDate.setText(sdf.format(myCalendar.getTime()));

        String startDate = sdf.format(myCalendar.getTime());
        String endDate = sdf.format(myCalendar.getTime());
        try {
            // With the hh:mm a pattern, 12:00 AM is hour zero, so today's text plus this suffix
            // parses to local midnight at the start of the day.
            String times = startDate.trim() + " " + "12:00 AM";
            Date date = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).parse(times);
            fromTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // Parses to 23:59:00.000; the added 59999 ms extend the bound to 23:59:59.999.
            String times = endDate.trim() + " " + "11:59 PM";
            Date date = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).parse(times);
            toTime = date.getTime() + 59999;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The map is the initial view and the report list starts hidden; the two buttons below
        // swap which one is visible.
        mapView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toasts appear only when a field's text is empty; otherwise the search runs
                // with the current fromTime and toTime.
                if (etFromDate.getText().toString().trim().length() == 0) {
                    Toast.makeText(getActivity(), "Please select from date.!", Toast.LENGTH_SHORT).show();
                } else if (etToDate.getText().toString().trim().length() == 0) {
                    Toast.makeText(getActivity(), "Please select to date.!", Toast.LENGTH_SHORT).show();
                } else {
                    getLocationPoints();
                }
            }
        });

        btnOnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

            }
        });

        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });

        // The adapter is attached while locationMasters is still null, so the list shows no rows
        // until a search fills it.
        locationReportAdapter = new LocationReportAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(locationReportAdapter);
        locationReportAdapter.notifyDataSetChanged();
    }

    private void getLocationPoints() {
        // ge and le are both inclusive, so records stamped exactly at midnight or at 23:59:59.999
        // are kept; orderDesc puts the newest record at index 0.
        locationMasters = tblLocationMasterDao.queryBuilder()
                .where(TblLocationMasterDao.Properties.Date.ge(fromTime))
                .where(TblLocationMasterDao.Properties.Date.le(toTime))
                .orderDesc(TblLocationMasterDao.Properties.Date).list();
        // The map is redrawn first, then the list is told its data changed, so both views reflect
        // the same new result.
        addPolyLine();
        locationReportAdapter.notifyDataSetChanged();
    }

    /**
     * Opens a date picker for the given field and, on confirmation, writes the date into it and
     * recomputes the bound that belongs to that field.
     */
    public void selectDate(final EditText mEditText) {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                String currDate = sdf.format(myCalendar.getTime());
                mEditText.setText(currDate);

                // Only etFromDate updates fromTime; any other field passed in is treated as the To
                // field and updates toTime.
                if (mEditText.equals(etFromDate)) {
                    try {
                        String times = currDate.trim() + " " + "12:00 AM";
                        Date date1 = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).parse(times);
                        fromTime = date1.getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String times = currDate.trim() + " " + "11:59 PM";
                        Date date1 = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).parse(times);
                        // Same 59999 ms extension as in init, so a To date covers the whole day up
                        // to 23:59:59.999.
                        toTime = date1.getTime() + 59999;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        // The dialog opens on myCalendar's current year, month and day.
        new DatePickerDialog(getActivity(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Draws default markers titled by list index, but only when there are at least two records; it
     * clears the map first and moves the camera to the last record at zoom 13.
     */
    public void addRouteMarkers() {
        mGoogleMap.clear();
        String title;
        TblLocationMaster tblLocationMaster;
        LatLng latLng;
        if (locationMasters.size() >= 2) {
            for (int i = 0; i < locationMasters.size(); i++) {
                tblLocationMaster = locationMasters.get(i);
                // A record gets a marker only when latitude and longitude are both strictly
                // positive, so a fix at 0,0 or with any negative coordinate is skipped, and the
                // camera move at the last index is skipped too if that record fails this check.
                if (tblLocationMaster.getLatitude() > 0 && tblLocationMaster.getLongitude() > 0) {
                    latLng = new LatLng(tblLocationMaster.getLatitude(), tblLocationMaster.getLongitude());
                    title = "location " + i;
                    MarkerOptions options = new MarkerOptions()
                            .position(latLng)
                            .title(title);
                    mGoogleMap.addMarker(options);
                    if (i == locationMasters.size() - 1) {
                        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(tblLocationMaster.getLatitude(), tblLocationMaster.getLongitude()), 13));
                    }
                }
            }

        }

    }


    /**
     * Adds a text-label marker for every record and one red line through all of them, in list
     * order, under a non-cancelable progress dialog that is dismissed on both the normal and the
     * exception path.
     */
    private void addPolyLine() {
        final ProgressDialog progress = new ProgressDialog(getActivity());
        try {
            progress.setMessage("Please wait......");
            progress.setCancelable(false);
            progress.show();
            List<LatLng> points;
            PolylineOptions lineOptions;
            LatLng latLng;

            lineOptions = new PolylineOptions();
            points = new ArrayList<LatLng>();
            // Clearing removes the markers and line from the previous search before the new ones
            // are drawn.
            mGoogleMap.clear();

            // Because the query sorts newest first, the label location 0 marks the newest fix and
            // the highest index the oldest; an empty list draws no markers and leaves the camera
            // where it was.
            for (int i = 0; i < locationMasters.size(); i++) {
                latLng = new LatLng((locationMasters.get(i).getLatitude()),
                        (locationMasters.get(i).getLongitude()));

                points.add(latLng);

                String title = "location " + i;
                // Each marker gets its own TextView, wrapped in a vertical LinearLayout that
                // IconGenerator renders into the bitmap used as the marker icon.
                TextView textView = new TextView(getActivity());
                textView.setTextSize(10);
                textView.setPaddingRelative(5, 5, 5, 5);
                textView.setText(title);

                textView.setTextColor(Color.BLACK);

                // Creating a linear layout parameter,
                // for generating a linear layout

                LinearLayout.LayoutParams linerLayoutParameters
                        = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                // Creating a linear layout for
                // displaying text
                LinearLayout linearLayout
                        = new LinearLayout(getActivity());

                linearLayout.setLayoutParams(linerLayoutParameters);

                linearLayout.setOrientation(LinearLayout.VERTICAL);

                linearLayout.addView(textView);

                // Initializing an icon generator
                IconGenerator generator = new IconGenerator(getActivity());

                // Uses the linear layout as the content of the marker icon
                generator.setContentView(linearLayout);

                // Creating a bitmap from the
                // icon generator
                Bitmap makeIcon = generator.makeIcon();

                // generating marker options, by configuring
                // position of marker, icon
                MarkerOptions markerOptions
                        = new MarkerOptions()
                        .position(latLng)
                        .icon(
                                BitmapDescriptorFactory
                                        .fromBitmap(makeIcon));

                // adding the marker
                mGoogleMap.addMarker(markerOptions);
                // The camera centers at zoom 13 on the last record in the list, which is the
                // oldest fix of the range.
                if (i == locationMasters.size() - 1) {
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(locationMasters.get(i).getLatitude(), locationMasters.get(i).getLongitude()), 13));
                }
            }
            // Points are added in list order, so the line runs from the newest fix back to the
            // oldest.
            lineOptions.addAll(points);
            lineOptions.width(5);
            lineOptions.color(Color.RED);
            mGoogleMap.getUiSettings().setMapToolbarEnabled(true);
            mGoogleMap.addPolyline(lineOptions);
            if (progress.isShowing())
                progress.dismiss();

        } catch (Exception e) {
            // Any exception, including one raised while the map has not loaded, is printed and the
            // dialog dismissed; markers already added before the failure remain on the map.
            e.printStackTrace();
            if (progress.isShowing())
                progress.dismiss();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored for addPolyLine and addRouteMarkers, which both draw on this map.
        mGoogleMap = googleMap;
    }

    /**
     * Holds the row's text views so onBindViewHolder can fill them without repeated findViewById
     * calls.
     */
    private class LocationReportViewHolder extends RecyclerView.ViewHolder {
        TextView tvSrNo, tvLat, tvDate, tvDiffByAndroid, tvLong, tvHaversineDiff, tvInverseCosineDiff;

        public LocationReportViewHolder(View itemView) {
            super(itemView);
            tvSrNo = itemView.findViewById(R.id.tvSrNo);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvLat = itemView.findViewById(R.id.tvLat);
            tvLong = itemView.findViewById(R.id.tvLong);
            tvDiffByAndroid = itemView.findViewById(R.id.tvDiffByAndroid);
            tvHaversineDiff = itemView.findViewById(R.id.tvHaversineDiff);
            tvInverseCosineDiff = itemView.findViewById(R.id.tvInverseCosineDiff);
        }
    }

    /**
     * Reads the fragment's locationMasters directly instead of keeping its own copy, so
     * notifyDataSetChanged must follow every replacement of that list.
     */
    private class LocationReportAdapter extends RecyclerView.Adapter<LocationReportViewHolder> {

        @Override
        public LocationReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_location_report, parent, false);
            LocationReportViewHolder locationReportViewHolder = new LocationReportViewHolder(view);
            return locationReportViewHolder;
        }

        @Override
        public void onBindViewHolder(LocationReportViewHolder holder, int position) {
            TblLocationMaster locationMaster = locationMasters.get(position);
            // The serial number is 1-based, so row position 0 shows 1.
            holder.tvSrNo.setText(String.valueOf(position + 1));
            holder.tvLat.setText(String.valueOf(locationMaster.getLatitude()));
            holder.tvLong.setText(String.valueOf(locationMaster.getLongitude()));
            // The Haversine value is divided by 1000.0, so a stored 2500 shows as 2.5; the other
            // two distances are shown unscaled, and any null value shows as 0.
            holder.tvHaversineDiff.setText(locationMaster.getLocationDiffByHaversine() != null ? String.valueOf(locationMaster.getLocationDiffByHaversine() / 1000.0) : "0");
            holder.tvInverseCosineDiff.setText(locationMaster.getLocationDiffByInverse() != null ? String.valueOf(locationMaster.getLocationDiffByInverse()) : "0");
            holder.tvDiffByAndroid.setText(locationMaster.getLocationDiffByAndroid() != null ? String.valueOf(locationMaster.getLocationDiffByAndroid()) : "0");

        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first search, so binding never runs while locationMasters is
            // null.
            return locationMasters != null ? locationMasters.size() : 0;
        }
    }

    @Override
    public void onResume() {
        Class_Global.getOnResumeBackground(getActivity());
        try {
            super.onResume();
            // MapView must receive onResume from its host to keep rendering the map.
            mapView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        Class_Global.getOnPouseBackground();
        try {
            super.onPause();
            // Pausing is forwarded so the MapView stops updating while the fragment is not in the
            // foreground.
            mapView.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // The MapView is destroyed before super.onDestroyView, while the fragment's view still
            // exists.
            mapView.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLowMemory() {
        try {
            super.onLowMemory();
            // Forwarding low memory lets the MapView release what it holds when the system is
            // short on memory.
            mapView.onLowMemory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
