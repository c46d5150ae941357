/*
 * Drives the farmer screens (the list with its call, SMS and WhatsApp actions, registration and
 * edit, and a remark with a photo) against one stub server shared by every test in the class. The
 * server is seeded once with a tour plan and an in-punch for user id 7, 25 paging farmers on route
 * 2 and two farmers on route 1. Because it is never reset, a farmer that one test adds or edits
 * stays on it for the tests that follow. Screens are driven through Device, and purely local input
 * goes through the quick helpers, which idle the main looper for 100 ms. Results are checked on
 * the server by reading its all-routes farmer list.
 */
package com.norvanix.jobs;

import static com.norvanix.Device.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvanix.Device;
import com.norvanix.R;
import com.norvanix.making.fragment.Fragment_Farmer_Registration;
import com.norvanix.making.fragment.Fragmentfarmerlist;
import com.norvanix.making.fragment.Fragmentfarmerremark;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ReplacementServer;

/** Farmer list (call, SMS, WhatsApp), farmer registration and edit, farmer remark with photo. */
@RunWith(RobolectricTestRunner.class)
public class FarmerJobsTest {

    private static ReplacementServer server;

    /**
     * Setup only: ravi (id 7) has today's tour plan on route 1 and is punched in, as planning and punching
     * in would leave him; the app reads both back at log-in. Farmers for paging, edit and remark on his routes.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = Device.startServer();
        // The plan and punch replies are kept as text so that a failing assertion shows both.
        String plan = AttendanceJobsTest.planTour("7", LocalDate.now(), "1").toString();
        String punch = post("add_in_out_details", "user_id", "7", "in_out_status", "1", "strVehicleTypeId", "4", "route", "1",
                "strStartingClosingKmAmount", "", "latitude", "18.52", "longitude", "73.85");
        assertTrue(plan + punch, plan.contains("\"status\":true") && punch.contains("\"status\":true"));
        // 25 farmers, more than one page of 20, so the all list shows 20 rows first and 25 after a
        // scroll; %02d gives names 01 to 25 and mobiles 9700000001 to 9700000025.
        for (int i = 1; i <= 25; i++) {
            addFarmer(String.format("Paging Farmer %02d", i), String.format("97000000%02d", i), "2");
        }
        // These two farmers are on route 1, so the route list shows them for the edit and remark
        // tests.
        addFarmer("Edit Me Patil", "9711100001", "1");
        addFarmer("Remark Me Jadhav", "9711100002", "1");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    // ------------------------------------------------------------------ farmer list

    @Test
    public void farmerListShowsTheRouteAndStartsCallSmsAndWhatsApp() {
        Device d = farmerList(loggedIn("ravi", "ravi@123"));
        List<String> route = names(d);
        assertEquals("Dattatray Jagtap", route.get(0));
        // The route list holds only farmers of the user's route, so a farmer known only to the all
        // list is absent.
        assertFalse(route.contains("Sunita Bhondve"));

        // With CALL_PHONE denied, the call icon asks for the permission and starts no call intent.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        d.row("recycleFarmer", 0, "tv_owner_mobile");
        d.tap("icon_action1");
        assertTrue(Arrays.asList(shadowOf(d.activity()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CALL_PHONE));
        assertFalse(d.screen().contains("action.CALL"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        d.row("recycleFarmer", 0, "iv_more_options");
        d.tap("Call");
        assertTrue(d.screen().contains("intent: android.intent.action.CALL tel:9766000201"));
        d.row("recycleFarmer", 0, "iv_more_options");
        d.tap("SMS");
        assertTrue(d.screen().contains("intent: android.intent.action.SENDTO smsto:9766000201"));
        d.row("recycleFarmer", 0, "tv_owner_mobile");
        d.tap("icon_action3");
        // The WhatsApp link adds 91 before the row's number: 9766000201 becomes
        // wa.me/919766000201.
        assertTrue(d.screen().contains("intent: android.intent.action.VIEW https://wa.me/919766000201"));
    }

    @Test
    public void farmerListNeedsGpsOnAndAnInPunchElseOffersThePunch() throws Exception {
        // User 8 is signed in from prefs alone, so the server holds neither a punch nor a tour
        // plan for it.
        Device d = signedIn("8", "Sneha Kulkarni");
        d.grant();
        // A null fix stands for GPS switched off, which raises the enable-GPS prompt before
        // anything else.
        d.location(null, null);
        d.drawer();
        d.tap("tr_farmer");
        assertTrue(d.screen().contains("Your GPS seems to be disabled, do you want to enable it?"));
        d.tap("No");
        d.location(18.76, 73.86);
        d.drawer();
        d.tap("tr_farmer");
        assertTrue(d.screen().contains("Currently you don't have done IN Punch, Do it Now?"));
        d.tap("IN");
        d.waitMs(300);
        // Accepting the in-punch leads to the tour-plan prompt instead, and the farmer list never
        // opens.
        assertTrue(d.screen().contains("Currently you don't have add tour plan for this date,Please add now?"));
        assertFalse(d.fragment() instanceof Fragmentfarmerlist);
    }

    @Test
    public void allListSearchesAndPagesByTwentyAndKeepsTheListWhenNothingMatches() {
        Device d = farmerList(signedIn("7", "Ravi Patil"));
        d.tap("tvAll");
        assertTrue(names(d).containsAll(Arrays.asList("Dattatray Jagtap", "Sunita Bhondve")));
        search(d, "Sunita");
        assertEquals(Arrays.asList("Sunita Bhondve"), names(d));
        search(d, "Paging");
        RecyclerView rv = (RecyclerView) d.find("recycleFarmer");
        // The first page holds 20 rows; scrolling to the last of them loads the next page, giving
        // all 25 paging farmers.
        assertEquals(20, rv.getAdapter().getItemCount());
        rv.scrollToPosition(19);
        d.settle();
        assertEquals(25, rv.getAdapter().getItemCount());
        assertEquals("Paging Farmer 25", names(d).get(24));

        search(d, "Nobody Here");
        assertTrue(d.screen().contains("No record found for farmers"));
        // A search with no match shows the empty message but keeps the 25 rows already listed.
        assertEquals(25, ((RecyclerView) d.find("recycleFarmer")).getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ registration / edit

    @Test
    public void registersAFarmerWithAnimalCountsAndProducts() throws Exception {
        Device d = farmerList(loggedIn("ravi", "ravi@123"));
        d.tap("fabAddFarmer");
        assertTrue(d.fragment() instanceof Fragment_Farmer_Registration);
        fillFarmer(d, "Ganesh Kale", "9822011111");
        put(d, "et_mobile_no2", "9822099999");
        put(d, "et_email", "ganesh@example.com");
        choose(d, "spinner_irrigation", 1);
        d.tap("btn_submit");
        // Submitting waits for a location first; freshFix supplies it, and only then is the record
        // sent.
        assertTrue(d.screen().contains("Getting your current location..!"));
        freshFix(d, 18.5205, 73.8567);
        assertEquals("Record Submitted Successfully.!", d.toast());
        assertTrue(d.fragment() instanceof Fragmentfarmerlist);
        assertTrue(names(d).contains("Ganesh Kale"));

        JsonObject f = farmer("Ganesh Kale");
        // Ticked animals and products are sent as comma-joined ids in tick order, and the animal
        // counts (Cow 4, Buffalo 2) as fld_acre "4,2".
        assertEquals("1,2", f.get("fld_crop_id").getAsString());
        assertEquals("4,2", f.get("fld_acre").getAsString());
        assertEquals("101,201", f.get("fld_product_id").getAsString());
        assertEquals("Haveli", f.get("talukaName").getAsString());
        assertEquals("1", f.get("fld_assign_route_id").getAsString());
        assertEquals("9822099999", f.get("fld_mobile_no2").getAsString());
        assertEquals("1", f.get("fld_irrigation_id").getAsString());
        // A second farmer with that mobile: the server refuses it.
        assertEquals("already_exists_mobile_no", status(addFarmer("Savita More", "9822011111", "1")));
    }

    @Test
    public void registrationChecksEachFieldAndEachTickedAnimalsCount() {
        Device d = farmerList(signedIn("7", "Ravi Patil"));
        d.tap("fabAddFarmer");
        submitExpecting(d, "Please Enter Farmer Name");
        put(d, "et_farmer_name", "Check Farmer");
        submitExpecting(d, "Please Enter Address");
        put(d, "et_address", "Wagholi");
        put(d, "et_mobile_no", "98220");
        submitExpecting(d, "Please Enter Valid Mobile No.");
        // A number that starts with 0 is refused like a short one, and the field is cleared.
        put(d, "et_mobile_no", "0822011111");
        submitExpecting(d, "Please Enter Valid Mobile No.");
        assertEquals("", ((EditText) d.find("et_mobile_no")).getText().toString());
        put(d, "et_mobile_no", "9822033333");
        put(d, "et_mobile_no2", "98220");
        submitExpecting(d, "Please Enter Valid Alternate Mobile No.");
        put(d, "et_mobile_no2", "");
        put(d, "et_email", "check@");
        submitExpecting(d, "Please Enter Valid Email Id.!");
        put(d, "et_email", "");
        submitExpecting(d, "Please Select State");
        // The state goes through Device.pick, while the spinners after it only need their
        // selection set.
        d.pick("spinner_state_name", 1);
        submitExpecting(d, "Please Select District");
        choose(d, "spinner_dist_name", 1);
        submitExpecting(d, "Please Select Taluka");
        choose(d, "spinner_taluka_name", 2);
        submitExpecting(d, "Please Enter Village Name");
        put(d, "et_village", "Saswad");
        choose(d, "spinner_spicial_person_cate", 1);
        submitExpecting(d, "Please Select Route");
        choose(d, "spinner_Route", 1);
        submitExpecting(d, "Please Select Animal");

        press(d, "tvCrop");
        // Ticking an animal without a count makes OK refuse it; a count of 0 is refused as soon as
        // it is typed, and 3 is accepted.
        tick(d, 3);
        press(d, "tv_ok");
        assertEquals("Please Enter Valid Count ..!", d.toast());
        count(d, 3, "0");
        assertEquals("Please enter valid animal count...!", d.toast());
        count(d, 3, "3");
        press(d, "tv_ok");
        // The animal field then shows the name with its count, as "Sheep (3)".
        assertEquals("Sheep (3)", ((TextView) d.find("tvCrop")).getText().toString());
        submitExpecting(d, "Please Select Products");
        // Every refusal above was a toast only, so no dialog is left open.
        assertTrue(d.dialogs().isEmpty());
    }

    @Test
    public void editPrefillsTheFarmerLocksItsRouteAndUpdatesItWithANewMobileOnly() throws Exception {
        Device d = farmerList(signedIn("7", "Ravi Patil"));
        // The edit row is found by name, because earlier tests may have added farmers to the list.
        d.row("recycleFarmer", names(d).indexOf("Edit Me Patil"), "ll_edit");
        d.settle();
        assertTrue(d.fragment() instanceof Fragment_Farmer_Registration);
        assertEquals("9711100001", ((EditText) d.find("et_mobile_no")).getText().toString());
        Spinner route = (Spinner) d.find("spinner_Route");
        assertEquals("Hadapsar - Saswad", route.getSelectedItem().toString());
        // In edit mode the route is preselected and its spinner is disabled.
        assertFalse(route.isEnabled());
        assertEquals("Purandar", ((Spinner) d.find("spinner_taluka_name")).getSelectedItem().toString());
        // The seeded crop ids 1,3 with counts 5,2 come back as ",Cow(5),Goat(2)".
        assertEquals(",Cow(5),Goat(2)", ((TextView) d.find("tvCrop")).getText().toString());

        // 9766000201 is already the first route farmer's mobile, so the update is refused and the
        // form stays open.
        put(d, "et_mobile_no", "9766000201");
        d.tap("btn_submit");
        freshFix(d, 18.35, 74.03);
        assertEquals("Mobile No already exits.....!", d.toast());
        assertTrue(d.fragment() instanceof Fragment_Farmer_Registration);

        put(d, "et_mobile_no", "9711100009");
        put(d, "et_address", "Near Temple, Saswad");
        put(d, "et_village", "Kodit");
        d.tap("btn_submit");
        freshFix(d, 18.35, 74.03);
        assertEquals("Record Submitted Successfully.!", d.toast());
        assertTrue(d.fragment() instanceof Fragmentfarmerlist);

        JsonObject f = farmer("Edit Me Patil");
        assertEquals("9711100009", f.get("fld_mobile_no").getAsString());
        assertEquals("Near Temple, Saswad", f.get("fld_address").getAsString());
        assertEquals("Kodit", f.get("fld_city").getAsString());
        // The animals and products are kept unchanged from the seed, because the edit only touched
        // mobile, address and village.
        assertEquals("1,3", f.get("fld_crop_id").getAsString());
        assertEquals("5,2", f.get("fld_acre").getAsString());
        assertEquals("101,301", f.get("fld_product_id").getAsString());
        // The server's other rule: the same name with the same mobile is a known farmer.
        assertEquals("already_exists_farmer", status(addFarmer("Edit Me Patil", "9711100009", "1")));
    }

    // ------------------------------------------------------------------ remark with photo

    @Test
    public void remarkNeedsTextAndAPhotoThenMarksTheFarmerVisited() throws Exception {
        Device d = farmerList(loggedIn("ravi", "ravi@123"));
        // The remark form opens with the farmer's route preselected and locked, as the edit form
        // does.
        d.row("recycleFarmer", names(d).indexOf("Remark Me Jadhav"), "ll_add_remark");
        assertTrue(d.fragment() instanceof Fragmentfarmerremark);
        Spinner route = (Spinner) d.find("spinner_Route");
        assertEquals("Hadapsar - Saswad", route.getSelectedItem().toString());
        assertFalse(route.isEnabled());
        // press is used here because these checks only toast and need no reply.
        press(d, "btn_submit");
        assertEquals("Please Enter Remark....!!", d.toast());
        put(d, "et_remark", "Explained mineral mix dosage");
        press(d, "btn_submit");
        assertEquals("Please Capture Farmer Image....!!", d.toast());
        d.tap("ivSelectFarmerPinImg");
        assertTrue(d.screen().contains("intent: android.media.action.IMAGE_CAPTURE"));
        // Device.camera returns a captured photo to the form, which satisfies the photo check.
        d.camera();
        d.tap("btn_submit");
        // The fix comes after the tap because the submit waits for a location before sending.
        d.location(18.521, 73.851);
        d.settle();
        assertEquals("Record Submitted Successfully.!", d.toast());
        assertTrue(d.fragment() instanceof Fragmentfarmerlist);
        // The row for the remarked farmer now reads Visited, and the server has fld_visit_status 1
        // for it.
        assertEquals("Visited", visitStatus(d, names(d).indexOf("Remark Me Jadhav")));
        assertEquals("1", farmer("Remark Me Jadhav").get("fld_visit_status").getAsString());

        // The server, too, takes no remark without the photo.
        JsonObject reply = JsonParser.parseString(post("add_remark_farmer", "user_id", "7",
                "farmer_id", farmer("Dattatray Jagtap").get("fld_farmer_id").getAsString(), "route_id", "1",
                "remark", "no photo", "latitude", "18.34", "longitude", "74.03")).getAsJsonObject();
        assertFalse(reply.get("status").getAsBoolean());
        assertEquals("Please Capture Farmer Image", reply.get("message").getAsString());
        // The refused remark leaves that farmer's visit status at 0.
        assertEquals("0", farmer("Dattatray Jagtap").get("fld_visit_status").getAsString());
    }

    // ------------------------------------------------------------------ helpers

    private static Device loggedIn(String user, String password) {
        return StartJobsTest.loggedIn(user, password);
    }

    /** Setup only: the prefs a log-in leaves, then the app launched. */
    private static Device signedIn(String userId, String name) {
        // Writes the prefs that a log-in would leave, under the "NORVANIX" file in mode 0;
        // commit() writes them synchronously, so the launched app reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("NORVANIX", 0).edit()
                .putString("user_id", userId).putString("user_name", name).putString("user_type", "Employee")
                .putBoolean("isAttend", false).putString("attend_date", "").putBoolean("is_login", true)
                .putInt("minLocationRadius", 100).putInt("minLocationCheckCount", 3).putInt("locationTryTimeout", 30)
                .putFloat("lastLatitude", 18.5f).putFloat("lastLongitude", 73.9f).commit();
        return new Device().launch();
    }

    /** Permissions granted, GPS on, the farmer list opened from the drawer (ravi is punched in by the setup). */
    private static Device farmerList(Device d) {
        // grant() declares a checked exception; wrapping it in AssertionError lets this helper
        // serve tests that declare no throws.
        try {
            d.grant();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        d.location(18.52, 73.85);
        d.drawer();
        d.tap("tr_farmer");
        assertTrue(d.fragment() instanceof Fragmentfarmerlist);
        return d;
    }

    /** Types a search; the list reloads 500 ms (typing pause) + 2 s later. */
    private static void search(Device d, String text) {
        d.type("atv_dealer_name", text);
        // 400 ms plus 2100 ms of looper time covers the 500 ms typing pause and the 2 s delay
        // before the list reloads.
        d.waitMs(400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        d.settle();
    }

    /** Every row's name, in list order. */
    private static List<String> names(Device d) {
        // Every row is bound into a fresh holder, so rows that are not laid out on screen are read
        // too.
        RecyclerView rv = (RecyclerView) d.find("recycleFarmer");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) bound(rv, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    private static String visitStatus(Device d, int row) {
        View v = bound((RecyclerView) d.find("recycleFarmer"), row);
        View main = v.findViewById(R.id.LinearLayoutviewMain);
        // An empty string is returned when the row's main layout is hidden.
        return main.getVisibility() == View.VISIBLE ? ((TextView) v.findViewById(R.id.tv_visitsStatus)).getText().toString() : "";
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View bound(RecyclerView rv, int pos) {
        RecyclerView.Adapter a = rv.getAdapter();
        // The holder is made for that position's view type and bound to it, whatever the
        // RecyclerView has laid out.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** Fills every required field: Maharashtra/Pune/Haveli, Dairy Farmer, route 1, Cow 4 + Buffalo 2, two products. */
    private static void fillFarmer(Device d, String name, String mobile) {
        put(d, "et_farmer_name", name);
        put(d, "et_address", "Kale Mala, Uruli Kanchan");
        put(d, "et_mobile_no", mobile);
        d.pick("spinner_state_name", 1);
        choose(d, "spinner_dist_name", 1);
        choose(d, "spinner_taluka_name", 1);
        put(d, "et_village", "Uruli Kanchan");
        choose(d, "spinner_spicial_person_cate", 1);
        choose(d, "spinner_Route", 1);
        press(d, "tvCrop");
        tick(d, 0);
        count(d, 0, "4");
        tick(d, 1);
        count(d, 1, "2");
        press(d, "tv_ok");
        press(d, "tvProduct");
        tick(d, 0);
        tick(d, 2);
        press(d, "tv_ok");
    }

    // Local actions (typing, picking a loaded entry, ticking, a check that only toasts) have no
    // reply to wait for: the main looper runs them at once.

    private static void quick(Runnable action) {
        // The action runs on the test thread, then 100 ms of virtual time lets the main looper
        // handle whatever it posted.
        action.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void put(Device d, String id, String text) {
        quick(() -> {
            EditText field = (EditText) d.find(id);
            field.requestFocus();
            field.setText(text);
        });
    }

    private static void press(Device d, String id) {
        quick(() -> d.find(id).performClick());
    }

    private static void choose(Device d, String id, int pos) {
        quick(() -> ((Spinner) d.find(id)).setSelection(pos));
    }

    /** Ticks row n of the open multi-select dialog. */
    private static void tick(Device d, int row) {
        quick(() -> dialogRow(d, row).findViewById(R.id.rl_select_row).performClick());
    }

    /** Types an animal count in row n of the open animal dialog. */
    private static void count(Device d, int row, String n) {
        quick(() -> ((EditText) dialogRow(d, row).findViewById(R.id.etAcer)).setText(n));
    }

    private static View dialogRow(Device d, int row) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out; the error
        // carries a dump of the screen.
        RecyclerView.ViewHolder h = ((RecyclerView) d.find("rv_crop")).findViewHolderForAdapterPosition(row);
        if (h == null) throw new AssertionError("no row " + row + "\n" + d.screen());
        return h.itemView;
    }

    private static void submitExpecting(Device d, String toast) {
        press(d, "btn_submit");
        assertEquals(toast, d.toast());
    }

    /** A new fix once the location client's 10 s update interval has passed (virtual clock). */
    private static void freshFix(Device d, double lat, double lng) {
        // Eleven seconds of virtual time passes the 10 s update interval, so the next fix counts
        // as new.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        d.location(lat, lng);
        d.settle();
    }

    /** The server's farmer of that name, as ravi's all-routes list gives it. */
    private static JsonObject farmer(String name) throws Exception {
        // The search can match more than one farmer, so the row whose name is exactly equal is
        // chosen.
        JsonArray rows = list(name);
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("fld_farmer_name").getAsString().equals(name)) return e.getAsJsonObject();
        }
        throw new AssertionError("no farmer " + name + " in " + rows);
    }

    private static int count(String mobile) throws Exception {
        return list(mobile).size();
    }

    private static JsonArray list(String search) throws Exception {
        // Asks for the all list with no route, page start 0 and the given search text, as user 7.
        JsonObject reply = JsonParser.parseString(post("getFarmerDetails", "user_id", "7", "routeId", "", "farmerName", search,
                "startLimit", "0", "listType", "all")).getAsJsonObject();
        return reply.getAsJsonArray("result");
    }

    private static String addFarmer(String name, String mobile, String routeId) throws Exception {
        // Posts a farmer directly with fixed seed values (crop ids 1,3, counts 5,2, products
        // 101,301) and returns the raw reply.
        return post("add_farmer_details", "user_id", "7", "fld_farmer_name", name, "fld_address", "Near Temple", "fld_mobile_no", mobile,
                "fld_mobile_no2", "", "fld_email_id", "", "fld_category_id", "1", "state", "1", "district", "11", "taluka", "112",
                "fld_village", "Saswad", "selectedCropId", "1,3", "selectedAcers", "5,2", "selectedProductId", "101,301",
                "selectedIrrigationId", "0", "currentProductUsed", "", "route_id", routeId, "latitude", "18.35", "longitude", "74.03");
    }

    private static String status(String reply) {
        // The status is read as text, so a refusal code such as already_exists_farmer compares as
        // a string.
        return JsonParser.parseString(reply).getAsJsonObject().get("status").getAsString();
    }

}
