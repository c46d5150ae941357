package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Shape of seed.json (the masters). Gson fills these fields by name. */
final class Seed {
    Settings settings = new Settings();
    List<User> users = new ArrayList<>();
    List<Named> routes = new ArrayList<>();
    List<Vehicle> vehicles = new ArrayList<>();
    List<Named> leaveTypes = new ArrayList<>();
    List<LeaveAllocation> leaveAllocations = new ArrayList<>();
    List<Holiday> holidays = new ArrayList<>();
    List<State> states = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Named> gifts = new ArrayList<>();
    List<GiftAssignment> giftAssignments = new ArrayList<>();
    List<Sample> samples = new ArrayList<>();
    List<Named> expenseHeads = new ArrayList<>();
    List<Named> crops = new ArrayList<>();
    List<Named> irrigation = new ArrayList<>();
    List<Named> personCategories = new ArrayList<>();
    List<Notification> notifications = new ArrayList<>();
    /** Outlets written with the same field names the app posts to pin_location (plus created_by). */
    List<Map<String, String>> outlets = new ArrayList<>();
    /** Farmers written with the same field names the app posts to add_farmer_details. */
    List<Map<String, String>> farmers = new ArrayList<>();
    List<Target> targets = new ArrayList<>();

    static final class Settings {
        int minLocationRadius = 100;
        int minLocationCheckCount = 3;
        int locationTryTimeout = 30;
        double outletRadius = 300;
        int outletPageSize = 25;
        int farmerPageSize = 20;
        int expenseAllowDays = 4;
        String mockLocationEnable = "0";
        String maxDateProduct = "";
        String maxDateGallery = "";
        String maxDateCertificates = "";
        String maxDelayTime = "";
    }

    static final class User {
        String id, username, password, name, type = "Employee";
        boolean active = true;
        List<String> routes = new ArrayList<>();
        String vehicleId = "0";
        double lastLatitude, lastLongitude;
        double targetCollection;
        String designationId = "", da = "0", nightHaltDa = "0", headOffice = "";
    }

    static final class Named {
        String id, name;
    }

    static final class Vehicle {
        String id, name, rate = "0", monthlyKmLimit = "0";
        boolean km;
    }

    static final class LeaveAllocation {
        String userId, typeId;
        double days;
    }

    static final class Holiday {
        String date, name;
    }

    static final class State {
        String id, name;
        List<District> districts = new ArrayList<>();
    }

    static final class District {
        String id, name;
        List<Named> talukas = new ArrayList<>();
    }

    static final class Category {
        String id, name, image;
    }

    static final class Product {
        String id, categoryId, name, image, contents = "", dosage = "", shortDetails = "", technicalDetails = "";
        String nameMarathi = "", nameHindi = "", contentsMarathi = "", contentsHindi = "";
        double mrp;
        List<Packing> packings = new ArrayList<>();
    }

    static final class Packing {
        String id, packing, unit, unitId = "";
        int unitsPerCase = 1, schemeQty, extraQty;
        double rate, mrp, gst;
        Map<String, Double> stateRates = new LinkedHashMap<>();
    }

    static final class GiftAssignment {
        String id, userId, giftId;
        int qty;
    }

    static final class Sample {
        String id, batchId, userId, productId, packingId;
        int qty;
        double baseMrp;
    }

    static final class Notification {
        String id, title, message, date, time;
        /** Empty = every user, also shown when logged out. */
        List<String> userIds = new ArrayList<>();
    }

    static final class Target {
        String userId, productId;
        double target;
    }
}
