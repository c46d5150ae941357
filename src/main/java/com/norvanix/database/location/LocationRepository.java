package com.norvanix.database.location;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.norvanix.database.LocalDbHelper;
import com.norvanix.greendaodb.TblLocationMaster;
import com.norvanix.greendaodb.TblLocationMasterDao;
import com.norvanix.utils.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores location fixes in the table my_location of LocalDbHelper until they are uploaded. Each
 * fix is also added to the greenDAO route history (TblLocationMaster) that Fragment_LocationRoutes
 * shows; uploading and removeALl() leave that history alone.
 */
public class LocationRepository {

    private static final double EARTH_RADIUS_M = 6371000.0;
    private static final String[] COLUMNS = {"latitude", "longitude", "time", "accuracy", "provider", "address", "distance", "is_mock_location"};

    private static LocationRepository instance;

    private final Context context;
    private final LocalDbHelper dbHelper;

    public interface SetLocations {
        void setLocations(List<MyLocation> listLocations);
    }

    public static synchronized LocationRepository getInstance(Context context) {
        if (instance == null) {
            instance = new LocationRepository(context);
        }
        return instance;
    }

    public LocationRepository(Context context) {
        this.context = context.getApplicationContext();
        dbHelper = LocalDbHelper.getInstance(context);
    }

    public void insertLocation(MyLocation location) {
        ContentValues values = new ContentValues();
        values.put("latitude", location.latitude);
        values.put("longitude", location.longitude);
        values.put("time", location.time);
        values.put("accuracy", location.accuracy);
        values.put("provider", location.provider);
        values.put("address", location.address);
        values.put("distance", location.distance);
        values.put("is_mock_location", location.isMockLocation);
        dbHelper.getWritableDatabase().insert("my_location", null, values);
        addRoutePoint(location);
    }

    /**
     * Adds the fix to the route history with its distance in metres from the newest point there,
     * by the haversine formula, the spherical law of cosines and Location.distanceBetween. The
     * first point has no distances. A fix with the same time as the newest point is the same fix
     * saved again (LocationHelper keeps the last one after an upload) and is not added twice.
     */
    private void addRoutePoint(MyLocation location) {
        TblLocationMasterDao dao = ((App) context).getDaoSession().getTblLocationMasterDao();
        List<TblLocationMaster> newest = dao.queryBuilder().orderDesc(TblLocationMasterDao.Properties.Date).limit(1).list();
        TblLocationMaster point = new TblLocationMaster();
        point.setDate(location.time);
        point.setLatitude(location.latitude);
        point.setLongitude(location.longitude);
        if (!newest.isEmpty()) {
            TblLocationMaster previous = newest.get(0);
            if (previous.getDate() == location.time) {
                return;
            }
            double lat1 = Math.toRadians(previous.getLatitude());
            double lat2 = Math.toRadians(location.latitude);
            double dLng = Math.toRadians(location.longitude - previous.getLongitude());
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            point.setLocationDiffByHaversine(2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a)));
            // Rounding can push the cosine just above 1 for two equal points, which acos turns into NaN.
            double cos = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng);
            point.setLocationDiffByInverse(EARTH_RADIUS_M * Math.acos(Math.min(1.0, cos)));
            float[] results = new float[1];
            Location.distanceBetween(previous.getLatitude(), previous.getLongitude(), location.latitude, location.longitude, results);
            point.setLocationDiffByAndroid((double) results[0]);
        }
        dao.insert(point);
    }

    /**
     * Reads every fix, oldest first, on the app executor and hands the list to the callback on
     * the main thread.
     */
    public void getLocations(SetLocations callback) {
        App.getExecutorService().execute(() -> {
            List<MyLocation> locations = query(null, null, "id", null);
            new Handler(Looper.getMainLooper()).post(() -> callback.setLocations(locations));
        });
    }

    /**
     * Despite the name, this reads on the calling thread: the fixes taken at or after the given
     * epoch milliseconds, earliest first.
     */
    public List<MyLocation> getLocationsAsync(long sinceMillis) {
        return query("time >= ?", new String[]{String.valueOf(sinceMillis)}, "time", null);
    }

    /** The fix stored last, or null when none is stored. */
    public MyLocation getLastLocation() {
        List<MyLocation> locations = query(null, null, "id DESC", "1");
        return locations.isEmpty() ? null : locations.get(0);
    }

    public void removeALl() {
        dbHelper.getWritableDatabase().delete("my_location", null, null);
    }

    /** Removes the fixes taken at or before the given epoch milliseconds. */
    public void removeUpTo(long timeMillis) {
        dbHelper.getWritableDatabase().delete("my_location", "time <= ?", new String[]{String.valueOf(timeMillis)});
    }

    private List<MyLocation> query(String selection, String[] selectionArgs, String orderBy, String limit) {
        List<MyLocation> locations = new ArrayList<>();
        try (Cursor cursor = dbHelper.getReadableDatabase().query("my_location", COLUMNS, selection, selectionArgs,
                null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                MyLocation location = new MyLocation();
                location.latitude = cursor.getDouble(0);
                location.longitude = cursor.getDouble(1);
                location.time = cursor.getLong(2);
                location.accuracy = cursor.getFloat(3);
                location.provider = cursor.getString(4);
                location.address = cursor.getString(5);
                location.distance = cursor.getString(6);
                location.isMockLocation = cursor.getInt(7);
                locations.add(location);
            }
        }
        return locations;
    }
}
