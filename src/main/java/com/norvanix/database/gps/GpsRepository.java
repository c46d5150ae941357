package com.norvanix.database.gps;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.norvanix.database.LocalDbHelper;
import com.norvanix.utils.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores GPS status records in the table gps_info of LocalDbHelper.
 */
public class GpsRepository {

    private final LocalDbHelper dbHelper;

    public interface SetGpsInfo {
        void setGpsInfo(List<GpsInfo> gpsInfoList);
    }

    public GpsRepository(Context context) {
        dbHelper = LocalDbHelper.getInstance(context);
    }

    /**
     * Reads every record, oldest first, on the app executor and hands the list to the callback
     * on the main thread.
     */
    public void getGpsInfo(SetGpsInfo callback) {
        App.getExecutorService().execute(() -> {
            List<GpsInfo> gpsInfoList = new ArrayList<>();
            try (Cursor cursor = dbHelper.getReadableDatabase().query("gps_info", new String[]{"time", "gps_status"},
                    null, null, null, null, "id")) {
                while (cursor.moveToNext()) {
                    gpsInfoList.add(new GpsInfo(cursor.getLong(0), cursor.getInt(1)));
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> callback.setGpsInfo(gpsInfoList));
        });
    }

    public void removeALl() {
        dbHelper.getWritableDatabase().delete("gps_info", null, null);
    }
}
