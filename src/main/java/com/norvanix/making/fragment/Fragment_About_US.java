/*
 * Shows the About Us layout and sets the host activity's title view to "About Us", calling
 * Class_Global's hooks on resume and pause as the tour list fragment does.
 */
package com.norvanix.making.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.utils.Class_ConnectionDetector;

public class Fragment_About_US  extends Fragment {
	View myview;
	Class_ConnectionDetector cd;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
		myview=inflater.inflate(R.layout.xml_about_us, container,false);
		cd= new Class_ConnectionDetector(getActivity());
		
		// The title view is looked up in the activity's layout, not this fragment's, so the host
		// must contain tv_logo.
		TextView textTitle=getActivity().findViewById(R.id.tv_logo);
		textTitle.setText("About Us");
		
		TextView tv_text=(TextView) myview.findViewById(R.id.activity_main_jtv_text);
		
		return myview;
	}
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
}
