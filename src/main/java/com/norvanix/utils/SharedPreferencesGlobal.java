package com.norvanix.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences file named after the package. The editor and preferences are static and are set only
 * by the first getInstance call, so every other method needs getInstance to have run first.
 */
public class SharedPreferencesGlobal {

    public static final String PREF_KEY_APP_AUTO_START = "appAutoStart";
    /**
     * These strings are the stored keys; changing one makes previously saved values unreachable.
     */
    private static final String ABOUT_US_DATA = "aboutUsData";
    private static final String CONTACT_US_DATA = "contactUsData";
    private static final String HOME_DATA = "homeData";
    private static final String USER_GUIDELINE_DATA = "userguidelinedata";
    private static final String IS_USERGUIDELINEDATA_SHOWN = "IS_USERGUIDELINEDATA_SHOWN";
    /**
     * Created eagerly and holds no state of its own; all data lives in the static preferences.
     */
    private static SharedPreferencesGlobal sharedPreferencesGlobal = new SharedPreferencesGlobal();
    private static SharedPreferences.Editor editor;
    private static SharedPreferences mMyPreferences;
    private static final String IS_USERGLOCATION_PERMISSION = "IS_USERGLOCATION_PERMISSION";
    private static final String IS_USERSHOPIN = "IS_USERSHOPIN";

    private static final String LAST_DATE = "LastDate";

    private SharedPreferencesGlobal() {

    }
    public void setLastDate(String date) {
        editor.putString(LAST_DATE, date);
        editor.commit();
    }


    /**
     * The first context wins; later contexts are ignored once the preferences are open.
     */
    public static SharedPreferencesGlobal getInstance(Context mContext) {
        if (mMyPreferences == null) {
            mMyPreferences = mContext.getSharedPreferences(mContext.getPackageName(), Context.MODE_PRIVATE);
            editor = mMyPreferences.edit();
        }

        return sharedPreferencesGlobal;
    }

    /**
     * The context argument is not used. apply writes asynchronously, unlike the commit used by the
     * other setters, so a read straight after sees the new value but the disk write may lag.
     */
    public static void writeBoolean(Context context, String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Set data of about us in shared preference.
     *
     * @param data - about us data
     */
    public void saveAboutUsData(String data) {
        editor.putString(ABOUT_US_DATA, data);
        editor.commit();
    }

    /**
     * Get data of about us from shared preferences.
     *
     * @return - about us data
     */
    public String getAboutUsData() {
        return mMyPreferences.getString(ABOUT_US_DATA, null);
    }

    /**
     * Set data of contact us in shared preference.
     *
     * @param data - contact us data
     */
    public void saveContactUsData(String data) {
        editor.putString(CONTACT_US_DATA, data);
        editor.commit();
    }


    /**
     * Get data of Contact us from shared preferences.
     *
     * @return - contact us data
     */
    public String getContactUsData() {
        return mMyPreferences.getString(CONTACT_US_DATA, null);
    }

    /**
     * Set data of home data in shared preference.
     *
     * @param data - home data
     */
    public void saveHomeData(String data) {
        editor.putString(HOME_DATA, data);
        editor.commit();
    }

    /**
     * Get data of Home data from shared preferences.
     *
     * @return - Home data
     */
    public String getHomeData() {
        return mMyPreferences.getString(HOME_DATA, null);
    }


    /**
     * Set data of User Guide Line in shared preference.
     *
     * @param userguide - user guideline data
     */
    public void saveUserGuideLine(String userguide) {
        editor.putString(USER_GUIDELINE_DATA, userguide);
        editor.commit();
    }

    public void setIsUserguidelinedataShown(boolean shown) {
        editor.putBoolean(IS_USERGUIDELINEDATA_SHOWN, shown);
        editor.commit();
    }

    public boolean getIsUserguidelinedataShown() {
        // Returns false until the flag is first set.
        return mMyPreferences.getBoolean(IS_USERGUIDELINEDATA_SHOWN, false);
    }

    /**
     * Get data of User Guide Line from shared preferences.
     *
     * @return - user guideline data
     */
    public String getUserGuidelineData() {
        return mMyPreferences.getString(USER_GUIDELINE_DATA, null);
    }


    /**
     * Get location permission for user
     *
     * @return true if user give permission otherwise false
     */
    public boolean getIsUserglocationPermission() {
        return mMyPreferences.getBoolean(IS_USERGLOCATION_PERMISSION, false);
    }


    /**
     * @param value true if the user gave location permission
     */
    public void setIsUserglocationPermission(boolean value) {
        editor.putBoolean(IS_USERGLOCATION_PERMISSION, value);
        editor.commit();
    }


    public boolean getIsUserShopIn() {
        // Returns false when the value was never set.
        return mMyPreferences.getBoolean(IS_USERSHOPIN, false);
    }

    public void setIsUserShopIn(boolean value) {
        editor.putBoolean(IS_USERSHOPIN, value);
        editor.commit();
    }

    public void removeLastDate() {
        // After removal, reading "LastDate" gives whatever default the reader passes.
        editor.remove(LAST_DATE);
        editor.commit();
    }

}
