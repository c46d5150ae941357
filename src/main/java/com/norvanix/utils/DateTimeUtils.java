package com.norvanix.utils;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting helpers and a time picker that reports to a SetDateTime listener. All formats
 * use English, because the texts are sent to the server and parsed back.
 */
public class DateTimeUtils {

    public interface SetDateTime {
        void setTime(String time);

        void setDate(String date);
    }

    /**
     * The last created instance; the static getTime opens its picker.
     */
    private static DateTimeUtils current;

    private final Activity activity;
    private final Context context;
    private final SetDateTime setDateTime;

    public DateTimeUtils(Activity activity, Context context, SetDateTime setDateTime) {
        this.activity = activity;
        this.context = context;
        this.setDateTime = setDateTime;
        current = this;
    }

    /**
     * Opens a time picker for the last created instance, which gets the picked time in this
     * format through setTime. Returns the current time in the format.
     */
    public static String getTime(String format) {
        if (current != null) {
            current.showTimePicker(format);
        }
        return getCurrentTime(format);
    }

    private void showTimePicker(String format) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(activity != null ? activity : context, (view, hourOfDay, minute) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
            picked.set(Calendar.MINUTE, minute);
            if (setDateTime != null) {
                setDateTime.setTime(getFormattedDate(picked.getTime(), format));
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
    }

    public static String getCurrentTime(String format) {
        return getFormattedDate(new Date(), format);
    }

    /**
     * Parses value with format; null when it does not parse.
     */
    public static Date getDateFromString(String format, String value) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getFormattedDate(Date date, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(date);
    }

    public static String getFormattedDatetime(String format, long millis) {
        return getFormattedDate(new Date(millis), format);
    }
}
