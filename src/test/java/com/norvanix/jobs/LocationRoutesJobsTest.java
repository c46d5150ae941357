/*
 * Robolectric test of the location-routes screen: fixes are written straight into the app's
 * LocationRepository with chosen times, then the test drives the from and to date fields, the
 * search and the report list. It checks the empty-field messages, that a date range picks the
 * fixes whose times fall in it, that the report lists them newest first, and the distance columns
 * computed between neighbouring points.
 */
package com.norvanix.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.Device;
import com.norvanix.database.location.LocationRepository;
import com.norvanix.database.location.MyLocation;
import com.norvanix.making.fragment.Fragment_LocationRoutes;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import stubserver.ReplacementServer;

/**
 * Location routes (its own class: the screen inflates a MapView, which must come first in its
 * JVM). The points are the fixes the location store keeps, as the tracking service saves them.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationRoutesJobsTest {

    /**
     * One stub server for the class, started before its test and stopped after it.
     */
    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() {
        server = Device.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Stores one fix as the tracking service would: the time is the local date-time converted
     * through the system default zone to epoch milliseconds, so it falls on the same local day the
     * screen searches by.
     */
    private static void fix(Device d, LocalDateTime at, double lat, double lng) {
        MyLocation fix = new MyLocation();
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        fix.setAccuracy(5);
        fix.setProvider("gps");
        // The address is just the coordinates to five decimals, and the distance starts at "0".
        fix.setAddress(String.format("%.5f, %.5f", lat, lng));
        fix.setDistance("0");
        LocationRepository.getInstance(d.app()).insertLocation(fix);
    }

    private static String cell(RecyclerView list, int row, String id) {
        // Reads a cell by resolving its id name at run time; the row's holder must already be
        // bound, which holds for the three short rows used here.
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) item.findViewById(item.getResources().getIdentifier(id, "id", item.getContext().getPackageName())))
                .getText().toString();
    }

    @Test
    public void routesOfChosenDaysShowTheStoredFixesNewestFirst() {
        Device d = new Device().launch();
        LocalDate today = LocalDate.now(), yesterday = today.minusDays(1);
        // One fix yesterday evening and two just after midnight today, so choosing yesterday alone
        // returns one row and yesterday to today returns all three.
        fix(d, yesterday.atTime(17, 0), 18.50, 73.80);
        fix(d, today.atTime(0, 5), 18.52, 73.85);
        fix(d, today.atTime(0, 10), 18.53, 73.85);
        d.drawer();
        d.tap("trLocations");
        assertEquals(true, d.fragment() instanceof Fragment_LocationRoutes);
        String dmy = today.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        assertEquals(dmy, ((TextView) d.find("etFromDate")).getText().toString());
        assertEquals(dmy, ((TextView) d.find("etToDate")).getText().toString());

        // Emptying the pre-filled from date is what makes the search show the missing-date
        // message.
        d.type("etFromDate", "");
        d.tap("btnSearch");
        assertEquals("Please select from date.!", d.toast());
        d.tap("etFromDate");
        d.date(yesterday.getDayOfMonth(), yesterday.getMonthValue(), yesterday.getYear());
        d.type("etToDate", "");
        d.tap("btnSearch");
        assertEquals("Please select to date.!", d.toast());
        d.tap("etToDate");
        d.date(yesterday.getDayOfMonth(), yesterday.getMonthValue(), yesterday.getYear());
        d.tap("btnSearch");
        // A search alone shows nothing to check; the report button opens the list that is read
        // below.
        d.tap("btnReport");
        RecyclerView report = (RecyclerView) d.find("recyclerView");
        assertEquals(1, report.getAdapter().getItemCount());
        // The stored 18.50 is shown as "18.5", the shortest decimal form of the double.
        assertEquals("18.5", cell(report, 0, "tvLat"));

        d.tap("etToDate");
        d.date(today.getDayOfMonth(), today.getMonthValue(), today.getYear());
        d.tap("btnSearch");
        // Widening the to date to today reuses the same report list, which now holds all three
        // fixes.
        assertEquals(3, report.getAdapter().getItemCount());
        assertEquals("1", cell(report, 0, "tvSrNo"));
        // Row 0 is the newest fix (00:10 today), numbered 1 in tvSrNo.
        assertEquals("18.53", cell(report, 0, "tvLat"));
        assertEquals("73.85", cell(report, 0, "tvLong"));
        // 0.01 degree of latitude from the point before it: about 1.1 km
        assertEquals(1.112, Double.parseDouble(cell(report, 0, "tvHaversineDiff")), 0.001);
        assertEquals("18.52", cell(report, 1, "tvLat"));
        assertEquals("18.5", cell(report, 2, "tvLat"));
        assertEquals("0", cell(report, 2, "tvDiffByAndroid"));
    }
}
