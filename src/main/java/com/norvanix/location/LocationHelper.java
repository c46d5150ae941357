/*
 * Uploads stored location fixes for one user and daily transaction. getAllLocations asks the
 * repository for its fixes, and the repository answers through setLocations, which serializes them
 * to one JSON array string and posts it with both ids. Cleanup after a confirmed response runs on
 * the app executor.
 */
package com.norvanix.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.norvanix.database.location.LocationRepository;
import com.norvanix.database.location.MyLocation;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.utils.App;
import com.norvanix.utils.CommonUtil;
import com.norvanix.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads every stored location for the user and daily transaction as one JSON string. After a
 * confirmed upload, the uploaded locations are removed locally, keeping the last one when no
 * other is stored.
 */
public class LocationHelper implements LocationRepository.SetLocations {
    private Context mContext;
    private String userId,dailyTranId;
    LocationRepository locationRepository;
    private long lastOutPunchTimeStamp;

    public LocationHelper(Context mContext, String dailyTranId) {
        this.mContext = mContext;
        // The user id comes from the app's private preferences file; a missing entry gives an
        // empty string that is still sent.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
        userId=sharedPreferences.getString("user_id","");
        this.dailyTranId = dailyTranId;
        // This constructor builds its own LocationRepository, while the three-argument one takes
        // the instance from getInstance.
        locationRepository = new LocationRepository(mContext);
    }

    public LocationHelper(Context mContext, String dailyTranId, long lastOutPunchTimeStamp) {
        this.mContext = mContext;
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
        userId=sharedPreferences.getString("user_id","");
        locationRepository = LocationRepository.getInstance(mContext);
        this.dailyTranId = dailyTranId;
        this.lastOutPunchTimeStamp = lastOutPunchTimeStamp;
    }

    public void getAllLocations() {

        // Results come back asynchronously through setLocations on this object, which starts the
        // upload.
        locationRepository.getLocations(this);
    }

    @Override
    public void setLocations(List<MyLocation> listLocations) {
        // The TypeToken carries the List<MyLocation> element type to Gson; an empty list becomes
        // the string "[]" and is still posted.
        String strAllLocations = new Gson().toJsonTree(listLocations, new TypeToken<List<MyLocation>>() {
        }.getType()).getAsJsonArray().toString();
        Log.d("AllLocations", strAllLocations);

        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("userId", userId);
            hashMap.put("dailyTranId", dailyTranId);
            hashMap.put("strAllLocations", strAllLocations);
            System.out.println("dailyTranId:"+userId);
            System.out.println("dailyTranId:"+dailyTranId);
            System.out.println("dailyTranId:"+strAllLocations);

            // enqueue returns at once; the surrounding try catches only errors while building the
            // call, and results arrive in the callback below.
            MyRetrofit.getRetrofitAPI().addLocation(hashMap).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    try {
                        if (response.body() != null) {
                            if (response.isSuccessful()) {
                                BaseRetroResponse baseRetroResponse = response.body();
                                // The empty check guards listLocations.get(size - 1) in the
                                // runnable, which would throw IndexOutOfBoundsException on the
                                // executor thread, where no catch applies.
                                if (baseRetroResponse.getStatus() && !listLocations.isEmpty()) {

                                    // Remove the uploaded locations; one stored while the request was
                                    // pending stays for the next upload. When none is left, the last
                                    // uploaded one is kept with its distance reset.
                                    Runnable runnable = () -> {
                                        // The last element's time is the cutoff; for example,
                                        // fixes with times 100, 200 and 300 give removeUpTo(300).
                                        MyLocation myLocation = listLocations.get(listLocations.size() - 1);
                                        // The distance is zeroed on this object before the
                                        // possible re-save below, so a kept fix is stored with
                                        // distance 0.
                                        myLocation.setDistance(0.0F);
                                        locationRepository.removeUpTo(myLocation.getTime());
                                        if (locationRepository.getLastLocation() == null)
                                            CommonUtil.saveLocationInDb(mContext, myLocation);

                                    };
                                    // Retrofit on Android calls onResponse on the main thread, so
                                    // the repository calls are handed to the app's executor.
                                    App.getExecutorService().execute(runnable);
                                }
                            } else Log.e("ContentValues", "onResponse: Request Unsuccessful : " + response.message());
                        } else Log.e("ContentValues", "onResponse: Request body null");

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("ContentValues", "onResponse: ", e);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    // A network failure leaves every fix stored, so the next call sends them again
                    // along with any newer ones.
                    Log.e("ContentValues", "onFailure: ", t);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
