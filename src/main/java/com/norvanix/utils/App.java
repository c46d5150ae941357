/*
 * Sets up process-wide state once at application start. It opens the greenDAO database and exposes
 * its DaoMaster and DaoSession, initialises Fresco, and applies a saved language to the app
 * resources. When online, it asks the server for the latest product, gallery and certificate
 * change dates and compares them with dates kept in the "NORVANIX" preferences; any difference
 * raises an isGet flag there for other code to act on. It also builds a four-thread pool that the
 * static getExecutorService returns, and that getter gives null until onCreate has run.
 */
package com.norvanix.utils;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.util.DisplayMetrics;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norvanix.Class_Global;
import com.norvanix.greendaodb.DaoMaster;
import com.norvanix.greendaodb.DaoSession;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class App extends Application {

    /**
     * Static so callers can reach the pool without an App instance; it is assigned last in
     * onCreate.
     */
    private static ExecutorService executorService;

    /**
     * Both database fields are filled by createDatabaseNormal, so their getters return null before
     * onCreate.
     */
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Opening the database first makes the DAO getters usable by anything started later in
        // onCreate.
        createDatabaseNormal();
        Fresco.initialize(this);

        final String PREFS_NAME = "NORVANIX";
        // Mode 0 is MODE_PRIVATE. The same "NORVANIX" file receives the change dates written in
        // getProductUpdatedDate.
        SharedPreferences mPrefs = getSharedPreferences(PREFS_NAME,0);
        // An empty default means no language was chosen, and the system locale is left in place.
        String selectedLanguage = mPrefs.getString("language", "");
        if (selectedLanguage != null && !selectedLanguage.isEmpty()) {
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();

            // A stored "fr", for example, becomes new Locale("fr"), and resources then resolve
            // French strings through this application's configuration.
            Locale locale = new Locale(selectedLanguage);
            conf.setLocale(locale);
            res.updateConfiguration(conf, dm);
        }



        // Offline launches skip the date check entirely, so stored dates and flags keep their
        // previous values.
        Class_ConnectionDetector connectionDetector = new Class_ConnectionDetector(this);
        if(connectionDetector.isConnectingToInternet()){
            getProductUpdatedDate();
        }

        executorService = Executors.newFixedThreadPool(4);
    }

    private void createDatabaseNormal(){
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored rows are lost on upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this,"norvanix-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();

        daoMaster = new DaoMaster(db);
        // The session comes from a second DaoMaster over the same database handle, so both objects
        // work on one connection.
        daoSession = new DaoMaster(db).newSession();
    }

    private void getProductUpdatedDate() {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, Class_Global.Base_Url+"getUpdatedDate", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jresponse = new JSONObject(response);

                        // JSONObject.get throws on a missing key, and the catch below then skips
                        // every preference change, because the editor has not been created yet.
                        String maxDateProduct = jresponse.get("maxDateProduct").toString();
                        String maxDateGallery = jresponse.get("maxDateGallery").toString();
                        String maxDateCertificates = jresponse.get("maxDateCertificates").toString();
                        String maxDelayTime = jresponse.get("maxDelayTime").toString();

                        SharedPreferences pref = getSharedPreferences("NORVANIX",0);
                        String productUpdatedDate = pref.getString("productUpdatedDate","");
                        String galleryUpdatedDate = pref.getString("galleryUpdatedDate","");
                        String certificatesUpdatedDate = pref.getString("certificatesUpdatedDate","");
                        String delayTime = pref.getString("delayTime","");

                        SharedPreferences.Editor editor = pref.edit();
                        // On first run the stored value is "", so any non-empty server date
                        // differs and sets the flag. This code only ever sets these flags to true.
                        if(!maxDateProduct.equals(productUpdatedDate)){
                            editor.putBoolean("isGetProduct",true);
                            editor.putString("productUpdatedDate",maxDateProduct);
                        }
                        if(!maxDateGallery.equals(galleryUpdatedDate)){
                            editor.putBoolean("isGetGallery",true);
                            editor.putString("galleryUpdatedDate",maxDateGallery);
                        }
                        if(!maxDateCertificates.equals(certificatesUpdatedDate)){
                            editor.putBoolean("isGetCertificates",true);
                            editor.putString("certificatesUpdatedDate",maxDateCertificates);
                        }
                        // The delay time is stored without raising a flag.
                        if(!maxDelayTime.equals(delayTime)){
                            editor.putString("delayTime",maxDelayTime);
                        }
                        // commit writes synchronously, and Volley delivers this callback on the
                        // main thread.
                        editor.commit();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("VolleyError",error.toString());
                }
            })
            {
                @Override
                protected Map<String, String> getParams() {
                    // The POST carries no parameters.
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }
            };
            // 25-second timeout, one retry, and a backoff multiplier of 1, so the retry uses the
            // same 25 seconds.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000, 1, 1f));
            // A new request queue is built on each call; onCreate is the only caller here.
            Volley.newRequestQueue(App.this).add(stringRequest);
        }catch (Exception e){e.printStackTrace();}
    }

    public static ExecutorService getExecutorService(){
        return executorService;
    }
}
