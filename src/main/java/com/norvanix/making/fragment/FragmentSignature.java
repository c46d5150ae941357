/*
 * A drawing view is shown with reset and save buttons. Save compresses the drawn bitmap to a
 * timestamped PNG and stores the file name in the static Class_Global.SIGNATURE_IMAGE_NAME. It
 * then reports true to the callback and pops this fragment off the back stack. The parent hears of
 * the save only if setFragmentCalback was called first; without it the file is still written.
 */
package com.norvanix.making.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.databinding.XmlCanvasBinding;
import com.norvanix.utils.FragmentCalback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad shown over an order screen. Save writes the drawing as a PNG to
 * PICTURES/NorvaNix, where the order screens read it back by Class_Global.SIGNATURE_IMAGE_NAME.
 */
public class FragmentSignature extends Fragment {

    FragmentCalback fragmentCalback;

    public void setFragmentCalback(FragmentCalback fragmentCalback) {
        this.fragmentCalback = fragmentCalback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        XmlCanvasBinding binding = XmlCanvasBinding.inflate(inflater, container, false);
        binding.btnReset.setOnClickListener(v -> binding.drawingView.clear());
        binding.btnSave.setOnClickListener(v -> saveSignature(binding.drawingView.getBitmap()));
        return binding.getRoot();
    }

    private void saveSignature(Bitmap bitmap) {
        File dir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "NorvaNix");
        String name = "Signature_" + System.currentTimeMillis() + ".png";
        // The result is ignored: an existing folder is fine, and a folder that cannot be made
        // makes the file open throw, which shows the toast.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
            // On failure the name is not updated, no callback fires and the pad stays open for
            // another try.
            return;
        }
        Class_Global.SIGNATURE_IMAGE_NAME = name;
        if (fragmentCalback != null)
            fragmentCalback.sendMessageToParent(true);
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
