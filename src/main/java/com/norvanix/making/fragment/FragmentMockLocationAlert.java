package com.norvanix.making.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norvanix.databinding.XmlMockLocationAlertBinding;
import com.norvanix.utils.Constants;
import com.norvanix.utils.SharedPref;

/**
 * Warns that developer options or a mock location are on. "Don't show again" is stored under
 * Constants.IS_MOCK_LOC_ALERT_SHOWN, which Act_Home reads before showing it for a mock location.
 */
public class FragmentMockLocationAlert extends DialogFragment {

    private static final String TAG = "FragmentMockLocationAlert";

    public static void showAsDialog(FragmentManager fragmentManager, Bundle args) {
        // Only one alert at a time, and none once the activity has saved its state.
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(TAG) != null) return;
        FragmentMockLocationAlert fragment = new FragmentMockLocationAlert();
        fragment.setArguments(args);
        fragment.setCancelable(false);
        fragment.show(fragmentManager, TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        XmlMockLocationAlertBinding binding = XmlMockLocationAlertBinding.inflate(inflater, container, false);
        binding.btnSettings.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)));
        binding.tvContinue.setOnClickListener(v -> {
            SharedPref.getInstance(requireContext()).saveBoolean(Constants.IS_MOCK_LOC_ALERT_SHOWN, binding.cbDontShowAgain.isChecked());
            dismiss();
        });
        return binding.getRoot();
    }
}
