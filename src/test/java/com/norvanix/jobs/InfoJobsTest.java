/*
 * Robolectric tests that drive the app through the Device harness against one ReplacementServer,
 * which is started before the class's tests and stopped after them, so server-side changes made by
 * one test, such as placed orders, are still there for later tests in the class. The product tests
 * check how launch compares the stored productUpdatedDate with the server's date, sets the
 * isGetProduct flag, and then either fetches the catalogue or reads the copy cached under
 * "products" in the "NORVANIX" preferences. The other tests check the notification lists, the
 * three ways into About Us, the target-achievement figures worked out from orders posted straight
 * to the server, and the messages shown when there is no network.
 */
package com.norvanix.jobs;

import static com.norvanix.Device.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvanix.Class_Global;
import com.norvanix.Device;
import com.norvanix.making.fragment.Fragment_About_US;
import com.norvanix.making.fragment.Fragment_Category_Product;
import com.norvanix.making.fragment.Fragment_Notifications;
import com.norvanix.making.fragment.Fragment_Product;
import com.norvanix.making.fragment.Fragment_TargetAchievement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.ReplacementServer;

/** Product catalogue, notifications, about us, target achievement. */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {

    /** The seed's maxDateProduct, which getUpdatedDate reports. */
    private static final String SERVER_PRODUCT_DATE = "2025-01-10 10:00:00";

    /**
     * One stub server is shared by every test in this class, so its state carries over from one
     * test to the next.
     */
    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() {
        // Device.startServer supplies the server that every Device in this class talks to;
        // @BeforeClass runs it before any test.
        server = Device.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Stopped once after the last test, not after each one.
        server.stop();
    }

    private static SharedPreferences prefs() {
        // Creates a throwaway Device only to reach the application, then opens the "NORVANIX" file
        // with mode 0 (Context.MODE_PRIVATE), which holds the app's catalogue keys.
        return new Device().app().getSharedPreferences("NORVANIX", 0);
    }

    private static String text(Device d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /**
     * Returns the item view of adapter position n in the named list, failing with a dump of the
     * screen when n is past the adapter's count.
     */
    private static View row(Device d, String list, int n) {
        RecyclerView rv = (RecyclerView) d.find(list);
        assertTrue("no row " + n + " in " + list + "\n" + d.screen(), n < rv.getAdapter().getItemCount());
        // A row that is off screen has no bound view holder, so the list is scrolled to it and the
        // harness settles before the holder is looked up a second time.
        if (rv.findViewHolderForAdapterPosition(n) == null) {
            rv.scrollToPosition(n);
            d.settle();
        }
        return rv.findViewHolderForAdapterPosition(n).itemView;
    }

    private static String rowText(Device d, String list, int n, int childId) {
        // The child view is found by its generated R id on the row, not through the harness's name
        // lookup.
        return ((TextView) row(d, list, n).findViewById(childId)).getText().toString();
    }

    // ---------------------------------------------------------------- product catalogue

    @Test
    public void catalogueFromServerOpensACategoryWithItsProductsAndImages() {
        // Nothing is stored in the preferences here, so the launch check is expected to flag the
        // catalogue as new.
        Device d = new Device().launch();
        assertTrue("App's getUpdatedDate marks a new catalogue", prefs().getBoolean("isGetProduct", false));
        d.drawer();
        d.tap("tr_products");
        // The wait gives the catalogue request time to finish before the categories are counted.
        d.waitMs(500);
        assertTrue(d.fragment() instanceof Fragment_Category_Product);
        assertEquals("Products", text(d, "tv_logo"));
        assertEquals(3, ((RecyclerView) d.find("rv_category")).getAdapter().getItemCount());
        assertEquals("Mineral Mixtures", rowText(d, "rv_category", 0, com.norvanix.R.id.tv_category_name));
        assertEquals("Veterinary Care", rowText(d, "rv_category", 2, com.norvanix.R.id.tv_category_name));
        // The category picture came from IMAGE_URL (the server's placeholder), not the app's noimage.
        View category = row(d, "rv_category", 1);
        // A gone progress view together with a Picasso drawable shows that loading the picture
        // finished.
        assertEquals(View.GONE, category.findViewById(com.norvanix.R.id.progressView).getVisibility());
        assertEquals("PicassoDrawable", ((ImageView) category.findViewById(com.norvanix.R.id.iv_product))
                .getDrawable().getClass().getSimpleName());
        // Cached for the next open, flag cleared.
        assertFalse(prefs().getBoolean("isGetProduct", true));
        // The cached JSON carries the products nested inside their categories, so a product name
        // is enough to show the whole catalogue was stored.
        assertTrue(prefs().getString("products", "").contains("MilkPro Bypass Fat"));

        // Tapping the llCategory child of row 1 opens that category; the assertions below show it
        // holds MilkPro Bypass Fat and Rumen Care.
        d.row("rv_category", 1, "llCategory");
        d.waitMs(400);
        assertTrue(d.fragment() instanceof Fragment_Product);
        assertEquals(2, ((RecyclerView) d.find("rv_product")).getAdapter().getItemCount());
        View product = row(d, "rv_product", 0);
        assertEquals("MilkPro Bypass Fat", ((TextView) product.findViewById(com.norvanix.R.id.tvProductName)).getText().toString());
        assertEquals("Energy supplement for high yielders",
                ((TextView) product.findViewById(com.norvanix.R.id.tvProductDescription)).getText().toString());
        assertEquals("Rumen Care", rowText(d, "rv_product", 1, com.norvanix.R.id.tvProductName));
        assertEquals("PicassoDrawable", ((ImageView) product.findViewById(com.norvanix.R.id.ivProduct))
                .getDrawable().getClass().getSimpleName());

        // Back returns to the category list, not to the screen the drawer was opened from.
        d.back();
        assertTrue(d.fragment() instanceof Fragment_Category_Product);
    }

    /**
     * Prefs are written before launch, and because the stored date equals SERVER_PRODUCT_DATE the
     * catalogue is read from the cache and not refetched.
     */
    @Test
    public void unchangedCatalogueOpensTheCachedCopyASingleCategoryStraightToItsProductsAnEmptyOneNoMatch() {
        // Same date as the server: getUpdatedDate leaves isGetProduct false, so the cache is read.
        prefs().edit().putString("productUpdatedDate", SERVER_PRODUCT_DATE).putBoolean("isGetProduct", false)
                .putString("products", "[{\"fld_category_id\":\"9\",\"fld_category_name\":\"Cached\",\"fld_category_path\":\"\","
                        + "\"product\":[{\"fld_product_id\":\"1\",\"fld_product_name\":\"Cached Tonic\",\"fld_product_path\":\"\","
                        + "\"fld_product_contents\":\"\",\"fld_product_dosage\":\"\",\"fld_product_short_details\":\"From the cache\"}]}]")
                .commit();
        Device d = new Device().launch();
        d.drawer();
        d.tap("tr_products");
        // With only one cached category, the products entry goes straight to Fragment_Product and
        // skips the category list.
        assertTrue(d.fragment() instanceof Fragment_Product);
        assertEquals("Cached Tonic", rowText(d, "rv_product", 0, com.norvanix.R.id.tvProductName));
        assertEquals("From the cache", rowText(d, "rv_product", 0, com.norvanix.R.id.tvProductDescription));
        // The flag stays false after opening, so the next open will still read the cache.
        assertFalse(prefs().getBoolean("isGetProduct", true));

        // An empty cached catalogue.
        prefs().edit().putString("products", "[]").commit();
        // The cache is overwritten after launch; because isGetProduct is still false, this second
        // open reads "[]" and finds no categories.
        d.drawer();
        d.tap("tr_products");
        assertTrue(d.fragment() instanceof Fragment_Category_Product);
        assertEquals("No Match Record Found", d.toast());
        // The count is of laid-out children: an empty catalogue lays out no rows.
        assertEquals(0, ((RecyclerView) d.find("rv_category")).getChildCount());
    }

    @Test
    public void changedCatalogueDateRefetchesOverTheStaleCache() {
        // A stored date older than the server's makes launch flag a refetch, even though a cached
        // catalogue is present.
        prefs().edit().putString("productUpdatedDate", "2024-06-01 09:00:00").putBoolean("isGetProduct", false)
                .putString("products", "[]").commit();
        Device d = new Device().launch();
        assertTrue(prefs().getBoolean("isGetProduct", false));
        // Launch stores the server's date in place of the stale one, so only the next change to
        // the catalogue triggers another fetch.
        assertEquals(SERVER_PRODUCT_DATE, prefs().getString("productUpdatedDate", ""));
        d.drawer();
        d.tap("tr_products");
        assertEquals(3, ((RecyclerView) d.find("rv_category")).getAdapter().getItemCount());
        // The fetch overwrites the stale "[]" cache with the server's catalogue.
        assertTrue(prefs().getString("products", "").contains("Mineral Mixtures"));
    }

    // ---------------------------------------------------------------- notifications

    @Test
    public void notificationsFromTheBroadcastListGeneralOnesThenFromTheDrawerTheUsersOwnNumbered() {
        Device d = new Device().launch();
        // The broadcast has an empty action and carries fromNotifications=true, which opens the
        // notification screen without going through the drawer.
        d.app().sendBroadcast(new Intent("").putExtra("fromNotifications", true));
        d.settle();
        assertTrue(d.fragment() instanceof Fragment_Notifications);
        // Before any login only the one general notification is listed.
        assertEquals(1, ((RecyclerView) d.find("recyclerView")).getAdapter().getItemCount());
        assertEquals("Welcome", rowText(d, "recyclerView", 0, com.norvanix.R.id.tv_noti_title));

        d.drawer();
        // Logs in as ravi from the drawer, then reopens notifications so the list is loaded for
        // his account.
        d.tap("tr_login");
        d.type("et_username", "ravi");
        d.type("et_password", "ravi@123");
        d.tap("btn_sign_up");
        d.waitMs(1000);
        d.drawer();
        d.tap("tr_notifications");
        // Signed in, the list has two rows: ravi's own notification first, then the general one.
        assertEquals(2, ((RecyclerView) d.find("recyclerView")).getAdapter().getItemCount());
        View first = row(d, "recyclerView", 0);
        // tv_sr_no numbers the rows from 1, not from the adapter's zero-based position.
        assertEquals("1", ((TextView) first.findViewById(com.norvanix.R.id.tv_sr_no)).getText().toString());
        assertEquals("Monthly target", ((TextView) first.findViewById(com.norvanix.R.id.tv_noti_title)).getText().toString());
        assertEquals("05-01-2025 09:30 AM", ((TextView) first.findViewById(com.norvanix.R.id.tv_noti_date)).getText().toString());
        assertEquals("Your monthly target has been updated.",
                ((TextView) first.findViewById(com.norvanix.R.id.tv_noti)).getText().toString());
        assertEquals("2", rowText(d, "recyclerView", 1, com.norvanix.R.id.tv_sr_no));
        assertEquals("Welcome", rowText(d, "recyclerView", 1, com.norvanix.R.id.tv_noti_title));
    }

    @Test
    public void noNotificationsSaysSoAndKeepsTheEmptyText() throws Exception {
        // A server whose state holds no notifications: the seed without them.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // The notifications key is replaced with an empty array, and the rest of the seed is kept
        // as it is.
        seed.add("notifications", new JsonArray());
        File seedFile = File.createTempFile("seed-no-notifications", ".json");
        seedFile.deleteOnExit();
        Files.write(seedFile.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        String base = Class_Global.Base_Url;
        // The property only has to be set while ReplacementServer.start runs, which starts a
        // second server on a free port (port 0) from this seed; it is cleared straight away so
        // servers started later use the default seed.
        System.setProperty("stubserver.seed", seedFile.getPath());
        ReplacementServer empty = ReplacementServer.start(0);
        System.clearProperty("stubserver.seed");
        try {
            Device d = new Device().launch();
            // Base_Url is switched only after launch, so startup still talks to the class's server
            // and only the notification request goes to the empty one.
            Class_Global.Base_Url = "http://127.0.0.1:" + empty.port() + "/";
            d.drawer();
            d.tap("tr_notifications");
            assertEquals("No notifications found..!", d.toast());
            assertEquals("No records found", text(d, "tvNoRecords"));
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests pointed at a
            // stopped server.
            Class_Global.Base_Url = base;
            empty.stop();
        }
    }

    // ---------------------------------------------------------------- about us

    @Test
    public void aboutUsFromTheDrawerCropsRowAndAppBarButton() {
        Device d = new Device().launch();
        // Each of the three entries must open About Us; only the drawer rows need the drawer
        // opened first, and btnAboutUs sits on the app bar.
        for (String entry : new String[]{"tr_about_us", "tr_crops", "btnAboutUs"}) {
            if (!entry.startsWith("btn")) d.drawer();
            d.tap(entry);
            assertTrue(entry, d.fragment() instanceof Fragment_About_US);
            assertEquals("About Us", text(d, "tv_logo"));
            // The harness's screen dump lists views as "class: text", so this checks that a
            // MaterialTextView showing the company name is on screen.
            assertTrue(d.screen().contains("MaterialTextView: Norvanix"));
        }
    }

    // ---------------------------------------------------------------- target achievement

    @Test
    public void targetAchievementShowsTargetsAndWhatTheUsersOrdersAchievedPerProduct() throws Exception {
        // Setup: two orders of ravi's (outlet 1001, his dealer) placed on the server directly.
        post("placeOrder", "empId", "7", "orderTypeId", "1001", "orderType", "Dealer",
                "productJsonString", "[{\"productDetailsId\":\"1001\",\"quantity\":\"10\"}]");
        // Both orders are ravi's (empId 7). Items 1001 and 1002 count toward MinMix Gold and 2001
        // toward MilkPro Bypass Fat, as the per-product lines below show.
        post("placeOrder", "empId", "7", "orderTypeId", "1001", "orderType", "Dealer",
                "productJsonString", "[{\"productDetailsId\":\"2001\",\"quantity\":\"2\"},{\"productDetailsId\":\"1002\",\"quantity\":\"1\"}]");
        // A refused order (no quantity) achieves nothing.
        assertTrue(post("placeOrder", "empId", "7", "orderTypeId", "1001", "orderType", "Dealer",
                "productJsonString", "[{\"productDetailsId\":\"3001\",\"quantity\":\"0\"}]")
                .contains("Quantity must be greater than 0 for Teat Dip"));
        // Logged in only after the orders exist, so the screen's first request already includes
        // them.
        Device d = StartJobsTest.loggedIn("ravi", "ravi@123");
        d.drawer();
        d.tap("trTargetAchieve");
        assertTrue(d.fragment() instanceof Fragment_TargetAchievement);
        // The sales target 80000 is the sum of the three product targets: 20000 + 50000 + 10000.
        assertEquals("Sales Target : 80000.0", text(d, "tvTarget"));
        // 10 x 210 + 2 x 1150 + 1 x 980
        assertEquals("Achieved Sale : 5380.0", text(d, "tvAchievedSale"));
        assertEquals("Collection Target : 60000.0", text(d, "tvTargetCollection"));
        assertEquals("Achieved Collection : 0.0", text(d, "tvAchievedCollection"));
        LinearLayout lines = (LinearLayout) d.find("llProducts");
        assertEquals(3, lines.getChildCount());
        // Per product: MinMix Gold 10 × 210 + 1 × 980 = 3080, and 3080 / 20000 = 15.40%; MilkPro 2
        // × 1150 = 2300, and 2300 / 50000 = 4.60%; the refused Teat Dip order adds nothing.
        assertEquals("MinMix Gold : 3080.00 / 20000.00 (15.40%)", ((TextView) lines.getChildAt(0)).getText().toString());
        assertEquals("MilkPro Bypass Fat : 2300.00 / 50000.00 (4.60%)", ((TextView) lines.getChildAt(1)).getText().toString());
        assertEquals("Teat Dip : 0.00 / 10000.00 (0.00%)", ((TextView) lines.getChildAt(2)).getText().toString());

        // Offline: not asked, nothing shown.
        ConnectivityManager cm = (ConnectivityManager) d.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the app's connectivity check fail without
        // touching the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        d.drawer();
        d.tap("trTargetAchieve");
        assertEquals("No Internet Connection..!", d.toast());
        // An empty target field shows the screen made no request and did not keep the previous
        // figures.
        assertEquals("", text(d, "tvTarget"));

        // Another user's achievement counts only that user's orders.
        JsonObject sneha = JsonParser.parseString(post("getEmployeeAchievementProductWise", "empId", "8")).getAsJsonObject();
        // Queried straight at the server: sneha (empId 8) has her own 23000 target and none of
        // ravi's sales.
        assertEquals(0.0, sneha.getAsJsonObject("result").get("achievedSale").getAsDouble(), 0.001);
        assertEquals(23000.0, sneha.getAsJsonObject("result").get("target").getAsDouble(), 0.001);
        JsonObject nobody = JsonParser.parseString(post("getEmployeeAchievementProductWise", "empId", "99")).getAsJsonObject();
        // An empId the seed does not know gets status false with "Invalid user", not an empty
        // result.
        assertFalse(nobody.get("status").getAsBoolean());
        assertEquals("Invalid user", nobody.get("message").getAsString());
    }

    // ---------------------------------------------------------------- offline

    @Test
    public void offlineCatalogueAndNotificationsSayThereIsNoConnection() {
        Device d = new Device().launch();
        ConnectivityManager cm = (ConnectivityManager) d.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed after launch, so startup works normally and only the later taps
        // run offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        d.drawer();
        d.tap("tr_products");
        // The catalogue and notification screens word their offline messages differently, so each
        // assertion matches its own screen's text exactly.
        assertEquals("No Internet connection !!!!!", d.toast());
        // The catalogue screen still opens with no network; it just shows the message.
        assertTrue(d.fragment() instanceof Fragment_Category_Product);
        d.drawer();
        d.tap("tr_notifications");
        assertEquals("No internet connection..!", d.toast());
        assertEquals("No records found", text(d, "tvNoRecords"));
    }
}
