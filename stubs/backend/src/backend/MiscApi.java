// Stand-in replacement for the app's backend server, used for runs and tests: rewards (chart,
// earned and redeemed lists, transaction detail, redeem, coupon usage, balances by store), card
// tokenisation (CardConnect's CardSecure call), Google's directions and geocoding over the places
// it knows, and the delivery tracking page.
package backend;

import static backend.StubBackend.db;
import static backend.StubBackend.on;
import static backend.Util.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class MiscApi {
    private MiscApi() {}

    static void routes() {
        on("/SignOn/GetRewardsBarChartV2", MiscApi::chart);
        on("/SignOn/GetCustomerEarnedRewardsbyCustomerIdV2", r -> history(r, true));
        on("/SignOn/GetCustomerRedeemRewardsbyCustomerIdV2", r -> history(r, false));
        on("/SignOn/TransDetailsV2", MiscApi::transaction);
        on("/SignOn/OnRewardsRedeem", MiscApi::redeem);
        on("/SignOn/GetMultiStoreRewardsBalanceV2", MiscApi::balances);
        on("/SignOn/OnCouponUsage", MiscApi::couponUsage);
        on("/cardsecure/api/v1/ccn/tokenize", MiscApi::tokenize);
        on("/maps/api/directions/json", MiscApi::directions);
        on("/maps/api/geocode/json", MiscApi::geocode);
    }

    // ---- rewards ----

    static void earn(long cust, long cc, long store, Db.Order o, double base, double rate) {
        double amount = money(base * (rate > 0 ? rate : 0.05));
        if (amount <= 0) return;
        Db.Txn t = new Db.Txn();
        t.id = db.next();
        t.cust = cust;
        t.cc = cc;
        t.store = store;
        t.amount = amount;
        t.earned = true;
        t.date = new Date();
        t.tranId = o.pos;
        t.orderId = o.id;
        db.txns.add(t);
    }

    private static List<Db.Txn> mine(Req r) {
        List<Db.Txn> out = new ArrayList<>();
        for (Db.Txn t : db.txns) if (t.cust == r.tok.cust() && r.tok.cust() > 0) out.add(t);
        out.sort((a, b) -> b.date.compareTo(a.date));
        return out;
    }

    private static Object chart(Req r) {
        Map<String, double[]> byStore = new LinkedHashMap<>();
        double earned = 0, redeemed = 0;
        for (Db.Txn t : mine(r)) {
            double[] v = byStore.computeIfAbsent(t.cc + "|" + t.store, k -> new double[2]);
            v[t.earned ? 0 : 1] += t.amount;
            if (t.earned) earned += t.amount; else redeemed += t.amount;
        }
        List<JsonObject> bars = new ArrayList<>();
        byStore.forEach((k, v) -> {
            JsonObject s = db.store(toLong(k.split("\\|")[0]), toLong(k.split("\\|")[1]));
            bars.add(o("CCode", lng(s, "ClientCode"), "Earned", money(v[0]), "Redeem", money(v[1]), "StoreId", lng(s, "StoreId"), "StoreName", str(s, "StoreName")));
        });
        return o("CustomerId", r.tok.cust(), "TotalBalanceAmount", money(earned - redeemed), "TotalEarnedAmount", money(earned),
                "TotalRedeemedAmount", money(redeemed), "BarChartData", bars);
    }

    private static Object history(Req r, boolean earned) {
        Db.Customer k = r.cust();
        List<JsonObject> rows = mine(r).stream().filter(t -> t.earned == earned).map(t -> o("Amount", t.amount, "ClientCode", t.cc,
                "CustomerID", t.cust, "Date", t.date, "IsRedeemWithCheckOut", false, "LoyaltyNo", k == null ? 0 : k.loyalty,
                "LoyaltyProgramID", 1, "RowID", t.id, "StoreId", t.store, "StoreName", str(db.store(t.cc, t.store), "StoreName"),
                "TranDate", t.date, "TranID", t.tranId)).toList();
        return o("Count", rows.size(), "Data", page(rows, r.l("Page"), r.l("Count")));
    }

    private static Object transaction(Req r) {
        Db.Txn t = mine(r).stream().filter(x -> x.tranId == r.l("TranID")).findFirst().orElse(null);
        if (t == null) return new Http(404, StubBackend.GSON.toJson(fail("This transaction was not found.")));
        JsonObject s = db.store(t.cc, t.store);
        String where = String.join("<br/>", str(s, "StoreName"), str(s, "Street"), str(s, "City") + ", " + str(s, "StateCode") + " " + str(s, "Zip"));
        Db.Order o = db.orders.stream().filter(x -> x.id == t.orderId).findFirst().orElse(null);
        List<JsonObject> grocery = new ArrayList<>();
        double sub = 0, tax = 0, discount = 0, total = 0;
        if (o != null) {
            for (JsonObject i : objs(o.json, "TransactionSaleItems"))
                grocery.add(o("Qty", lng(i, "SalesQuantity"), "UPC", str(db.item(lng(i, "ItemKey")), "UPC"), "Dept", bool(i, "IsCouponDiscLine") ? "Coupon" : "Grocery",
                        "Description", str(i, "ItemDesc"), "Amount", dbl(i, "Amount"), "Status", str(o.json, "OrderStatusText")));
            sub = dbl(o.json, "GrossAmount");
            tax = dbl(o.json, "TaxAmount");
            discount = money(dbl(o.json, "DiscountAmount") + dbl(o.json, "CouponAmount"));
            total = dbl(o.json, "NetAmount");
        }
        return o("GroceryItems", grocery, "FuelItems", List.of(), "NoSaleItems", List.of(), "FuelPrePay", List.of(), "SubTotal", sub, "Tax", tax,
                "Discount", discount, "Total", total, "EarnedAmount", t.earned ? t.amount : 0.0, "RedeemedAmount", t.earned ? 0.0 : t.amount,
                "StoreDetails", where, "TxnID", t.tranId, "TranDate", fmt(t.date, "MM/dd/yyyy hh:mm a"), "Cashier", "Online",
                "Tender", o == null ? "Rewards" : str(o.json, "PaymentTypeText"));
    }

    private static Object redeem(Req r) {
        Db.Customer k = r.cust();
        JsonObject s = db.store(r.tok.cc(), r.tok.store());
        double amount = money(r.d("Amount"));
        if (k == null) return fail(AccountApi.SIGN_IN_AGAIN);
        if (s == null) return fail("This store was not found.");
        double balance = db.balance(k.id, r.tok.cc(), r.tok.store());
        if (amount <= 0) return fail("Please choose an amount to redeem.");
        if (amount > balance) return fail("Your rewards balance at this store is " + amount(balance) + ".");
        Db.Txn t = new Db.Txn();
        t.id = db.next();
        t.cust = k.id;
        t.cc = r.tok.cc();
        t.store = r.tok.store();
        t.amount = amount;
        t.date = new Date();
        t.tranId = db.nextPos();
        db.txns.add(t);
        System.out.println("[stub backend] customer " + k.id + " redeemed " + amount(amount) + " at " + str(s, "StoreName"));
        return ok(t.tranId);
    }

    private static Object balances(Req r) {
        Db.Customer k = r.cust();
        if (k == null) return new JsonArray();
        Set<String> keys = new HashSet<>(k.myStores);
        for (Db.Txn t : db.txns) if (t.cust == k.id) keys.add(t.cc + "|" + t.store);
        return arr(db.stores.stream().filter(s -> keys.contains(Db.key(s))).map(s -> ShopApi.store(s, r, null, null)).toList());
    }

    private static Object couponUsage(Req r) {
        Db.Customer k = r.cust();
        JsonObject s = db.store(r.tok.cc(), r.tok.store());
        if (k == null) return fail(AccountApi.SIGN_IN_AGAIN);
        JsonObject d = s == null ? null : ShopApi.deals(s).stream()
                .filter(x -> lng(x, "RowID") == r.l("CouponID") && lng(x, "DealTypeID") == 2).findFirst().orElse(null);
        if (d == null) return fail("This coupon is not valid at this store.");
        if (!db.couponUses.computeIfAbsent(k.id, x -> new HashSet<>()).add(lng(d, "RowID"))) return fail("You have already used this coupon.");
        System.out.println("[stub backend] customer " + k.id + " used coupon " + str(d, "DealCode") + " at " + str(s, "StoreName"));
        return ok(lng(d, "RowID"));
    }

    // ---- CardSecure tokenisation: {account | devicedata} -> {message, errorcode, token} ----

    static String tokenFor(String number) {
        return "9" + String.format("%011d", Math.floorMod((long) number.hashCode() * 7919L, 100_000_000_000L)) + number.substring(number.length() - 4);
    }

    private static boolean luhn(String n) {
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int dgt = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) dgt = dgt * 2 > 9 ? dgt * 2 - 9 : dgt * 2;
            sum += dgt;
        }
        return sum % 10 == 0;
    }

    private static Object tokenize(Req r) {
        JsonObject b = r.json();
        String account = digits(str(b, "account"));
        if (!account.isEmpty()) {
            if (account.length() < 13 || account.length() > 19 || !luhn(account)) return o("message", "Invalid card number", "errorcode", 14, "token", "");
            String token = tokenFor(account);
            return o("message", token, "errorcode", 0, "token", token);
        }
        if (!str(b, "devicedata").isBlank()) {
            String token = "9" + String.format("%015d", Math.floorMod((long) str(b, "devicedata").hashCode() * 31L, 1_000_000_000_000_000L));
            return o("message", token, "errorcode", 0, "token", token);
        }
        return o("message", "Missing account", "errorcode", 1, "token", "");
    }

    // ---- Google (under /maps/api/) ----

    /** The places it knows: the seed's, the stores', and the customers' addresses. */
    static List<JsonObject> places() {
        List<JsonObject> out = new ArrayList<>(db.places);
        for (JsonObject s : db.stores)
            out.add(place("store-" + Db.key(s).replace('|', '-'), str(s, "Street"), str(s, "City"), str(s, "StateCode"), str(s, "Zip"),
                    dbl(s, "Latitude"), dbl(s, "Longitude")));
        for (Db.Customer c : db.customers.values())
            for (JsonObject a : c.addresses)
                if (dbl(a, "Latitude") != 0 || dbl(a, "Longitude") != 0)
                    out.add(place(str(a, "GooglePlaceID").isBlank() ? "address-" + lng(a, "PKID") : str(a, "GooglePlaceID"),
                            str(a, "Address1"), str(a, "City"), str(a, "StateCode"), str(a, "Zip"), dbl(a, "Latitude"), dbl(a, "Longitude")));
        return out;
    }

    private static JsonObject place(String id, String street, String city, String state, String zip, double lat, double lng) {
        String[] parts = street.trim().split("\\s+", 2);
        boolean numbered = parts.length == 2 && parts[0].matches("\\d+[A-Za-z]?");
        return o("place_id", id, "street_number", numbered ? parts[0] : "", "route", numbered ? parts[1] : street.trim(), "city", city,
                "state", state, "state_name", AccountApi.stateName(state), "zip", zip, "country", "US", "lat", lat, "lng", lng);
    }

    static JsonObject place(String placeId) {
        if (placeId == null || placeId.isBlank()) return null;
        for (JsonObject p : places()) if (str(p, "place_id").equals(placeId)) return p;
        return null;
    }

    private static Set<String> words(String s) {
        return new HashSet<>(Arrays.asList(s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9 ]", " ").trim().split("\\s+")));
    }

    /** The known place whose street (number and name) all appear in the text, or that the text names wholly. */
    static JsonObject find(String text) {
        Set<String> t = words(text);
        t.remove("");
        if (t.isEmpty()) return null;
        for (JsonObject p : places()) {
            Set<String> street = words(str(p, "street_number") + " " + str(p, "route"));
            street.remove("");
            Set<String> all = words(String.join(" ", str(p, "street_number"), str(p, "route"), str(p, "city"), str(p, "state"),
                    str(p, "state_name"), str(p, "zip"), "us usa united states"));
            if ((!street.isEmpty() && t.containsAll(street)) || all.containsAll(t)) return p;
        }
        return null;
    }

    private static JsonObject result(JsonObject p) {
        List<JsonObject> parts = new ArrayList<>();
        if (!str(p, "street_number").isEmpty()) parts.add(component(str(p, "street_number"), str(p, "street_number"), "street_number"));
        parts.add(component(str(p, "route"), str(p, "route"), "route"));
        parts.add(component(str(p, "city"), str(p, "city"), "locality", "political"));
        parts.add(component(str(p, "state_name"), str(p, "state"), "administrative_area_level_1", "political"));
        parts.add(component("United States", "US", "country", "political"));
        parts.add(component(str(p, "zip"), str(p, "zip"), "postal_code"));
        String street = (str(p, "street_number") + " " + str(p, "route")).trim();
        // Every result reports location_type ROOFTOP and country United States, whatever the
        // place. Google sets both per result.
        return o("address_components", parts, "formatted_address", street + ", " + str(p, "city") + ", " + str(p, "state") + " " + str(p, "zip") + ", USA",
                "geometry", o("location", o("lat", dbl(p, "lat"), "lng", dbl(p, "lng")), "location_type", "ROOFTOP"),
                "place_id", str(p, "place_id"), "types", List.of(str(p, "street_number").isEmpty() ? "route" : "street_address"));
    }

    private static JsonObject component(String longName, String shortName, String... types) {
        return o("long_name", longName, "short_name", shortName, "types", List.of(types));
    }

    /**
     * Google geocodes any free-text address. Here, text that is not a plain "lat,lng" pair
     * resolves only through find, so only places from places() succeed.
     */
    private static double[] latLng(String s) {
        String[] p = s.split(",");
        try {
            if (p.length == 2) return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException ignored) {
        }
        JsonObject place = find(s);
        return place == null ? null : new double[]{dbl(place, "lat"), dbl(place, "lng")};
    }

    /**
     * Google can return several results from its worldwide data. This stub returns at most one,
     * drawn only from the places listed by places(): the seed places, the stores and the
     * customers' addresses.
     */
    private static Object geocode(Req r) {
        List<JsonObject> found = new ArrayList<>();
        if (r.has("place_id")) {
            JsonObject p = place(r.s("place_id").trim());
            if (p != null) found.add(p);
        } else if (r.has("latlng")) {
            double[] at = latLng(r.s("latlng"));
            JsonObject best = null;
            // Reverse geocoding picks the nearest known place within one mile of the point.
            // Anything farther away gives ZERO_RESULTS, unlike Google, which returns the nearest
            // address it has.
            double bestMiles = 1.0;
            for (JsonObject p : at == null ? List.<JsonObject>of() : places()) {
                double mi = miles(at[0], at[1], dbl(p, "lat"), dbl(p, "lng"));
                if (mi <= bestMiles) {
                    best = p;
                    bestMiles = mi;
                }
            }
            if (best != null) found.add(best);
        } else if (r.has("address")) {
            JsonObject p = find(r.s("address"));
            if (p != null) found.add(p);
        } else {
            return o("results", List.of(), "status", "INVALID_REQUEST", "error_message", "Give an address, latlng or place_id.");
        }
        return o("results", found.stream().map(MiscApi::result).toList(), "status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
    }

    /**
     * Google's Directions service plans a road route. This stub instead joins origin and
     * destination with a straight line of 11 evenly spaced points, in a single leg with a single
     * step. An origin or destination that is neither "lat,lng" nor a known place gives NOT_FOUND.
     */
    private static Object directions(Req r) {
        double[] a = latLng(r.s("origin")), b = latLng(r.s("destination"));
        if (a == null || b == null) return o("routes", List.of(), "status", "NOT_FOUND", "geocoded_waypoints", List.of());
        List<double[]> path = new ArrayList<>();
        for (int i = 0; i <= 10; i++) path.add(new double[]{a[0] + (b[0] - a[0]) * i / 10, a[1] + (b[1] - a[1]) * i / 10});
        double mi = miles(a[0], a[1], b[0], b[1]);
        // Travel time assumes a fixed 25 mph instead of using roads or traffic. For example, 5
        // miles gives 8047 meters and 720 seconds, shown as "12 mins".
        long meters = Math.round(mi * 1609.344), seconds = Math.round(mi / 25.0 * 3600);
        JsonObject distance = o("text", String.format(Locale.US, "%.1f mi", mi), "value", meters);
        JsonObject duration = o("text", Math.max(1, seconds / 60) + " mins", "value", seconds);
        JsonObject start = o("lat", a[0], "lng", a[1]), end = o("lat", b[0], "lng", b[1]);
        String line = polyline(path);
        JsonObject leg = o("distance", distance, "duration", duration, "start_location", start, "end_location", end,
                "start_address", r.s("origin"), "end_address", r.s("destination"),
                "steps", List.of(o("distance", distance, "duration", duration, "start_location", start, "end_location", end,
                        "polyline", o("points", line), "travel_mode", "DRIVING", "html_instructions", "Head straight to the destination")));
        // Google fills geocoded_waypoints with one entry per geocoded origin, destination or
        // waypoint. Here it is always empty, and the route has no warnings or waypoint order.
        return o("geocoded_waypoints", List.of(), "status", "OK", "routes", List.of(o("summary", "Direct route", "legs", List.of(leg),
                "overview_polyline", o("points", line), "warnings", List.of(), "waypoint_order", List.of(),
                "bounds", o("northeast", o("lat", Math.max(a[0], b[0]), "lng", Math.max(a[1], b[1])),
                        "southwest", o("lat", Math.min(a[0], b[0]), "lng", Math.min(a[1], b[1]))))));
    }

    /** Google's encoded polyline format. */
    static String polyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /** The delivery tracking page an order's TrackingURL points at. */
    static Object track(Req r) {
        long id = toLong(r.path.substring(r.path.lastIndexOf('/') + 1));
        Db.Order o = db.orders.stream().filter(x -> x.id == id).findFirst().orElse(null);
        if (o == null) return new Http(404, "<html><body><h1>Order not found</h1></body></html>");
        return new Http(200, "<html><head><title>Track your delivery</title></head><body><h1>Order " + o.id + "</h1><p>Status: "
                + str(o.json, "OrderStatusText") + "</p><p>From " + str(o.json, "StoreName") + " to "
                + str(o.json.getAsJsonObject("ShippingAddress"), "Address1") + "</p></body></html>");
    }
}
