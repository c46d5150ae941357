package com.norvanix.jobs;

import static com.norvanix.jobs.AttendanceJobsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvanix.Device;
import com.norvanix.greendaodb.DaoSession;
import com.norvanix.making.fragment.FragmentPlaceOrderAddProducts;
import com.norvanix.making.fragment.FragmentPlaceOrderConfirmOrder;
import com.norvanix.making.fragment.FragmentSampleOrderCart;
import com.norvanix.making.fragment.Fragment_FullScreenViewActivity;
import com.norvanix.utils.App;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import stubserver.ReplacementServer;

/** Sample order with cart and signature; sales order from products to confirmation. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() {
        server = Device.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    // ---- helpers ----

    private static DaoSession db(Device d) {
        // The greenDAO session of the running app; the cart tables counted below are read through
        // it.
        return ((App) d.app()).getDaoSession();
    }

    private static String text(Device d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /** Text of the view child in row n of the list (the topmost screen's list). */
    private static String rowText(Device d, String list, int n, String child) {
        // shownRow gives a bound holder for row n, and the child is then found by resolving its id
        // name.
        View row = d.shownRow((RecyclerView) d.find(list), n).itemView;
        return ((TextView) row.findViewById(d.app().getResources().getIdentifier(child, "id", d.app().getPackageName()))).getText().toString();
    }

    /** Dealer-search dialog: type (1 Doctor, 2 Dairy, 3 Distributor), search text, first result. */
    private static void dealer(Device d, int type, String search) {
        // Picks a dealer type, types the search text, then taps row 0 of the results; "an" gives
        // no results but "anil" does.
        d.pick("spinnerType", type);
        d.type("dealerAutocomplete", search);
        d.row("mRecyclerView", 0, null);
    }

    private static void sign(Device d) {
        // Opens the signature pad, draws on drawingView and saves. A sales order cannot be placed
        // until this is done.
        d.tap("img_signature");
        d.draw("drawingView");
        d.tap("btn_save");
    }

    /** Adds the packing row of product row n in case mode (1 case) or quantity mode. */
    private static void addToCart(Device d, int n, boolean caseMode, int packing) {
        // Taps the product row's add button, picks case or quantity mode, then taps the packing
        // row at the given position, which adds a cart row.
        d.row("recyclerView", n, "btnAddToCart");
        d.tap(caseMode ? "rvUnitCase" : "rvQuantity");
        d.row("rvProducts", packing, null);
    }

    /** The server's available quantity of a user's sample (det id). */
    private static int serverAvail(String userId, String detId) throws Exception {
        // Scans the user's getSampleWiseData result for the matching det id and returns
        // fld_avail_qty; a missing id fails the test with an AssertionError.
        for (JsonElement e : post("getSampleWiseData", "userId", userId).getAsJsonArray("result")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("fld_assign_sample_order_det_id").getAsString().equals(detId)) return o.get("fld_avail_qty").getAsInt();
        }
        throw new AssertionError("no sample " + detId);
    }

    /** Setup: another order of this user takes qty of the sample, straight at the server. */
    private static void otherSampleOrder(String userId, String detId, int qty) throws Exception {
        // Uses up stock the same way a competing order would, without going through the app.
        post("placeSampleOrder", "empId", userId, "orderTypeId", "1001", "orderType", "Dealer",
                "productJsonString", "[{\"fldAssignSampleOrderDetId\":\"" + detId + "\",\"fldOrderQty\":\"" + qty + "\"}]");
    }

    // ---- sample order ----

    @Test
    public void sampleOrderGoesFromDealerThroughCartAndSignatureToTheServer() throws Exception {
        // Reads the starting stock so the checks don't depend on what earlier tests in the class
        // took from sneha's samples.
        int before504 = serverAvail("8", "504"), before505 = serverAvail("8", "505");
        Device d = StartJobsTest.loggedIn("sneha", "sneha@123");
        d.drawer();
        d.tap("trSampleOrder");
        dealer(d, 1, "meena");
        assertEquals("Dr. Meena Deshmukh Animal Hospital", text(d, "tv_doctorname"));
        assertEquals("CalciBoost Liquid", rowText(d, "rvSamplePlaceOrder", 0, "tvProductName"));
        d.typeInRow("rvSamplePlaceOrder", 0, "etOrderQty", "5");
        d.typeInRow("rvSamplePlaceOrder", 1, "etOrderQty", "3");
        // The shown available quantity drops as soon as a quantity is typed: 5 typed leaves
        // before504 − 5; the amount of 90.0 is 5 units at 18 each.
        assertEquals(String.valueOf(before504 - 5), rowText(d, "rvSamplePlaceOrder", 0, "etAvailQty"));
        assertEquals("90.0", rowText(d, "rvSamplePlaceOrder", 0, "etAmount"));
        d.tap("btnGoToCart");
        assertTrue(d.fragment() instanceof FragmentSampleOrderCart);
        // The cart's grand total counts units, not money: 5 + 3 = 8.
        assertEquals("8", text(d, "tvGrandTotal"));
        sign(d);
        // Saving the signature keeps the user on the cart screen.
        assertTrue(d.fragment() instanceof FragmentSampleOrderCart);
        d.tap("btnPlaceOrder");
        d.tap("Yes");
        assertTrue(d.toast(), d.toast().matches("Sample order SMP-\\d+ placed successfully: 8 unit\\(s\\)"));
        // After the order is placed no fragment is shown and the local sample cart is emptied.
        assertNull(d.fragment());
        assertEquals(0, db(d).getTblSampleCartProductsDao().count());
        // The server's stock goes down by exactly the quantities ordered.
        assertEquals(before504 - 5, serverAvail("8", "504"));
        assertEquals(before505 - 3, serverAvail("8", "505"));
    }

    @Test
    public void sampleQuantitiesAreCheckedAndTheCartEditsDeletesAndStaysWhenTheServerRefuses() throws Exception {
        // Takes all of ravi's stock of sample 503 before he logs in, so row 2 later shows 0
        // available.
        otherSampleOrder("7", "503", serverAvail("7", "503"));
        Device d = StartJobsTest.loggedIn("ravi", "ravi@123");
        d.drawer();
        d.tap("trSampleOrder");
        d.pick("spinnerType", 1);
        d.type("dealerAutocomplete", "an");
        assertEquals(0, ((RecyclerView) d.find("mRecyclerView")).getAdapter().getItemCount());
        d.type("dealerAutocomplete", "anil");
        d.row("mRecyclerView", 0, null);
        d.tap("btnGoToCart");
        assertEquals("Please add at least one valid product with a non-zero quantity!", d.toast());
        d.typeInRow("rvSamplePlaceOrder", 0, "etOrderQty", "0");
        assertEquals("Order quantity cannot be 0 or blank!", d.toast());
        // A quantity above the available stock is refused and the field is cleared.
        d.typeInRow("rvSamplePlaceOrder", 0, "etOrderQty", "999");
        assertEquals("Qty cannot be greater than available Qty!", d.toast());
        assertEquals("", rowText(d, "rvSamplePlaceOrder", 0, "etOrderQty"));
        // 503 is used up: the list refuses it as more than available.
        assertEquals("0", rowText(d, "rvSamplePlaceOrder", 2, "etActualAvailQty"));
        // Row 2 (sample 503) has nothing left, so even 1 counts as more than is available.
        d.typeInRow("rvSamplePlaceOrder", 2, "etOrderQty", "1");
        assertEquals("Qty cannot be greater than available Qty!", d.toast());
        d.typeInRow("rvSamplePlaceOrder", 0, "etOrderQty", "4");
        d.typeInRow("rvSamplePlaceOrder", 1, "etOrderQty", "3");
        // Each accepted quantity creates one cart row, so two are stored before the cart opens.
        assertEquals(2, db(d).getTblSampleCartProductsDao().count());
        d.tap("btnGoToCart");
        // The cart total counts units: 4 + 3 = 7.
        assertEquals("7", text(d, "tvGrandTotal"));
        d.typeInRow("recyclerView", 0, "etOrderQty", "2");
        // Editing row 0 to 2 gives an amount of 48.00, which is 24 per unit.
        assertEquals("48.00", rowText(d, "recyclerView", 0, "etAmount"));
        d.row("recyclerView", 1, "ivDelete");
        d.tap("Yes");
        // Deleting row 1 (3 units) leaves only row 0's 2 units.
        assertEquals("2", text(d, "tvGrandTotal"));
        // Meanwhile another order takes all of 501 but one: the server refuses, the cart stays.
        otherSampleOrder("7", "501", serverAvail("7", "501") - 1);
        d.tap("btnPlaceOrder");
        d.tap("Yes");
        assertEquals("Only 1 available for sample 501", d.toast());
        assertTrue(d.fragment() instanceof FragmentSampleOrderCart);
        assertEquals(1, db(d).getTblSampleCartProductsDao().count());
    }

    // ---- sales order ----

    @Test
    public void salesOrderGoesFromProductsThroughConfirmationToTheServer() {
        Device d = StartJobsTest.loggedIn("ravi", "ravi@123");
        d.drawer();
        d.tap("trSalesOrder");
        // Type position 3 is Distributor; "sai" finds Sai Agro Distributors.
        dealer(d, 3, "sai");
        assertEquals("MinMix Gold", rowText(d, "recyclerView", 0, "tvProductName"));
        // The product image opens a full-screen view; btnClose returns to the product list.
        d.row("recyclerView", 0, "productImg");
        assertTrue(d.fragment() instanceof Fragment_FullScreenViewActivity);
        d.tap("btnClose");
        // MinMix Gold 1 Kg by cases: 2 cases of 10 at 210; CalciBoost 1 Ltr by quantity: 30 at 160,
        // scheme 12 + 1 free.
        addToCart(d, 0, true, 0);
        // Case mode adds one case of 10; imgAdd raises it to 2 cases, 20 units.
        d.row("recyclerView", 0, "imgAdd");
        addToCart(d, 1, false, 0);
        d.typeInRow("recyclerView", 1, "etQuantity", "30");
        // 20 units by case plus 30 by quantity gives 50.0.
        assertEquals("50.0", text(d, "tvQty"));
        assertEquals(2, db(d).getTblCartProductsDao().count());
        d.tap("btnConfirmOrder");
        assertTrue(d.fragment() instanceof FragmentPlaceOrderConfirmOrder);
        assertEquals("Sai Agro Distributors", text(d, "tvDealerName"));
        // 20 × 210 + 30 × 160 = 4200 + 4800 = 9000.00.
        assertEquals("9000.00", text(d, "tvGrandTotal"));
        sign(d);
        d.tap("btnPlaceOrder");
        d.tap("Yes");
        // The 2 free units come from the 12 + 1 scheme on 30 units of CalciBoost: 30 / 12 = 2
        // whole lots.
        assertTrue(d.toast(), d.toast().matches("Order ORD-\\d+ placed successfully: 50 unit\\(s\\) \\+ 2 free, Rs\\. 9000\\.00"));
        assertNull(d.fragment());
        assertEquals(0, db(d).getTblCartProductsDao().count());
    }

    @Test
    public void salesOrderNeedsAFilledDealerProductsAndASignature() {
        Device d = StartJobsTest.loggedIn("ravi", "ravi@123");
        d.drawer();
        d.tap("trSalesOrder");
        // The checks run in a fixed order: dealer first, then products, then signature.
        d.tap("btnConfirmOrder");
        assertEquals("Please select dealer", d.toast());
        dealer(d, 3, "sai");
        d.tap("btnConfirmOrder");
        assertTrue(d.screen().contains("Yet No Products Added in Cart.!"));
        // An empty cart shows a dialog instead of a toast; "Ok" closes it.
        d.tap("Ok");
        addToCart(d, 0, true, 0);
        addToCart(d, 1, true, 1);
        d.tap("btnConfirmOrder");
        // One case of MinMix Gold 1 Kg (10 × 210 = 2100) plus one case of CalciBoost 5 Ltr from
        // packing row 1, which makes that case 4980 − 2100 = 2880.
        assertEquals("4980.00", text(d, "tvGrandTotal"));
        d.tap("btnPlaceOrder");
        assertEquals("Please add digital signature..!", d.toast());
        // Edit MinMix Gold to 15 units, delete CalciBoost 5 Ltr; deleting the last row closes the screen.
        d.typeInRow("recyclerView", 0, "etQuantity", "15");
        // 15 × 210 = 3150, and 3150 + 2880 = 6030.
        assertEquals("6030.00", text(d, "tvGrandTotal"));
        d.row("recyclerView", 1, "imgDelete");
        d.tap("Yes");
        assertEquals("3150.00", text(d, "tvGrandTotal"));
        d.row("recyclerView", 0, "imgDelete");
        d.tap("Yes");
        // Deleting the last cart row closes the confirm screen and goes back to adding products,
        // leaving the cart table empty.
        assertTrue(d.fragment() instanceof FragmentPlaceOrderAddProducts);
        assertEquals(0, db(d).getTblCartProductsDao().count());
    }
}
