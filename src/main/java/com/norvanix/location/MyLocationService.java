/*
 * Runs location tracking as an Android service that clients bind to. A bound client calls
 * requestLocationUpdates, which marks updates as requested, starts the service and registers for
 * high-accuracy fused updates every five minutes. Each fix goes through onNewLocation. There it is
 * reverse-geocoded and stored in the location repository with its distance from the previously
 * stored point. It is also compared against a shop point kept in preferences and shown in the
 * notification. While a client is bound the service runs in the background; when the last client
 * unbinds with updates requested it becomes a foreground service, and binding again drops
 * foreground state.
 */
package com.norvanix.location;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.database.location.LocationRepository;
import com.norvanix.database.location.MyLocation;
import com.norvanix.utils.BatteryUtils;
import com.norvanix.utils.GPSTracker;
import com.norvanix.utils.NetworkUtils;
import com.norvanix.utils.SharedPreferencesGlobal;
import com.norvanix.utils.Utilities;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MyLocationService extends Service {
    /**
     * Only used as the prefix of the extra key below.
     */
    private static final String PACKAGE_NAME =
            "com.demo.backgroundlocationq";

    /**
     * The same id names the channel created in onCreate and the channel set on the notification
     * builder, so the two must match.
     */
    private static final String CHANNEL_ID = "channelId";

    /**
     * The prefix and suffix are joined without a separator; onStartCommand reads this key.
     */
    private static final String EXTRA_STARTED_FROM_NOTIFICATION = PACKAGE_NAME +
            "started_from_notification";

    private final IBinder mBinder = new LocalBinder();

    /**
     * The desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    private static final long UPDATE_INTERVAL_IN_MIL = 1000 * 60 * 5;
    /**
     * startForeground and notify both use this id, so notify in onNewLocation replaces the content
     * of the foreground notification.
     */
    private static final int NOTI_ID = 101;

    /**
     * Used to check whether the bound activity has really gone away and not unbound as part of an
     * orientation change. We create a foreground service notification only if the former takes
     * place.
     */
    private boolean mChangingConfiguration = false;

    /**
     * Contains parameters used by {@link com.google.android.gms.location.FusedLocationProviderApi}.
     */
    private LocationRequest mLocationRequest;

    /**
     * Provides access to the Fused Location Provider API.
     */
    private FusedLocationProviderClient mFusedLocationProviderClient;

    /**
     * Callback for changes in location.
     */
    private LocationCallback mLocationCallback;

    /**
     * Created on its own HandlerThread in onCreate; location callbacks are registered on the
     * looper of the caller of requestLocationUpdates, not on this handler.
     */
    private Handler mServiceHandler;

    /**
     * The current location.
     */
    private Location mLocation;

    private List<Location> mLocations;

    private NotificationManager mNotificationManager;
    /**
     * Assigned only in onBind and onRebind, so a client must have bound before the first fix
     * reaches saveLocationToDatabase.
     */
    private LocationRepository locationRepository;

    public MyLocationService() {
    }

    @Override
    public void onCreate() {
        // The client and callback are created before getLastLocation runs, since it uses the
        // client and requestLocationUpdates later needs both.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // Only the newest fix of a batched result is handled; earlier fixes in the same
                // result are not stored.
                onNewLocation(locationResult.getLastLocation());
            }
        };

        createLocationRequest();
        // Fills mLocation asynchronously; this cached fix is not geocoded or stored.
        getLastLocation();

        HandlerThread handlerThread = new HandlerThread("LocationTest");
        handlerThread.start();
        mServiceHandler = new Handler(handlerThread.getLooper());
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Android O requires a Notification Channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW shows the notification without a heads-up popup.
            NotificationChannel mChannel =
                    new NotificationChannel(CHANNEL_ID, "NEW", NotificationManager.IMPORTANCE_LOW);
            // Silent channel without a badge
            mChannel.setSound(null, null);
            mChannel.setShowBadge(false);

            // Set the Notification Channel for the Notification Manager.
            mNotificationManager.createNotificationChannel(mChannel);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reset in onBind and onRebind; while true, onUnbind does not start foreground, so a
        // rotation does not bring up the notification.
        mChangingConfiguration = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // getBooleanExtra defaults to false, so the plain startService from requestLocationUpdates
        // does not stop tracking.
        boolean startedFromNotification = intent.getBooleanExtra(EXTRA_STARTED_FROM_NOTIFICATION,
                false);

        // We got here because the user decided to remove location updates from the notification.
        if (startedFromNotification) {
            // The stop request takes effect once no client is bound, since bound clients keep a
            // service alive until they unbind.
            removeLocationUpdates();
            stopSelf();
        }
        // Tells the system to not try to recreate the service after it has been killed.
        return START_NOT_STICKY;
    }

    /*
     * Removes location updates; on failure the updates are still marked as requested.
     */
    public void removeLocationUpdates() {

        try {
            // Only a synchronous throw reaches the catch; the flag is cleared as soon as the call
            // returns, without waiting for the returned Task.
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
            Common.setRequestingLocationUpdates(this, false);
            stopSelf();
        } catch (Exception unlikely) {
            // Keeping the flag true means onUnbind will still promote the service to foreground.
            Common.setRequestingLocationUpdates(this, true);
            unlikely.printStackTrace();
        }
    }

    private void getLastLocation() {
        try {
            mFusedLocationProviderClient.getLastLocation()
                    .addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(@NonNull Task<Location> task) {
                            // getResult is null when the provider has no cached fix, for example
                            // right after location is turned on.
                            if (task.isSuccessful() && task.getResult() != null) {
                                mLocation = task.getResult();
                            } else {
                                Log.d("FAILED", "Failed to get Location");
                            }
                        }
                    });
        } catch (SecurityException unlikely) {
            unlikely.printStackTrace();
        }
    }

    /**
     * Sets the location request parameters.
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Interval and fastest interval are both 5 minutes (1000 * 60 * 5 = 300000 ms), so fixes
        // requested by other apps are not delivered more often than that.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MIL);
        mLocationRequest.setFastestInterval(UPDATE_INTERVAL_IN_MIL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * The address lookup also stores the fix. If the lookup fails or finds no address, the fix is
     * stored with an empty address.
     */
    private void onNewLocation(Location lastLocation) {
        // The storing step reads and writes the lastLatitudeDetails keys and calculateDistance
        // reads the lastLatitude keys, so the two steps do not change each other's result.
        mLocation = lastLocation;

        // The geocoder lookup blocks the thread that delivers location callbacks until it returns.
        getCompleteAddressString(mLocation);

        calculateDistance(mLocation);

        // Update notification content if the service is running.
        if (isServiceRunningInForeground(this)) {
            // isServiceRunningInForeground() checks that this service class is listed as running
            // in the foreground.
            mNotificationManager.notify(NOTI_ID, getNotification());
        }

        // HOUR_OF_DAY runs 0 to 23, so any fix from 23:00 to 23:59 stops tracking: 23:10 gives 23
        // and stops, while 22:59 gives 22 and continues. The fix that triggers the stop has
        // already been stored above.
        int nowTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (nowTime >= 23)
            removeLocationUpdates();


    }

    /**
     * Returns the {@link NotificationCompat} used as part of the foreground service.
     */
    private Notification getNotification() {
        Intent intent = new Intent(this, MyLocationService.class);

        String text = Common.getLocationText(this, mLocation);

        // Extra to help us figure out if we arrived in onStartCommand via the notification or not.
        intent.putExtra(EXTRA_STARTED_FROM_NOTIFICATION, true);

        // PRIORITY_HIGH applies only below Android O; from O on, the channel's importance decides
        // how the notification is shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)

                .setContentTitle("Welcome ToNorvaNix")
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(text)
                .setSound(null)
                .setVibrate(null)
                .setWhen(System.currentTimeMillis());

        // Set the Channel ID for Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID); // Channel ID
        }

        return builder.build();
    }

    private boolean isServiceRunningInForeground(Context context) {
        // From Android O on, getRunningServices lists only the caller's own services, which is
        // enough for this check.
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                Integer.MAX_VALUE)) {
            // The first entry with this class name decides; if none matches, false is returned and
            // the notification is left unchanged.
            if (getClass().getName().equals(service.service.getClassName())) {
                return service.foreground;
            }
        }
        return false;
    }

    /**
     * startService makes this a started service, so it keeps running after clients unbind;
     * Looper.myLooper() makes location callbacks arrive on the calling thread's looper.
     */
    public void requestLocationUpdates() {
        Common.setRequestingLocationUpdates(this, true);
        startService(new Intent(getApplicationContext(), MyLocationService.class));
        try {
            mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest,
                    mLocationCallback, Looper.myLooper());
        } catch (SecurityException unlikely) {
            unlikely.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Called when a client binds with this service. The service should cease to be a
        // foreground service when that happens.
        locationRepository = new LocationRepository(this);
        // Passing true also removes the notification, so a bound client sees none.
        stopForeground(true);
        mChangingConfiguration = false;
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        // Called when a client binds once again with this service. The service should cease
        // to be a foreground service when that happens.
        locationRepository = new LocationRepository(this);
        stopForeground(true);
        mChangingConfiguration = false;
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Called when the last client unbinds from this service. If this method is called due
        // to a configuration change, we do nothing. Otherwise, we make this service a
        // foreground service.
        if (!mChangingConfiguration && Common.requestingLocationUpdates(this)) {
            // The notification is built from mLocation as it is now; later fixes refresh it
            // through notify in onNewLocation.
            startForeground(NOTI_ID, getNotification());
        }
        // Returning true makes the system call onRebind, not onBind, when a client binds again.
        return true;
    }

    @Override
    public void onDestroy() {
        mServiceHandler.removeCallbacks(null);
        // Quitting the looper ends the HandlerThread started in onCreate.
        mServiceHandler.getLooper().quit();
        super.onDestroy();
    }

    /**
     * Class used for the client Binder.
     */
    public class LocalBinder extends Binder {
        /**
         * Lets a client in the same process call public methods such as requestLocationUpdates
         * directly.
         */
        public MyLocationService getService() {
            return MyLocationService.this;
        }
    }

    /**
     * get address from location
     *
     * @param location current location
     * @return
     */
    private String getCompleteAddressString(Location location) {
        // Stays empty when the lookup throws, returns no address, or the address has no lines.
        String strAdd = "";
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // At most one result is requested, and the first address is used.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                // getMaxAddressLineIndex is inclusive and is -1 when there are no lines, which
                // skips the loop; each line is followed by a newline, so two lines give line one,
                // newline, line two, newline.
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fix is stored whatever the lookup gave; onNewLocation ignores the returned string.
        saveLocationToDatabase(location, strAdd);
        return strAdd;
    }

    //save and fetch latitude longitude data to calculate distance from the previous location
    void saveLocationToDatabase(Location location, String currentAddress) {
        MyLocation myLocation = new MyLocation();
        Double distanceValue = 0.0;
        // The previous stored point is kept in the app's private preferences under the
        // lastLatitudeDetails and lastLongitudeDetails keys.
        SharedPreferences sharedPreferences =  getSharedPreferences("NORVANIX", MODE_PRIVATE);
        float lastLatitude = sharedPreferences.getFloat("lastLatitudeDetails", 0F);
        float lastLongitude = sharedPreferences.getFloat("lastLongitudeDetails", 0F);

        // A stored 0 in either coordinate counts as no previous point, so the first fix gets
        // distance 0.
        if (lastLatitude != 0 && lastLongitude != 0) {

            Location lastPoint = new Location("");

            lastPoint.setLatitude(lastLatitude);
            lastPoint.setLongitude(lastLongitude);
            Location currentPoint = new Location("");
            currentPoint.setLatitude(location.getLatitude());
            currentPoint.setLongitude(location.getLongitude());

            float distanceByAndroid = 0.0f;
            if (lastPoint.getLatitude()!=0.0 ) {
                // distanceTo gives the distance in meters between the two points.
                distanceByAndroid = lastPoint.distanceTo(currentPoint);
            }
            try {
                // Formatting then parsing rounds to two decimals; the format and the parse share
                // the default locale's symbols, and "##" does not cap the integer part, so
                // 1234.567 m becomes 1234.57.
                DecimalFormat df = new DecimalFormat("##.00");
                distanceValue = df.parse(df.format(distanceByAndroid)).doubleValue();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Both branches save the current point, so each fix is measured from the fix before
            // it; commit writes synchronously.
            SharedPreferences.Editor editor = getSharedPreferences("NORVANIX", MODE_PRIVATE).edit();
            editor.putFloat("lastLatitudeDetails", (float) location.getLatitude());
            editor.putFloat("lastLongitudeDetails", (float) location.getLongitude());
            editor.commit();
        } else {
            SharedPreferences.Editor editor = getSharedPreferences("NORVANIX", MODE_PRIVATE).edit();
            editor.putFloat("lastLatitudeDetails", (float) location.getLatitude());
            editor.putFloat("lastLongitudeDetails", (float) location.getLongitude());
            editor.commit();
        }

        // Time, accuracy and provider come from the Location fix, so the stored time is the fix
        // time, not the time of storing.
        myLocation.setLatitude(location.getLatitude());

        System.out.println("mLocation:"+location.getLatitude());
        myLocation.setLongitude(location.getLongitude());

        myLocation.setTime(location.getTime());

        myLocation.setAccuracy(location.getAccuracy());
        myLocation.setProvider(location.getProvider());
        myLocation.setAddress(currentAddress);
        // The distance is stored as text, for example "1234.57", or "0.0" for the first fix.
        myLocation.setDistance(String.valueOf(distanceValue));

        locationRepository.insertLocation(myLocation);
    }

    /**
     * Checks whether the device has left a shop point kept under the lastLatitude and
     * lastLongitude keys. With the default threshold of 50 m and lastShopInOutStatus "1", a fix 72
     * m away clears the shop-in flag, while one 30 m away changes nothing.
     */
    private void calculateDistance(Location locNow) {
        Utilities utilities = new Utilities();
        GPSTracker gpsTracker = new GPSTracker(MyLocationService.this);
        Location lastKnownLocation = new Location("");
        SharedPreferences sharedPreferences = getSharedPreferences("NORVANIX", MODE_PRIVATE);

        lastKnownLocation.setLatitude(sharedPreferences.getFloat("lastLatitude", 0F));
        lastKnownLocation.setLongitude(sharedPreferences.getFloat("lastLongitude", 0F));

        double distanceByAndroid = 0.0;
        // Latitude 0 means no stored point; the distance then stays 0 and never exceeds a
        // non-negative threshold.
        if (lastKnownLocation.getLatitude()!=0.0 ) {
            distanceByAndroid = lastKnownLocation.distanceTo(locNow);
        }
        // The threshold is kept as text and parsed here; a non-numeric value throws
        // NumberFormatException out of onNewLocation.
        int shopInOutDistance = Integer.parseInt(sharedPreferences.getString("shopInOutDistance", "50"));
        String shopInOutStatus = sharedPreferences.getString("lastShopInOutStatus", "0");
        if (distanceByAndroid > shopInOutDistance && shopInOutStatus.equals("1")) {
            Map<String, String> hashMap = new HashMap<>();
            String locationHistoryString = utilities.getLocationRouteHistory();
            String googleMap = Class_Global.getGeoAddress(MyLocationService.this, locNow.getLatitude(), locNow.getLongitude());

            hashMap.put("locationHistoryString", locationHistoryString);
            hashMap.put("differenceByAndroid", String.valueOf(distanceByAndroid));
            hashMap.put("shopInOutDistance", String.valueOf(shopInOutDistance));
            hashMap.put("userId", sharedPreferences.getString("user_id", ""));
            hashMap.put("outletId", sharedPreferences.getString("lastOutletId", ""));
            hashMap.put("farmerId", sharedPreferences.getString("lastFarmerId", ""));
            hashMap.put("shopInOutStatus", "0");
            hashMap.put("latitude", String.valueOf(locNow.getLatitude()));
            hashMap.put("longitude", String.valueOf(locNow.getLongitude()));
            hashMap.put("networkLatitude", String.valueOf(gpsTracker.getNetworkLatitude()));
            hashMap.put("networkLongitude", String.valueOf(gpsTracker.getNetworkLongitude()));
            hashMap.put("gpsLatitude", String.valueOf(gpsTracker.getGPSLatitude()));
            hashMap.put("gpsLongitude", String.valueOf(gpsTracker.getGPSLongitude()));
            hashMap.put("geoAddress", googleMap);
            hashMap.put("strNetworkInfo", NetworkUtils.getNetworkInfo(this));
            hashMap.put("strBatteryInfo", String.valueOf(BatteryUtils.getBatteryPercentage(this)));
            hashMap.put("lastShopInOutStatus", "");
            hashMap.put("lastOutletId", "");
            hashMap.put("lastFarmerId", "");


            // The flag is written only when it is currently set.
            if (SharedPreferencesGlobal.getInstance(getApplicationContext()).getIsUserShopIn())
                SharedPreferencesGlobal.getInstance(MyLocationService.this).setIsUserShopIn(false);
        }
        Log.d("ShopInShopOut", distanceByAndroid + "  == " + shopInOutDistance + " === " + sharedPreferences.getString("lastOutletId", ""));
    }
}
