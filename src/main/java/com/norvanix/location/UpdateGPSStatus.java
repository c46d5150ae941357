/*
 * Uploads all stored GPS status records for the current user. updateGpsStatus fills the static
 * fields, then a new instance asks the repository for every record. The repository answers through
 * setGpsInfo, which posts the records as one JSON array string. After a confirmed response, the
 * repository's removeALl is called.
 */
package com.norvanix.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.norvanix.database.gps.GpsInfo;
import com.norvanix.database.gps.GpsRepository;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.utils.MyRetrofit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateGPSStatus implements GpsRepository.SetGpsInfo {
    /**
     * These fields are static, so every instance shares them; updateGpsStatus must set them before
     * setGpsInfo runs, and a second call replaces them.
     */
    private static Context mContext;
    private static String userId;
    private static GpsRepository gpsRepository;

    public static void updateGpsStatus(Context context) {
        mContext = context;
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("user_id", "");
        gpsRepository = new GpsRepository(context);
        UpdateGPSStatus updateGPSStatus = new UpdateGPSStatus();
        updateGPSStatus.getAllGpsInfo();
    }

    public void getAllGpsInfo() {
        gpsRepository.getGpsInfo(this);
    }

    @Override
    public void setGpsInfo(List<GpsInfo> gpsInfoList) {
        // An empty list is sent as "[]".
        String strAllLocations = new Gson().toJsonTree(gpsInfoList, new TypeToken<List<GpsInfo>>() {
        }.getType()).getAsJsonArray().toString();
        Log.d("AllLocations", strAllLocations);

        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("userId", userId);
            hashMap.put("strAllGpsInfo", strAllLocations);
            MyRetrofit.getRetrofitAPI().addGpsInfo(hashMap).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    try {
                        // Only status code 200 with a body counts; any other response keeps the
                        // records for the next upload.
                        if (response.body() != null && response.code() == 200) {
                            BaseRetroResponse baseRetroResponse = response.body();
                            if (baseRetroResponse.getStatus()) {
                                gpsRepository.removeALl();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
