package com.norvanix.utils;

/**
 * Entry point for the Retrofit API; RetrofitClient builds the shared Retrofit instance.
 */
public class MyRetrofit {

    public static RetrofitAPI getRetrofitAPI() {
        return RetrofitClient.getInstance().create(RetrofitAPI.class);
    }
}
