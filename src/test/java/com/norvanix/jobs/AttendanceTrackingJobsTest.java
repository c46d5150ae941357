/*
 * Covers two flows against a replacement server started once for the class. In the first, a punch
 * left open from the day before must be closed with a back-dated out-punch before anything else.
 * In the second, location fixes taken between an in-punch and an out-punch are stored locally,
 * uploaded with the day's transaction id, and kept when they arrive while an upload is under way.
 * The set-up requests and dialog helpers come from AttendanceJobsTest.
 */
package com.norvanix.jobs;

import static com.norvanix.jobs.AttendanceJobsTest.last;
import static com.norvanix.jobs.AttendanceJobsTest.lastTransaction;
import static com.norvanix.jobs.AttendanceJobsTest.loggedInWithFix;
import static com.norvanix.jobs.AttendanceJobsTest.message;
import static com.norvanix.jobs.AttendanceJobsTest.planTour;
import static com.norvanix.jobs.AttendanceJobsTest.post;
import static com.norvanix.jobs.AttendanceJobsTest.punch;
import static com.norvanix.jobs.AttendanceJobsTest.text;
import static com.norvanix.jobs.AttendanceJobsTest.vehicle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvanix.Device;
import com.norvanix.database.location.LocationRepository;
import com.norvanix.database.location.MyLocation;
import com.norvanix.greendaodb.TblLocationMaster;
import com.norvanix.location.MyLocationService;
import com.norvanix.location.UpdateBackgroundLocation;
import com.norvanix.utils.App;
import com.norvanix.utils.CommonUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.ReplacementServer;

/**
 * Forced out-punch of an earlier day; background tracking after an in-punch. Ravi (7) has
 * today's tour plan on route 1; Sneha (8) gets an open punch of yesterday.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTrackingJobsTest {

    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = Device.startServer();
        planTour("7", LocalDate.now(), "1");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void forcedOutPunchClosesTheEarlierDaysOpenPunch() throws Exception {
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The server reads this property as its clock, so the tour plan and the in-punch are
        // stamped yesterday at 09:15; clearing it in finally puts every later request back on real
        // time.
        System.setProperty("stubserver.now", yesterday + "T09:15:00");
        try {
            planTour("8", yesterday, "3");
            post("add_in_out_details", "user_id", "8", "in_out_status", "1", "strVehicleTypeId", "2",
                    "strStartingClosingKmAmount", "5000", "route", "3");
        } finally {
            System.clearProperty("stubserver.now");
        }
        // The server reports an in-punch from an earlier day that is still open as status "2", not
        // "1".
        assertEquals("2", lastTransaction("8").get("fld_in_out_status").getAsString());

        Device d = loggedInWithFix("sneha", "sneha@123");
        d.drawer();
        d.tap("tr_in_out");
        assertEquals("Your last out punch is missing. Please enter your last out punch details.", message(d));
        d.tap("OK");
        // The forced out-punch form is filled from yesterday's punch: the date as dd-MM-yyyy, its
        // time in 12-hour form, and its opening km.
        assertEquals(yesterday.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(d, "etDate"));
        assertEquals("09:15 AM", text(d, "etLastTime"));
        assertEquals("5000", text(d, "etOpeningKm"));
        d.tap("btnSubmit");
        // The error is set on the TextInputLayout, which sits two levels above the edit text.
        assertEquals("Please select Time", ((TextInputLayout) d.find("etTime").getParent().getParent()).getError().toString());
        d.tap("etTime");
        d.time(8, 0);
        // 08:00 comes before the last activity at 09:15, so a toast refuses it and the time stays
        // unset.
        assertEquals("Out-Punch time can not be less than last activity time", d.toast());
        d.tap("etTime");
        d.time(18, 30);
        assertEquals("06:30 PM", text(d, "etTime"));
        d.tap("btnSubmit");
        assertEquals("Please Enter Closing Km..!", message(d));
        d.tap("OK");
        d.type("etClosingKm", "4900");
        d.tap("btnSubmit");
        assertEquals("Closing KM cannot be less than opening KM..!", message(d));
        d.tap("OK");
        d.type("etClosingKm", "5080");
        d.type("etPunchRemark", "Forgot to punch out");
        d.tap("btnSubmit");
        d.waitMs(800);
        assertEquals("Last Punched Out Successfully", message(d));

        Map<String, String> out = last(server.received("add_in_out_details"));
        assertEquals("true", out.get("isForceOutPunch"));
        assertEquals(yesterday.toString(), out.get("date"));
        // The request and the stored transaction carry the time with seconds, "06:30:00 PM", and
        // the date in ISO form.
        assertEquals("06:30:00 PM", out.get("time"));
        JsonObject t = lastTransaction("8");
        assertEquals("0", t.get("fld_in_out_status").getAsString());
        assertEquals(yesterday.toString(), t.get("fld_date").getAsString());
        assertEquals("06:30:00 PM", t.get("fld_time").getAsString());
        // The closing km goes onto yesterday's row for vehicle 2, the vehicle of the open punch.
        assertEquals("5080", vehicle("8", yesterday, "2").get("fld_closing_km").getAsString());
    }

    @Test
    public void trackingAfterInStoresEachFixAndUploadsThemWithTheDailyTransaction() throws Exception {
        Device d = loggedInWithFix("ravi", "ravi@123");
        punch(d, "2000", 18.53, 73.86);
        assertEquals("Punched In Successfully", message(d));
        // Saved at the in-punch so the location upload can later be matched to this transaction.
        String dailyTranId = lastTransaction("7").get("fld_daily_tran_id").getAsString();
        d.tap("OK");
        // the bound service takes a fix every 5 minutes
        d.location(18.54, 73.87);
        // idleFor runs every main-looper task due within the next 5 minutes of virtual time, so
        // the service's next fix is taken before the second location is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        d.location(18.55, 73.87);
        List<MyLocation> stored = LocationRepository.getInstance(d.app()).getLocationsAsync(0);
        // The last two stored rows are the two fixes given above, oldest first.
        MyLocation second = stored.get(stored.size() - 1), first = stored.get(stored.size() - 2);
        assertEquals(18.54, first.getLatitude(), 1e-9);
        assertEquals(18.55, second.getLatitude(), 1e-9);
        // The address comes from the device geocoder, which formats the coordinates with five
        // decimals; surrounding whitespace is trimmed before comparing.
        assertEquals("18.55000, 73.87000", second.getAddress().trim());
        List<Double> route = new ArrayList<>();
        // The greenDAO route table must hold both latitudes too; containsAll ignores order, and
        // the list is printed if the check fails.
        for (TblLocationMaster point : ((App) d.app()).getDaoSession().getTblLocationMasterDao().loadAll()) route.add(point.getLatitude());
        assertTrue(route.toString(), route.containsAll(List.of(18.54, 18.55)));
        // with the app in the background, tracking goes on under the service's notification
        ServiceController<MyLocationService> background = Robolectric.buildService(MyLocationService.class).create();
        // A service built apart from the app is unbound, which runs the path taken when the app
        // goes to the background; the last foreground notification shows that tracking went on.
        background.get().onUnbind(new Intent());
        assertEquals("Welcome to Norvanix", shadowOf(background.get()).getLastForegroundNotification().tickerText.toString());
        background.destroy();

        punch(d, "2040", 18.56, 73.87);
        assertEquals("Punched Out Successfully", message(d));
        d.waitMs(600);
        // The out-punch sends the stored fixes in an addLocationNew request.
        Map<String, String> upload = last(server.received("addLocationNew"));
        assertEquals(dailyTranId, upload.get("dailyTranId"));
        JsonArray points = JsonParser.parseString(upload.get("strAllLocations")).getAsJsonArray();
        JsonObject p1 = null, p2 = null;
        for (int i = 0; i < points.size(); i++) {
            JsonObject p = points.get(i).getAsJsonObject();
            // Exact double comparison works because 18.54 and 18.55 parse to the same doubles that
            // were set.
            if (p.get("latitude").getAsDouble() == 18.54) p1 = p;
            if (p.get("latitude").getAsDouble() == 18.55) p2 = p;
        }
        assertNotNull(p1);
        // 0.01 degree of latitude at about 18.5 degrees north is roughly 1106 to 1107 m, which is
        // the distance from the fix at 18.54 to the one at 18.55; a tolerance of 2 m allows for
        // the rounding.
        assertEquals(1107, p2.get("distance").getAsDouble(), 2);
        assertEquals("7", last(server.received("addGpsInfo")).get("userId"));

        // fixes stored while an upload is on its way stay for the next one
        LocationRepository repo = LocationRepository.getInstance(d.app());
        UpdateBackgroundLocation.updateBackgroundLocation(d.app(), dailyTranId);
        Thread.sleep(500);   // the stored fixes are read; the request waits for the main looper
        // The new fixes are timestamped one and two minutes after the latest stored fix, so they
        // come after everything the upload has already read.
        long time = repo.getLastLocation().getTime();
        for (double lat : new double[]{18.57, 18.58}) {
            Location fix = new Location("fused");
            fix.setLatitude(lat);
            fix.setLongitude(73.87);
            fix.setTime(time += 60000);
            CommonUtil.saveLocationInDb(d.app(), fix);
        }
        d.waitMs(1000);
        List<Double> left = new ArrayList<>();
        for (MyLocation fix : repo.getLocationsAsync(0)) left.add(fix.getLatitude());
        // After the upload ends, only the two fixes saved during it are left, in order, so the
        // upload deleted only what it had read.
        assertEquals(List.of(18.57, 18.58), left);
    }
}
