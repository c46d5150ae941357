/*
 * Collects a forced out-punch for the date of a given daily transaction. It takes a
 * ModelDailyTrans from the "dailyTransaction" argument, shows that transaction's date and last
 * time, and asks for an out-punch time, which comes back through setTime and is accepted only if
 * it falls after the transaction's in-punch time. Kilometre fields appear only when the
 * transaction has a non-zero starting km. Submit runs validate, then stores the shown date through
 * SharedPreferencesGlobal and starts Act_Home with the parsed out-punch time, a force flag, the
 * remark and the closing km as extras.
 */
package com.norvanix.making.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.making.activity.Act_Home;
import com.norvanix.model.ModelDailyTrans;
import com.norvanix.utils.DateTimeUtils;
import com.norvanix.utils.SharedPreferencesGlobal;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Date;

public class FragmentLastOutPunchDialog extends DialogFragment implements DateTimeUtils.SetDateTime {
    ImageView ivClose;
    EditText etDate, etTime, etRemark, etLastTime, etOpeningKm, etClosingKm;
    Button btnSubmit;
    DateTimeUtils dateTimeUtils;
    String userId, openingKm = "", modifiedTime;
    ModelDailyTrans dailyTransaction;
    /**
     * Set on every time pick, before the in-punch check, so a rejected pick leaves its time here
     * while etTime is blanked; validate's empty-time check then blocks submission.
     */
    Date outPunchTime;
    TextInputLayout textInputLayoutOpeningKm, textInputLayoutClosingKm;


    /**
     * The framework recreates fragments through this no-argument constructor, so data has to come
     * in through the arguments Bundle.
     */
    public FragmentLastOutPunchDialog() {
    }

    /**
     * The Bundle must hold a serializable ModelDailyTrans under "dailyTransaction"; the dialog is
     * added with its class name as the tag.
     */
    public static void showAsDialog(FragmentManager fragmentManager, Bundle args) {
        FragmentLastOutPunchDialog fragment = new FragmentLastOutPunchDialog();
        fragment.setArguments(args);
        fragment.show(fragmentManager, "FragmentLastOutPunchDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xml_last_out_punch, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("NORVANIX", 0);
            userId = sharedPreferences.getString("user_id", "");
        }

        if (getArguments() != null) {
            dailyTransaction = (ModelDailyTrans) getArguments().getSerializable("dailyTransaction");
        }

        if (getDialog() != null && dailyTransaction == null) {
            getDialog().dismiss();
        }

        init(view);
    }

    private void init(View view) {
        etDate = view.findViewById(R.id.etDate);
        etTime = view.findViewById(R.id.etTime);
        etRemark = view.findViewById(R.id.etPunchRemark);
        btnSubmit = view.findViewById(R.id.btnSubmit);
        etLastTime = view.findViewById(R.id.etLastTime);
        textInputLayoutOpeningKm =view.findViewById(R.id.textInputLayoutOpeningKm);
        etOpeningKm =view.findViewById(R.id.etOpeningKm);
        textInputLayoutClosingKm =view.findViewById(R.id.textInputLayoutClosingKm);
        etClosingKm =view.findViewById(R.id.etClosingKm);

        ivClose = view.findViewById(R.id.ivClose);

        // This fragment is passed as the SetDateTime listener, which is how setTime and setDate
        // can be called back.
        dateTimeUtils = new DateTimeUtils(getActivity(), getContext(), this);

        etTime.setOnClickListener(it -> {
            // The "hh:mm a" pattern must match the "yyyy-MM-dd hh:mm a" parse in
            // isOutPunchAfterInPunch.
            DateTimeUtils.getTime("hh:mm a");
        });

        // A null starting km counts as "0" and hides both km fields; any other value is shown
        // read-only as opening km, and closing km becomes editable.
        String openingKm = dailyTransaction.getFld_starting_km();

        if (openingKm == null) {
            openingKm = "0";
        }

        if (openingKm.equals("0")) {
            textInputLayoutOpeningKm.setVisibility(View.GONE);
            textInputLayoutClosingKm.setVisibility(View.GONE);
        } else {
            textInputLayoutOpeningKm.setVisibility(View.VISIBLE);
            textInputLayoutClosingKm.setVisibility(View.VISIBLE);
            etOpeningKm.setText(openingKm);
            etOpeningKm.setFocusable(false);
        }

        ivClose.setOnClickListener(it -> {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        });

        btnSubmit.setOnClickListener(it -> {
            if (validate()) {
                submitOutPunch();
            }
        });

        // Drops a seconds part and upper-cases the marker: "10:30:00 am" becomes "10:30 AM", since
        // only ":00" both follows a digit and precedes whitespace.
        String lastTime = dailyTransaction.getFldTime().toString();
        lastTime = lastTime.replaceAll("(?<=\\d):\\d{2}(?=\\s)","");
        lastTime = lastTime.replaceAll("(?i)am", "AM").replaceAll("(?i)pm", "PM");

        etLastTime.setText(lastTime);

        // The transaction date is stored as yyyy-MM-dd and shown as dd-MM-yyyy; if it does not
        // parse, etDate stays empty.
        Date temp = DateTimeUtils.getDateFromString("yyyy-MM-dd", dailyTransaction.getFldDate());

        if (temp != null) {
            etDate.setText(DateTimeUtils.getFormattedDate(temp, "dd-MM-yyyy"));
        }
    }

    private void submitOutPunch() {
        // The date saved is the text shown in etDate, already in dd-MM-yyyy.
        SharedPreferencesGlobal.getInstance(getContext()).setLastDate(etDate.getText().toString());
        String strOutKm = etClosingKm.getText().toString();
        Intent intent = new Intent(getActivity(), Act_Home.class);
        // outPunchTime is a Date, so it travels as a Serializable extra.
        intent.putExtra("lastOutPunchTime", outPunchTime);
        intent.putExtra("isForceOutPunch", true);
        intent.putExtra("strPunchRemark",etRemark.getText().toString().trim());
        intent.putExtra("strInOutKm", strOutKm);
        startActivity(intent);
    }


    private boolean validate() {

        String openingKm = etOpeningKm.getText().toString();
        // Blank or unparseable km input leaves the value at 0 here. If closing km
        // fails to parse, opening km is not parsed either and also stays 0.
        double closingkm=0,openingkm=0;

        try {
            closingkm = Double.parseDouble(etClosingKm.getText().toString().trim());
            openingkm = Double.parseDouble(openingKm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checks run in order: time, opening km, closing km present and numeric, then the km
        // comparison; the first failure focuses its field and returns false.
        if (etTime.getText().toString().trim().isEmpty()) {
            showError(etTime, "Please select Time");
            etTime.requestFocus();
            return false;
        }



        if (textInputLayoutOpeningKm.getVisibility() == View.VISIBLE) {
            if (etOpeningKm.getText().toString().trim().length() == 0) {
                Class_Global.showWarningDialog(getActivity(), "Please Enter Kilometer Manually..!", null);
                etOpeningKm.requestFocus();
                return false;
            }
        }

        if (textInputLayoutClosingKm.getVisibility() == View.VISIBLE) {
            if (etClosingKm.getText().toString().trim().length() == 0) {
                Class_Global.showWarningDialog(getActivity(), "Please Enter Closing Km..!", null);
                etClosingKm.requestFocus();
                return false;
            }
            try {
                Double.parseDouble(etClosingKm.getText().toString().trim());
            } catch (NumberFormatException e) {
                Class_Global.showWarningDialog(getActivity(), "Please Enter Valid Closing Km..!", null);
                etClosingKm.requestFocus();
                return false;
            }
        }

        // Uses the values parsed at the top, so with the km fields hidden both are 0 and pass;
        // opening 1200 with closing 1150 is rejected, while equal values pass.
        if (openingkm > closingkm) {
            Class_Global.showWarningDialog(getActivity(), "Closing KM cannot be less than opening KM..!", null);
            etClosingKm.requestFocus();
            return false;
        }

        return true;
    }


    private void showError(EditText editText, String errorMessage) {
        // The double getParent() assumes the EditText sits inside a TextInputLayout's inner frame;
        // any other parent makes the cast throw.
        TextInputLayout textInputLayout = (TextInputLayout) editText.getParent().getParent();
        if (textInputLayout != null) {
            textInputLayout.setError(errorMessage);
            textInputLayout.setErrorEnabled(true);
        }
    }

    private void removeError(EditText editText) {
        TextInputLayout textInputLayout = (TextInputLayout) editText.getParent().getParent();
        if (textInputLayout != null) {
            textInputLayout.setError(null);
            textInputLayout.setErrorEnabled(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the dialog's window exists by then; Back and outside taps cannot
        // dismiss it, leaving the close icon as the dialog's own way out.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void setTime(String time) {
        // Clears any earlier "Please select Time" error before judging the new time; a rejected
        // time leaves a single space, which validate trims to empty.
        removeError(etTime);
        if (!isOutPunchAfterInPunch(time)) {
            Toast.makeText(getContext(), "Out-Punch time can not be less than last activity time", Toast.LENGTH_SHORT).show();
            etTime.setText(" ");
        } else {
            modifiedTime = time.replaceAll("(?i)am", "AM").replaceAll("(?i)pm", "PM");
            etTime.setText(modifiedTime);
        }
    }

    /**
     * Date picks are ignored; etDate is filled only from the transaction in init.
     */
    @Override
    public void setDate(String date) {

    }

    private boolean isOutPunchAfterInPunch(String outPunchTime) {
        // Joins the transaction date with the picked time, such as the date followed by " 09:15
        // pm", and parses it with the matching pattern; the check is strict, so a time equal to
        // the in-punch time is rejected.
        outPunchTime = dailyTransaction.getFldDate() + " " + outPunchTime;

        Date temp = DateTimeUtils.getDateFromString("yyyy-MM-dd hh:mm a", outPunchTime);

        this.outPunchTime = temp;

        if (temp.after(dailyTransaction.getInPunchTime())) {
            return true;
        }
        return false;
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
