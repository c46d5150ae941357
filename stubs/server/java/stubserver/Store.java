package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * All server state, in memory. The masters come from seed.json; everything the app writes
 * (punches, tour plans, leaves, outlets, remarks, orders, ...) is added here and read back by the
 * other endpoints. Access is serialised by the server (one request at a time).
 */
final class Store {
    final Seed seed;
    final Seed.Settings settings;

    // ---- state written by the app ----
    final List<Map<String, String>> outlets = new ArrayList<>();   // fld_* keys as the app reads them
    final List<Map<String, String>> farmers = new ArrayList<>();   // fld_* keys as the app reads them
    final List<Remark> remarks = new ArrayList<>();
    final List<FarmerVisit> farmerVisits = new ArrayList<>();
    final List<TourDay> tourDays = new ArrayList<>();
    final List<Punch> punches = new ArrayList<>();
    final List<LeaveApp> leaves = new ArrayList<>();
    final List<GiftGiven> giftsGiven = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Order> sampleOrders = new ArrayList<>();
    final List<Expense> expenses = new ArrayList<>();
    final Map<String, Integer> sampleAvail = new HashMap<>();      // sample det id -> available qty
    final Map<String, Map<String, String>> mobileInfo = new HashMap<>();
    final Map<String, Integer> locationPoints = new HashMap<>();   // user id -> points received
    final Map<String, Integer> gpsInfoRows = new HashMap<>();      // user id -> rows received
    final List<Map<String, String>> exceptions = new ArrayList<>();
    final Map<String, double[]> lastLocation = new HashMap<>();    // user id -> {lat, lng}
    private int nextId = 1000;

    static final class Remark {
        String outletId, outletType, userId, routeId, remark;
        LocalDate date;
        LocalTime time;
    }

    static final class FarmerVisit {
        String farmerId, userId, routeId, remark;
        LocalDate date;
        int photoBytes;
    }

    static final class TourDay {
        String planId, detId, userId, routeId, town, remark, type;
        LocalDate date;
    }

    static final class Punch {
        String id, userId, vehicleId, routeId, startKm = "0", closeKm = "0", remark;
        LocalDate inDate, outDate;
        LocalTime inTime, outTime;
        boolean open = true;
        boolean forcedOut;
    }

    static final class LeaveApp {
        String id, userId, typeId, typeName, dayType, reason, status = "Pending";
        LocalDate from, to;
        double days;
    }

    static final class GiftGiven {
        String userId, giftId, doctorId;
        int qty;
        LocalDate date;
    }

    static final class Order {
        String id, userId, outletId, orderType, signature;
        LocalDate date;
        double total;
        int totalQty;
        final List<Line> lines = new ArrayList<>();
    }

    static final class Line {
        String productId, packingId;
        int qty, free;
        double amount;
    }

    static final class Expense {
        String userId, travelMode, visitedPlace, remark;
        LocalDate date;
        double km, travelAmount, da, heads, total;
        int receipts;
    }

    Store(Path seedFile) throws IOException {
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            Seed s = new Gson().fromJson(r, Seed.class);
            this.seed = s == null ? new Seed() : s;
        }
        this.settings = seed.settings == null ? new Seed.Settings() : seed.settings;
        for (Seed.Sample sm : seed.samples) sampleAvail.put(sm.id, sm.qty);
        for (Map<String, String> o : seed.outlets) {
            outlets.add(FieldApi.newOutlet(this, o, o.getOrDefault("created_by", "")));
        }
        for (Map<String, String> f : seed.farmers) {
            farmers.add(FieldApi.newFarmer(this, f));
        }
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    // ---- lookups ----

    Seed.User user(String id) {
        for (Seed.User u : seed.users) if (u.id.equals(id)) return u;
        return null;
    }

    Seed.Named route(String id) {
        return named(seed.routes, id);
    }

    String routeName(String id) {
        Seed.Named r = route(id);
        return r == null ? "" : r.name;
    }

    static Seed.Named named(List<Seed.Named> list, String id) {
        for (Seed.Named n : list) if (n.id.equals(id)) return n;
        return null;
    }

    Seed.Vehicle vehicle(String id) {
        for (Seed.Vehicle v : seed.vehicles) if (v.id.equals(id)) return v;
        return null;
    }

    Seed.Product product(String id) {
        for (Seed.Product p : seed.products) if (p.id.equals(id)) return p;
        return null;
    }

    /** {product, packing} for a packing id, or null. */
    Object[] packing(String packingId) {
        for (Seed.Product p : seed.products)
            for (Seed.Packing k : p.packings) if (k.id.equals(packingId)) return new Object[]{p, k};
        return null;
    }

    Seed.State state(String id) {
        for (Seed.State s : seed.states) if (s.id.equals(id)) return s;
        return null;
    }

    Seed.District district(String id) {
        for (Seed.State s : seed.states)
            for (Seed.District d : s.districts) if (d.id.equals(id)) return d;
        return null;
    }

    Seed.Named taluka(String id) {
        for (Seed.State s : seed.states)
            for (Seed.District d : s.districts)
                for (Seed.Named t : d.talukas) if (t.id.equals(id)) return t;
        return null;
    }

    Map<String, String> outlet(String id) {
        for (Map<String, String> o : outlets) if (o.get("fld_outlet_id").equals(id)) return o;
        return null;
    }

    Map<String, String> farmer(String id) {
        for (Map<String, String> f : farmers) if (f.get("fld_farmer_id").equals(id)) return f;
        return null;
    }

    TourDay tourDay(String userId, LocalDate date) {
        for (TourDay t : tourDays) if (t.userId.equals(userId) && t.date.equals(date)) return t;
        return null;
    }

    LeaveApp leaveOn(String userId, LocalDate date) {
        for (LeaveApp l : leaves) {
            if (l.userId.equals(userId) && !"Rejected".equals(l.status) && !date.isBefore(l.from) && !date.isAfter(l.to)) return l;
        }
        return null;
    }

    Seed.Holiday holiday(LocalDate date) {
        for (Seed.Holiday h : seed.holidays) if (date.equals(date(h.date))) return h;
        return null;
    }

    /** The user's latest punch (by creation order), or null. */
    Punch lastPunch(String userId) {
        for (int i = punches.size() - 1; i >= 0; i--) if (punches.get(i).userId.equals(userId)) return punches.get(i);
        return null;
    }

    List<Punch> punchesOn(String userId, LocalDate date) {
        List<Punch> out = new ArrayList<>();
        for (Punch p : punches) if (p.userId.equals(userId) && p.inDate.equals(date)) out.add(p);
        return out;
    }

    Expense expense(String userId, LocalDate date) {
        for (Expense e : expenses) if (e.userId.equals(userId) && e.date.equals(date)) return e;
        return null;
    }

    /** Outlets/farmers a user works with: those on the user's routes or created by the user. */
    boolean inScope(Seed.User u, String routeId, String createdBy) {
        return u != null && (u.routes.contains(routeId) || u.id.equals(createdBy));
    }

    boolean outletVisitedToday(String outletId, String userId) {
        LocalDate today = today();
        for (Remark r : remarks) if (r.outletId.equals(outletId) && r.userId.equals(userId) && r.date.equals(today)) return true;
        return false;
    }

    boolean farmerVisitedToday(String farmerId, String userId) {
        LocalDate today = today();
        for (FarmerVisit v : farmerVisits) if (v.farmerId.equals(farmerId) && v.userId.equals(userId) && v.date.equals(today)) return true;
        return false;
    }

    void setLastLocation(String userId, String lat, String lng) {
        try {
            double a = Double.parseDouble(lat), b = Double.parseDouble(lng);
            if (a != 0 || b != 0) lastLocation.put(userId, new double[]{a, b});
        } catch (NumberFormatException | NullPointerException ignored) {
            // no usable location in this request
        }
    }

    // ---- dates, numbers, responses ----

    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter TOUR = DateTimeFormatter.ofPattern("d-MM-yyyy");
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.ENGLISH);
    static final DateTimeFormatter SHORT_TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    private static final DateTimeFormatter[] DATE_IN = {
            DateTimeFormatter.ofPattern("d-M-yyyy"), DateTimeFormatter.ofPattern("yyyy-M-d"),
            DateTimeFormatter.ofPattern("d/M/yyyy")};
    private static final DateTimeFormatter[] TIME_IN = {
            new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern("h:mm[:ss] a").toFormatter(Locale.ENGLISH),
            DateTimeFormatter.ofPattern("H:mm[:ss]")};

    static LocalDate today() {
        return now().toLocalDate();
    }

    /**
     * The server's clock: the system time, or the moment in the system property stubserver.now
     * (yyyy-MM-ddTHH:mm:ss) while it is set, so a test can have the server take a punch on an
     * earlier day.
     */
    static LocalDateTime now() {
        String at = System.getProperty("stubserver.now");
        return at == null || at.isEmpty() ? LocalDateTime.now() : LocalDateTime.parse(at);
    }

    /** Parses d-M-yyyy (tour plans send "5-03-2025", lists "05-03-2025") or yyyy-M-d; null if neither. */
    static LocalDate date(String s) {
        if (s == null) return null;
        for (DateTimeFormatter f : DATE_IN) {
            try {
                return LocalDate.parse(s.trim(), f);
            } catch (DateTimeParseException ignored) {
                // try the next format
            }
        }
        return null;
    }

    static LocalTime time(String s) {
        if (s == null) return null;
        for (DateTimeFormatter f : TIME_IN) {
            try {
                return LocalTime.parse(s.trim(), f);
            } catch (DateTimeParseException ignored) {
                // try the next format
            }
        }
        return null;
    }

    static LocalDateTime at(LocalDate d, LocalTime t) {
        return LocalDateTime.of(d, t);
    }

    static double num(String s, double dflt) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    /** 12.0 -> "12", 12.5 -> "12.5", 3.456 -> "3.46". */
    static String fmt(double v) {
        if (v == Math.rint(v) && Math.abs(v) < 1e15) return String.valueOf((long) v);
        return String.valueOf(Math.round(v * 100.0) / 100.0);
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    static Map<String, Object> ok(String message, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", true);
        m.put("message", message);
        m.put("result", result);
        return m;
    }

    static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", false);
        m.put("message", message);
        return m;
    }

    /** A failure that still carries an empty list, for callers that touch the result anyway. */
    static Map<String, Object> failList(String message) {
        Map<String, Object> m = fail(message);
        m.put("result", new ArrayList<>());
        return m;
    }

    /** Plain {"status": "..."} answer used by the Volley (org.json) callers. */
    static Map<String, Object> status(String status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        if (message != null) m.put("message", message);
        return m;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        if (s == null) return out;
        for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }
}
