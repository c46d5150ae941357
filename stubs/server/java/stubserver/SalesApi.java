package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.CoreApi.uid;
import static stubserver.Store.fail;
import static stubserver.Store.failList;
import static stubserver.Store.obj;
import static stubserver.Store.ok;

/** Product catalogue, sales orders, samples, expenses and target achievement. */
final class SalesApi {
    private SalesApi() {
    }

    static void register(Map<String, ReplacementServer.Handler> h, Store s) {
        h.put("getProducts", r -> categories(s));
        h.put("getProductDetailRates", r -> productRates(s, r));
        h.put("get_category_product_details", r -> catalogue(s));
        h.put("placeOrder", r -> placeOrder(s, r));
        h.put("getSampleWiseData", r -> samples(s, r));
        h.put("placeSampleOrder", r -> placeSampleOrder(s, r));

        h.put("getExpenseParameters", r -> expenseHeads(s));
        h.put("getExpensesStatus", r -> expenseStatus(s, r));
        h.put("add_expense_details", r -> addExpense(s, r));
        h.put("getDaAmount", r -> daAmount(s, r));
        h.put("getExpenseTotalKM", r -> totalKm(s, r));

        h.put("getEmployeeAchievementProductWise", r -> achievement(s, r));
    }

    // ---------------------------------------------------------------- catalogue

    private static Object categories(Store s) {
        List<Object> out = new ArrayList<>();
        for (Seed.Category c : s.seed.categories) {
            out.add(obj("fld_category_id", c.id, "fld_category_name", c.name, "fld_category_path", c.image));
        }
        return ok(out.size() + " categories", out);
    }

    private static double rate(Seed.Packing k, String stateId) {
        Double v = k.stateRates == null ? null : k.stateRates.get(stateId);
        return v == null ? k.rate : v;
    }

    private static Object productRates(Store s, Req r) {
        String cat = r.s("categoryId");
        String stateId = r.s("dealerStateId");
        Map<String, String> dealer = s.outlet(r.s("dealerId"));
        if (stateId.isEmpty() && dealer != null) stateId = dealer.get("fld_outlet_state");
        List<Object> out = new ArrayList<>();
        for (Seed.Product p : s.seed.products) {
            if (!p.categoryId.equals(cat) || p.packings.isEmpty()) continue;
            List<Object> packs = new ArrayList<>();
            for (Seed.Packing k : p.packings) {
                double withGst = rate(k, stateId);
                packs.add(obj("fld_product_details_id", Long.parseLong(k.id), "fld_product_id", p.id, "fld_packing", k.packing,
                        "fld_unit", k.unit, "fld_units_per_case", k.unitsPerCase, "fld_rate_with_gst", withGst,
                        "fld_mrp", Store.fmt(k.mrp), "fld_gst_per", Store.fmt(k.gst),
                        "fld_basic_rate", Store.money(withGst * 100 / (100 + k.gst)), "fld_unit_id", k.unitId,
                        "fld_scheme_qty", k.schemeQty, "fld_extra_qty", k.extraQty, "fld_qty", "0"));
            }
            out.add(product(p, packs));
        }
        if (out.isEmpty()) return failList("No products in this category");
        return ok(out.size() + " product(s)", out);
    }

    private static Map<String, Object> product(Seed.Product p, List<Object> packs) {
        Map<String, Object> m = obj("fld_product_id", Long.parseLong(p.id), "fld_product_name", p.name, "fld_product_path", p.image,
                "fld_product_contents", p.contents, "fld_product_dosage", p.dosage, "fld_product_short_details", p.shortDetails,
                "fld_product_content_hindi", p.contentsHindi, "fld_product_content_marathi", p.contentsMarathi,
                "fld_product_name_marathi", p.nameMarathi, "fld_product_name_hindi", p.nameHindi,
                "fld_product_technical_details", p.technicalDetails, "fld_category_id", p.categoryId, "fld_product_mrp", p.mrp);
        m.put("productDetails", packs);
        return m;
    }

    /** Plain array (org.json caller): categories each with their products. */
    private static Object catalogue(Store s) {
        List<Object> out = new ArrayList<>();
        for (Seed.Category c : s.seed.categories) {
            List<Object> products = new ArrayList<>();
            for (Seed.Product p : s.seed.products) {
                if (!p.categoryId.equals(c.id)) continue;
                products.add(obj("fld_product_id", p.id, "fld_product_name", p.name, "fld_product_path", p.image,
                        "fld_product_contents", p.contents, "fld_product_dosage", p.dosage, "fld_product_short_details", p.shortDetails,
                        "fld_product_technical_details", p.technicalDetails));
            }
            out.add(obj("fld_category_id", c.id, "fld_category_name", c.name, "fld_category_path", c.image, "product", products));
        }
        return out;
    }

    // ---------------------------------------------------------------- orders

    private static JsonArray array(String text) {
        JsonElement e = JsonParser.parseString(text == null || text.isEmpty() ? "[]" : text);
        return e.getAsJsonArray();
    }

    private static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) return e.getAsString().trim();
        }
        return "";
    }

    private static Object placeOrder(Store s, Req r) {
        String userId = uid(r);
        if (s.user(userId) == null) return fail("Invalid user");
        Map<String, String> outlet = s.outlet(r.s("orderTypeId"));
        if (outlet == null) return fail("Please select dealer");
        String stateId = outlet.get("fld_outlet_state");
        if (stateId.isEmpty() || "0".equals(stateId)) return fail("This " + outlet.get("fld_outlet_name") + " Information is not filled");
        JsonArray items;
        try {
            items = array(r.s("productJsonString"));
        } catch (RuntimeException e) {
            return fail("Invalid product list");
        }
        if (items.size() == 0) return fail("Order should contain at least one product");
        Store.Order order = new Store.Order();
        int free = 0;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            String packingId = str(o, "productDetailsId", "fld_product_details_id");
            Object[] pk = s.packing(packingId);
            if (pk == null) return fail("Unknown product packing " + packingId);
            int qty = (int) Store.num(str(o, "quantity"), 0);
            if (qty <= 0) return fail("Quantity must be greater than 0 for " + ((Seed.Product) pk[0]).name);
            Store.Line line = new Store.Line();
            line.productId = ((Seed.Product) pk[0]).id;
            line.packingId = packingId;
            line.qty = qty;
            // Free units of the packing's scheme, as the app computed them ("" when none).
            line.free = (int) Store.num(str(o, "finalPlaceOrderTotalSchemeQty"), 0);
            line.amount = rate((Seed.Packing) pk[1], stateId) * qty;
            order.lines.add(line);
            order.total += line.amount;
            order.totalQty += qty;
            free += line.free;
        }
        order.id = s.newId();
        order.userId = userId;
        order.outletId = outlet.get("fld_outlet_id");
        order.orderType = r.s("orderType").isEmpty() ? outlet.get("fld_outlet_type") : r.s("orderType");
        order.signature = r.s("digitalSignature");
        order.date = Store.today();
        s.orders.add(order);
        return ok("Order ORD-" + order.id + " placed successfully: " + order.totalQty + " unit(s)"
                        + (free > 0 ? " + " + free + " free" : "") + ", Rs. " + Store.money(order.total),
                "success");
    }

    private static Object samples(Store s, Req r) {
        String userId = uid(r);
        if (s.user(userId) == null) return failList("Invalid user");
        List<Object> out = new ArrayList<>();
        for (Seed.Sample sm : s.seed.samples) {
            if (!sm.userId.equals(userId)) continue;
            Object[] pk = s.packing(sm.packingId);
            if (pk == null) continue;
            Seed.Packing k = (Seed.Packing) pk[1];
            int avail = s.sampleAvail.getOrDefault(sm.id, 0);
            out.add(obj("fld_assign_sample_order_det_id", sm.id, "fld_assign_sample_order_id", sm.batchId, "fld_product_id", sm.productId,
                    "fld_product_det_id", sm.packingId, "fld_qty", String.valueOf(sm.qty), "fld_avail_qty", String.valueOf(avail),
                    "fld_is_settled", avail == 0 ? "1" : "0", "fld_packing", k.packing, "fld_unit", k.unit,
                    "fld_product_name", ((Seed.Product) pk[0]).name, "fld_amount", "0", "fld_final_amount", "0",
                    "fld_final_avail_qty", String.valueOf(avail), "fld_order_qty", "", "fld_base_mrp", Store.fmt(sm.baseMrp)));
        }
        if (out.isEmpty()) return failList("No samples assigned");
        return ok(out.size() + " sample product(s)", out);
    }

    private static Object placeSampleOrder(Store s, Req r) {
        String userId = uid(r);
        if (s.user(userId) == null) return fail("Invalid user");
        // The outlet id is only recorded: the app's sample button on the remark screen sends the
        // route id here (Fragment_Add_Remark passes fld_assign_route_id as "doctorid").
        String outletId = r.s("orderTypeId");
        if (outletId.isEmpty()) return fail("Please select outlet");
        JsonArray items;
        try {
            items = array(r.s("productJsonString"));
        } catch (RuntimeException e) {
            return fail("Invalid product list");
        }
        if (items.size() == 0) return fail("Order should contain at least one product");
        Map<String, Integer> wanted = new LinkedHashMap<>();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            String det = str(o, "fldAssignSampleOrderDetId", "fld_assign_sample_order_det_id");
            int qty = (int) Store.num(str(o, "fldOrderQty", "fld_order_qty"), 0);
            if (qty <= 0) return fail("Order quantity cannot be 0 or blank");
            wanted.merge(det, qty, Integer::sum);
        }
        Store.Order order = new Store.Order();
        for (Map.Entry<String, Integer> w : wanted.entrySet()) {
            Seed.Sample sm = null;
            for (Seed.Sample x : s.seed.samples) if (x.id.equals(w.getKey()) && x.userId.equals(userId)) sm = x;
            if (sm == null) return fail("Sample " + w.getKey() + " is not assigned to you");
            int avail = s.sampleAvail.getOrDefault(sm.id, 0);
            if (w.getValue() > avail) return fail("Only " + avail + " available for sample " + sm.id);
            Store.Line line = new Store.Line();
            line.productId = sm.productId;
            line.packingId = sm.id;
            line.qty = w.getValue();
            line.amount = sm.baseMrp * w.getValue();
            order.lines.add(line);
            order.total += line.amount;
            order.totalQty += line.qty;
        }
        for (Store.Line l : order.lines) s.sampleAvail.merge(l.packingId, -l.qty, Integer::sum);
        order.id = s.newId();
        order.userId = userId;
        order.outletId = outletId;
        order.orderType = r.s("orderType");
        order.signature = r.s("digitalSignature");
        order.date = Store.today();
        s.sampleOrders.add(order);
        return ok("Sample order SMP-" + order.id + " placed successfully: " + order.totalQty + " unit(s)", "success");
    }

    // ---------------------------------------------------------------- expenses

    private static Object expenseHeads(Store s) {
        List<Object> out = new ArrayList<>();
        // fldImageName stays null (omitted): the app treats any non-null name as "image picked".
        for (Seed.Named n : s.seed.expenseHeads) out.add(obj("fld_exp_id", n.id, "fld_exp_name", n.name));
        if (out.isEmpty()) return failList("Record not found");
        return ok("Expense parameters", out);
    }

    /** 0 = form allowed, 1 = already submitted, 2 = out-punch pending, 3 = no in-punch that day. */
    private static int expStatus(Store s, String userId, LocalDate d) {
        if (s.expense(userId, d) != null) return 1;
        List<Store.Punch> day = s.punchesOn(userId, d);
        if (day.isEmpty()) return 3;
        for (Store.Punch p : day) if (p.open) return 2;
        return 0;
    }

    private static Object expenseStatus(Store s, Req r) {
        String userId = uid(r);
        if (s.user(userId) == null) return fail("Invalid user");
        LocalDate d = Store.date(r.s("expenses_date"));
        if (d == null) return fail("Invalid expense date");
        return ok("Expense status", obj("allow_day", s.settings.expenseAllowDays, "exp_status", expStatus(s, userId, d)));
    }

    /** Km travelled on a date from the day's punches: last closing km minus first opening km. */
    private static double dayKm(Store s, String userId, LocalDate d) {
        List<Store.Punch> day = s.punchesOn(userId, d);
        if (day.isEmpty()) return 0;
        double km = 0;
        for (Store.Punch p : day) {
            Seed.Vehicle v = s.vehicle(p.vehicleId);
            if (v != null && v.km && !p.open) km += Math.max(0, Store.num(p.closeKm, 0) - Store.num(p.startKm, 0));
        }
        return km;
    }

    private static Object addExpense(Store s, Req r) {
        String userId = uid(r);
        Seed.User u = s.user(userId);
        if (u == null) return fail("Invalid user");
        LocalDate d = Store.date(r.s("expenses_date"));
        if (d == null) return fail("Please Enter Expenses Date");
        if (d.isAfter(Store.today())) return fail("Expense date cannot be in the future");
        if (ChronoUnit.DAYS.between(d, Store.today()) > s.settings.expenseAllowDays) {
            return fail("Expenses can be added for the last " + s.settings.expenseAllowDays + " days only");
        }
        switch (expStatus(s, userId, d)) {
            case 1:
                return fail("Expense already registered for " + d.format(Store.DMY));
            case 2:
                return fail("Please do the out-punch before adding expenses");
            case 3:
                return fail("No in-punch on " + d.format(Store.DMY));
            default:
                break;
        }
        if (r.s("visited_place").isEmpty() && r.s("journy_from").isEmpty()) return fail("Please Enter Visited Place");
        double heads = 0;
        int receipts = 0;
        java.util.Set<String> seen = new java.util.HashSet<>();
        try {
            // The app sends a head once per image attached to it: one amount per head.
            for (JsonElement e : array(r.s("expenseJson"))) {
                JsonObject o = e.getAsJsonObject();
                String id = str(o, "fld_exp_id");
                if (!str(o, "fldImageName").isEmpty()) receipts++;
                if (seen.add(id) && !"1".equals(id)) heads += Store.num(str(o, "Amount", "amount"), 0);
            }
        } catch (RuntimeException e) {
            return fail("Invalid expense details");
        }
        List<Store.Punch> day = s.punchesOn(userId, d);
        Seed.Vehicle v = s.vehicle(day.get(day.size() - 1).vehicleId);
        Store.Expense x = new Store.Expense();
        x.userId = userId;
        x.date = d;
        x.km = Math.round(dayKm(s, userId, d));           // whole km, as the app rounds them
        x.travelAmount = v != null && v.km ? x.km * Store.num(v.rate, 0) : Store.num(r.s("travaling_amount"), 0);
        x.da = Store.num(r.s("daAmount", "da_expense"), 0);
        x.heads = heads;
        x.total = x.travelAmount + x.da + heads;
        x.travelMode = r.s("travaling_mode").isEmpty() ? (v == null ? "" : v.name) : r.s("travaling_mode");
        x.visitedPlace = r.s("visited_place", "journy_from");
        x.remark = r.s("remark");
        x.receipts = receipts;
        s.expenses.add(x);
        return ok("Expense submitted for " + d.format(Store.DMY) + ": " + Store.fmt(x.km) + " km, total Rs. " + Store.money(x.total)
                + (receipts > 0 ? ", " + receipts + " receipt image(s)" : ""), "success");
    }

    private static Object daAmount(Store s, Req r) {
        Seed.User u = s.user(uid(r));
        if (u == null) return failList("Invalid user");
        return ok("DA details", List.of(obj("fld_designation_id", u.designationId, "fld_da", u.da,
                "fld_night_halt_da", u.nightHaltDa, "fld_head_office", u.headOffice)));
    }

    private static Object totalKm(Store s, Req r) {
        String userId = uid(r);
        if (s.user(userId) == null) return fail("Invalid user");
        LocalDate d = Store.date(r.s("expenses_date", "lastDate", "date"));
        if (d == null) d = Store.today();
        return ok("Total km", obj("total_km", Store.fmt(dayKm(s, userId, d))));
    }

    // ---------------------------------------------------------------- target achievement

    /**
     * Targets are seeded per user and product (amount); achievement is the amount of the user's
     * placed orders, optionally limited to a month/year or a date range when the request gives one.
     */
    private static Object achievement(Store s, Req r) {
        String userId = uid(r);
        Seed.User u = s.user(userId);
        if (u == null) return fail("Invalid user");
        LocalDate from = Store.date(r.s("fromDate", "from_date")), to = Store.date(r.s("toDate", "to_date"));
        int month = (int) r.d("month", 0), year = (int) r.d("year", 0);
        Map<String, Double> achievedByProduct = new LinkedHashMap<>();
        double sale = 0;
        for (Store.Order o : s.orders) {
            if (!o.userId.equals(userId)) continue;
            if (from != null && o.date.isBefore(from) || to != null && o.date.isAfter(to)) continue;
            if (month > 0 && o.date.getMonthValue() != month || year > 0 && o.date.getYear() != year) continue;
            for (Store.Line l : o.lines) achievedByProduct.merge(l.productId, l.amount, Double::sum);
            sale += o.total;
        }
        double target = 0;
        List<Object> details = new ArrayList<>();
        for (Seed.Target t : s.seed.targets) {
            if (!t.userId.equals(userId)) continue;
            Seed.Product p = s.product(t.productId);
            if (p == null) continue;
            double got = achievedByProduct.getOrDefault(p.id, 0.0);
            target += t.target;
            Map<String, Object> m = obj("target", Store.money(t.target), "achieved", Store.money(got),
                    "achievedPercentage", t.target <= 0 ? "0.00" : Store.money(got * 100 / t.target),
                    "fld_product_id", Long.parseLong(p.id), "fld_product_name", p.name, "fld_product_path", p.image,
                    "fld_product_description", p.shortDetails, "fld_product_mrp", p.mrp, "fld_category_id", p.categoryId);
            details.add(m);
        }
        return ok("Target achievement", obj("target", target, "targetCollection", u.targetCollection,
                "achievedCollection", 0, "achievedSale", sale, "details", details));
    }
}
