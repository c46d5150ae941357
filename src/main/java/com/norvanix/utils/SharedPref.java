/*
 * Reads and writes strings, floats and booleans in one preferences file and commits each write at
 * once, blocking until it is stored. saveModel stores an object as Gson JSON under its class's
 * simple name, and getModel reads it back using the same class, so each class keeps at most one
 * stored object.
 */
package com.norvanix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Singleton over the "NORVANIX" preferences file. Only the first context passed in is used to open
 * it.
 */
public class SharedPref {
    private static SharedPref instance;
    private static SharedPreferences mMyPreferences;
    private static SharedPreferences.Editor editor;

    private SharedPref(Context context) {
        // The preferences and editor are static, so they are opened once and shared by all
        // callers.
        if (mMyPreferences == null) {
            mMyPreferences = context.getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
            editor = mMyPreferences.edit();
        }
    }

    public static synchronized SharedPref getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPref(context);
        }
        return instance;
    }

    public void saveString(String key,String value){
        editor.putString(key,value);
        // commit writes synchronously; its boolean result is not checked.
        editor.commit();
    }


    public void saveFloat(String key,float value){
        editor.putFloat(key,value);
        editor.commit();
    }


    public void saveBoolean(String key,boolean value){
        editor.putBoolean(key,value);
        editor.commit();
    }

    /**
     * Only String and Integer values are stored; any other type writes nothing, though commit
     * still runs.
     */
    public void saveValue(String key,Object object){

        if(object instanceof String)
            editor.putString(key,(String)object);

        else if(object instanceof Integer)
            editor.putInt(key,(Integer)object);

        editor.commit();
    }

    public String getString(String key){
        return mMyPreferences.getString(key,null);
    }


    public Float getFloat(String key){
        // Returns 0 when the key is missing, boxed as a Float.
        return mMyPreferences.getFloat(key,0);
    }

    public boolean getBoolean(String key){
        return mMyPreferences.getBoolean(key,false);
    }


    //generic model transformer methods

    public void saveModel(Object object){
        Gson gson = new Gson();
        String json = gson.toJson(object);
        // Saving another object of the same class overwrites the earlier JSON, because the key is
        // the simple class name.
        saveString(object.getClass().getSimpleName(),json);
    }

    public<T> T getModel(Class<T> clas){
        Gson gson = new Gson();
        String json = mMyPreferences.getString(clas.getSimpleName(), null);
        // Returns null when nothing has been saved for this class.
        if(json!=null)
        return gson.fromJson(json, clas);

        return null;
    }


}
