/*
 * Drives the app's punch-in and punch-out dialog through Device against a replacement server
 * started once for the class, and checks both the dialogs shown and the requests the server
 * received. User 7 gets today's tour plan before any test runs, so their IN dialog opens straight
 * away with route 1 chosen. User 8 has no plan, so the app sends them to the tour plan screen
 * instead. post talks to the server directly for set-up and for reading its state, while punch and
 * submitPunch do the same work a user does on the screen.
 */
package com.norvanix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvanix.Device;
import com.norvanix.making.fragment.FragmentAddTourPlan;
import com.norvanix.making.fragment.FragmentExpenseMaster;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import stubserver.ReplacementServer;

/**
 * Punch in / out (and the server's punch rules); error logging on a failed punch. Ravi (7)
 * has today's tour plan on route 1; Sneha (8) has none. Every test leaves its user punched out.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

    static ReplacementServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Device.startServer();
        // Done once for the class, so every test of user 7 finds today's route without planning it
        // again.
        planTour("7", LocalDate.now(), "1");
    }

    /** Set-up: a tour plan of the user for the day on the route, as the tour plan screen sends it. */
    static JsonObject planTour(String userId, LocalDate day, String routeId) throws IOException {
        // The tour date is written as d-MM-yyyy: the day is not padded but the month is, so day 5
        // of month 3 gives "5-03-" followed by the four-digit year.
        return post("addTourPlanDetails", "userId", userId, "tour_plan_type", "Monthly", "tourPlanJson",
                "[{\"tourRoute\":\"\",\"tourDate\":\"" + day.format(DateTimeFormatter.ofPattern("d-MM-yyyy"))
                        + "\",\"tourTown\":\"Town\",\"tourRemark\":\"\",\"tourRouteId\":\"" + routeId + "\"}]");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A form POST to the replacement server (set-up and reading its answers). */
    static JsonObject post(String endpoint, String... kv) throws IOException {
        // Device.post returns the raw response body; Gson's getAsJsonObject throws
        // IllegalStateException when that body is not a JSON object.
        return JsonParser.parseString(Device.post(endpoint, kv)).getAsJsonObject();
    }

    static JsonObject lastTransaction(String userId) throws IOException {
        return post("getLastTransactionInOutStatus", "userId", userId).getAsJsonObject("result");
    }

    static Device loggedInWithFix(String user, String password) throws Exception {
        // The location permission and a first fix are set after login, because the punch flow
        // reads the location.
        Device d = StartJobsTest.loggedIn(user, password);
        d.grant();
        d.location(18.52, 73.85);
        return d;
    }

    /** The message of the dialog shown last. */
    static String message(Device d) {
        // Reads android.R.id.message, the standard message view of an AlertDialog, so the last
        // dialog shown must have a message view.
        return ((TextView) d.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    static String text(Device d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /** The punch dialog's submit: answers its location request with a fix and waits for the reply. */
    static void submitPunch(Device d, double lat, double lng) {
        d.tap("btnSubmit");
        // The fix is fed after the tap because the submit asks for a location and only sends its
        // request once one arrives; the 800 ms wait lets the server's reply come back.
        d.location(lat, lng);
        d.waitMs(800);
    }

    /** Opens the punch dialog and fills it (vehicle 1 "Two Wheeler" on IN, the km, a photo). */
    static void punch(Device d, String km, double lat, double lng) throws Exception {
        d.drawer();
        d.tap("tr_in_out");
        d.waitMs(600);
        // The dialog's title picks the branch: an IN punch needs a vehicle and an opening km,
        // while an OUT punch takes only the closing km, since the round's vehicle and opening km
        // are filled back in.
        boolean in = text(d, "textTitle").equals("IN PUNCH");
        if (in) {
            // Index 1 is used because with no pick the submit is refused with "Please Select
            // Vehicle Type..!", as the first test shows.
            d.pick("spTravelingMode", 1);
            d.type("etOpeningKm", km);
        } else {
            d.type("etClosingKm", km);
        }
        // Without a photo the submit is refused with "Please take Selfie/Odometer..!".
        d.tap("ivSelfieImage");
        d.camera();
        submitPunch(d, lat, lng);
    }

    @Test
    public void punchInAndOutTwiceOnOneDayCheckingVehicleKmAndPhoto() throws Exception {
        Device d = loggedInWithFix("ravi", "ravi@123");
        d.drawer();
        assertEquals("In Punch", text(d, "tv_in_out"));
        d.tap("tr_in_out");
        d.waitMs(600);
        assertEquals("IN PUNCH", text(d, "textTitle"));
        // The route spinner comes preselected from the route of today's tour plan.
        assertEquals("Hadapsar - Saswad", ((Spinner) d.find("spRouteMode")).getSelectedItem().toString());
        d.tap("btnSubmit");
        assertEquals("Please Select Vehicle Type..!", message(d));
        d.tap("OK");
        d.pick("spTravelingMode", 1);
        d.type("etOpeningKm", "05");
        // The refusal appears as soon as "05" is typed, with no submit; the submit that follows
        // still asks for an opening km, so the value was not kept.
        assertEquals("Please Enter Opening Km Greater than 0 (Zero)", message(d));
        d.tap("OK");
        d.tap("btnSubmit");
        assertEquals("Please Enter Opening Kilometer Manually..!", message(d));
        d.tap("OK");
        d.type("etOpeningKm", "1200");
        d.tap("btnSubmit");
        assertEquals("Please take Selfie/Odometer..!", message(d));
        d.tap("OK");
        d.tap("ivSelfieImage");
        d.camera();
        submitPunch(d, 18.53, 73.86);
        assertEquals("Punched In Successfully", message(d));
        d.tap("OK");
        d.waitMs(600);
        d.drawer();
        assertEquals("Out Punch", text(d, "tv_in_out"));
        // On the server, fld_in_out_status is "1" after an in-punch and "0" after an out-punch.
        assertEquals("1", lastTransaction("7").get("fld_in_out_status").getAsString());
        Map<String, String> in = last(server.received("add_in_out_details"));
        assertEquals("1", in.get("in_out_status"));
        assertEquals("1200", in.get("strStartingClosingKmAmount"));
        assertEquals("1", in.get("route"));
        // Checks only that a photo was sent; its content is not checked.
        assertFalse(in.get("startingKmImage").isEmpty());

        // out: the vehicle and opening km of the round come back, a lower closing km is refused
        d.tap("tr_in_out");
        d.waitMs(600);
        assertEquals("OUT PUNCH", text(d, "textTitle"));
        assertEquals("Two Wheeler", ((Spinner) d.find("spTravelingMode")).getSelectedItem().toString());
        assertFalse(d.find("spTravelingMode").isEnabled());
        assertEquals("1200", text(d, "etOpeningKm"));
        d.type("etClosingKm", "1100");
        d.tap("btnSubmit");
        assertEquals("Closing KM cannot be less than opening KM..!", message(d));
        d.tap("OK");
        d.type("etClosingKm", "1250");
        d.tap("ivSelfieImage");
        d.camera();
        submitPunch(d, 18.55, 73.88);
        assertEquals("Punched Out Successfully", message(d));
        d.tap("OK");
        // A successful out-punch moves the app to the expense screen.
        assertTrue(d.fragment() instanceof FragmentExpenseMaster);
        assertEquals("0", lastTransaction("7").get("fld_in_out_status").getAsString());

        // second round of the same day
        punch(d, "1260", 18.56, 73.89);
        assertEquals("Punched In Successfully", message(d));
        d.tap("OK");
        d.waitMs(600);
        punch(d, "1300", 18.57, 73.90);
        assertEquals("Punched Out Successfully", message(d));
        d.tap("OK");
        // The day's row for vehicle 1 holds the closing km of the latest round, 1300, not the 1250
        // of the first round.
        assertEquals("1300", vehicle("7", LocalDate.now(), "1").get("fld_closing_km").getAsString());
        assertEquals("1300", last(server.received("add_in_out_details")).get("strStartingClosingKmAmount"));
    }

    static JsonObject vehicle(String userId, LocalDate date, String vehicleId) throws IOException {
        JsonArray rows = post("getVehicleType", "userId", userId, "lastDate", date.toString()).getAsJsonArray("result");
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (row.get("fld_vehicle_type_id").getAsString().equals(vehicleId)) return row;
        }
        // No row for the vehicle means the test fails with an error that names the vehicle id.
        throw new AssertionError("no vehicle " + vehicleId);
    }

    static Map<String, String> last(List<Map<String, String>> requests) {
        // Takes the most recent recorded request; with no recorded request, get(-1) throws.
        return requests.get(requests.size() - 1);
    }

    @Test
    public void inPunchWithoutTodaysTourPlanOffersToAddOne() throws Exception {
        Device d = loggedInWithFix("sneha", "sneha@123");
        d.drawer();
        d.tap("tr_in_out");
        assertEquals("Currently you don't have add tour plan for this date,Please add now?", message(d));
        // The button is tapped by its label, so the text must match exactly: this dialog says
        // "Ok", not "OK".
        d.tap("Ok");
        assertTrue(d.fragment() instanceof FragmentAddTourPlan);
    }

    @Test
    public void failedPunchRequestIsShownAndLoggedWithSaveExpeption() throws Exception {
        Device d = loggedInWithFix("ravi", "ravi@123");
        d.drawer();
        d.tap("tr_in_out");
        d.waitMs(600);
        d.pick("spTravelingMode", 1);
        d.type("etOpeningKm", "3000");
        d.tap("ivSelfieImage");
        d.camera();
        // meanwhile the same user punches in from another device
        post("add_in_out_details", "user_id", "7", "in_out_status", "1", "strVehicleTypeId", "1",
                "strStartingClosingKmAmount", "3000", "route", "1");
        submitPunch(d, 18.53, 73.86);
        // The app shows the API name and the server's error together, joined by a dash.
        assertEquals("API Name:add_in_out_details-Already punched in today", message(d));
        Map<String, String> logged = last(server.received("saveExpeption"));
        assertEquals("add_in_out_details", logged.get("fld_api_name"));
        assertEquals("Already punched in today", logged.get("fld_exception"));
        assertEquals("7", logged.get("fld_user_id"));
        assertEquals("Act_Home.java", logged.get("fld_frag_name"));
        assertEquals(LocalDate.now().toString(), logged.get("fld_date"));
        // Posts an out record (status 2, closing at 3010 km) for the punch made directly on the
        // server, because the app's refused submit recorded nothing.
        post("add_in_out_details", "user_id", "7", "in_out_status", "2", "strVehicleTypeId", "1",
                "strStartingClosingKmAmount", "3010", "route", "1");
    }
}
