/*
 * Registers handlers, keyed by action name, that read request fields through Req and read or
 * change the lists held by Store (outlets, remarks, farmers, farmer visits, gifts given) and the
 * seed masters. Outlets and farmers are flat string maps: newOutlet and newFarmer create them, and
 * applyOutlet and applyFarmer fill them and derive district, taluka and route names from the
 * stored ids. Updates run the same apply step on the stored map. Listings filter by type, by route
 * or by user scope, and the outlet listing sorts by distance before taking a page from startLimit.
 * Gift availability is the assigned quantity minus what giftsGiven already records, and addGifts
 * checks the whole list before it records any entry.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.CoreApi.uid;
import static stubserver.Store.fail;
import static stubserver.Store.failList;
import static stubserver.Store.obj;
import static stubserver.Store.ok;

/** Outlets (doctor/medical/dairy/distributor), remarks, farmers, location masters, gifts, notifications. */
final class FieldApi {
    private FieldApi() {
    }

    static final Set<String> OUTLET_TYPES = Set.of("Dealer", "Medical", "Dairy", "Distributor");

    static void register(Map<String, ReplacementServer.Handler> h, Store s) {
        h.put("getNearByOutlets", r -> outlets(s, r));
        h.put("pin_location", r -> addOutlet(s, r));
        h.put("update_pin_location", r -> updateOutlet(s, r));
        h.put("remark_list", r -> remarkList(s, r));
        h.put("add_remark", r -> addRemark(s, r));
        h.put("getTalukaWiseOutletForOrderNew", r -> dealerSearch(s, r));
        h.put("getTalukaWiseOutletForOrder", r -> dealerSearch(s, r));
        h.put("getPendingRouteVisitCount", r -> pendingCounts(s, r));

        h.put("getFarmerDetails", r -> farmerList(s, r));
        h.put("add_farmer_details", r -> saveFarmer(s, r, false));
        h.put("update_farmer_details", r -> saveFarmer(s, r, true));
        h.put("add_remark_farmer", r -> farmerRemark(s, r));

        h.put("get_state", r -> states(s));
        h.put("get_district_taluka", r -> districts(s, r));
        h.put("get_person_category", r -> named(s.seed.personCategories, "fld_category_id", "fld_category_name"));
        h.put("getCropAndIrigationDetails", r -> cropsAndIrrigation(s));

        h.put("getDoctorGifts", r -> giftSearch(s, r));
        h.put("getTotalGifts", r -> giftTotal(s, r));
        h.put("getDoctorGiftsProduct", r -> giftAvailable(s, r));
        h.put("addGiftsForm", r -> addGifts(s, r));

        h.put("getNotificationList", r -> notifications(s, r));
    }

    // ---------------------------------------------------------------- outlets

    /** Builds a stored outlet from pin_location style fields (also used for the seed outlets). */
    static Map<String, String> newOutlet(Store s, Map<String, String> p, String createdBy) {
        Map<String, String> o = new LinkedHashMap<>();
        String now = Store.today().format(Store.ISO) + " " + LocalTime.now().withNano(0);
        o.put("fld_outlet_id", s.newId());
        o.put("fld_business_center_id", "1");
        o.put("fld_outlet_name", "");
        o.put("fld_outlet_password", "");
        o.put("fld_outlet_address", "");
        o.put("fld_outlet_person", "");
        o.put("fld_outletper_phone", "");
        for (String k : new String[]{"fld_manager_name", "fld_manager_mobile_no", "fld_adhaar_no", "fld_pan_no", "fld_dob",
                "fld_anniversary_date", "fld_company_details", "fld_turn_over", "fld_established_year", "fld_accountant_name",
                "fld_accountant_email", "fld_firm_type", "fld_outletper_mobile", "fld_visit_type", "fld_followup_date",
                "fld_followup_type", "fld_outlet_type", "fld_outlet_mobile", "fld_fertilizer_licence", "fld_ferti_license_end_date",
                "fld_pesticides_licence", "fld_seed_licence", "fld_credit_limit", "fld_gst_no", "fld_outletper_email", "fld_remark",
                "fld_latitude", "fld_longitude", "fld_geo_address", "fld_outlet_state", "fld_outlet_district", "fld_outlet_taluka",
                "fld_outlet_city", "fld_mobile_info", "fld_fcm_id", "fld_mobile_imei"}) {
            o.put(k, "");
        }
        o.put("fld_status", "1");
        o.put("fld_registration_type", "App");
        o.put("fld_created_by", createdBy);
        o.put("fld_created_date", now);
        o.put("fld_updated_by", createdBy);
        o.put("fld_updated_date", now);
        o.put("fld_system_date", now);
        o.put("fld_isdeleted", "0");
        o.put("fld_outlet_type", p.getOrDefault("type", ""));
        o.put("fld_mobile_info", p.getOrDefault("mobile_info", ""));
        o.put("fld_mobile_imei", p.getOrDefault("mobile_imei", ""));
        applyOutlet(s, o, p);
        return o;
    }

    private static void applyOutlet(Store s, Map<String, String> o, Map<String, String> p) {
        String[][] map = {{"outlet_name", "fld_outlet_name"}, {"contact_person", "fld_outlet_person"}, {"gst_no", "fld_gst_no"},
                {"mobile_no", "fld_outletper_mobile"}, {"mobile_no2", "fld_outlet_mobile"}, {"email_id", "fld_outletper_email"},
                {"pesticides_licence", "fld_pesticides_licence"}, {"address", "fld_outlet_address"}, {"state", "fld_outlet_state"},
                {"district", "fld_outlet_district"}, {"taluka", "fld_outlet_taluka"}, {"remark", "fld_remark"},
                {"city", "fld_outlet_city"}, {"latitude", "fld_latitude"}, {"longitude", "fld_longitude"},
                {"geoAddress", "fld_geo_address"}, {"route_id", "fld_assign_route_id"}};
        for (String[] m : map) {
            String v = p.get(m[0]);
            if (v != null) o.put(m[1], v.trim());
        }
        Seed.District d = s.district(o.get("fld_outlet_district"));
        Seed.Named t = s.taluka(o.get("fld_outlet_taluka"));
        o.put("fld_dist_name", d == null ? "" : d.name);
        o.put("fld_name", t == null ? "" : t.name);
        String route = o.getOrDefault("fld_assign_route_id", "");
        o.put("fld_assign_route_id", route);
        o.put("fld_route_id", route);
        o.put("fld_route_name", s.routeName(route));
    }

    private static String digits(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    /** null when the outlet form is acceptable, otherwise the reason. */
    private static String checkOutlet(Store s, Req r, String type) {
        if (!OUTLET_TYPES.contains(type)) return "Invalid outlet type";
        if (r.s("outlet_name").isEmpty()) return "Please enter name";
        if (digits(r.s("mobile_no")).length() < 10) return "Please enter valid mobile no";
        if (r.s("address").isEmpty()) return "Please enter address";
        if (s.state(r.s("state")) == null || s.district(r.s("district")) == null || s.taluka(r.s("taluka")) == null) {
            return "Please select state, district and taluka";
        }
        if (s.route(r.s("route_id")) == null) return "Please select route";
        return null;
    }

    private static Object addOutlet(Store s, Req r) {
        String userId = uid(r);
        if (s.user(userId) == null) return Store.status("error", "Invalid user");
        String type = r.s("type");
        String why = checkOutlet(s, r, type);
        if (why != null) return Store.status("error", why);
        String mobile = digits(r.s("mobile_no")), name = r.s("outlet_name");
        for (Map<String, String> o : s.outlets) {
            if (!o.get("fld_outlet_type").equals(type)) continue;
            boolean sameMobile = digits(o.get("fld_outletper_mobile")).equals(mobile);
            boolean sameName = o.get("fld_outlet_name").equalsIgnoreCase(name) && o.get("fld_outlet_taluka").equals(r.s("taluka"));
            if (sameMobile || sameName) return Store.status("already_exists_delar", "Already registered: " + o.get("fld_outlet_name"));
            if (!r.s("mobile_imei").isEmpty() && r.s("mobile_imei").equals(o.get("fld_mobile_imei"))) {
                return Store.status("already_exists_mobile_imei", "Device already registered");
            }
        }
        Map<String, String> o = newOutlet(s, r.params, userId);
        s.outlets.add(o);
        s.setLastLocation(userId, r.s("latitude"), r.s("longitude"));
        return Store.status("success-" + o.get("fld_outlet_id"), "Record inserted");
    }

    private static Object updateOutlet(Store s, Req r) {
        String userId = uid(r);
        Map<String, String> o = s.outlet(r.s("outlet_id"));
        if (s.user(userId) == null || o == null) return Store.status("error", "Unknown outlet");
        String why = checkOutlet(s, r, o.get("fld_outlet_type"));
        if (why != null) return Store.status("error", why);
        String mobile = digits(r.s("mobile_no"));
        for (Map<String, String> x : s.outlets) {
            if (x != o && x.get("fld_outlet_type").equals(o.get("fld_outlet_type")) && digits(x.get("fld_outletper_mobile")).equals(mobile)) {
                return Store.status("error", "Mobile no already used by " + x.get("fld_outlet_name"));
            }
        }
        Map<String, String> p = new LinkedHashMap<>(r.params);
        p.remove("type");
        applyOutlet(s, o, p);
        o.put("fld_updated_by", userId);
        o.put("fld_updated_date", Store.today().format(Store.ISO) + " " + LocalTime.now().withNano(0));
        return Store.status("success", "Record updated");
    }

    private static Object outlets(Store s, Req r) {
        String userId = uid(r);
        Seed.User u = s.user(userId);
        if (u == null) return failList("Invalid user");
        String type = r.s("type");
        if (!OUTLET_TYPES.contains(type)) return failList("Invalid outlet type");
        boolean byRoute = !"all".equalsIgnoreCase(r.s("listType"));
        String routeId = r.s("route_id");
        if (byRoute && routeId.isEmpty()) return failList("No route selected");
        String q = r.s("dealerName").toLowerCase(Locale.ROOT);
        double lat = r.d("latitude", 0), lng = r.d("longitude", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> o : s.outlets) {
            if (!o.get("fld_outlet_type").equals(type) || "1".equals(o.get("fld_isdeleted"))) continue;
            if (byRoute ? !o.get("fld_assign_route_id").equals(routeId) : !s.inScope(u, o.get("fld_assign_route_id"), o.get("fld_created_by"))) continue;
            if (!q.isEmpty() && !(o.get("fld_outlet_name") + " " + o.get("fld_outlet_person")).toLowerCase(Locale.ROOT).contains(q)) continue;
            Map<String, Object> row = new LinkedHashMap<>(o);
            double olat = Store.num(o.get("fld_latitude"), 0), olng = Store.num(o.get("fld_longitude"), 0);
            double dist = (olat == 0 && olng == 0) || (lat == 0 && lng == 0) ? 999999 : Store.metres(lat, lng, olat, olng);
            row.put("definedRadius", Store.fmt(s.settings.outletRadius));
            row.put("outletDistance", String.format(Locale.ROOT, "%.2f", dist));
            row.put("fld_visit_status", s.outletVisitedToday(o.get("fld_outlet_id"), userId) ? "1" : "0");
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble(m -> Double.parseDouble((String) m.get("outletDistance"))));
        int start = (int) Math.max(0, r.d("startLimit", 0));
        int size = Math.max(1, s.settings.outletPageSize);
        List<Object> page = new ArrayList<>(rows.subList(Math.min(start, rows.size()), Math.min(start + size, rows.size())));
        if (page.isEmpty()) return failList("No Record Found");
        return ok(page.size() + " record(s) of " + rows.size(), page);
    }

    private static Object remarkList(Store s, Req r) {
        Map<String, String> o = s.outlet(r.s("outlet_id"));
        if (o == null) return Store.status("no_records", "Unknown outlet");
        String type = r.s("outlet_type");
        List<Object> data = new ArrayList<>();
        for (int i = s.remarks.size() - 1; i >= 0; i--) {
            Store.Remark m = s.remarks.get(i);
            if (!m.outletId.equals(o.get("fld_outlet_id")) || !type.isEmpty() && !type.equals(m.outletType)) continue;
            Seed.User u = s.user(m.userId);
            data.add(obj("fld_adm_name", u == null ? "" : u.name, "fld_outlet_name", o.get("fld_outlet_name"),
                    "fld_date", m.date.format(Store.ISO), "fld_time", m.time.format(Store.SHORT_TIME), "fld_remark", m.remark));
        }
        if (data.isEmpty()) return Store.status("no_records", "No remarks");
        Map<String, Object> m = Store.status("success", null);
        m.put("data", data);
        return m;
    }

    private static Object addRemark(Store s, Req r) {
        String userId = uid(r);
        Map<String, String> o = s.outlet(r.s("outlet_id"));
        if (s.user(userId) == null || o == null) return Store.status("error", "Unknown user or outlet");
        if (r.s("remark").isEmpty()) return Store.status("error", "Please enter remark");
        Store.Remark m = new Store.Remark();
        m.outletId = o.get("fld_outlet_id");
        m.outletType = r.s("outlet_type").isEmpty() ? o.get("fld_outlet_type") : r.s("outlet_type");
        m.userId = userId;
        m.routeId = r.s("route_id").isEmpty() ? o.get("fld_assign_route_id") : r.s("route_id");
        m.remark = r.s("remark");
        m.date = Store.today();
        m.time = LocalTime.now().withNano(0);
        s.remarks.add(m);
        s.setLastLocation(userId, r.s("latitude"), r.s("longitude"));
        return Store.status("true", "Remark saved");
    }

    private static Object dealerSearch(Store s, Req r) {
        Seed.User u = s.user(uid(r));
        if (u == null) return failList("Invalid user");
        String type = r.s("selectedDealerType");
        String q = r.s("searchText").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (Map<String, String> o : s.outlets) {
            if (!type.isEmpty() && !o.get("fld_outlet_type").equals(type)) continue;
            if (!s.inScope(u, o.get("fld_assign_route_id"), o.get("fld_created_by"))) continue;
            if (!o.get("fld_outlet_name").toLowerCase(Locale.ROOT).contains(q)) continue;
            String state = o.get("fld_outlet_state");
            out.add(obj("fld_outlet_id", o.get("fld_outlet_id"), "fld_outlet_name", o.get("fld_outlet_name"),
                    "fld_outlet_person", o.get("fld_outlet_person"), "fld_outletper_mobile", o.get("fld_outletper_mobile"),
                    "fld_outlet_address", o.get("fld_outlet_address"), "fld_code", "OUT-" + o.get("fld_outlet_id"),
                    "fld_registration_type", o.get("fld_registration_type"), "fld_outlet_state", state.isEmpty() ? "0" : state));
        }
        if (out.isEmpty()) return failList("No record found");
        return ok(out.size() + " record(s) found", out);
    }

    private static Object pendingCounts(Store s, Req r) {
        String userId = uid(r);
        Seed.User u = s.user(userId);
        if (u == null) return failList("Invalid user");
        String routeId = r.s("routeId", "route_id");
        Map<String, Object> c = obj("Distributor", 0, "Dairy", 0, "Farmer", 0, "Medical", 0, "Dealer", 0);
        if (!routeId.isEmpty()) {
            for (Map<String, String> o : s.outlets) {
                if (o.get("fld_assign_route_id").equals(routeId) && !s.outletVisitedToday(o.get("fld_outlet_id"), userId)) {
                    c.merge(o.get("fld_outlet_type"), 1, (a, b) -> (Integer) a + (Integer) b);
                }
            }
            for (Map<String, String> f : s.farmers) {
                if (f.get("fld_assign_route_id").equals(routeId) && !s.farmerVisitedToday(f.get("fld_farmer_id"), userId)) {
                    c.merge("Farmer", 1, (a, b) -> (Integer) a + (Integer) b);
                }
            }
        }
        return ok("Pending visits", List.of(c));
    }

    // ---------------------------------------------------------------- farmers

    private static String trimCsv(String s) {
        return String.join(",", Store.csv(s));
    }

    /** Builds a stored farmer from add_farmer_details style fields (also used for the seed farmers). */
    static Map<String, String> newFarmer(Store s, Map<String, String> p) {
        Map<String, String> f = new LinkedHashMap<>();
        f.put("fld_farmer_id", s.newId());
        f.put("fld_created_by", p.getOrDefault("user_id", ""));
        f.put("fld_isdownload", "0");
        applyFarmer(s, f, p);
        return f;
    }

    private static void applyFarmer(Store s, Map<String, String> f, Map<String, String> p) {
        String[][] map = {{"fld_farmer_name", "fld_farmer_name"}, {"fld_address", "fld_address"}, {"fld_mobile_no", "fld_mobile_no"},
                {"fld_mobile_no2", "fld_mobile_no2"}, {"fld_email_id", "fld_email_id"}, {"state", "fld_state_id"},
                {"district", "fld_dist_id"}, {"taluka", "fld_taluka_id"}, {"fld_category_id", "fld_category_id"},
                {"fld_village", "fld_city"}, {"selectedCropId", "fld_crop_id"}, {"selectedAcers", "fld_acre"},
                {"selectedIrrigationId", "fld_irrigation_id"}, {"currentProductUsed", "fld_current_product_used"},
                {"selectedProductId", "fld_product_id"}, {"route_id", "fld_assign_route_id"}, {"latitude", "fld_latitude"},
                {"longitude", "fld_longitude"}};
        for (String[] m : map) {
            String v = p.get(m[0]);
            if (v == null) {
                f.putIfAbsent(m[1], "");
                continue;
            }
            v = v.trim();
            if (m[1].equals("fld_crop_id") || m[1].equals("fld_acre") || m[1].equals("fld_product_id")) v = trimCsv(v);
            f.put(m[1], v);
        }
        Seed.State st = s.state(f.get("fld_state_id"));
        Seed.District d = s.district(f.get("fld_dist_id"));
        Seed.Named t = s.taluka(f.get("fld_taluka_id"));
        Seed.Named c = Store.named(s.seed.personCategories, f.get("fld_category_id"));
        f.put("stateName", st == null ? "" : st.name);
        f.put("fld_dist_name", d == null ? "" : d.name);
        f.put("talukaName", t == null ? "" : t.name);
        f.put("fld_category_name", c == null ? "" : c.name);
        f.put("fld_route_id", f.get("fld_assign_route_id"));
        f.put("fld_route_name", s.routeName(f.get("fld_assign_route_id")));
    }

    private static Object saveFarmer(Store s, Req r, boolean update) {
        String userId = uid(r);
        if (s.user(userId) == null) return Store.status("error", "Invalid user");
        Map<String, String> existing = update ? s.farmer(r.s("fld_farmer_id")) : null;
        if (update && existing == null) return Store.status("error", "Unknown farmer");
        String name = r.s("fld_farmer_name"), mobile = digits(r.s("fld_mobile_no"));
        if (name.isEmpty()) return Store.status("error", "Please enter farmer name");
        if (mobile.length() < 10) return Store.status("error", "Please enter valid mobile no");
        if (s.state(r.s("state")) == null || s.district(r.s("district")) == null || s.taluka(r.s("taluka")) == null) {
            return Store.status("error", "Please select state, district and taluka");
        }
        if (s.route(r.s("route_id")) == null) return Store.status("error", "Please select route");
        for (Map<String, String> f : s.farmers) {
            if (f == existing) continue;
            if (f.get("fld_farmer_name").equalsIgnoreCase(name) && digits(f.get("fld_mobile_no")).equals(mobile)) {
                return Store.status("already_exists_farmer", "Farmer already registered");
            }
            if (digits(f.get("fld_mobile_no")).equals(mobile)) return Store.status("already_exists_mobile_no", "Mobile no already registered");
        }
        s.setLastLocation(userId, r.s("latitude"), r.s("longitude"));
        if (update) {
            applyFarmer(s, existing, r.params);
            return Store.status("success-" + existing.get("fld_farmer_id"), "Farmer updated");
        }
        Map<String, String> f = newFarmer(s, r.params);
        s.farmers.add(f);
        return Store.status("success-" + f.get("fld_farmer_id"), "Farmer added");
    }

    private static Object farmerList(Store s, Req r) {
        String userId = uid(r);
        Seed.User u = s.user(userId);
        if (u == null) return failList("Invalid user");
        boolean byRoute = !"all".equalsIgnoreCase(r.s("listType"));
        String routeId = r.s("routeId", "route_id");
        String q = r.s("farmerName").toLowerCase(Locale.ROOT);
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> f : s.farmers) {
            if (byRoute ? !f.get("fld_assign_route_id").equals(routeId) : !s.inScope(u, f.get("fld_assign_route_id"), f.get("fld_created_by"))) continue;
            if (!q.isEmpty() && !(f.get("fld_farmer_name") + " " + f.get("fld_mobile_no") + " " + f.get("fld_city")).toLowerCase(Locale.ROOT).contains(q)) continue;
            Map<String, Object> row = new LinkedHashMap<>(f);
            row.put("fld_visit_status", s.farmerVisitedToday(f.get("fld_farmer_id"), userId) ? "1" : "0");
            rows.add(row);
        }
        int start = (int) Math.max(0, r.d("startLimit", 0));
        int size = Math.max(1, s.settings.farmerPageSize);
        List<Object> page = new ArrayList<>(rows.subList(Math.min(start, rows.size()), Math.min(start + size, rows.size())));
        return ok(page.isEmpty() ? "No record found for farmers" : page.size() + " farmer(s) of " + rows.size(), page);
    }

    private static Object farmerRemark(Store s, Req r) {
        String userId = uid(r);
        Map<String, String> f = s.farmer(r.s("farmer_id"));
        if (s.user(userId) == null || f == null) return fail("Unknown user or farmer");
        if (r.s("remark").isEmpty()) return fail("Please Enter Remark");
        if (r.fileSizes.getOrDefault("selfie_capture_image", 0) == 0) return fail("Please Capture Farmer Image");
        Store.FarmerVisit v = new Store.FarmerVisit();
        v.farmerId = f.get("fld_farmer_id");
        v.userId = userId;
        v.routeId = r.s("route_id").isEmpty() ? f.get("fld_assign_route_id") : r.s("route_id");
        v.remark = r.s("remark");
        v.date = Store.today();
        v.photoBytes = r.fileSizes.getOrDefault("selfie_capture_image", 0);
        s.farmerVisits.add(v);
        s.setLastLocation(userId, r.s("latitude"), r.s("longitude"));
        return ok("Remark submitted" + (v.photoBytes > 0 ? " with photo (" + v.photoBytes + " bytes)" : ""), "success");
    }

    // ---------------------------------------------------------------- masters

    private static Object states(Store s) {
        List<Object> out = new ArrayList<>();
        for (Seed.State st : s.seed.states) out.add(obj("fld_state_id", st.id, "fld_name", st.name));
        return out;
    }

    private static Object districts(Store s, Req r) {
        List<Object> out = new ArrayList<>();
        Seed.State st = s.state(r.s("state_id"));
        if (st == null) return out;
        for (Seed.District d : st.districts) {
            List<Object> talukas = new ArrayList<>();
            for (Seed.Named t : d.talukas) talukas.add(obj("fld_taluka_id", t.id, "fld_name", t.name));
            out.add(obj("fld_dist_id", d.id, "fld_dist_name", d.name, "taluka", talukas));
        }
        return out;
    }

    private static Object named(List<Seed.Named> list, String idKey, String nameKey) {
        List<Object> out = new ArrayList<>();
        for (Seed.Named n : list) out.add(obj(idKey, n.id, nameKey, n.name));
        return out;
    }

    private static Object cropsAndIrrigation(Store s) {
        List<Object> products = new ArrayList<>();
        for (Seed.Product p : s.seed.products) products.add(obj("fld_product_id", p.id, "fld_product_name", p.name));
        return obj("cropDetailsData", named(s.seed.crops, "fld_crop_id", "fld_crop_name"),
                "irrigationDetailsData", named(s.seed.irrigation, "fld_id", "fld_irrigation_name"),
                "productDetailsData", products);
    }

    // ---------------------------------------------------------------- gifts

    private static Object giftSearch(Store s, Req r) {
        String q = r.s("searchText").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (Seed.Named g : s.seed.gifts) {
            if (g.name.toLowerCase(Locale.ROOT).contains(q)) out.add(obj("fld_gift_product_id", g.id, "fld_gift_product_name", g.name));
        }
        if (out.isEmpty()) return failList("No gift product found");
        return ok(out.size() + " gift product(s)", out);
    }

    private static Seed.GiftAssignment assignment(Store s, String userId, String giftId) {
        for (Seed.GiftAssignment a : s.seed.giftAssignments) if (a.userId.equals(userId) && a.giftId.equals(giftId)) return a;
        return null;
    }

    private static int given(Store s, String userId, String giftId) {
        int n = 0;
        for (Store.GiftGiven g : s.giftsGiven) if (g.userId.equals(userId) && g.giftId.equals(giftId)) n += g.qty;
        return n;
    }

    private static Object giftTotal(Store s, Req r) {
        String userId = uid(r);
        if (s.user(userId) == null) return fail("Invalid user");
        Seed.GiftAssignment a = assignment(s, userId, r.s("giftProductId"));
        if (a == null) return fail("No Qty Assign For Particular Product");
        return ok("Assigned quantity", obj("fld_assign_gift_product_det_id", a.id, "fld_qty", String.valueOf(a.qty)));
    }

    private static Object giftAvailable(Store s, Req r) {
        String userId = uid(r);
        if (s.user(userId) == null) return fail("Invalid user");
        Seed.GiftAssignment a = assignment(s, userId, r.s("giftProductId"));
        if (a == null) return fail("No Qty Assign For Particular Product");
        int given = given(s, userId, a.giftId);
        return ok("Available quantity", obj("fld_assign_doctor_gift_product_id", a.id, "fld_gift_product_id", a.giftId,
                "fld_avail_qty", Math.max(0, a.qty - given), "fld_given_qty", String.valueOf(given)));
    }

    private static Object addGifts(Store s, Req r) {
        String userId = uid(r);
        if (s.user(userId) == null) return fail("Invalid user");
        Map<String, String> doctor = s.outlet(r.s("doctorId"));
        if (doctor == null || !"Dealer".equals(doctor.get("fld_outlet_type"))) return fail("Unknown doctor");
        JsonArray arr;
        try {
            arr = JsonParser.parseString(r.s("jsonStringGiftsLists").isEmpty() ? "[]" : r.s("jsonStringGiftsLists")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("Invalid gift list");
        }
        if (arr.size() == 0) return fail("Please add at least one gift");
        Map<String, Integer> wanted = new LinkedHashMap<>();
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            String gid = o.has("productId") && !o.get("productId").isJsonNull() ? o.get("productId").getAsString() : "";
            int qty;
            try {
                qty = o.get("assignQty").getAsInt();
            } catch (RuntimeException ex) {
                return fail("Invalid quantity");
            }
            if (qty <= 0) return fail("Please Enter Assign Qty");
            wanted.merge(gid, qty, Integer::sum);
        }
        for (Map.Entry<String, Integer> w : wanted.entrySet()) {
            Seed.GiftAssignment a = assignment(s, userId, w.getKey());
            Seed.Named g = Store.named(s.seed.gifts, w.getKey());
            if (a == null || g == null) return fail("No gifts assigned for product " + w.getKey());
            int avail = a.qty - given(s, userId, a.giftId);
            if (w.getValue() > avail) return fail("Only " + avail + " " + g.name + " available");
        }
        for (Map.Entry<String, Integer> w : wanted.entrySet()) {
            Store.GiftGiven g = new Store.GiftGiven();
            g.userId = userId;
            g.giftId = w.getKey();
            g.doctorId = doctor.get("fld_outlet_id");
            g.qty = w.getValue();
            g.date = Store.today();
            s.giftsGiven.add(g);
        }
        return ok("Gifts given to " + doctor.get("fld_outlet_name") + " successfully", "success");
    }

    // ---------------------------------------------------------------- notifications

    private static Object notifications(Store s, Req r) {
        String userId = uid(r);
        boolean loggedIn = "true".equalsIgnoreCase(r.s("isLogin")) && s.user(userId) != null;
        List<Object> out = new ArrayList<>();
        for (int i = s.seed.notifications.size() - 1; i >= 0; i--) {
            Seed.Notification n = s.seed.notifications.get(i);
            boolean forAll = n.userIds == null || n.userIds.isEmpty();
            if (!forAll && !(loggedIn && n.userIds.contains(userId))) continue;
            LocalDate d = Store.date(n.date);
            out.add(obj("fld_notification_id", n.id, "fld_title", n.title, "fld_message", n.message,
                    "notificationDate", d == null ? n.date : d.format(Store.DMY), "notificationTime", n.time));
        }
        return out;
    }
}
