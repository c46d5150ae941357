/*
 * Contact screen that shows the app bar, a tappable mobile number that places a call, a text view
 * with clickable links and a map with one marker. The MapView is driven by this fragment's
 * lifecycle: it is created in onCreateView, getMapAsync later calls onMapReady, and resume, pause,
 * destroy and low-memory events are passed on to it.
 */
package com.norvanix.making.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class Fragment_Contact_Us extends Fragment implements OnMapReadyCallback {
    View myview;
    /**
     * Assigned only in onMapReady, so it is null until the map has loaded.
     */
    private GoogleMap mMap;
    MapView mapView;
    TextView tv_mobile1;
    TextView tv_link1;
    ImageView iv_phone_contact;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        myview = inflater.inflate(R.layout.xml_contact_us, container, false);
        Class_Global.ll_appbar.setVisibility(View.VISIBLE);
        getActivity().getSharedPreferences("NORVANIX",
                Context.MODE_PRIVATE);
        LinearLayout ll_logo = getActivity().findViewById(
                R.id.ll_logo);
        LinearLayout ll_menu = getActivity().findViewById(
                R.id.ll_menu);
        ll_menu.setVisibility(View.VISIBLE);
        ll_logo.setVisibility(View.VISIBLE);

        tv_mobile1 = myview.findViewById(R.id.tv_mobile1);

        tv_link1 = myview.findViewById(R.id.tv_link1);
        // Needed so links inside tv_link1 respond to taps.
        tv_link1.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tv_logo = getActivity().findViewById(R.id.tv_logo);
        tv_logo.setText("Contact US");

        mapView = myview.findViewById(R.id.mapView);
        // The MapView must receive onCreate with the saved state before getMapAsync; onMapReady
        // arrives later.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);


        iv_phone_contact = myview.findViewById(R.id.iv_phone_contact);

        setCallListner(tv_mobile1);

        return myview;
    }


    /**
     * The number is read from the view's text at click time, so whatever text is displayed is
     * dialled. ACTION_CALL dials directly and needs CALL_PHONE; without that permission only a
     * toast appears. The try block covers attaching the listener, not the click itself.
     */
    public void setCallListner(final TextView textView) {


        try {


            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    String sphoneNumber = textView.getText().toString();
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + sphoneNumber));


                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(getActivity(), "Unable To Call.!", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        startActivity(callIntent);
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Unable To Call.!", Toast.LENGTH_LONG).show();
        }
    }

    public void setMailListner(TextView textView) {


    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The camera jumps to the marker, then animates to zoom level 13.
        LatLng mylocation = new LatLng(18.458803, 73.821274);
        mMap.addMarker(new MarkerOptions().position(mylocation).title("Cow Care")).showInfoWindow();
        mMap.moveCamera(CameraUpdateFactory.newLatLng(mylocation));
        mMap.animateCamera(CameraUpdateFactory.zoomTo(13));

    }

    @Override
    public void onResume() {
        // The MapView receives every host lifecycle call, including destroy and low memory below,
        // so it can start, stop and release its resources.
        mapView.onResume();
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();


    }

    @Override
    public void onPause() {
        super.onPause();
        Class_Global.getOnPouseBackground();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
