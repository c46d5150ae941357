/*
 * Displays one image full screen: onCreateView inflates the binding, Picasso loads the argument's
 * path into imgDisplay, and Close pops the activity's fragment back stack.
 */
package com.norvanix.making.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.databinding.XmlFullscreenViewBinding;
import com.squareup.picasso.Picasso;

/**
 * Zoomable full-screen product image. The argument "imagePath" is relative to
 * Class_Global.IMAGE_URL (e.g. "products/x.jpg"); Close pops this screen.
 */
public class Fragment_FullScreenViewActivity extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        XmlFullscreenViewBinding binding = XmlFullscreenViewBinding.inflate(inflater, container, false);
        // requireArguments throws if no arguments were set, while a missing key gives an empty
        // path. Only spaces are escaped, so "a b.jpg" becomes "a%20b.jpg" and other characters
        // pass through unchanged.
        String imagePath = requireArguments().getString("imagePath", "").replaceAll(" ", "%20");
        Picasso.with(getActivity()).load(Class_Global.IMAGE_URL + imagePath).error(R.mipmap.noimage).into(binding.imgDisplay);
        binding.btnClose.setOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());
        return binding.getRoot();
    }
}
