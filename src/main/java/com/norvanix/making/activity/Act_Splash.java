/*
 * Shows the splash layout, waits 1.5 seconds, then reads the stored login state from the
 * "NORVANIX" preferences and opens Act_Home, finishing itself so Back does not return to the
 * splash. A separate private method asks the server for the mock-location setting and keeps the
 * first result's flag in the static strFlagMock, with a blocking progress dialog shown while the
 * call runs.
 */
package com.norvanix.making.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.norvanix.R;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.model.MockLocationFlag;
import com.norvanix.utils.MyRetrofit;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Act_Splash extends AppCompatActivity {

    String user_id, user_name;
    /**
     * Static so other screens can read it without a reference to this activity; it stays null
     * until getMockLocationStatus gets a successful response whose status is true.
     */
    public static String strFlagMock;
    boolean is_login;
    /**
     * Delay in milliseconds before leaving the splash; 1500 gives 1.5 seconds.
     */
    private static int SPLASH_TIME_OUT = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.xml_splash);

        // The Handler is created on the main thread inside onCreate, so the delayed runnable also
        // runs there and may start activities.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads the "NORVANIX" preferences in private mode (0). Missing keys fall back to
                // "" and false.
                SharedPreferences sharedPreferences = getSharedPreferences("NORVANIX", 0);
                user_id = sharedPreferences.getString("user_id", "");
                user_name = sharedPreferences.getString("user_name", "");
                is_login = sharedPreferences.getBoolean("is_login", false);

                // Either value of is_login opens Act_Home, and finish() drops the splash from the
                // back stack.
                if (is_login) {
                    Intent intent = new Intent(Act_Splash.this, Act_Home.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(Act_Splash.this, Act_Home.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, SPLASH_TIME_OUT);

    }

    /**
     * The request goes through Retrofit's enqueue, so it runs off the main thread and a callback
     * arrives later; the user cannot cancel the progress dialog, and both callbacks close it.
     */
    private void getMockLocationStatus() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        HashMap<String, String> map = new HashMap<>();

        MyRetrofit.getRetrofitAPI().getMockLocationStatus(map).enqueue(new Callback<BaseRetroResponse<List<MockLocationFlag>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<MockLocationFlag>>> call, Response<BaseRetroResponse<List<MockLocationFlag>>> response) {
                dialog.dismiss();
                if (response != null) {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus()) {
                            // The flag is taken from the first row of the result list.
                            strFlagMock = response.body().getResult().get(0).getFld_mock_location_enable();
                            System.out.println("flagformock:"+strFlagMock);
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<MockLocationFlag>>> call, Throwable t) {
                dialog.dismiss();
                t.printStackTrace();
            }
        });
    }

}
