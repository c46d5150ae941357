package com.norvanix;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

/**
 * App-wide constants, the shared app bar and small UI helpers.
 */
public class Class_Global {

    private static final String TAG = "Class_Global";

    /**
     * Server root, ending in "/". The system property "norvanix.baseUrl" overrides the default.
     */
    public static String Base_Url = withSlash(System.getProperty("norvanix.baseUrl", "http://127.0.0.1:8088/"));
    public static String IMAGE_URL = Base_Url + "images/";

    /**
     * Action of the broadcast that carries a location fix as "latitude"/"longitude" double extras.
     */
    public static final String BROADCAST_NAME = "com.norvanix.LOCATION_BROADCAST";

    /**
     * File name of the last captured signature; "" when there is none.
     */
    public static String SIGNATURE_IMAGE_NAME = "";

    /**
     * Milliseconds a location progress dialog waits before the screen falls back to the last known
     * location.
     */
    public static long PROGRESS_DIALOG_TIMEOUT = 30000;

    /**
     * Set by Act_Home from R.id.ll_appbar; fragments show it.
     */
    public static AppBarLayout ll_appbar;

    /**
     * True between an onResume and the next onPause of any screen.
     */
    private static boolean isAppInForeground;

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    public static void showWarningDialog(Context context, String message, View.OnClickListener onOk) {
        showWarningDialog(context, message, onOk, false);
    }

    /**
     * Message with OK, and Cancel when showCancel is set. OK passes its button to onOk, which may
     * be null; either button dismisses the dialog.
     */
    public static void showWarningDialog(Context context, String message, View.OnClickListener onOk, boolean showCancel) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.okay, (dialog, which) -> {
                    if (onOk != null) {
                        onOk.onClick(((AlertDialog) dialog).getButton(which));
                    }
                });
        if (showCancel) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }

    public static void showSuccessDialog(Context context, String message, View.OnClickListener onOk) {
        showWarningDialog(context, message, onOk, false);
    }

    public static void showTourSuccessDialog(Context context, String message, View.OnClickListener onOk) {
        showWarningDialog(context, message, onOk, false);
    }

    /**
     * Shows a non-cancelable progress dialog; the caller dismisses it.
     */
    public static ProgressDialog showProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Yes/No dialog, built but not shown. A null listener only dismisses.
     */
    public static AlertDialog getAlertDialog(Context context, String title, String message,
                                             DialogInterface.OnClickListener positive,
                                             DialogInterface.OnClickListener negative, boolean cancelable) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("Yes", positive)
                .setNegativeButton("No", negative)
                .create();
    }

    /**
     * OK dialog, built but not shown. Cancel is added only with a negative listener, so a
     * non-cancelable prompt without one can only be answered with OK.
     */
    public static AlertDialog getAlertDialog2(Context context, String title, String message,
                                              DialogInterface.OnClickListener positive,
                                              DialogInterface.OnClickListener negative, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.okay, positive);
        if (negative != null) {
            builder.setNegativeButton(android.R.string.cancel, negative);
        }
        return builder.create();
    }

    /**
     * Rounds half up to the given decimals and returns the text, e.g. round(2.005, 2) is "2.01".
     */
    public static String round(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).toPlainString();
    }

    public static String round(float value, int places) {
        return new BigDecimal(Float.toString(value)).setScale(places, RoundingMode.HALF_UP).toPlainString();
    }

    public static void getOnResumeBackground(Context context) {
        isAppInForeground = true;
    }

    public static void getOnPouseBackground() {
        isAppInForeground = false;
    }

    /**
     * First address line for the coordinates, or "" when the geocoder finds nothing or fails.
     */
    public static String getGeoAddress(Context context, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            Log.e(TAG, "getGeoAddress: " + e);
        }
        return "";
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Punch state from the "NORVANIX" preferences: "msg" is 1 after an in-punch and 2 after an
     * out-punch; before any punch in this login the "isAttend" flag from the login reply applies.
     */
    public static boolean isInPunched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
        int msg = prefs.getInt("msg", 0);
        return msg == 0 ? prefs.getBoolean("isAttend", false) : msg == 1;
    }

    /**
     * Dials the number, first asking for CALL_PHONE through the launcher when it is not granted.
     */
    public static void startCall(Activity activity, ActivityResultLauncher<String> permissionLauncher, String phone) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.CALL_PHONE);
        } else {
            startIntent(activity, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
    }

    public static void startSms(Activity activity, String phone) {
        startIntent(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
    }

    /**
     * Opens a WhatsApp chat; a 10-digit number is taken as Indian and gets the 91 country code.
     */
    public static void startWhatsAppChat(Activity activity, String phone) {
        String number = phone == null ? "" : phone.replaceAll("\\D", "");
        if (number.length() == 10) {
            number = "91" + number;
        }
        startIntent(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + number)));
    }

    private static void startIntent(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No application found for this action", Toast.LENGTH_SHORT).show();
        }
    }
}
