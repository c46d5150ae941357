/*
 * Robolectric tests that drive the app's outlet screens through the Device helper, against one
 * stub server shared by every test in the class. They cover the doctor, medical, distributor and
 * dairy lists, the GPS and permission prompts, paging and name search, adding, editing and
 * validating outlets, visit remarks that hand on to a sample order, and gifts to a doctor. Most
 * tests first seed server state with direct posts (a tour plan, an IN punch, extra outlets), then
 * log in through the drawer and tap through the screens. Results are checked on toasts, dialogs
 * and list rows, and often again on the server's own reply to a direct post.
 */
package com.norvanix.jobs;

import static com.norvanix.Device.post;
import static com.norvanix.jobs.AttendanceJobsTest.planTour;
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

import com.norvanix.Device;
import com.norvanix.R;
import com.norvanix.making.fragment.FragmentGifts;
import com.norvanix.making.fragment.FragmentSamplePlaceOrder;
import com.norvanix.making.fragment.Fragment_Add_Remark;
import com.norvanix.making.fragment.Fragment_Outlet_Details;
import com.norvanix.making.fragment.Fragment_Pin_Location;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;

import stubserver.ReplacementServer;

/** Outlet lists, add / edit an outlet, visit remark, gifts to doctors. */
@RunWith(RobolectricTestRunner.class)
public class OutletJobsTest {

    /** Seeded doctor on route 1 (Dr. Anil Jadhav) and distributor on route 1 (New Bharat Traders). */
    private static final double DOC_LAT = 18.5089, DOC_LNG = 73.9260, DIST_LAT = 18.5020, DIST_LNG = 73.9350;

    /**
     * Set once before the first test and stopped after the last, so data posted by one test may
     * still be on the server for later ones.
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

    /** Setup for row actions: today's tour plan on route 1 and an IN punch for ravi, as the punch dialog would send. */
    private static void punchInRavi() throws Exception {
        // The plan has to come first: the punch prompt in the GPS test shows that the app asks for
        // today's tour plan before it allows an IN punch.
        planTour("7", LocalDate.now(), "1");
        // Sends the punch straight to the server at the doctor's coordinates, so the app reads
        // user 7 as already punched in and the seeded doctor as near enough for row actions.
        post("add_in_out_details", "user_id", "7", "in_out_status", "1", "strVehicleTypeId", "3", "route", "1",
                "strStartingClosingKmAmount", "", "latitude", String.valueOf(DOC_LAT), "longitude", String.valueOf(DOC_LNG));
    }

    /** Launches with permissions and a location fix, then logs in (Home restarts and reads the punch state). */
    private static Device loggedInAt(String user, String password, double lat, double lng) throws Exception {
        Device d = new Device().launch();
        // Permissions and a fix are set before login so that the restarted Home and the outlet
        // lists find a location at once.
        d.grant();
        d.location(lat, lng);
        d.drawer();
        d.tap("tr_login");
        fill(d, "et_username", user);
        fill(d, "et_password", password);
        d.tap("btn_sign_up");
        // Gives the login request and Home's restart time to finish before the caller goes on.
        d.waitMs(1500);
        return d;
    }

    /** Runs what the main looper has due, virtual time a little along: enough after a step that sends nothing. */
    private static void idle() {
        // Runs only tasks that fall due within 100 ms of virtual time, so it does not wait for a
        // server reply; steps that do need one use waitMs instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Types into a field; for steps the app answers without the server. */
    private static void fill(Device d, String id, String text) {
        ((EditText) d.find(id)).setText(text);
        idle();
    }

    /** Taps a clickable view; for steps the app answers without the server. */
    private static void press(Device d, String id) {
        d.find(id).performClick();
        // Same short idle as fill: a click that starts a request still needs waitMs or
        // submitWithFix afterwards.
        idle();
    }

    /** Picks a spinner position; for steps the app answers without the server. */
    private static void choose(Device d, String id, int pos) {
        ((Spinner) d.find(id)).setSelection(pos);
        idle();
    }

    private static RecyclerView list(Device d) {
        return (RecyclerView) d.find("rv_pin_location");
    }

    private static View rowView(Device d, int row, int id) {
        RecyclerView rv = list(d);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // end in a NullPointerException here, so only visible rows can be read this way.
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private static String rowText(Device d, int row, int id) {
        return ((TextView) rowView(d, row, id)).getText().toString();
    }

    private static String text(Device d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    private static String dialogText(Device d) {
        // android.R.id.message is the message view of a standard AlertDialog, so this reads the
        // text of the dialog now showing.
        return ((TextView) d.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Fills the outlet form of the open Fragment_Outlet_Details (Maharashtra, Pune, Haveli) on the given route. */
    private static void fillOutlet(Device d, String name, String owner, String mobile, String address, int route) {
        fill(d, "et_outlet_name", name);
        // A null owner skips the field, because the doctor form hides the contact person, as the
        // add-and-edit test checks before it fills that form.
        if (owner != null) fill(d, "et_contact_person", owner);
        fill(d, "et_mobile_no", mobile);
        fill(d, "et_address", address);
        // Position 1 takes the first real entry; the validation test shows that the form refuses a
        // state, district or taluka left at its starting position.
        d.pick("spinner_state_name", 1);
        choose(d, "spinner_dist_name", 1);
        choose(d, "spinner_taluka_name", 1);
        // The route position turns into the stored route id: position 2 in the add test is later
        // found with route_id "2", and position 1 for the doctor comes back as fld_assign_route_id
        // "1".
        choose(d, "spinner_Route", route);
    }

    /** Submits a form that waits for a fresh location: taps, then the device gives a new fix. */
    private static void submitWithFix(Device d, String button, double lat, double lng) {
        press(d, button);
        // The submit only shows this waiting message; the record is sent after the next fix
        // arrives, so the check has to come before location is called.
        assertTrue(d.screen().contains("Getting your current location..!"));
        d.location(lat, lng);
        // One second lets the send that the new fix triggers reach the server and its answer come
        // back.
        d.waitMs(1000);
    }

    @Test
    public void outletListsShowEachTypeByRouteOrAllWithRadius() throws Exception {
        punchInRavi();
        Device d = loggedInAt("ravi", "ravi@123", DOC_LAT, DOC_LNG);
        d.drawer();
        d.tap("tr_dealer_enquiry");
        assertTrue(d.fragment() instanceof Fragment_Pin_Location);
        // The doctor list is the one opened from tr_dealer_enquiry; on the server these outlets
        // have type "Dealer", as the edit check in the add test shows.
        assertEquals("ADD DOCTOR", text(d, "tv_pin_location"));
        assertEquals("Dr. Anil Jadhav Veterinary Clinic", rowText(d, 0, R.id.tv_name));
        // Doctors show no owner line but do offer gifts and a pin; the medical list below is the
        // reverse for gifts.
        assertEquals(View.GONE, rowView(d, 0, R.id.tv_owner).getVisibility());
        assertEquals(View.VISIBLE, rowView(d, 0, R.id.llGifts).getVisibility());
        assertEquals(View.VISIBLE, rowView(d, 0, R.id.imgPinLocation).getVisibility());

        d.drawer();
        d.tap("tr_medical_enquiry");
        assertEquals("Shree Ganesh Vet Medicals", rowText(d, 0, R.id.tv_name));   // the only medical on route 1
        assertEquals("Sunil More", rowText(d, 0, R.id.tv_owner));
        // 21 km away: no pin, no remark; no gifts for a medical
        assertEquals(View.GONE, rowView(d, 0, R.id.imgPinLocation).getVisibility());
        assertFalse(rowView(d, 0, R.id.ll_add_remark).isClickable());
        assertEquals(View.GONE, rowView(d, 0, R.id.llGifts).getVisibility());

        d.drawer();
        d.tap("trDairyVisits");
        // The list opens on today's route, route 1 here, and with no dairy there it reports an
        // empty result before the tab is switched.
        assertEquals("No Record Found", d.toast());   // today's route 1 has no dairy
        assertEquals(0, list(d).getAdapter().getItemCount());
        d.tap("tvRoute");                             // the tab that lists all
        assertEquals("Krishna Dudh Sankalan Kendra", rowText(d, 0, R.id.tv_name));
        assertEquals("Prakash Gaikwad", rowText(d, 0, R.id.tv_owner));
    }

    @Test
    public void outletListNeedsGpsAndRowActionsOfferThePunchFirst() throws Exception {
        Device d = loggedInAt("sneha", "sneha@123", 18.7603, 73.8630);
        // A null fix stands for GPS being off, which makes the list screen ask to enable it rather
        // than load.
        d.location(null, null);
        d.drawer();
        d.tap("tr_dealer_enquiry");
        assertEquals("Your GPS seems to be disabled, do you want to enable it?", dialogText(d));
        d.tap("No");
        d.location(18.7603, 73.8630);
        // With both location permissions denied the list asks for them from the settings;
        // d.grant() gives them back before the last try.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        d.drawer();
        d.tap("tr_dealer_enquiry");
        assertEquals("Please allow location permission from setting and try again..!", dialogText(d));
        d.tap("Ok");

        d.grant();
        d.drawer();
        d.tap("tr_dealer_enquiry");
        d.tap("tvRoute");                             // sneha has no tour plan today: list all
        assertEquals("Dr. Meena Deshmukh Animal Hospital", rowText(d, 0, R.id.tv_name));

        // Each row action checks for an IN punch first and shows its own prompt when there is
        // none.
        d.row("rv_pin_location", 0, "ll_edit");
        assertEquals("Currently you don't have done IN Punch, Do it Now?", dialogText(d));
        d.tap("IN");
        assertEquals("In PUNCH", text(d, "textTitle"));
        // Closes the punch dialog that the first prompt opened without punching, so the next row
        // action prompts again.
        d.tap("ivCancel");
        d.row("rv_pin_location", 0, "ll_add_remark");
        assertEquals("Currently You don't have done IN Punch, Do it Now?", dialogText(d));
        d.tap("IN");
        // the punch needs today's tour plan first
        assertEquals("Currently you don't have add tour plan for this date,Please add now?", dialogText(d));
        assertTrue(d.fragment() instanceof Fragment_Pin_Location);
    }

    @Test
    public void outletListPagesOnScrollAndSearchesByName() throws Exception {
        punchInRavi();
        // Thirty extra medicals on route 2, named and numbered 01 to 30 with two digits (mobile
        // 9700000101 to 9700000130), each a little further north: 18.5801 up to 18.5830.
        for (int i = 1; i <= 30; i++) {
            String n = String.format(Locale.ROOT, "%02d", i);
            post("pin_location", "user_id", "7", "type", "Medical", "outlet_name", "Paging Medical " + n, "contact_person", "Owner " + n,
                    "mobile_no", "97000001" + n, "address", "Wagholi", "state", "1", "district", "11", "taluka", "111",
                    "route_id", "2", "latitude", String.valueOf(18.58 + i * 0.0001), "longitude", "73.98");
        }
        Device d = loggedInAt("ravi", "ravi@123", DOC_LAT, DOC_LNG);
        d.drawer();
        d.tap("tr_medical_enquiry");
        d.tap("tvRoute");                             // all: routes 1 and 2
        int first = list(d).getAdapter().getItemCount();
        // The first request fills exactly 25 rows, so with the seeded medicals and these thirty
        // there is more than one page.
        assertEquals(25, first);                      // one page
        // Scrolling to the last row makes the list ask for the next page with a higher start, and
        // the count grows.
        d.row("rv_pin_location", first - 1, null);    // scrolled to the end: the next page is appended
        assertTrue(list(d).getAdapter().getItemCount() > first);

        d.type("atv_dealer_name", "Paging Medical 17");
        d.waitMs(1000);
        assertEquals(1, list(d).getAdapter().getItemCount());
        assertEquals("Paging Medical 17", rowText(d, 0, R.id.tv_name));
        assertEquals("Owner 17", rowText(d, 0, R.id.tv_owner));
        // An empty search reloads from the start, so the list drops back to a single page of 25.
        d.type("atv_dealer_name", "");                // cleared: the unfiltered first page again
        d.waitMs(1000);
        assertEquals(25, list(d).getAdapter().getItemCount());
    }

    @Test
    public void addTwoOutletsOfDifferentTypesThenEditOne() throws Exception {
        punchInRavi();
        Device d = loggedInAt("ravi", "ravi@123", DOC_LAT, DOC_LNG);
        d.drawer();
        d.tap("tr_medical_enquiry");
        d.tap("tv_pin_location");
        assertTrue(d.fragment() instanceof Fragment_Outlet_Details);
        fillOutlet(d, "Sai Pashu Medical", "Rahul Kale", "9822055501", "Market Yard, Wagholi", 2);
        fill(d, "etGstNo", "27AAAAA0000A1Z5");
        submitWithFix(d, "btn_submit", 18.5810, 73.9790);
        assertEquals("Record Inserted Successfully.!", d.toast());
        assertTrue(d.fragment() instanceof Fragment_Pin_Location);
        // Checks the saved record on the server: the fix 18.5810 comes back as "18.581", and the
        // taluka picked at position 1 comes back as id 111.
        String medicals = post("getNearByOutlets", "user_id", "7", "type", "Medical", "listType", "route", "route_id", "2",
                "latitude", "18.5810", "longitude", "73.9790", "startLimit", "0", "dealerName", "Sai Pashu");
        assertTrue(medicals, medicals.contains("\"fld_outlet_person\":\"Rahul Kale\"") && medicals.contains("\"fld_gst_no\":\"27AAAAA0000A1Z5\"")
                && medicals.contains("\"fld_latitude\":\"18.581\"") && medicals.contains("\"fld_outlet_taluka\":\"111\""));

        d.location(DOC_LAT, DOC_LNG);
        d.drawer();
        d.tap("tr_dealer_enquiry");
        d.tap("tv_pin_location");
        // The doctor form hides the contact person field, which is why fillOutlet is given a null
        // owner just below.
        assertEquals(View.GONE, d.find("et_outlet_name").getRootView().findViewById(R.id.et_contact_person).getVisibility());
        fillOutlet(d, "Dr. Kiran Pawar Pet Clinic", null, "9822066602", "Station Road, Hadapsar", 1);
        submitWithFix(d, "btn_submit", 18.5092, 73.9265);
        assertEquals("Record Inserted Successfully.!", d.toast());

        // The new clinic and the seeded doctor share route 1 and can come in either order, so the
        // row is found by its name.
        int row = rowText(d, 0, R.id.tv_name).startsWith("Dr. Kiran") ? 0 : 1;
        assertEquals("Dr. Kiran Pawar Pet Clinic", rowText(d, row, R.id.tv_name));
        d.row("rv_pin_location", row, "ll_edit");
        assertEquals("Dr. Kiran Pawar Pet Clinic", text(d, "et_outlet_name"));
        assertEquals("Haveli", ((Spinner) d.find("spinner_taluka_name")).getSelectedItem().toString());
        // An existing outlet keeps its route: the route spinner is disabled in edit mode.
        assertFalse(d.find("spinner_Route").isEnabled());
        fill(d, "et_address", "Station Road, Near Post Office, Hadapsar");
        fill(d, "et_mobile_no2", "98220");
        press(d, "btn_submit");
        // A 5-digit alternate number is refused locally before any location is asked for.
        assertEquals("Please Enter Valid Alternate Mobile No.", d.toast());
        fill(d, "et_mobile_no2", "9822066612");
        // An edit also waits for a new fix, and the server keeps it as the outlet's latitude,
        // 18.5093.
        submitWithFix(d, "btn_submit", 18.5093, 73.9266);
        assertEquals("Record Submitted Successfully.!", d.toast());
        String doctors = post("getNearByOutlets", "user_id", "7", "type", "Dealer", "listType", "all", "route_id", "",
                "latitude", "18.5093", "longitude", "73.9266", "startLimit", "0", "dealerName", "Kiran");
        assertTrue(doctors, doctors.contains("Station Road, Near Post Office, Hadapsar") && doctors.contains("\"fld_outlet_mobile\":\"9822066612\"")
                && doctors.contains("\"fld_latitude\":\"18.5093\"") && doctors.contains("\"fld_assign_route_id\":\"1\""));
    }

    @Test
    public void outletFormChecksEachFieldThenServerRefusesADuplicate() throws Exception {
        punchInRavi();
        Device d = loggedInAt("ravi", "ravi@123", DOC_LAT, DOC_LNG);
        d.drawer();
        d.tap("trDistributor");
        d.tap("tv_pin_location");
        // Each row gives a field, its value and the toast expected on the next submit; the first
        // row submits the empty form, and later rows build on the fields already filled.
        String[][] steps = {
                {null, null, "Please Enter Distributor Name"},
                {"et_outlet_name", "Sai Agro Distributors", "Please Enter Owner Name"},
                {"et_contact_person", "Mahesh Pawar", "Please Enter Valid Mobile No."},
                {"et_mobile_no", "9822000104", "Please Enter Address"},
                {"et_email", "sai.agro@", "Please Enter Valid Email Id.!"},
                {"et_email", "sai.agro@example.com", "Please Enter Address"},
                {"et_address", "Shirur Road", "Please Select State"},
        };
        for (String[] s : steps) {
            if (s[0] != null) fill(d, s[0], s[1]);
            press(d, "btn_submit");
            assertEquals(s[2], d.toast());
        }
        d.pick("spinner_state_name", 1);
        press(d, "btn_submit");
        assertEquals("Please Select District", d.toast());
        choose(d, "spinner_dist_name", 1);
        press(d, "btn_submit");
        assertEquals("Please Select Taluka", d.toast());
        // Any real taluka passes the check; position 4 differs from the one used in the other
        // tests.
        choose(d, "spinner_taluka_name", 4);
        press(d, "btn_submit");
        assertEquals("Please Select Route", d.toast());
        choose(d, "spinner_Route", 2);
        submitWithFix(d, "btn_submit", DOC_LAT, DOC_LNG);
        // The server refuses the record as a duplicate and the app stays on the form, so nothing
        // of the form is lost.
        assertEquals("Dealer already exits.....!", d.toast());   // same distributor, same mobile
        assertTrue(d.fragment() instanceof Fragment_Outlet_Details);
    }

    @Test
    public void visitRemarkMarksVisitedLowersTheBadgeAndTheSampleButtonHandsOn() throws Exception {
        punchInRavi();
        Device d = loggedInAt("ravi", "ravi@123", DOC_LAT, DOC_LNG);
        d.drawer();
        // The pending doctor-visit badge is read before the visit so the drop can be checked
        // afterwards.
        int pending = Integer.parseInt(text(d, "tv_doctorvisitCount"));
        d.tap("tr_dealer_enquiry");
        assertEquals("Dr. Anil Jadhav Veterinary Clinic", rowText(d, 0, R.id.tv_name));
        assertEquals(View.GONE, rowView(d, 0, R.id.LinearLayoutviewMain).getVisibility());
        d.row("rv_pin_location", 0, "ll_add_remark");
        assertTrue(d.fragment() instanceof Fragment_Add_Remark);
        // An outlet with no remarks yet opens with this toast, and the route spinner shows today's
        // route.
        assertEquals("No record found..!", d.toast());
        assertEquals("Hadapsar - Saswad", ((Spinner) d.find("spinner_Route")).getSelectedItem().toString());
        press(d, "btn_sample");                          // refused here, so the plain submit below stays plain
        assertEquals("Please Enter Remark..!", d.toast());
        press(d, "btn_submit");
        assertEquals("Please Enter Remark..!", d.toast());
        fill(d, "et_remark", "Discussed mineral mix trial");
        submitWithFix(d, "btn_submit", DOC_LAT, DOC_LNG);
        assertEquals("Record Submitted Successfully.!", d.toast());
        assertTrue(d.fragment() instanceof Fragment_Pin_Location);
        assertEquals("Visited", rowText(d, 0, R.id.tv_visitsStatus));
        d.drawer();
        View badge = d.find("tr_login").getRootView().findViewById(R.id.tv_doctorvisitCount);
        // When one visit was pending the badge is hidden; otherwise it shows one less, for example
        // 3 becomes 2.
        assertTrue(pending == 1 ? badge.getVisibility() == View.GONE : ((TextView) badge).getText().toString().equals(String.valueOf(pending - 1)));

        d.row("rv_pin_location", 0, "ll_add_remark");   // the history now holds the remark
        View first = ((RecyclerView) d.find("rv_remark")).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ravi Patil", ((TextView) first.findViewById(R.id.tv_emp_name)).getText().toString());
        assertEquals("Discussed mineral mix trial", ((TextView) first.findViewById(R.id.tv_remark)).getText().toString());
        // Remark dates start with a day-month-year stamp, so only the date part of today is
        // compared.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
        assertTrue(((TextView) first.findViewById(R.id.tv_date)).getText().toString().startsWith(today));

        press(d, "btn_sample");                          // a doctor's remark can hand on to a sample order
        assertEquals("Please Enter Remark..!", d.toast());
        fill(d, "et_remark", "Left samples of MinMix Gold");
        press(d, "btn_sample");                          // a quick second tap below starts nothing more
        // Going through submitWithFix proves that this tap, not the one before it, opened the
        // sample order and that only one opened.
        submitWithFix(d, "btn_sample", DOC_LAT, DOC_LNG);
        assertTrue(d.fragment() instanceof FragmentSamplePlaceOrder);
        assertEquals("Dr. Anil Jadhav Veterinary Clinic", text(d, "tv_doctorname"));
        // The sample screen's doctorid argument is the outlet id, and its remark list holds both
        // remarks, the later one included.
        String remarks = post("remark_list", "outlet_id", d.fragment().getArguments().getString("doctorid"), "outlet_type", "Dealer");
        assertTrue(remarks, remarks.contains("Left samples of MinMix Gold") && remarks.contains("Discussed mineral mix trial"));
        assertTrue(d.screen().contains("MinMix Gold"));   // ravi's samples load for that doctor
        // No prompt or progress dialog is left open after the hand-on.
        assertTrue(d.dialogs().isEmpty());
    }

    @Test
    public void giftsToADoctorCheckQuantitiesAndAddUpOnTheServer() throws Exception {
        punchInRavi();
        Device d = loggedInAt("ravi", "ravi@123", DOC_LAT, DOC_LNG);
        d.drawer();
        d.tap("tr_dealer_enquiry");
        d.row("rv_pin_location", 0, "llGifts");
        assertTrue(d.fragment() instanceof FragmentGifts);
        press(d, "btnAdd");
        // Adding with no product picked is refused before any quantity is checked.
        assertEquals("Please Enter ProductName / No Gifts Assigned For Selected Products..!", d.toast());
        // Typing part of a name loads suggestions from the server; the first one has 50 in total,
        // none given yet, so 50 are available.
        d.type("atvProductName", "pres");
        d.waitMs(1000);
        d.pick("atvProductName", 0);
        assertEquals("50", text(d, "etTotalQty"));
        assertEquals("0", text(d, "etGivenQty"));
        assertEquals("50", text(d, "etAvailableQty"));
        press(d, "btnAdd");
        assertEquals("Please Enter Assign Qty..!", d.toast());
        fill(d, "etAssignQty", "0");
        press(d, "btnAdd");
        // Zero and 51 both fail the same check: a quantity must be at least 1 and at most the 50
        // available.
        assertEquals("Please Enter Equal or Less Qty..!", d.toast());
        fill(d, "etAssignQty", "51");
        press(d, "btnAdd");
        assertEquals("Please Enter Equal or Less Qty..!", d.toast());
        fill(d, "etAssignQty", "5");
        press(d, "btnAdd");
        assertEquals(1, ((RecyclerView) d.find("rvDoctorGifts")).getAdapter().getItemCount());

        press(d, "llGiftsDetails");
        d.type("atvProductName", "pres");
        d.waitMs(1000);
        d.pick("atvProductName", 0);
        fill(d, "etAssignQty", "2");
        press(d, "btnAdd");
        // The same product cannot be added twice in one list; the second product is then found by
        // a fresh search after the field is cleared.
        assertEquals("Already Gift Added..!", d.toast());
        d.type("atvProductName", "");
        d.waitMs(600);
        d.type("atvProductName", "desk");
        d.waitMs(1000);
        d.pick("atvProductName", 0);
        fill(d, "etAssignQty", "4");
        press(d, "btnAdd");
        assertEquals(2, ((RecyclerView) d.find("rvDoctorGifts")).getAdapter().getItemCount());
        d.row("rvDoctorGifts", 0, "ivEdit");             // a reopened gift stays itself, not the one picked last
        press(d, "btnAdd");
        assertEquals(2, ((RecyclerView) d.find("rvDoctorGifts")).getAdapter().getItemCount());
        d.tap("btnSubmit");
        assertEquals("Gifts given to Dr. Anil Jadhav Veterinary Clinic successfully", d.toast());
        assertTrue(d.fragment() instanceof Fragment_Pin_Location);

        d.row("rv_pin_location", 0, "llGifts");         // the given quantity now counts the 5
        d.type("atvProductName", "pres");
        d.waitMs(1000);
        d.pick("atvProductName", 0);
        // After the submit the 5 given earlier count as given, so 50 - 5 = 45 are available.
        assertEquals("5", text(d, "etGivenQty"));
        assertEquals("45", text(d, "etAvailableQty"));
        // Asks the server directly for 17 of product 2 for this doctor; the server checks stock on
        // its own and refuses, since only 16 are left.
        String refused = post("addGiftsForm", "userId", "7", "doctorId", d.fragment().getArguments().getString("fld_outlet_id"),
                "jsonStringGiftsLists", "[{\"productId\":\"2\",\"assignQty\":17}]");
        assertTrue(refused, refused.contains("\"status\":false") && refused.contains("Only 16 Desk Calendar available"));
    }
}
