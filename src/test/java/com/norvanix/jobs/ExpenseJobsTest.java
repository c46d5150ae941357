/*
 * Drives the daily-expense screen against a stub server and checks both what the screen shows and
 * what the server then records. Each test first posts the user's tour plan and punches straight to
 * the server (user id 7, route 1), then logs in through Device, opens the screen from the drawer
 * and fills or reads it. After a submit, the result is checked again on the server through
 * getExpensesStatus. A new server starts before each test on the first server's port and
 * Class_Global's URLs point at it, so the app's kept client still reaches the current server.
 */
package com.norvanix.jobs;

import static com.norvanix.jobs.AttendanceJobsTest.planTour;
import static com.norvanix.jobs.AttendanceJobsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvanix.Class_Global;
import com.norvanix.Device;
import com.norvanix.making.activity.GallerynewActivity;
import com.norvanix.making.fragment.FragmentExpenseMaster;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import stubserver.ReplacementServer;

/** Daily expense with receipts; gallery picker. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseJobsTest {

    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /**
     * Static because JUnit makes a new instance for every test; once the first server has started,
     * it holds that server's port for all later starts.
     */
    private static int port;
    private ReplacementServer server;

    /**
     * A fresh server each test (one expense per user and date), on the first one's port: the app
     * builds its Retrofit client on the first call and keeps it.
     */
    @Before
    public void startServer() {
        server = ReplacementServer.start(port);
        port = server.port();
        // The image URL is derived from the base URL, so it is rebuilt here each time as well.
        Class_Global.Base_Url = "http://127.0.0.1:" + port + "/";
        Class_Global.IMAGE_URL = Class_Global.Base_Url + "images/";
    }

    @After
    public void stopServer() {
        // Stopping after every test lets the next test start a new server on the same port.
        server.stop();
    }

    // ---- setup straight on the server: today's tour plan and punches ----

    private static JsonObject punch(String userId, String status, String vehicleId, String km) throws Exception {
        // In-out status "1" is the in-punch and "2" the out-punch; the route and coordinates are
        // the same for every call.
        return post("add_in_out_details", "user_id", userId, "in_out_status", status, "strVehicleTypeId", vehicleId,
                "strStartingClosingKmAmount", km, "route", "1", "latitude", "18.52", "longitude", "73.85");
    }

    /** Ravi's tour plan for today and his in-punch (and out-punch when closeKm is given). */
    private static void raviOnTour(String vehicleId, String openKm, String closeKm) throws Exception {
        assertTrue(planTour("7", LocalDate.now(), "1").get("status").getAsBoolean());
        assertTrue(punch("7", "1", vehicleId, openKm).get("status").getAsBoolean());
        // A null closeKm leaves the user punched in only, which is the state in which the form
        // asks for the out-punch.
        if (closeKm != null) assertTrue(punch("7", "2", vehicleId, closeKm).get("status").getAsBoolean());
    }

    /**
     * Reads the server's exp_status for that date: the tests expect 0 before a submit and 1 after
     * it.
     */
    private static int expStatus(LocalDate date) throws Exception {
        return post("getExpensesStatus", "user_id", "7", "expenses_date", date.toString())
                .getAsJsonObject("result").get("exp_status").getAsInt();
    }

    private static String text(Device d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    private static Device expenseScreen() {
        Device d = StartJobsTest.loggedIn("ravi", "ravi@123");
        reopen(d);
        assertTrue(d.fragment() instanceof FragmentExpenseMaster);
        return d;
    }

    private static void reopen(Device d) {
        d.drawer();
        d.tap("tr_expenses_master");
        // Each opening waits 800 ms before the caller reads the screen.
        d.waitMs(800);
    }

    /**
     * The date picker's limits are epoch millis; converting them in the system zone turns them
     * into calendar days, so they compare with LocalDate.now() whatever the time of day.
     */
    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * Reads the message text of the dialog that is open.
     */
    private static String alert(Device d) {
        return ((TextView) d.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Taps the image icon of an expense row to open the gallery, ticks the given gallery rows,
     * then confirms with btn_ok.
     */
    private static void pickImages(Device d, int row, int... images) {
        d.row("rvExpenseParameters", row, "ivImage");
        for (int i : images) d.row("recyclerview", i, "checkbox");
        d.tap("btn_ok");
        d.waitMs(800);
    }

    // ---- daily expense ----

    @Test
    public void dailyExpenseWithReceiptsIsSentAndTheDateThenReadsAlreadyRegistered() throws Exception {
        raviOnTour("1", "1200", "1250.6");
        Device d = expenseScreen();
        d.gallery(3);
        // The punches were 1200 and 1250.6 km, and the screen shows 51 km for that 50.6 km run; a
        // travel amount of 153.00 is 51 × 3.
        assertEquals("51", text(d, "et_total_kilometer"));
        assertEquals("153.00", text(d, "et_traveling_amount"));
        assertEquals("Hadapsar - Saswad", text(d, "et_journy_from"));

        d.tap("llexpenseDialog");
        d.typeInRow("rvExpenseParameters", 1, "etExpenseValue", "150");
        pickImages(d, 2, 0, 2);
        d.typeInRow("rvExpenseParameters", 2, "etExpenseValue", "450.5");
        d.tap("tvSubmit");
        // The head dialog closes with no alert, because the row with receipts now has its amount.
        assertTrue(d.dialogs().isEmpty());
        d.type("et_of_local_outstation", "250");
        d.waitMs(1200);
        // 153 travel + 150 + 450.5 + 250 DA = 1003.50, shown with a thousands separator.
        assertEquals("1,003.50", text(d, "tvTotal"));

        d.tap("bt_submit");
        d.waitMs(2000);
        assertEquals("Expense submitted for " + LocalDate.now().format(DMY) + ": 51 km, total Rs. 1003.50, 2 receipt image(s)",
                text(d, "textMessage"));
        d.tap("buttonAction");
        assertFalse(d.fragment() instanceof FragmentExpenseMaster);
        assertEquals(1, expStatus(LocalDate.now()));
        reopen(d);
        assertEquals("Expense already submitted for this date", text(d, "tvAllreadyRegister"));
        // Once the date is registered, the submit button is not on screen at all.
        assertFalse(d.screen().contains("bt_submit"));
    }

    @Test
    public void formOpensOnceBothPunchesAreInAndSubmitNeedsVisitedPlaceAndDa() throws Exception {
        Device d = expenseScreen();
        // Before any punch exists, the screen shows the in-punch panel.
        assertEquals("No in punch found for this date", text(d, "tvEmptyInpunch"));
        raviOnTour("1", "1200", null);
        reopen(d);
        assertEquals("Please do Out Punch first", text(d, "tvOutpunch"));
        assertFalse(d.screen().contains("bt_submit"));
        // The out-punch at 1250 km completes the pair, so the form opens on the next visit.
        punch("7", "2", "1", "1250");
        reopen(d);

        // Clearing the visited place must stop the submit before the DA check runs.
        d.type("et_journy_from", "");
        d.tap("bt_submit");
        assertEquals("Please Enter Visited Place!", alert(d));
        d.tap("OK");
        d.type("et_journy_from", "Saswad");
        d.tap("bt_submit");
        assertEquals("Please Enter DA Amount", alert(d));
        d.tap("OK");
        // Both refusals stay local, so the server still has no expense for today.
        assertEquals(0, expStatus(LocalDate.now()));

        // The date goes back four days at most; a day without punches shows the in-punch panel.
        d.tap("tv_expenses_date");
        DatePicker picker = ((DatePickerDialog) d.dialog()).getDatePicker();
        // The picker allows today and the four days before it, nothing later.
        assertEquals(LocalDate.now().minusDays(4), day(picker.getMinDate()));
        assertEquals(LocalDate.now(), day(picker.getMaxDate()));
        LocalDate earlier = LocalDate.now().minusDays(2);
        d.date(earlier.getDayOfMonth(), earlier.getMonthValue(), earlier.getYear());
        d.waitMs(800);
        assertTrue(text(d, "tv_expenses_date").startsWith(earlier.format(DMY)));
        assertEquals("No in punch found for this date", text(d, "tvEmptyInpunch"));
    }

    // ---- gallery picker ----

    @Test
    public void galleryListsTheDeviceImagesAndKeepsUpToThreeThatThenNeedAnAmount() throws Exception {
        raviOnTour("1", "1200", "1250");
        Device d = expenseScreen();
        // Five device images, so a fifth row (row 4) exists and the limit of three is what stops
        // the fourth tick.
        d.gallery(5);
        d.tap("llexpenseDialog");
        d.row("rvExpenseParameters", 3, "ivImage");
        assertTrue(d.activity() instanceof GallerynewActivity);
        assertTrue(d.screen().contains("row 4:"));
        for (int i = 0; i < 4; i++) d.row("recyclerview", i, "checkbox");
        assertEquals("Image Selection Limit is :3", d.toast());
        // The count stays at 3 after the refused fourth tick; unticking row 1 then brings it to 2.
        assertEquals("( 03/3 )", text(d, "tv_count"));
        d.row("recyclerview", 1, "checkbox");
        assertEquals("( 02/3 )", text(d, "tv_count"));
        d.tap("btn_ok");
        d.waitMs(800);
        assertTrue(d.fragment() instanceof FragmentExpenseMaster);
        // The two kept images are held in the fragment's static mCropResults.
        assertEquals(2, FragmentExpenseMaster.mCropResults.size());

        // A head with receipts needs its amount; without the receipts it needs none.
        d.tap("tvSubmit");
        // A head with receipts but no amount is refused; once its images are removed, the same
        // head submits without any alert.
        assertEquals("Please insert amount for selected image..!", alert(d));
        d.tap("OK");
        d.row("rvExpenseParameters", 3, "iv_remove_img");
        assertEquals("Do you really want to remove Image?", alert(d));
        d.tap("OK");
        assertFalse(d.screen().contains("iv_remove_img"));
        d.tap("tvSubmit");
        assertTrue(d.dialogs().isEmpty());
    }
}
