package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.Store.fail;
import static stubserver.Store.failList;
import static stubserver.Store.obj;
import static stubserver.Store.ok;

/** Login, device info, attendance (punches, vehicles, routes), tour plans and leave. */
final class CoreApi {
    private CoreApi() {
    }

    static void register(Map<String, ReplacementServer.Handler> h, Store s) {
        h.put("user_login", r -> login(s, r));
        h.put("updateMobileInfo", r -> updateMobileInfo(s, r));
        h.put("getUpdatedDate", r -> obj("maxDateProduct", s.settings.maxDateProduct, "maxDateGallery", s.settings.maxDateGallery,
                "maxDateCertificates", s.settings.maxDateCertificates, "maxDelayTime", s.settings.maxDelayTime));
        h.put("getMockLocationStatus", r -> ok("Mock location status",
                List.of(obj("fld_mock_location_enable", s.settings.mockLocationEnable))));
        h.put("saveExpeption", r -> saveException(s, r));

        h.put("getLastTransactionInOutStatus", r -> lastTransaction(s, r));
        h.put("add_in_out_details", r -> addInOut(s, r));
        h.put("getVehicleType", r -> vehicleTypes(s, r));
        h.put("getRouteDetails", r -> routes(s, r));
        h.put("addLocationNew", r -> storeRows(s, r, "strAllLocations", s.locationPoints, true));
        h.put("addGpsInfo", r -> storeRows(s, r, "strAllGpsInfo", s.gpsInfoRows, false));

        h.put("checkRoutePlanExist", r -> checkRoutePlan(s, r));
        h.put("addTourPlanDetails", r -> addTourPlan(s, r));
        h.put("getLastTourPlansList", r -> tourList(s, r));
        h.put("get_inpunch_route_user", r -> inPunchRoute(s, r));
        h.put("get_exist_tour_dates", r -> tourDates(s, r));
        h.put("get_tour_inpunch_status", r -> tourInPunchStatus(s, r));
        h.put("getHolidays", r -> holidays(s, r));

        h.put("getLeaveType", r -> leaveTypes(s));
        h.put("getAssignedLeaveList", r -> assignedLeaves(s, r));
        h.put("addLeaveDetails", r -> addLeave(s, r));
        h.put("getLeaveDetails", r -> leaveDetails(s, r));
    }

    static String uid(Req r) {
        return r.s("userId", "user_id", "empId", "fld_user_id");
    }

    // ---------------------------------------------------------------- login / device

    private static Object login(Store s, Req r) {
        String name = r.s("username"), pass = r.params.getOrDefault("password", "");
        if (name.isEmpty() || pass.isEmpty()) return Store.status("error", "Username and password are required");
        Seed.User u = null;
        for (Seed.User x : s.seed.users) if (x.username.equalsIgnoreCase(name)) u = x;
        if (u == null || !u.password.equals(pass)) return Store.status("invalid_user", "Invalid username or password");
        if (!u.active) return Store.status("deactive_user", "Account is not active");
        if (!r.s("mobileInfo").isEmpty()) s.mobileInfo.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).put("mobileInfo", r.s("mobileInfo"));
        Map<String, Object> m = Store.status("success", "Login successful");
        m.put("user_id", u.id);
        m.put("user_name", u.name);
        m.put("user_type", u.type);
        double[] loc = s.lastLocation.getOrDefault(u.id, new double[]{u.lastLatitude, u.lastLongitude});
        m.put("minLocationRadius", s.settings.minLocationRadius);
        m.put("minLocationCheckCount", s.settings.minLocationCheckCount);
        m.put("lastLatitude", loc[0]);
        m.put("lastLongitude", loc[1]);
        m.put("locationTryTimeout", s.settings.locationTryTimeout);
        Store.Punch p = s.lastPunch(u.id);
        m.put("inPunch", String.valueOf(p != null && p.open && p.inDate.equals(Store.today())));
        return m;
    }

    private static Object updateMobileInfo(Store s, Req r) {
        String id = uid(r);
        if (s.user(id) == null) return Store.status("error", "Unknown user");
        Map<String, String> info = s.mobileInfo.computeIfAbsent(id, k -> new LinkedHashMap<>());
        for (String k : new String[]{"fcmId", "mobileInfo", "mobileFlag", "userType"}) info.put(k, r.s(k));
        return Store.status("success", "Mobile info updated");
    }

    private static Object saveException(Store s, Req r) {
        s.exceptions.add(new LinkedHashMap<>(r.params));
        return ok("Exception saved", "");
    }

    // ---------------------------------------------------------------- attendance

    private static Object lastTransaction(Store s, Req r) {
        String id = uid(r);
        if (s.user(id) == null) return fail("Invalid user");
        Store.Punch p = s.lastPunch(id);
        if (p == null) {
            return ok("No transaction", obj("fld_daily_tran_id", "0", "fld_date", Store.today().format(Store.ISO),
                    "fld_time", LocalTime.now().format(Store.TIME), "fld_in_out_status", "0", "fld_starting_km", "0",
                    "fld_expense_status", "0"));
        }
        String status;
        LocalDate d;
        LocalTime t;
        if (p.open) {
            status = p.inDate.equals(Store.today()) ? "1" : "2";
            d = p.inDate;
            t = p.inTime;
        } else {
            status = "0";
            d = p.outDate;
            t = p.outTime;
        }
        return ok("Last transaction", obj("fld_daily_tran_id", p.id, "fld_date", d.format(Store.ISO), "fld_time", t.format(Store.TIME),
                "fld_in_out_status", status, "fld_starting_km", p.startKm,
                "fld_expense_status", s.expense(id, p.inDate) == null ? "0" : "1"));
    }

    /**
     * Multipart (the app's main path): in_out_status "1" = IN, "2" = OUT (forced when
     * isForceOutPunch=true). Form-encoded legacy variant: in_out_status is the current status, so
     * "0" = IN, "1" = OUT, "2" = close the earlier day's punch.
     */
    private static Object addInOut(Store s, Req r) {
        String id = uid(r);
        Seed.User u = s.user(id);
        if (u == null) return fail("Invalid user");
        String st = r.s("in_out_status");
        boolean legacy = !r.multipart && !r.has("strVehicleTypeId");
        boolean in, force;
        if (legacy) {
            in = st.equals("0");
            force = st.equals("2");
            if (!in && !st.equals("1") && !force) return fail("Invalid in_out_status");
        } else {
            in = st.equals("1");
            force = "true".equalsIgnoreCase(r.s("isForceOutPunch"));
            if (!in && !st.equals("2")) return fail("Invalid in_out_status");
        }
        Store.Punch open = s.lastPunch(id);
        if (open != null && !open.open) open = null;
        LocalDate today = Store.today();
        LocalTime now = Store.now().toLocalTime().withNano(0);

        if (in) {
            if (open != null) {
                return fail(open.inDate.equals(today) ? "Already punched in today" : "Out-punch of " + open.inDate.format(Store.DMY) + " is pending");
            }
            Store.TourDay plan = s.tourDay(id, today);
            if (plan == null) return fail("No tour plan for today. Please add a tour plan first");
            String vehicleId = r.s("strVehicleTypeId");
            Seed.Vehicle v = s.vehicle(vehicleId);
            if (!legacy && v == null) return fail("Please select vehicle type");
            String km = r.s("strStartingClosingKmAmount");
            if (v != null && v.km && Store.num(km, 0) <= 0) return fail("Please enter opening kilometer");
            String routeId = r.s("route", "route_id");
            if (routeId.isEmpty() || "0".equals(routeId)) routeId = plan.routeId;
            if (s.route(routeId) == null) return fail("Invalid route");
            Store.Punch p = new Store.Punch();
            p.id = s.newId();
            p.userId = id;
            p.inDate = today;
            p.inTime = now;
            p.vehicleId = v == null ? "0" : v.id;
            p.startKm = v != null && v.km ? km : "0";
            p.routeId = routeId;
            p.remark = r.s("pinRemark");
            s.punches.add(p);
            s.setLastLocation(id, r.s("latitude"), r.s("longitude"));
            return ok("Punched In Successfully", "success-" + p.id);
        }

        if (open == null) return fail("No open in-punch to close");
        LocalDate outDate = today;
        LocalTime outTime = now;
        if (force || legacy && !open.inDate.equals(today)) {
            LocalDate d = Store.date(r.s("date"));
            LocalTime t = Store.time(r.s("time"));
            if (d != null && t != null) {
                outDate = d;
                outTime = t;
            } else if (!open.inDate.equals(today)) {
                outDate = open.inDate;            // no time given: close at the end of that day
                outTime = LocalTime.of(23, 59, 59);
            }
            if (!Store.at(outDate, outTime).isAfter(Store.at(open.inDate, open.inTime))) {
                return fail("Out-punch time can not be less than in-punch time");
            }
            if (Store.at(outDate, outTime).isAfter(Store.now().plusMinutes(5))) return fail("Out-punch time is in the future");
        } else if (!open.inDate.equals(today)) {
            return fail("Out-punch of " + open.inDate.format(Store.DMY) + " is pending, use the last out-punch");
        }
        Seed.Vehicle v = s.vehicle(open.vehicleId);
        String km = r.s("strStartingClosingKmAmount");
        String closeKm = open.startKm;
        if (v != null && v.km) {
            if (km.isEmpty()) {
                if (!force && !legacy) return fail("Please enter closing kilometer");
            } else {
                double c = Store.num(km, -1);
                if (c < 0) return fail("Invalid closing kilometer");
                if (c < Store.num(open.startKm, 0)) return fail("Closing KM cannot be less than opening KM");
                closeKm = km;
            }
        }
        open.open = false;
        open.forcedOut = force;
        open.outDate = outDate;
        open.outTime = outTime;
        open.closeKm = closeKm;
        if (!r.s("pinRemark").isEmpty()) open.remark = r.s("pinRemark");
        s.setLastLocation(id, r.s("latitude"), r.s("longitude"));
        return ok(force ? "Last Punched Out Successfully" : "Punched Out Successfully", "success-" + open.id);
    }

    private static Object vehicleTypes(Store s, Req r) {
        String id = uid(r);
        Seed.User u = s.user(id);
        if (u == null) return failList("Invalid user");
        LocalDate date = Store.date(r.s("lastDate"));
        if (date == null) date = Store.today();
        List<Store.Punch> day = s.punchesOn(id, date);
        String usedVehicle = "0", startKm = "0", closeKm = "0", route = "";
        if (!day.isEmpty()) {
            Store.Punch first = day.get(0), last = day.get(day.size() - 1);
            usedVehicle = last.vehicleId;
            startKm = last.open ? last.startKm : first.startKm;   // the open round's opening km, else the day's
            boolean allClosed = true;
            for (Store.Punch p : day) allClosed &= !p.open;
            closeKm = allClosed ? last.closeKm : "0";
            route = s.routeName(last.routeId);
        } else {
            Store.TourDay plan = s.tourDay(id, date);
            if (plan != null) route = s.routeName(plan.routeId);
        }
        List<Object> out = new ArrayList<>();
        out.add(vehicleRow(null, u, usedVehicle, "0", "0", route));
        for (Seed.Vehicle v : s.seed.vehicles) out.add(vehicleRow(v, u, usedVehicle, startKm, closeKm, route));
        return ok("Vehicle details", out);
    }

    /** One vehicle row; v == null gives the "-Select Vehicle-" placeholder the punch dialog expects first. */
    private static Map<String, Object> vehicleRow(Seed.Vehicle v, Seed.User u, String used, String startKm, String closeKm,
                                                  String route) {
        boolean km = v != null && v.km;
        Map<String, Object> m = obj("fld_vehicle_type_id", v == null ? "0" : v.id,
                "fld_vehicle_type", v == null ? "-Select Vehicle-" : v.name, "vehicle_type_id", used,
                "fld_opening_closing_km", km ? "1" : "0", "fld_starting_km", startKm, "fld_closing_km", closeKm,
                "fld_todays_route", route, "fld_vehicle_type_id_admin", v != null && v.id.equals(u.vehicleId) ? v.id : "0",
                "fld_vehicle_rate_admin", v == null ? "0" : v.rate);
        m.put("fld_vehicle_da", u.da);
        m.put("fld_vehicle_haltda", u.nightHaltDa);
        m.put("fld_da_rate", u.da);
        m.put("travellingType", v == null ? "" : km ? "Own Vehicle" : "Public Transport");
        m.put("fld_vehicle", v == null ? "" : v.name);
        m.put("fld_monthly_km_limit", v == null ? "0" : v.monthlyKmLimit);
        return m;
    }

    private static Object routes(Store s, Req r) {
        Seed.User u = s.user(uid(r));
        if (u == null) return failList("Route Not Assigned. Please Contact Your Administrator.");
        List<Object> out = new ArrayList<>();
        if (u.routes.isEmpty()) return ok("No routes assigned", out);
        out.add(obj("fld_route_id", "0", "fld_route_name", "-Select Route-"));
        for (String rid : u.routes) {
            Seed.Named rt = s.route(rid);
            if (rt != null) out.add(obj("fld_route_id", rt.id, "fld_route_name", rt.name));
        }
        return ok("Route details", out);
    }

    /** addLocationNew / addGpsInfo: the JSON array is checked, counted and dropped. */
    private static Object storeRows(Store s, Req r, String key, Map<String, Integer> counter, boolean locations) {
        String id = uid(r);
        if (s.user(id) == null) return fail("Invalid user");
        JsonArray arr;
        try {
            JsonElement e = JsonParser.parseString(r.params.getOrDefault(key, "[]").isEmpty() ? "[]" : r.params.get(key));
            arr = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException ex) {
            return fail("Invalid " + key);
        }
        counter.merge(id, arr.size(), Integer::sum);
        if (locations && arr.size() > 0 && arr.get(arr.size() - 1).isJsonObject()) {
            JsonObject last = arr.get(arr.size() - 1).getAsJsonObject();
            if (last.has("latitude") && last.has("longitude")) {
                s.setLastLocation(id, last.get("latitude").getAsString(), last.get("longitude").getAsString());
            }
        }
        return ok(arr.size() + " record(s) saved", "");
    }

    // ---------------------------------------------------------------- tour plans

    private static Object checkRoutePlan(Store s, Req r) {
        String id = uid(r);
        if (s.user(id) == null) return fail("Invalid user");
        LocalDate d = Store.date(r.s("scheduleDate"));
        if (d == null) return fail("Invalid date");
        String why = planBlocked(s, id, d);
        return why == null ? ok("Date is available", "") : fail(why);
    }

    private static String planBlocked(Store s, String userId, LocalDate d) {
        if (s.tourDay(userId, d) != null) return "Tour plan already added for " + d.format(Store.TOUR);
        if (s.leaveOn(userId, d) != null) return "You are on leave on " + d.format(Store.TOUR);
        Seed.Holiday h = s.holiday(d);
        if (h != null) return d.format(Store.TOUR) + " is a holiday (" + h.name + ")";
        return null;
    }

    private static Object addTourPlan(Store s, Req r) {
        String id = uid(r);
        Seed.User u = s.user(id);
        if (u == null) return fail("Invalid user");
        JsonArray arr;
        try {
            arr = JsonParser.parseString(r.s("tourPlanJson").isEmpty() ? "[]" : r.s("tourPlanJson")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("Invalid tour plan details");
        }
        if (arr.size() == 0) return fail("Please add at least one tour plan");
        List<Store.TourDay> days = new ArrayList<>();
        Set<LocalDate> seen = new HashSet<>();
        String planId = s.newId();
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            LocalDate d = Store.date(str(o, "tourDate"));
            if (d == null) return fail("Invalid tour date: " + str(o, "tourDate"));
            String routeId = str(o, "tourRouteId");
            if (!u.routes.contains(routeId)) return fail("Route not assigned for " + d.format(Store.TOUR));
            if (!seen.add(d)) return fail("Date " + d.format(Store.TOUR) + " appears twice");
            String why = planBlocked(s, id, d);
            if (why != null) return fail(why);
            Store.TourDay t = new Store.TourDay();
            t.planId = planId;
            t.userId = id;
            t.date = d;
            t.routeId = routeId;
            t.town = str(o, "tourTown");
            t.remark = str(o, "tourRemark");
            t.type = r.s("tour_plan_type").isEmpty() ? "Monthly" : r.s("tour_plan_type");
            days.add(t);
        }
        for (Store.TourDay t : days) {
            t.detId = s.newId();
            s.tourDays.add(t);
        }
        return ok("Tour plan submitted successfully for " + days.size() + " day(s)", "success");
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static Object tourList(Store s, Req r) {
        String id = uid(r);
        if (s.user(id) == null) return failList("Invalid user");
        LocalDate from = Store.date(r.s("fromDate")), to = Store.date(r.s("toDate"));
        if (!r.s("fromDate").isEmpty() && from == null || !r.s("toDate").isEmpty() && to == null) return failList("Invalid date");
        if (from != null && to != null && from.isAfter(to)) return failList("From date must be before to date");
        String q = r.s("searchText").toLowerCase(Locale.ROOT);
        List<Store.TourDay> rows = new ArrayList<>();
        for (Store.TourDay t : s.tourDays) {
            if (!t.userId.equals(id)) continue;
            if (from != null && t.date.isBefore(from) || to != null && t.date.isAfter(to)) continue;
            String hay = (s.routeName(t.routeId) + " " + t.town + " " + t.remark + " " + t.date.format(Store.DMY)).toLowerCase(Locale.ROOT);
            if (!q.isEmpty() && !hay.contains(q)) continue;
            rows.add(t);
        }
        if (rows.isEmpty()) return failList("No tour plan found");
        rows.sort(Comparator.comparing((Store.TourDay t) -> t.date).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.TourDay t : rows) {
            out.add(obj("fld_tour_plan_det_id", t.detId, "fld_tour_plan_id", t.planId, "fld_tour_date", t.date.format(Store.DMY),
                    "fld_town", t.town, "fld_remark", t.remark, "talukaName", t.town, "fld_dist_name", "",
                    "fld_tour_route", s.routeName(t.routeId)));
        }
        return ok(out.size() + " tour plan(s)", out);
    }

    /** Not wrapped: the app's ApiResponse has status, the route id and a result list at top level. */
    private static Object inPunchRoute(Store s, Req r) {
        String id = uid(r);
        LocalDate d = Store.date(r.s("plan_date"));
        if (d == null) d = Store.today();
        Store.TourDay t = s.user(id) == null ? null : s.tourDay(id, d);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", t != null);
        m.put("message", t != null ? "Tour plan found" : "No tour plan for " + d.format(Store.DMY));
        m.put("fld_route_id", t == null ? "" : t.routeId);
        m.put("fldRouteId", t == null ? "" : t.routeId);
        List<Object> result = new ArrayList<>();
        if (t != null) {
            result.add(obj("fld_tour_plan_det_id", t.detId, "fld_tour_plan_id", t.planId, "fld_tour_date", t.date.format(Store.DMY),
                    "fld_route_id", t.routeId, "fld_route_name", s.routeName(t.routeId), "fld_town", t.town));
        }
        m.put("result", result);
        return m;
    }

    private static Object tourDates(Store s, Req r) {
        String id = uid(r);
        if (s.user(id) == null) return failList("Invalid user");
        List<Object> out = new ArrayList<>();
        s.tourDays.stream().filter(t -> t.userId.equals(id)).map(t -> t.date).sorted()
                .forEach(d -> out.add(d.format(Store.TOUR)));
        return ok(out.size() + " date(s)", out);
    }

    private static Object tourInPunchStatus(Store s, Req r) {
        String id = uid(r);
        if (s.user(id) == null) return failList("Invalid user");
        LocalDate d = Store.date(r.s("plan_date", "date", "scheduleDate"));
        if (d == null) d = Store.today();
        Store.TourDay t = s.tourDay(id, d);
        return ok("Tour status", List.of(obj("fld_tour_schedule_status", t == null ? 0 : 1,
                "fld_tour_schedule_message", t == null ? "No tour plan for " + d.format(Store.DMY) : "Tour plan: " + s.routeName(t.routeId),
                "fld_tour_plan_type", t == null ? "" : t.type)));
    }

    private static Object holidays(Store s, Req r) {
        String year = r.s("year");
        List<Object> out = new ArrayList<>();
        for (Seed.Holiday h : s.seed.holidays) {
            LocalDate d = Store.date(h.date);
            if (d == null || !year.isEmpty() && !String.valueOf(d.getYear()).equals(year)) continue;
            out.add(obj("fld_holiday_date", d.format(Store.DMY), "fld_holiday_name", h.name));
        }
        return ok(out.size() + " holiday(s)", out);
    }

    // ---------------------------------------------------------------- leave

    private static Object leaveTypes(Store s) {
        List<Object> out = new ArrayList<>();
        out.add(obj("fld_leave_type_id", "0", "fld_leave_type", "SELECT LEAVE TYPE *"));
        for (Seed.Named t : s.seed.leaveTypes) out.add(obj("fld_leave_type_id", t.id, "fld_leave_type", t.name));
        return ok("Leave types", out);
    }

    private static double usedDays(Store s, String userId, String typeId, int year) {
        double used = 0;
        for (Store.LeaveApp l : s.leaves) {
            if (l.userId.equals(userId) && l.typeId.equals(typeId) && l.from.getYear() == year && !"Rejected".equals(l.status)) used += l.days;
        }
        return used;
    }

    private static Object assignedLeaves(Store s, Req r) {
        String id = uid(r);
        if (s.user(id) == null) return failList("Invalid user");
        int year = (int) r.d("year", Store.today().getYear());
        List<Object> out = new ArrayList<>();
        int n = 0;
        for (Seed.LeaveAllocation a : s.seed.leaveAllocations) {
            if (!a.userId.equals(id)) continue;
            Seed.Named t = Store.named(s.seed.leaveTypes, a.typeId);
            if (t == null) continue;
            double used = usedDays(s, id, a.typeId, year);
            Map<String, Object> det = obj("fld_leave_allo_detail_id", id + "-" + a.typeId, "id", String.valueOf(++n),
                    "fld_allo_leaves", Store.fmt(a.days), "fld_no_of_days", Store.fmt(used),
                    "fld_pending_leaves", Math.max(0, a.days - used), "fld_status", "Active",
                    "fld_leave_type", t.name, "fld_leave_type_id", t.id);
            Map<String, Object> leave = obj("fld_leave_type_id", t.id, "fld_leave_type", t.name, "allocatedLeavesDetails", List.of(det));
            out.add(leave);
        }
        if (out.isEmpty()) return failList("No leaves allocated for " + year);
        return ok("Allocated leaves", out);
    }

    private static Object addLeave(Store s, Req r) {
        String id = uid(r);
        if (s.user(id) == null) return fail("Invalid user");
        LocalDate from = Store.date(r.s("fromdate")), to = Store.date(r.s("todate"));
        if (from == null || to == null) return fail("Please enter valid from and to dates");
        if (from.isAfter(to)) return fail("From Date must be Less than To Date");
        if (from.getYear() != to.getYear()) return fail("Leave must be within one year");
        Seed.Named type = Store.named(s.seed.leaveTypes, r.s("leaveTypeId"));
        if (type == null) {
            for (Seed.Named t : s.seed.leaveTypes) if (t.name.equalsIgnoreCase(r.s("leaveType"))) type = t;
        }
        if (type == null) return fail("Please select leave type");
        Seed.LeaveAllocation alloc = null;
        for (Seed.LeaveAllocation a : s.seed.leaveAllocations) if (a.userId.equals(id) && a.typeId.equals(type.id)) alloc = a;
        if (alloc == null) return fail(type.name + " is not allocated to you");
        String dayType = r.s("leaveDays");
        if (!dayType.equals("Full Day") && !dayType.equals("First Half Day") && !dayType.equals("Second Half Day")) {
            return fail("Please Select Leave Day Type");
        }
        if (r.s("reason").isEmpty()) return fail("Please Enter Leave Reason");
        double days = Store.num(r.s("dayCount"), -1);
        if (days <= 0) {
            days = ChronoUnit.DAYS.between(from, to) + 1;
            if (dayType.endsWith("Half Day")) days = days / 2;
        }
        double pending = alloc.days - usedDays(s, id, type.id, from.getYear());
        if (days > pending) return fail("Your Pending Leaves Are " + Store.fmt(Math.max(0, pending)) + " and You Have Selected " + Store.fmt(days));
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            if (s.leaveOn(id, d) != null) return fail("Leave already applied for " + d.format(Store.DMY));
        }
        Store.LeaveApp l = new Store.LeaveApp();
        l.id = s.newId();
        l.userId = id;
        l.typeId = type.id;
        l.typeName = type.name;
        l.from = from;
        l.to = to;
        l.days = days;
        l.dayType = dayType;
        l.reason = r.s("reason");
        s.leaves.add(l);
        return ok("Leave applied successfully for " + Store.fmt(days) + " day(s)", "success");
    }

    private static Object leaveDetails(Store s, Req r) {
        String id = uid(r);
        if (s.user(id) == null) return failList("Invalid user");
        String year = r.s("year");
        List<Object> out = new ArrayList<>();
        for (int i = s.leaves.size() - 1; i >= 0; i--) {
            Store.LeaveApp l = s.leaves.get(i);
            if (!l.userId.equals(id) || !year.isEmpty() && !String.valueOf(l.from.getYear()).equals(year)) continue;
            out.add(obj("fld_leave_type_id", l.typeId, "fld_from_date", l.from.format(Store.DMY), "fld_to_date", l.to.format(Store.DMY),
                    "fld_leave_type", l.typeName, "fld_remark", l.reason, "fld_status", l.status, "leaveStatus", l.status,
                    "fld_leave_days", l.dayType, "fld_no_of_days", Store.fmt(l.days)));
        }
        return ok(out.isEmpty() ? "No leave records found" : out.size() + " leave(s)", out);
    }
}
