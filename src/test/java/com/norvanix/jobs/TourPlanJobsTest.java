/*
 * Robolectric tests that drive the app's tour plan screens through the Device helper, against a
 * replacement server shared by every test in the class. startServer launches that server and posts
 * sneha's plans for next month before any test runs, and each test starts from an emptied static
 * Act_Home.tourPlans. The two add tests fill the add dialog, check the alert and toast texts it
 * shows, and read submitted days back from the server with post(). The list test reads row texts
 * with column() and narrows the list by search text and date range. All dates are offsets from
 * TODAY, written either unpadded (tour) or as dd-MM-yyyy (dmy), to match the screen being checked.
 */
package com.norvanix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvanix.Device;
import com.norvanix.making.activity.Act_Home;
import com.norvanix.making.fragment.FragmentAddTourPlan;
import com.norvanix.making.fragment.FragmentTourList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import stubserver.ReplacementServer;

/** Add a monthly tour plan (ravi, today and days ahead); tour plan list (sneha's plans are posted in startServer). */
@RunWith(RobolectricTestRunner.class)
public class TourPlanJobsTest {

    /**
     * Held statically so that stopServer can stop the same instance after the last test.
     */
    private static ReplacementServer server;
    private static final LocalDate TODAY = LocalDate.now();
    /** sneha's plans for the list: the 1st, 2nd and 4th of next month (one-digit days: d-MM-yyyy in, dd-MM-yyyy out). */
    private static final LocalDate NEXT_MONTH = TODAY.withDayOfMonth(1).plusMonths(1);

    @BeforeClass
    public static void startServer() {
        server = Device.startServer();
        // Posts as userId 8, before any test runs, so the list test finds three days on the 1st,
        // 2nd and 4th of next month; the 3rd is left out so a date range can split them.
        post("addTourPlanDetails", "userId", "8", "tour_plan_type", "Monthly", "tourPlanJson", "["
                + plan(NEXT_MONTH, "Chakan", "stock check") + "," + plan(NEXT_MONTH.plusDays(1), "Khed", "")
                + "," + plan(NEXT_MONTH.plusDays(3), "Alandi", "farmer meet") + "]");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The plan list is static in the app; a fresh app process starts with it empty. */
    @Before
    public void emptyPlanList() {
        // Without this, days left in the list by one add test would break the size assertions of
        // the next.
        Act_Home.tourPlans.clear();
    }

    private static String plan(LocalDate d, String town, String remark) {
        // Builds the JSON by concatenation with town and remark inserted unescaped, so they must
        // hold no quotes or backslashes; every seeded day uses route id 3 and route text "Chakan -
        // Rajgurunagar".
        return "{\"tourRoute\":\"Chakan - Rajgurunagar\",\"tourDate\":\"" + tour(d) + "\",\"tourTown\":\"" + town
                + "\",\"tourRemark\":\"" + remark + "\",\"tourRouteId\":\"3\"}";
    }

    /** The add dialog's date text: day not padded. */
    static String tour(LocalDate d) {
        // Day 4 of month 3 gives "4-03-" followed by the year, which is how the add dialog and the
        // server's refusal messages write a date.
        return d.getDayOfMonth() + "-" + String.format("%02d-%d", d.getMonthValue(), d.getYear());
    }

    /** The list's date text: dd-MM-yyyy. */
    static String dmy(LocalDate d) {
        // Day 4 of month 3 gives "04-03-" followed by the year, as the list rows and the server's
        // read-back show it.
        return String.format("%02d-%02d-%d", d.getDayOfMonth(), d.getMonthValue(), d.getYear());
    }

    static void date(Device d, LocalDate day) {
        // Must follow the tap that opens the date picker, since it sets day, month and year on
        // that dialog.
        d.date(day.getDayOfMonth(), day.getMonthValue(), day.getYear());
    }

    /** A form POST to the replacement server (setup and read-back only). */
    static JsonObject post(String endpoint, String... keyValues) {
        try {
            // An IOException becomes an AssertionError, so the calling test fails without
            // declaring it; the reply must be a JSON object.
            return JsonParser.parseString(Device.post(endpoint, keyValues)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of one view in every row of a list, scrolling each row into view. */
    static List<String> column(Device d, String list, String child) {
        RecyclerView rv = (RecyclerView) d.find(list);
        // The child view id is looked up by name in the app's package.
        int id = d.app().getResources().getIdentifier(child, "id", d.app().getPackageName());
        List<String> out = new ArrayList<>();
        // A list with no adapter counts as zero rows and gives an empty list.
        int rows = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
        for (int i = 0; i < rows; i++) {
            // A row that is not laid out has no view holder and would give null here, so each row
            // is scrolled in and given 50 ms to bind first.
            rv.scrollToPosition(i);
            d.waitMs(50);
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The message of the topmost dialog. */
    static String message(Device d) {
        // android.R.id.message is the message view of a standard AlertDialog.
        return ((TextView) d.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Route is a spinner position, where 0 is "-Select Route-"; a null remark leaves the remark
     * field untouched.
     */
    private static void addDay(Device d, LocalDate day, int route, String town, String remark) {
        d.tap("etTourDate");
        date(d, day);
        d.pick("spinnerRoute", route);
        d.type("etTown", town);
        if (remark != null) d.type("etRemark", remark);
        d.tap("tvSubmit");
    }

    @Test
    public void addSeveralDaysFromThePunchPromptEditOneDeleteOneSubmitAndTodaysRouteIsSet() throws Exception {
        Device d = new Device().launch();
        d.location(18.52, 73.85);
        d.drawer();
        d.tap("tr_login");
        d.type("et_username", "ravi");
        d.type("et_password", "ravi@123");
        d.tap("btn_sign_up");
        // Waits one second for the login to finish before the permission grant.
        d.waitMs(1000);
        d.grant();
        d.drawer();
        d.tap("tr_in_out");
        // With no plan for today, opening in/out asks to add one first.
        assertEquals("Currently you don't have add tour plan for this date,Please add now?", message(d));
        d.tap("Ok");
        assertTrue(d.fragment() instanceof FragmentAddTourPlan);
        Spinner routes = (Spinner) d.find("spinnerRoute");
        // The placeholder plus ravi's two routes.
        assertEquals(3, routes.getCount());
        assertEquals("-Select Route-", routes.getItemAtPosition(0).toString());
        addDay(d, TODAY, 2, "Wagholi", null);
        addDay(d, TODAY.plusDays(1), 2, "Kothrud", null);
        addDay(d, TODAY.plusDays(2), 1, "Wakad", null);
        // Closes the add dialog; the three days stay in the pending list, written in the unpadded
        // format.
        d.tap("tvCancel");
        assertEquals(List.of(tour(TODAY), tour(TODAY.plusDays(1)), tour(TODAY.plusDays(2))), column(d, "rvTourPlan", "tvDate"));

        // Row 1 is tomorrow. In edit mode the date is locked, so only route and town change.
        d.row("rvTourPlan", 1, "ivEdit");
        assertFalse(d.find("etTourDate").isEnabled());
        d.pick("spinnerRoute", 1);
        d.type("etTown", "Aundh");
        d.tap("Update");
        d.row("rvTourPlan", 2, "ivClose");
        assertEquals("Are you sure you want to delete current tour plan?", message(d));
        d.tap("Yes");
        assertEquals(2, Act_Home.tourPlans.size());

        // Only the two remaining days are sent, hence "2 day(s)" in the message.
        d.tap("tvSubmit");
        assertEquals("Tour plan submitted successfully for 2 day(s)", message(d));
        d.tap("OK");
        assertFalse(d.fragment() instanceof FragmentAddTourPlan);
        assertTrue(Act_Home.tourPlans.isEmpty());
        // Reads back as empId 7, ravi's id. The server sorts newest first, so index 0 is
        // tomorrow's edited day, carrying route position 1, "Hadapsar - Saswad".
        JsonArray saved = post("getLastTourPlansList", "empId", "7", "fromDate", dmy(TODAY),
                "toDate", dmy(TODAY.plusDays(2)), "searchText", "").getAsJsonArray("result");
        assertEquals(2, saved.size());
        JsonObject edited = saved.get(0).getAsJsonObject();
        assertEquals(dmy(TODAY.plusDays(1)), edited.get("fld_tour_date").getAsString());
        assertEquals("Aundh", edited.get("fld_town").getAsString());
        assertEquals("Hadapsar - Saswad", edited.get("fld_tour_route").getAsString());

        d.drawer();
        d.tap("tr_home");
        d.waitMs(500);
        // Going home stores today's route id in preferences; today's day was added with route
        // position 2.
        assertEquals("2", d.app().getSharedPreferences("NORVANIX", 0).getString("RouteId", ""));
    }

    @Test
    public void addDialogRefusesMissingFieldsARepeatedDateAndDatesTheServerBlocks() {
        LocalDate planned = TODAY.plusDays(6), leave = TODAY.plusDays(7);
        // Seeds a plan for ravi on day six, so the server refuses that date as already planned.
        post("addTourPlanDetails", "userId", "7", "tour_plan_type", "Monthly", "tourPlanJson",
                "[{\"tourDate\":\"" + tour(planned) + "\",\"tourTown\":\"Saswad\",\"tourRouteId\":\"1\"}]");
        // Seeds a one-day leave on day seven, so the server refuses that date as a leave day.
        post("addLeaveDetails", "userId", "7", "fromdate", dmy(leave), "todate", dmy(leave), "leaveTypeId", "1",
                "leaveType", "Casual Leave", "leaveDays", "Full Day", "dayCount", "1.0", "reason", "wedding");
        Device d = StartJobsTest.loggedIn("ravi", "ravi@123");
        d.drawer();
        d.tap("trtourPlan");
        d.tap("tvSubmit");
        // An empty form is refused field by field, in the order date, route, town; each OK closes
        // the alert.
        assertEquals("Please Select Date..!", message(d));
        d.tap("OK");
        d.tap("etTourDate");
        date(d, TODAY.plusDays(4));
        d.tap("tvSubmit");
        assertEquals("Please Select Route..!", message(d));
        d.tap("OK");
        d.pick("spinnerRoute", 2);
        d.tap("tvSubmit");
        assertEquals("Please Enter Town..!", message(d));
        d.tap("OK");
        d.type("etTown", "Baner");
        d.tap("tvSubmit");
        assertEquals(1, Act_Home.tourPlans.size());
        addDay(d, TODAY.plusDays(4), 1, "Pashan", null);
        // A second day on the same date is refused with a toast even though its route differs.
        assertEquals("This Date and Route Already Exits In Tour Plan ", d.toast());
        assertEquals(1, Act_Home.tourPlans.size());

        d.tap("etTourDate");
        date(d, planned);
        // Picking a blocked date shows the server's reason and clears the date field.
        assertEquals("Tour plan already added for " + tour(planned), message(d));
        assertEquals("", ((TextView) d.find("etTourDate")).getText().toString());
        d.tap("OK");
        d.tap("etTourDate");
        date(d, leave);
        assertEquals("You are on leave on " + tour(leave), message(d));
        assertEquals("", ((TextView) d.find("etTourDate")).getText().toString());
    }

    @Test
    public void tourListShowsThePlansNarrowsBySearchAndDatesAndRefusesBadRanges() {
        Device d = StartJobsTest.loggedIn("sneha", "sneha@123");
        d.drawer();
        d.tap("trtourPlanlist");
        assertTrue(d.fragment() instanceof FragmentTourList);
        // Newest first: the 4th, 2nd and 1st of next month.
        assertEquals(List.of(dmy(NEXT_MONTH.plusDays(3)), dmy(NEXT_MONTH.plusDays(1)), dmy(NEXT_MONTH)),
                column(d, "recyclerView", "tvDate"));
        assertEquals(List.of("Alandi", "Khed", "Chakan"), column(d, "recyclerView", "tvTown"));
        // Row 0 is the 4th (Alandi); its tvTaluka shows the route name.
        assertEquals("Chakan - Rajgurunagar", column(d, "recyclerView", "tvTaluka").get(0));
        assertEquals("farmer meet", column(d, "recyclerView", "tvRemark").get(0));

        d.tap("search_button");
        // The search is lower case while the town is "Khed", so the match ignores case.
        d.type("search_src_text", "khed");
        d.submit("search_src_text");
        assertEquals(List.of("Khed"), column(d, "recyclerView", "tvTown"));
        d.type("search_src_text", "nowhere");
        d.submit("search_src_text");
        assertEquals("No tour plan found", message(d));
        assertEquals(0, column(d, "recyclerView", "tvDate").size());
        d.tap("OK");
        // Clearing the text restores all three rows without a submit.
        d.type("search_src_text", "");
        assertEquals(3, column(d, "recyclerView", "tvTown").size());

        d.tap("etToDate");
        // A to date is refused until a from date is set.
        assertEquals("Please Enter From Date.!", message(d));
        d.tap("OK");
        d.tap("etFromDate");
        date(d, TODAY);
        d.tap("etToDate");
        date(d, NEXT_MONTH.plusDays(1));
        d.tap("ivSearch");
        // From today to the 2nd of next month keeps the 1st and 2nd and drops the 4th.
        assertEquals(List.of(dmy(NEXT_MONTH.plusDays(1)), dmy(NEXT_MONTH)), column(d, "recyclerView", "tvDate"));
        d.tap("etFromDate");
        date(d, NEXT_MONTH.plusDays(2));
        d.tap("ivSearch");
        // A from date after the to date is refused.
        assertEquals("Please Enter Greater  To Date.!", message(d));
        d.tap("OK");
        d.tap("etFromDate");
        date(d, TODAY.minusDays(10));
        d.tap("etToDate");                               // a range may end in the past: to starts at from
        long min = ((DatePickerDialog) d.dialog()).getDatePicker().getMinDate();
        assertEquals(TODAY.minusDays(10), Instant.ofEpochMilli(min).atZone(ZoneId.systemDefault()).toLocalDate());
    }
}
