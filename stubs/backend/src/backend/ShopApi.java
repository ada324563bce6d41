// Stand-in replacement for the app's backend server, used for runs and tests: stores (nearby,
// search, by id, with deals, order and group types, my stores) and the catalogue (categories,
// sub-categories, items with filters and modifiers, search, deals and the items in a deal).
package backend;

import static backend.StubBackend.db;
import static backend.StubBackend.on;
import static backend.Util.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Registers each store and catalogue path with a handler through on() in routes(), and the
 * handlers read the shared db, most of them finding the store from the client code and store id in
 * the caller's token. store() builds the per-caller store reply from CartApi's cart, the per-store
 * balance, today's deals from deals() and the open state from closed(). stores() keeps stores that
 * match the text and order type, then sorts them by Miles when a location is given, or puts zip
 * matches first when it is not. item() sets HasDeals for deal types 1 or 4 and HasLoyalty for type
 * 3, counting only deals that list the item in one of their groups. items() picks items by
 * sub-category or search text, then applies the Brand, Size and Price filter ids before paging.
 * visit() keeps up to ten recent item keys per owner and client code, newest first, and recent()
 * reads them back.
 */
final class ShopApi {
    private ShopApi() {}

    static void routes() {
        on("/SignOn/GetNearByStores", ShopApi::nearBy);
        on("/SignOn/GetStoresByLatLongSearch", r -> arr(stores(r, "", r.d("Latitude"), r.d("Longitude"), 0, r.s("ZipCode"))));
        on("/SignOn/GetStoresBySearch", r -> paged(stores(r, r.s("Text"), r.d("Latitude"), r.d("Longitude"), r.l("OrderTypeId"), r.s("ZipCode")), r));
        on("/SignOn/GetStoresByTextSearch", r -> arr(stores(r, r.s("Search"), r.d("Latitude"), r.d("Longitude"), 0, "")));
        on("/SignOn/GetStoresForDealsByLatLongSearch", r -> paged(stores(r, "", r.d("Latitude"), r.d("Longitude"), 0, r.s("ZipCode"))
                .stream().filter(s -> s.get("IsDealsAvailable").getAsBoolean()).toList(), r));
        on("/SignOn/GetStoresbyCustomerIdV2", r -> paged(stores(r, "", 0, 0, 0, "").stream()
                .filter(s -> s.get("IsMyStore").getAsBoolean()).toList(), r));
        on("/SignOn/GetStoreByID", ShopApi::storeById);
        on("/SignOn/GetStoreDealsV5", r -> {
            JsonObject s = db.store(r.tok.cc(), r.tok.store());
            return o("Stores", s == null ? List.of() : List.of(store(s, r, null, null)));
        });
        on("/SignOn/AddCustomerStoreV2", r -> myStore(r, true));
        on("/SignOn/RemoveCustomerStoreV2", r -> myStore(r, false));
        on("/SignOn/GetOrderAndGroupTypes", r -> o("OrderTypes", map(db.orderTypes, t -> orderType(lng(t, "ID"))), "GroupCategories", db.groups));
        on("/posapi/GetCustomerOrderTypesForCheckoutV2", ShopApi::checkoutOrderTypes);
        on("/posapi/GetStoreAddressCZ", ShopApi::storeAddress);
        on("/SignOn/GetCZMainCategories", r -> arr(db.categories.stream().filter(c -> lng(c, "ClientCode") == r.tok.cc())
                .map(c -> o("ID", lng(c, "ID"), "Name", str(c, "Name"), "ImageURL", str(c, "ImageURL"))).toList()));
        on("/SignOn/GetCZItemCategories", ShopApi::storeCategories);
        on("/SignOn/RewardsItemCategoriesV5", ShopApi::subCategories);
        on("/SignOn/GetCZSubCatgItems", r -> items(r, true));
        on("/SignOn/GetCZItemSearch", r -> items(r, false));
        on("/SignOn/GetItemDetail", ShopApi::itemDetail);
        on("/SignOn/SaveUserLastVisitItemv2", ShopApi::visit);
        on("/SignOn/GetItemsInDeal", ShopApi::itemsInDeal);
    }

    // ---- stores ----

    /** The Store reply for one store, as seen by this caller (cart, balance, my store, distance). */
    static JsonObject store(JsonObject s, Req r, Double lat, Double lng) {
        long cc = lng(s, "ClientCode"), id = lng(s, "StoreId");
        Db.Customer c = r.cust();
        Db.Cart cart = CartApi.cartOf(r);
        boolean cartHere = cart != null && cart.cc == cc && cart.store == id && !cart.lines.isEmpty();
        double bal = c == null ? 0 : db.balance(c.id, cc, id);
        boolean closed = closed(s);
        JsonArray deals = map(deals(s), d -> deal(d, s, r));
        // The amounts a customer can redeem at this store, from its own balance (balances are kept per store).
        double[] steps = {1, 2, 5, 10, 20, 50};
        List<JsonObject> amounts = new ArrayList<>();
        for (double a : steps) if (a <= bal) amounts.add(o("Amount", a, "UPC", "40000000" + (long) a));
        Double miles = lat == null || lng == null || (lat == 0 && lng == 0) ? null
                : money(miles(lat, lng, dbl(s, "Latitude"), dbl(s, "Longitude")));
        return o("CustomerId", r.tok.cust(), "ClientCode", cc, "IsMyStore", c != null && c.myStores.contains(Db.key(s)),
                "PhoneNo", str(s, "PhoneNo"), "StoreId", id, "StoreName", str(s, "StoreName"), "Street", str(s, "Street"),
                "City", str(s, "City"), "Zip", str(s, "Zip"), "StateName", str(s, "StateName"), "StateCode", str(s, "StateCode"),
                "Deals", deals, "ItemsCount", cartHere ? CartApi.count(cart) : 0, "CartTotal", cartHere ? CartApi.totals(cart).total : 0.0,
                "NorbelorID", cc + "|" + id, "RewardsBalance", bal, "StoreOpenTime", str(s, "StoreOpenTime"),
                "StoreCloseTime", str(s, "StoreCloseTime"), "IsStoreClosed", closed,
                "NextOpenMessage", !closed ? "" : bool(s, "ClosedToday") ? "The store is closed today." : "The store is closed now. It opens at " + str(s, "StoreOpenTime") + ".",
                "IsElligibleForRedeem", !amounts.isEmpty(), "RedeemAmounts", amounts,
                "ErrorMessage", !amounts.isEmpty() ? "" : "Your rewards balance at this store is " + amount(bal) + ". You can redeem once it reaches " + amount(steps[0]) + ".",
                "OrderTypes", map(longs(s, "OrderTypes"), ShopApi::orderType), "IsApplySingleStore", true,
                "OrderTypeID", cartHere ? cart.orderType : 0, "Latitude", dbl(s, "Latitude"), "Longitude", dbl(s, "Longitude"),
                "BusinessTypeBannerURL", str(s, "BannerURL"), "BusinessTypeID", lng(s, "BusinessTypeID"),
                "BusinessTypeText", str(s, "BusinessTypeText"), "Miles", miles,
                "GroupCategories", db.groups.stream().filter(g -> longs(s, "GroupCategories").contains(lng(g, "ID"))).toList(),
                "StoreLogoURL", str(s, "LogoURL"), "IsDealsAvailable", !deals.isEmpty());
    }

    static JsonObject orderType(long id) {
        JsonObject t = db.orderType(id);
        return o("TypeName", str(t, "Name"), "IsEnabled", true, "OrderType", id, "TypeDesc", str(t, "Desc"));
    }

    /** Closed outside its hours, or all day when the seed marks it "ClosedToday". */
    static boolean closed(JsonObject s) {
        if (bool(s, "ClosedToday")) return true;
        Date open = parse(str(s, "StoreOpenTime"), "hh:mm a"), close = parse(str(s, "StoreCloseTime"), "hh:mm a");
        if (open == null || close == null) return false;
        int now = minutes(fmt(new Date(), "HH:mm")), o = minutes(fmt(open, "HH:mm")), c = minutes(fmt(close, "HH:mm"));
        return c >= o ? now < o || now > c : now < o && now > c;
    }

    private static int minutes(String hhmm) { return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3)); }

    /** All stores matching the text, order type and zip, nearest first (or zip matches first without a location). */
    static List<JsonObject> stores(Req r, String text, double lat, double lng, long orderType, String zip) {
        boolean located = lat != 0 || lng != 0;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : db.stores) {
            String all = String.join(" ", str(s, "StoreName"), str(s, "Street"), str(s, "City"), str(s, "StateCode"), str(s, "StateName"), str(s, "Zip"));
            if (!text.isBlank() && !has(all, text.trim())) continue;
            if (orderType > 0 && !longs(s, "OrderTypes").contains(orderType)) continue;
            out.add(store(s, r, located ? lat : null, located ? lng : null));
        }
        out.sort(located ? Comparator.comparingDouble(j -> j.get("Miles").getAsDouble())
                : Comparator.comparing(j -> zip.isBlank() || !zip.trim().equals(str(j, "Zip"))));
        return out;
    }

    private static JsonObject paged(List<JsonObject> all, Req r) {
        return o("Count", all.size(), "Data", page(all, r.l("Page"), r.l("Count")));
    }

    private static Object nearBy(Req r) {
        List<Long> groups = ids(r.s("GrpCatgs"));
        List<JsonObject> all = stores(r, "", r.d("Latitude"), r.d("Longitude"), r.l("OrderTypeId"), r.s("ZipCode")).stream()
                .filter(s -> groups.isEmpty() || s.getAsJsonArray("GroupCategories").asList().stream()
                        .anyMatch(g -> groups.contains(g.getAsJsonObject().get("ID").getAsLong()))).toList();
        return paged(all, r);
    }

    private static Object storeById(Req r) {
        JsonObject s = db.store(r.tok.cc(), r.tok.store());
        if (s == null) return new Http(404, StubBackend.GSON.toJson(fail("This store was not found.")));
        return store(s, r, r.has("Latitude") ? r.d("Latitude") : null, r.has("Longitude") ? r.d("Longitude") : null);
    }

    private static Object myStore(Req r, boolean add) {
        Db.Customer c = r.cust();
        JsonObject s = db.store(r.tok.cc(), r.tok.store());
        if (c == null) return fail(AccountApi.SIGN_IN_AGAIN);
        if (s == null) return fail("This store was not found.");
        if (add) c.myStores.add(Db.key(s)); else c.myStores.remove(Db.key(s));
        return ok(lng(s, "StoreId"));
    }

    private static Object checkoutOrderTypes(Req r) {
        JsonObject s = db.store(r.tok.cc(), r.tok.store());
        return s == null ? new JsonArray() : map(longs(s, "OrderTypes").stream().filter(t -> t != 8).toList(), ShopApi::orderType);
    }

    private static Object storeAddress(Req r) {
        JsonObject s = db.store(r.tok.cc(), r.tok.store());
        if (s == null) return new Http(404, StubBackend.GSON.toJson(fail("This store was not found.")));
        return o("City", str(s, "City"), "PhoneNo", str(s, "PhoneNo"), "StateCode", str(s, "StateCode"), "StateName", str(s, "StateName"),
                "StoreName", str(s, "StoreName"), "Street", str(s, "Street"), "Zip", str(s, "Zip"));
    }

    // ---- deals ----

    static final String[] LABELS = {"", "Promotions", "Coupons", "Loyalties", "Combos"};

    /** Deals running today at this store. */
    static List<JsonObject> deals(JsonObject s) {
        Date now = new Date();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : db.deals) {
            Date from = parse(str(d, "StartDate"), "yyyy-MM-dd"), to = parse(str(d, "ExpiryDate"), "yyyy-MM-dd");
            if (lng(d, "ClientCode") == lng(s, "ClientCode") && longs(d, "StoreIds").contains(lng(s, "StoreId"))
                    && (from == null || !now.before(from)) && (to == null || now.before(new Date(to.getTime() + 86_400_000L))))
                out.add(d);
        }
        return out;
    }

    static JsonObject deal(JsonObject d, JsonObject s, Req r) {
        long type = lng(d, "DealTypeID");
        Db.Cart cart = r == null ? null : CartApi.cartOf(r);
        List<String> names = new ArrayList<>();
        for (long id : longs(d, "StoreIds")) {
            JsonObject st = db.store(lng(d, "ClientCode"), id);
            if (st != null) names.add(str(st, "StoreName"));
        }
        return o("BOProgramReferID", lng(d, "RowID"), "ClientCode", lng(d, "ClientCode"), "DealCode", str(d, "DealCode"),
                "DealDescription", str(d, "DealDescription"), "DealImageUrl", str(d, "DealImageUrl"), "DealName", str(d, "DealName"),
                "ExpiryDate", parse(str(d, "ExpiryDate"), "yyyy-MM-dd"), "ProgramTypeID", type, "RowID", lng(d, "RowID"),
                "StartDate", parse(str(d, "StartDate"), "yyyy-MM-dd"), "StoreIDList", String.join(",", longs(d, "StoreIds").stream().map(String::valueOf).toList()),
                "StoreNamesList", String.join(", ", names), "StoreIds", longs(d, "StoreIds"),
                "IsAlreadyApplied", cart != null && cart.coupons.contains(lng(d, "RowID")), "IsDiscountType", type == 2,
                "LabelType", LABELS[(int) Math.min(Math.max(type, 0), 4)], "SortOrder", type, "DealTypeID", type);
    }

    private static Object itemsInDeal(Req r) {
        JsonObject s = db.store(r.tok.cc(), r.tok.store());
        JsonObject d = db.deals.stream().filter(x -> lng(x, "RowID") == r.l("DealID")).findFirst().orElse(null);
        if (s == null || d == null) return new JsonArray();
        return map(objs(d, "Groups"), g -> o("GroupName", str(g, "GroupName"), "Quantity", lng(g, "Quantity"),
                "Items", longs(g, "Items").stream().map(db::item).filter(i -> i != null).map(i -> item(i, s, false)).toList()));
    }

    // ---- catalogue ----

    static JsonObject item(JsonObject i, JsonObject store, boolean full) {
        long key = lng(i, "ItemKey");
        List<JsonObject> mods = longs(i, "Modifiers").stream().map(db::item).filter(m -> m != null).toList();
        List<JsonObject> itemDeals = new ArrayList<>();
        boolean promo = false, loyalty = false;
        for (JsonObject d : store == null ? List.<JsonObject>of() : deals(store)) {
            boolean in = objs(d, "Groups").stream().anyMatch(g -> longs(g, "Items").contains(key));
            if (!in) continue;
            long t = lng(d, "DealTypeID");
            promo |= t == 1 || t == 4;
            loyalty |= t == 3;
            itemDeals.add(d);
        }
        JsonObject j = o("CCode", lng(i, "ClientCode"), "Calory", str(i, "Calory"), "ItemDescription", str(i, "ItemDescription"),
                "ItemKey", key, "ItemLongDesc", str(i, "ItemLongDesc"), "ItemTitle", str(i, "ItemTitle"), "Price", dbl(i, "Price"),
                "StoreId", store == null ? 0 : lng(store, "StoreId"), "ImageUrl", str(i, "ImageUrl"), "RewardsCategoryID", lng(i, "SubCatID"),
                "SizeName", str(i, "SizeName"), "Size", str(i, "Size"), "HasModifiers", !mods.isEmpty(),
                "Modifiers", mods.stream().map(m -> item(m, store, false)).toList(), "Inventory", db.inventory.getOrDefault(key, 0L),
                "IsCheckInventory", bool(i, "IsCheckInventory"), "DailyInTakes", ja(i, "DailyInTakes"), "Ingredients", str(i, "Ingredients"),
                "ServingSize", str(i, "ServingSize"), "ServingsPerPkg", str(i, "ServingsPerPkg"),
                "ImagesList", str(i, "ImageUrl").isEmpty() ? List.of() : List.of(str(i, "ImageUrl")), "MinAge", lng(i, "MinAge"),
                "UPC", str(i, "UPC"), "OriginalItemDescription", str(i, "ItemDescription"), "HasDeals", promo, "HasLoyalty", loyalty);
        if (store != null) j.add("Deals", map(itemDeals, d -> deal(d, store, null)));
        if (full) j.add("ModifierGroups", modifierGroups(i));
        return j;
    }

    /** ModifierGroup shape; an item whose seed names no groups gets one "Add-ons" group of its modifiers. */
    private static JsonArray modifierGroups(JsonObject i) {
        List<JsonObject> groups = objs(i, "ModifierGroups");
        if (groups.isEmpty() && !longs(i, "Modifiers").isEmpty())
            groups = List.of(o("GroupId", 1, "GroupName", "Add-ons", "CustomerItemType", 3, "Qty", longs(i, "Modifiers").size(),
                    "ToQty", 0, "IsRequired", false, "Items", longs(i, "Modifiers")));
        return map(groups, g -> o("UniqueID", lng(i, "ItemKey") + "-" + lng(g, "GroupId"), "GroupId", lng(g, "GroupId"),
                "GroupName", str(g, "GroupName"), "CustomerItemType", lng(g, "CustomerItemType"), "ModifierGroupType", 2,
                "IsRequired", bool(g, "IsRequired"), "Qty", lng(g, "Qty"), "ToQty", lng(g, "ToQty"),
                "ModifierGroupItems", longs(g, "Items").stream().map(db::item).filter(m -> m != null).map(m -> o(
                        "UniqueID", lng(i, "ItemKey") + "-" + lng(g, "GroupId") + "-" + lng(m, "ItemKey"), "GroupId", lng(g, "GroupId"),
                        "IsPreselectedModifiers", false, "ItemKey", lng(m, "ItemKey"), "Desc", str(m, "ItemTitle"),
                        "IsRequiredModifier", false, "OptionalFee", dbl(m, "Price"), "SubModifierGroups", List.of())).toList()));
    }

    /** The items a store sells (its client's catalogue), without the modifiers. */
    static List<JsonObject> catalogue(long cc) {
        return db.items.stream().filter(i -> lng(i, "ClientCode") == cc && !bool(i, "IsModifier")).toList();
    }

    private static List<JsonObject> subCats(long cc, long categoryId) {
        List<Long> cats = db.categories.stream().filter(c -> lng(c, "ClientCode") == cc).map(c -> lng(c, "ID")).toList();
        return db.subCategories.stream().filter(s -> cats.contains(lng(s, "ParentCategoryID"))
                && (categoryId <= 0 || lng(s, "ParentCategoryID") == categoryId)).toList();
    }

    private static List<JsonObject> recent(Req r, JsonObject store) {
        LinkedList<Long> keys = db.recent.getOrDefault(r.tok.owner() + "|" + lng(store, "ClientCode"), new LinkedList<>());
        return keys.stream().map(db::item).filter(i -> i != null).toList();
    }

    /** SubCategory shape with up to `limit` of its items. */
    private static JsonObject subCat(JsonObject sc, JsonObject store, List<JsonObject> items, int limit) {
        return o("RowID", lng(sc, "RowID"), "CategoryName", str(sc, "CategoryName"), "ParentCategoryID", lng(sc, "ParentCategoryID"),
                "Items", items.stream().limit(limit).map(i -> item(i, store, false)).toList(),
                "SubCategories", map(objs(sc, "SubCategories"), x -> o("RowID", lng(x, "RowID"), "CategoryName", str(x, "CategoryName"),
                        "ID", lng(x, "RowID"), "Name", str(x, "CategoryName"), "ParentCategoryID", lng(sc, "RowID"))));
    }

    private static List<JsonObject> itemsOf(JsonObject sc) {
        return catalogue(db.categories.stream().filter(c -> lng(c, "ID") == lng(sc, "ParentCategoryID"))
                .map(c -> lng(c, "ClientCode")).findFirst().orElse(0L)).stream().filter(i -> lng(i, "SubCatID") == lng(sc, "RowID")).toList();
    }

    private static Object storeCategories(Req r) {
        JsonObject s = db.store(r.tok.cc(), r.tok.store());
        if (s == null) return new Http(404, StubBackend.GSON.toJson(fail("This store was not found.")));
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> recent = recent(r, s);
        if (!recent.isEmpty()) all.add(subCat(o("RowID", -1, "CategoryName", "Recently Viewed", "ParentCategoryID", 0), s, recent, 10));
        for (JsonObject sc : subCats(r.tok.cc(), 0)) all.add(subCat(sc, s, itemsOf(sc), 10));
        return o("Count", all.size(),
                "Categories", db.categories.stream().filter(c -> lng(c, "ClientCode") == r.tok.cc())
                        .map(c -> o("ID", lng(c, "ID"), "Name", str(c, "Name"), "ImageURL", str(c, "ImageURL"))).toList(),
                "SubCategory", page(all, r.l("Page"), r.l("Count")), "CartItemQty", CartApi.itemQty(r));
    }

    private static Object subCategories(Req r) {
        JsonObject s = db.store(r.tok.cc(), r.tok.store());
        if (s == null) return new Http(404, StubBackend.GSON.toJson(fail("This store was not found.")));
        return o("Categories", subCats(r.tok.cc(), r.l("RowID")).stream().map(sc -> subCat(sc, s, itemsOf(sc), 20)).toList(),
                "CartItemQty", CartApi.itemQty(r));
    }

    private static Object items(Req r, boolean bySubCategory) {
        JsonObject s = db.store(r.tok.cc(), r.tok.store());
        if (s == null) return new Http(404, StubBackend.GSON.toJson(fail("This store was not found.")));
        JsonObject d = r.data();
        List<JsonObject> found;
        if (bySubCategory) {
            long sub = lng(d, "SubCatID");
            List<Long> subSub = ids(str(d, "SubSubCtgs"));
            found = sub == -1 ? recent(r, s) : catalogue(r.tok.cc()).stream()
                    .filter(i -> lng(i, "SubCatID") == sub && (subSub.isEmpty() || subSub.contains(lng(i, "SubSubCatID")))).toList();
        } else {
            String text = str(d, "Text").trim();
            found = catalogue(r.tok.cc()).stream().filter(i -> text.isEmpty() || str(i, "UPC").equals(text)
                    || has(String.join(" ", str(i, "ItemTitle"), str(i, "ItemDescription"), str(i, "Brand")), text)).toList();
        }
        JsonArray filters = filters(found);
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject i : found) if (matches(i, objs(d, "Filters"))) kept.add(i);
        return o("Count", kept.size(), "Filters", filters,
                "Items", page(kept, r.l("Page"), r.l("Count")).stream().map(i -> item(i, s, false)).toList(), "CartItemQty", CartApi.itemQty(r));
    }

    // Filter types: 1 Brand and 2 Size (multi-select, ids are positions in the whole catalogue's
    // sorted list of values), 3 Price (single-select ranges).
    private static final String[][] PRICES = {{"Under $2", "0", "2"}, {"$2 to $5", "2", "5"}, {"$5 to $10", "5", "10"}, {"$10 and up", "10", "1e9"}};

    private static List<String> values(String field) {
        TreeSet<String> v = new TreeSet<>();
        for (JsonObject i : db.items) if (!str(i, field).isBlank()) v.add(str(i, field));
        return new ArrayList<>(v);
    }

    private static JsonArray filters(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        String[][] types = {{"1", "Brand", "Brand"}, {"2", "Size", "Size"}};
        for (String[] t : types) {
            List<String> all = values(t[2]);
            Map<Long, String> data = new LinkedHashMap<>();
            for (JsonObject i : items) if (!str(i, t[2]).isBlank()) data.put((long) all.indexOf(str(i, t[2])) + 1, str(i, t[2]));
            if (!data.isEmpty())
                out.add(o("Key", Long.parseLong(t[0]), "Name", t[1], "IsMultiSelect", true,
                        "Data", data.entrySet().stream().map(e -> o("ID", e.getKey(), "Key", e.getKey(), "Name", e.getValue())).toList()));
        }
        List<JsonObject> prices = new ArrayList<>();
        for (int p = 0; p < PRICES.length; p++) {
            final int k = p;
            if (items.stream().anyMatch(i -> inPrice(i, k))) prices.add(o("ID", p + 1, "Key", p + 1, "Name", PRICES[p][0]));
        }
        if (!prices.isEmpty()) out.add(o("Key", 3, "Name", "Price", "IsMultiSelect", false, "Data", prices));
        return out;
    }

    private static boolean inPrice(JsonObject i, int p) {
        double price = dbl(i, "Price");
        return price >= Double.parseDouble(PRICES[p][1]) && price < Double.parseDouble(PRICES[p][2]);
    }

    private static boolean matches(JsonObject i, List<JsonObject> filters) {
        for (JsonObject f : filters) {
            List<Long> wanted = ids(str(f, "Values"));
            if (wanted.isEmpty()) continue;
            long key = lng(f, "Key");
            boolean ok = key == 1 ? wanted.contains((long) values("Brand").indexOf(str(i, "Brand")) + 1)
                    : key == 2 ? wanted.contains((long) values("Size").indexOf(str(i, "Size")) + 1)
                    : key != 3 || wanted.stream().anyMatch(w -> w >= 1 && w <= PRICES.length && inPrice(i, (int) (w - 1)));
            if (!ok) return false;
        }
        return true;
    }

    private static Object itemDetail(Req r) {
        JsonObject i = db.item(r.l("ID"));
        if (i == null || lng(i, "ClientCode") != r.tok.cc())
            return new Http(404, StubBackend.GSON.toJson(fail("This item was not found.")));
        return item(i, db.store(r.tok.cc(), r.tok.store()), true);
    }

    private static Object visit(Req r) {
        JsonObject i = db.item(r.l("ItemKey"));
        if (i == null) return fail("This item was not found.");
        LinkedList<Long> keys = db.recent.computeIfAbsent(r.tok.owner() + "|" + lng(i, "ClientCode"), k -> new LinkedList<>());
        keys.remove(Long.valueOf(lng(i, "ItemKey")));
        keys.addFirst(lng(i, "ItemKey"));
        while (keys.size() > 10) keys.removeLast();
        return ok(lng(i, "ItemKey"));
    }
}
