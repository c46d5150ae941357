/*
 * Robolectric tests of applying for leave and of the leave list, run against a stub server shared
 * by the whole class, so leaves applied in one test are still on the server in later ones. The
 * date picking, column reading, date formatting and direct posting come from TourPlanJobsTest, and
 * logging in from StartJobsTest. fill() enters a whole form in the screen's own order: from date,
 * to date, day type, leave type, reason. Spinner arguments are positions, with 0 the prompt; leave
 * type 1 is Casual and 2 is Sick, matching the table's row order.
 */
package com.norvanix.jobs;

import static com.norvanix.jobs.TourPlanJobsTest.column;
import static com.norvanix.jobs.TourPlanJobsTest.date;
import static com.norvanix.jobs.TourPlanJobsTest.dmy;
import static com.norvanix.jobs.TourPlanJobsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.norvanix.Device;
import com.norvanix.making.fragment.FragmentLeave;
import com.norvanix.making.fragment.FragmentLeaveList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

import stubserver.ReplacementServer;

/** Apply leave; leave list. Seed: ravi Casual 8 / Sick 6 / Privilege 12, sneha Casual 8 / Sick 0.5. */
@RunWith(RobolectricTestRunner.class)
public class LeaveJobsTest {

    /**
     * Started before the class and stopped after it, so earlier tests' leaves take days and
     * balances away from later ones.
     */
    private static ReplacementServer server;
    /**
     * First leave day: today, or 28 December when fewer than four days of the year are left (leave
     * is applied within the current year; the harness's picker does not clamp to its minimum).
     */
    private static final LocalDate DAY = min(LocalDate.now(), LocalDate.now().withMonth(12).withDayOfMonth(28));

    /**
     * Used for DAY. On 30 December it picks 28 December, so the furthest day used, DAY + 3, is 31
     * December and still in the same year; on 10 March it picks 10 March.
     */
    private static LocalDate min(LocalDate a, LocalDate b) {
        return a.isBefore(b) ? a : b;
    }

    @BeforeClass
    public static void startServer() {
        server = Device.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Device leaveScreen(String user, String password) {
        // Leave balances come with the account, so the screen is reached only after a real login
        // as that user.
        Device d = StartJobsTest.loggedIn(user, password);
        d.drawer();
        d.tap("trLeave");
        return d;
    }

    /**
     * Picks both dates through the picker before choosing the spinners, the order the form
     * expects; dayType and leaveType are spinner positions, not ids.
     */
    private static void fill(Device d, LocalDate from, LocalDate to, int dayType, int leaveType, String reason) {
        d.tap("etFromDate");
        date(d, from);
        d.tap("etToDate");
        date(d, to);
        d.pick("spLeaveDay", dayType);
        d.pick("spLeaveType", leaveType);
        d.type("etReason", reason);
    }

    /** Pending leaves of each allocated type, as the table shows them. */
    private static List<String> pending(Device d) {
        // Values come back in the table's row order (Casual, Sick, Privilege) and are formatted
        // with one decimal place, unlike the assigned column.
        return column(d, "recyclerViewLeave", "tvRemainingLeaves");
    }

    @Test
    public void applyAFullDayRangeThenAHalfDayAndPendingFalls() {
        Device d = leaveScreen("ravi", "ravi@123");
        assertTrue(d.fragment() instanceof FragmentLeave);
        Spinner types = (Spinner) d.find("spLeaveType");
        assertEquals("SELECT LEAVE TYPE *", types.getItemAtPosition(0).toString());
        assertEquals("Casual Leave", types.getItemAtPosition(1).toString());
        assertEquals(List.of("Casual Leave", "Sick Leave", "Privilege Leave"), column(d, "recyclerViewLeave", "tvLeaveType"));
        // The assigned column shows whole numbers, while the pending column below shows the same
        // balances with one decimal place.
        assertEquals(List.of("8", "6", "12"), column(d, "recyclerViewLeave", "tvAssignedLeave"));
        assertEquals(List.of("8.0", "6.0", "12.0"), pending(d));

        // Two full days of Casual Leave, DAY and DAY + 1, so 2 days are applied and the Casual
        // balance goes from 8.0 to 6.0.
        fill(d, DAY, DAY.plusDays(1), 1, 1, "family function");
        d.tap("btnSubmit");
        assertEquals("Leave applied successfully for 2 day(s)", d.toast());
        // After a successful submission the screen closes, so the balances can only be read again
        // by reopening it from the drawer.
        assertFalse(d.fragment() instanceof FragmentLeave);

        d.drawer();
        d.tap("trLeave");
        assertEquals(List.of("6.0", "6.0", "12.0"), pending(d));
        // Day-type position 2 on a single day counts as half a day; DAY + 2 avoids the days
        // already taken, and Casual goes 6.0 − 0.5 = 5.5.
        fill(d, DAY.plusDays(2), DAY.plusDays(2), 2, 1, "doctor visit");
        d.tap("btnSubmit");
        assertEquals("Leave applied successfully for 0.5 day(s)", d.toast());

        d.drawer();
        d.tap("trLeave");
        assertEquals(List.of("5.5", "6.0", "12.0"), pending(d));
    }

    @Test
    public void applyLeaveRefusesMissingAndReversedDatesDayTypeTypeAndReason() {
        Device d = leaveScreen("ravi", "ravi@123");
        // The checks run in a fixed order: from date, to date, date order, day type, leave type,
        // reason; each later toast is reached only by filling the field before it.
        d.tap("btnSubmit");
        assertEquals("Please Enter From Date.!", d.toast());
        d.tap("etFromDate");
        date(d, DAY.plusDays(1));
        d.tap("btnSubmit");
        assertEquals("Please Enter To Date.!", d.toast());
        d.tap("etToDate");
        date(d, DAY);
        d.tap("btnSubmit");
        assertEquals("From Date must be Less than To Date.!", d.toast());
        // A from date later than the to date is cleared, not kept, so it has to be picked again.
        assertEquals("", ((TextView) d.find("etFromDate")).getText().toString());
        d.tap("etFromDate");
        date(d, DAY);
        d.tap("btnSubmit");
        assertEquals("Please Select Leave Day Type..!", d.toast());
        d.pick("spLeaveDay", 1);
        d.tap("btnSubmit");
        assertEquals("Please Select Leave Type..!", d.toast());
        d.pick("spLeaveType", 2);
        d.tap("btnSubmit");
        assertEquals("Please Enter Leave Reason..!", d.toast());
        assertTrue(d.fragment() instanceof FragmentLeave);
    }

    @Test
    public void moreDaysThanPendingShowsAPopupAndTheServerRefusesADayAlreadyOnLeave() {
        Device d = leaveScreen("sneha", "sneha@123");
        // Index 1 is Sick Leave, where sneha's seed leaves only 0.5 days.
        assertEquals("0.5", pending(d).get(1));
        fill(d, DAY, DAY, 1, 2, "fever");
        d.tap("btnSubmit");
        // A full day (1.0) asked against 0.5 pending opens a popup instead of sending the request.
        assertEquals("Your Pending Leaves Are 0.5 and You Have Selected 1.0", ((TextView) d.find("tvLeave")).getText().toString());
        d.tap("ivClose");
        // Position 3 is a half-day type, and 0.5 fits the balance exactly, bringing Sick down to
        // 0.0.
        d.pick("spLeaveDay", 3);
        d.tap("btnSubmit");
        assertEquals("Leave applied successfully for 0.5 day(s)", d.toast());

        d.drawer();
        d.tap("trLeave");
        assertEquals("0.0", pending(d).get(1));
        // A different leave type on the same day passes the screen's checks; the overlap is
        // refused by the server, and the form stays open.
        fill(d, DAY, DAY, 1, 1, "errand");
        d.tap("btnSubmit");
        assertEquals("Leave already applied for " + dmy(DAY), d.toast());
        assertTrue(d.fragment() instanceof FragmentLeave);
    }

    @Test
    public void leaveListShowsTheLeavesApplied() {
        // Both leaves are posted straight to the server as sneha (userId 8) before she logs in, so
        // the list is built from server data alone.
        post("addLeaveDetails", "userId", "8", "fromdate", dmy(DAY.plusDays(1)), "todate", dmy(DAY.plusDays(2)), "leaveTypeId", "1",
                "leaveType", "Casual Leave", "leaveDays", "Full Day", "dayCount", "2.0", "reason", "village fair");
        post("addLeaveDetails", "userId", "8", "fromdate", dmy(DAY.plusDays(3)), "todate", dmy(DAY.plusDays(3)), "leaveTypeId", "1",
                "leaveType", "Casual Leave", "leaveDays", "First Half Day", "dayCount", "0.5", "reason", "bank work");
        Device d = StartJobsTest.loggedIn("sneha", "sneha@123");
        d.drawer();
        d.tap("trLeaveList");
        assertTrue(d.fragment() instanceof FragmentLeaveList);
        List<String> dates = column(d, "recyclerView", "tvDates");
        List<String> reasons = column(d, "recyclerView", "tvReason");
        // Rows are found by their date text instead of by position, so the checks hold whatever
        // the list's order and whatever other leaves sneha already has.
        int half = dates.indexOf(dmy(DAY.plusDays(3)) + " to " + dmy(DAY.plusDays(3)));
        int range = dates.indexOf(dmy(DAY.plusDays(1)) + " to " + dmy(DAY.plusDays(2)));
        assertEquals("bank work", reasons.get(half));
        assertEquals("village fair", reasons.get(range));
        assertEquals("Casual Leave", column(d, "recyclerView", "tvLeaveType").get(range));
        assertEquals("Pending", column(d, "recyclerView", "tvStatus").get(half));
    }
}
