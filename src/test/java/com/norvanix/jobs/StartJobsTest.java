/*
 * Robolectric tests for starting the app and for what a user does from the home drawer: the splash
 * hand-off, pending-visit badges, logging in and out, and the language switch. Each test launches
 * a fresh Device against one stub server shared by the class, then checks the screen, toasts and
 * the "NORVANIX" shared preferences that the app writes. Unlike the outlet tests' login helper,
 * loggedIn grants no permissions and sets no location.
 */
package com.norvanix.jobs;

import static com.norvanix.Device.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norvanix.Device;
import com.norvanix.making.activity.Act_Home;
import com.norvanix.making.fragment.Fragment_Login;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ReplacementServer;

/** Splash to home, home drawer, log in, log out, language. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() {
        server = Device.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static Device loggedIn(String user, String password) {
        Device d = new Device().launch();
        d.drawer();
        d.tap("tr_login");
        d.type("et_username", user);
        d.type("et_password", password);
        d.tap("btn_sign_up");
        // One second gives the login request time to answer and Home time to restart.
        d.waitMs(1000);
        return d;
    }

    private static SharedPreferences prefs(Device d) {
        // Mode 0 is MODE_PRIVATE; the app keeps the user, login flag, route and language in this
        // file.
        return d.app().getSharedPreferences("NORVANIX", 0);
    }

    @Test
    public void splashHandsOffToHomeWithLoggedOutDrawer() {
        Device d = new Device().launch();
        assertTrue(d.activity() instanceof Act_Home);
        d.drawer();
        assertEquals("LOGIN", ((TextView) d.find("tv_login")).getText().toString());
        // screen() includes view id names: a logged-out drawer shows the about-us row but not the
        // in/out row.
        assertTrue(d.screen().contains("tr_about_us"));
        assertFalse(d.screen().contains("tr_in_out"));
    }

    @Test
    public void homeShowsPendingVisitBadgesForTodaysRoute() throws Exception {
        // Plans today on route 1 for user 7, so that after login Home saves RouteId "1" and asks
        // for that route's pending counts.
        AttendanceJobsTest.planTour("7", java.time.LocalDate.now(), "1");
        String counts = post("getPendingRouteVisitCount", "userId", "7", "routeId", "1");
        Device d = loggedIn("ravi", "ravi@123");
        assertEquals("1", d.app().getSharedPreferences("NORVANIX", 0).getString("RouteId", ""));
        d.drawer();
        // With (?s) the dot also matches line breaks, so the whole reply is replaced by the number
        // after "Medical", for example {"Medical": 3} gives "3"; without that key the reply stays
        // whole and parseInt throws.
        String medical = counts.replaceAll("(?s).*\"Medical\"\\s*:\\s*(\\d+).*", "$1");
        assertTrue(counts, Integer.parseInt(medical) > 0);
        assertEquals(medical, ((TextView) d.find("tv_medicalvisitCount")).getText().toString());
    }

    @Test
    public void logInRefusesEmptyFieldsAndWrongPasswordThenSavesTheUser() {
        Device d = new Device().launch();
        d.drawer();
        d.tap("tr_login");
        assertTrue(d.fragment() instanceof Fragment_Login);
        d.tap("btn_sign_up");
        // The checks run in order: an empty username is reported first, then an empty password,
        // and only then is the server asked.
        assertEquals("Please Enter Username", d.toast());
        d.type("et_username", "ravi");
        d.tap("btn_sign_up");
        assertEquals("Please Enter Password", d.toast());
        d.type("et_password", "wrong");
        d.tap("btn_sign_up");
        d.waitMs(500);
        assertEquals("Invalid Username or password..!!", d.toast());
        d.type("et_password", "ravi@123");
        d.tap("btn_sign_up");
        d.waitMs(1000);
        // A good login stores the user id and the login flag, user "7" here.
        assertEquals("7", prefs(d).getString("user_id", ""));
        assertTrue(prefs(d).getBoolean("is_login", false));
        assertFalse(prefs(d).contains("userPassword"));   // the password stays off the device
        d.drawer();
        assertEquals("LOGOUT", ((TextView) d.find("tv_login")).getText().toString());
        assertTrue(d.screen().contains("tr_in_out"));
    }

    @Test
    public void inactiveUserIsToldToAskForActivation() {
        Device d = new Device().launch();
        d.drawer();
        d.tap("tr_login");
        d.type("et_username", "amit");
        d.type("et_password", "amit@123");
        d.tap("btn_sign_up");
        d.waitMs(500);
        assertEquals("Account Activation is required by Admin.!!", d.toast());
        // An account that still needs activation gets its own message and is not marked as logged
        // in.
        assertFalse(prefs(d).getBoolean("is_login", false));
    }

    @Test
    public void logOutClearsTheUser() {
        Device d = loggedIn("ravi", "ravi@123");
        d.drawer();
        d.tap("tr_login");
        // Logging out asks first; confirming empties the user id and the drawer offers LOGIN
        // again.
        d.tap("Yes");
        d.waitMs(500);
        assertEquals("", prefs(d).getString("user_id", ""));
        d.drawer();
        assertEquals("LOGIN", ((TextView) d.find("tv_login")).getText().toString());
    }

    @Test
    public void languageSwitchAsksThenStoresMarathi() {
        Device d = new Device().launch();
        d.tap("btnSwitch");
        // Refusing leaves the switch off and stores no language; agreeing stores "mr" and the
        // switch stays on.
        d.tap("No");
        assertFalse(((CompoundButton) d.find("btnSwitch")).isChecked());
        assertEquals("", prefs(d).getString("language", ""));
        d.tap("btnSwitch");
        d.tap("Yes");
        assertEquals("mr", prefs(d).getString("language", ""));
        assertTrue(((CompoundButton) d.find("btnSwitch")).isChecked());
    }
}
