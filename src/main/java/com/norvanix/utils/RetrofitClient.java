/*
 * Lazily builds one shared Retrofit instance on the first getInstance call and returns it on every
 * later call. It uses lenient Gson parsing, a base URL taken from Class_Global.Base_Url, and an
 * OkHttp client with five-minute connect and read timeouts. Every request and response body is
 * written to the log under the "Retro" tag.
 */
package com.norvanix.utils;

import android.content.Context;
import android.util.Log;

import com.norvanix.Class_Global;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Static, so every caller shares the same instance once it is built.
     */
    private static Retrofit retrofit;

    /**
     * Private, and the context is unused; callers go only through the static getInstance.
     */
    private RetrofitClient(Context context) {
    }


    public static Retrofit getInstance() {
        if (retrofit == null) {
            // Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names,
            // instead of throwing.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            // Logs each line at warning level under the "Retro" tag.
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.w("Retro", message);
                }
            })
                    .setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .addInterceptor(httpLoggingInterceptor)
                    .build();

            // Retrofit requires the base URL to end with "/"; relative paths such as
            // "pin_location" are appended to it.
            retrofit = new Retrofit.Builder()
                    .baseUrl(Class_Global.Base_Url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }


}
