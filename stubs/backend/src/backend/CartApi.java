// Stand-in replacement for the app's backend server, used for runs and tests: the cart (items,
// modifiers, notes, coupons, deals, order type, times, vehicle, delivery checks) and orders
// (place with totals computed from the cart, history, detail, cancel, at store, repeat).
package backend;

import static backend.StubBackend.db;
import static backend.StubBackend.on;
import static backend.Util.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CartApi {
    private CartApi() {}

    static void routes() {
        on("/SignOn/GetCartzieCart", CartApi::carts);
        on("/SignOn/GetCartItemsV8", r -> {
            JsonObject s = db.store(r.tok.cc(), r.tok.store());
            return s == null ? fail("This store was not found.") : cart(here(r, s), s, r);
        });
        on("/SignOn/AddToCartV8", CartApi::addToCart);
        on("/SignOn/AddRemoveModifierToCartItemV3", CartApi::modifier);
        on("/SignOn/AddNotesToCartItem", r -> {
            Db.Line l = line(cartOf(r), r.l("CartID"));
            if (l != null) l.notes = r.s("Notes").trim();
            return String.valueOf(l != null);
        });
        on("/SignOn/GetCouponCodeListV3", CartApi::coupons);
        on("/SignOn/ApplyCouponDiscountV4", CartApi::applyCoupon);
        on("/SignOn/RemoveCartItemByCouponIDV3", r -> {
            Db.Cart c = cartOf(r);
            return String.valueOf(c != null && c.coupons.remove(Long.valueOf(r.l("ID"))));
        });
        on("/SignOn/ApplyDealV2", CartApi::applyDeal);
        on("/SignOn/RemoveRestrictedItemsV2", r -> {
            Db.Cart c = cartOf(r);
            if (c == null) return fail("Your cart is empty.");
            List<Long> keys = ids(r.s("ItemKeys"));
            new ArrayList<>(c.lines).stream().filter(l -> l.parent == 0 && keys.contains(l.itemKey)).forEach(l -> remove(c, l));
            return ok();
        });
        on("/SignOn/DeleteCZCart", r -> {
            db.carts.remove(r.tok.owner());
            return ok();
        });
        on("/SignOn/SaveOrderTypeV2", CartApi::saveOrderType);
        on("/SignOn/GetPickupTimes", CartApi::pickupTimes);
        on("/SignOn/GetVehicleInfoData", r -> db.vehicles);
        on("/SignOn/SaveVehicleInfo", CartApi::saveVehicle);
        on("/Delivery/EstimateADelivery", r -> delivery(r, false));
        on("/Delivery/ValidateADelivery", r -> delivery(r, true));
        on("/SignOn/PlaceOrderV10", CartApi::placeOrder);
        on("/SignOn/OrderHistoryV3", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (int i = db.orders.size() - 1; i >= 0; i--) if (db.orders.get(i).cust == r.tok.cust() && r.tok.cust() > 0) mine.add(db.orders.get(i).json);
            return o("Count", mine.size(), "Orders", page(mine, r.l("Page"), r.l("Count")));
        });
        on("/SignOn/OrderHistoryDetailV5", r -> {
            Db.Order o = order(r);
            return o == null ? new Http(404, StubBackend.GSON.toJson(fail("This order was not found."))) : o.json;
        });
        on("/SignOn/CancelOrderV2", CartApi::cancel);
        on("/SignOn/SetIsCustomerAtStoreV2", r -> {
            Db.Order o = order(r);
            if (o == null) return fail("This order was not found.");
            long status = lng(o.json, "OrderStatusId");
            if (status != 1 && status != 5) return fail("This order is already " + str(o.json, "OrderStatusText").toLowerCase() + ".");
            o.json.addProperty("IsCustomerAtStore", r.b("IsCustomerAtStore"));
            System.out.println("[stub backend] customer is at the store for order " + o.id);
            return ok(o.id);
        });
        on("/SignOn/OnCZRepeatOrderV2", CartApi::repeat);
    }

    // ---- cart state ----

    /** The caller's cart; a guest's cart on this device moves to the customer once signed in. */
    static Db.Cart cartOf(Req r) {
        Db.Cart c = db.carts.get(r.tok.owner());
        if (c == null && r.tok.cust() > 0) {
            Db.Cart guest = db.carts.remove("d" + r.tok.device());
            if (guest != null) {
                guest.owner = r.tok.owner();
                guest.cust = r.tok.cust();
                db.carts.put(guest.owner, guest);
                c = guest;
            }
        }
        return c;
    }

    /** The caller's cart if it is at this store, else null. */
    private static Db.Cart here(Req r, JsonObject s) {
        Db.Cart c = cartOf(r);
        return c != null && c.cc == lng(s, "ClientCode") && c.store == lng(s, "StoreId") ? c : null;
    }

    private static Db.Line line(Db.Cart c, long id) {
        if (c != null) for (Db.Line l : c.lines) if (l.id == id) return l;
        return null;
    }

    private static void remove(Db.Cart c, Db.Line l) {
        c.lines.removeIf(x -> x == l || x.parent == l.id);
        if (c.lines.isEmpty()) c.coupons.clear();
    }

    static long count(Db.Cart c) { return c.lines.stream().filter(l -> l.parent == 0).mapToLong(l -> l.qty).sum(); }

    /** CartItemQty: [{ID: item key, Qty}] of the caller's cart at the token's store. */
    static List<JsonObject> itemQty(Req r) {
        Map<Long, Long> qty = new LinkedHashMap<>();
        JsonObject s = db.store(r.tok.cc(), r.tok.store());
        Db.Cart c = s == null ? null : here(r, s);
        if (c != null) for (Db.Line l : c.lines) if (l.parent == 0) qty.merge(l.itemKey, l.qty, Long::sum);
        return qty.entrySet().stream().map(e -> o("ID", e.getKey(), "Qty", e.getValue())).toList();
    }

    /** The cart of another store blocks adding here: the app then offers to empty it. */
    private static JsonObject conflict(Req r, JsonObject s) {
        Db.Cart c = cartOf(r);
        if (c == null || c.lines.isEmpty() || (c.cc == lng(s, "ClientCode") && c.store == lng(s, "StoreId"))) return null;
        JsonObject other = db.store(c.cc, c.store);
        JsonObject j = fail("Your cart has items from " + str(other, "StoreName") + ". Empty it to order from this store.");
        j.add("ExistingCartInfo", o("StoreName", str(other, "StoreName"), "ClientCode", c.cc, "StoreId", c.store, "OrderTypeId", c.orderType));
        return j;
    }

    /** The order type the caller saved at this store (SaveOrderTypeV2), with a cart or before one; 0 if none. */
    private static long chosen(Req r, JsonObject s) {
        return db.chosenOrderTypes.getOrDefault(r.tok.owner() + "|" + Db.key(s), 0L);
    }

    /** The caller's cart at this store, made if needed; a valid order type and address given are kept. */
    private static Db.Cart open(Req r, JsonObject s, long orderType, JsonObject address) {
        Db.Cart c = here(r, s);
        if (c == null) {
            c = new Db.Cart();
            c.owner = r.tok.owner();
            c.cust = r.tok.cust();
            c.cc = lng(s, "ClientCode");
            c.store = lng(s, "StoreId");
            c.orderType = chosen(r, s) > 0 ? chosen(r, s) : longs(s, "OrderTypes").get(0);
            Db.Customer k = r.cust();
            if (k != null) {
                c.vMake = k.vMake;
                c.vType = k.vType;
                c.vColor = k.vColor;
            }
            db.carts.put(c.owner, c);
        }
        if (orderType > 0 && longs(s, "OrderTypes").contains(orderType)) c.orderType = orderType;
        if (address != null && !str(address, "Address1").isBlank()) {
            c.address = address.deepCopy();
            c.address.addProperty("stateName", AccountApi.stateName(str(address, "StateCode")));
            c.address.addProperty("country", "US");
            c.address.addProperty("insertedOn", date(new Date()));
        }
        return c;
    }

    // ---- totals ----

    static final class Totals {
        double sub, discount, coupon, tax, charges, total;
        final List<JsonObject> promoLines = new ArrayList<>(), couponLines = new ArrayList<>(), couponData = new ArrayList<>(), fees = new ArrayList<>();
    }

    static double price(Db.Line l) { return dbl(db.item(l.itemKey), "Price"); }

    static Totals totals(Db.Cart c) {
        Totals t = new Totals();
        JsonObject s = db.store(c.cc, c.store);
        for (Db.Line l : c.lines) t.sub += price(l) * l.qty;
        t.sub = money(t.sub);
        // Promotions and combos apply by themselves to every full set of their groups in the cart.
        for (JsonObject d : ShopApi.deals(s)) {
            long type = lng(d, "DealTypeID");
            List<JsonObject> groups = objs(d, "Groups");
            if ((type != 1 && type != 4) || groups.isEmpty()) continue;
            long times = Long.MAX_VALUE;
            double value = 0;
            Db.Line first = null;
            for (JsonObject g : groups) {
                long n = 0;
                for (Db.Line l : c.lines)
                    if (l.parent == 0 && longs(g, "Items").contains(l.itemKey)) {
                        n += l.qty;
                        value += price(l) * l.qty;
                        if (first == null) first = l;
                    }
                times = Math.min(times, n / Math.max(1, lng(g, "Quantity")));
            }
            if (times <= 0 || first == null) continue;
            double off = money(Math.min(dbl(d, "DiscountAmount") > 0 ? dbl(d, "DiscountAmount") * times
                    : value * dbl(d, "DiscountPercent") / 100, t.sub - t.discount));
            if (off <= 0) continue;
            t.discount = money(t.discount + off);
            t.promoLines.add(discountLine(c, 900_000_000L + lng(d, "RowID"), str(d, "DealName"), off, first.id, false, 0));
        }
        for (long id : c.coupons) {
            JsonObject d = coupon(id);
            if (d == null) continue;
            double base = t.sub - t.discount - t.coupon;
            double off = money(Math.min(dbl(d, "DiscountAmount") > 0 ? dbl(d, "DiscountAmount") : base * dbl(d, "DiscountPercent") / 100, base));
            t.coupon = money(t.coupon + off);
            t.couponLines.add(discountLine(c, 800_000_000L + id, str(d, "DealName"), off, 0, true, id));
            t.couponData.add(o("ProgramID", id, "ProgramName", str(d, "DealName"), "ProgramDesc", str(d, "DealDescription"),
                    "OriginalAmount", off, "Amount", off, "ChildParentIndicator", "P", "ImageUrl", str(d, "DealImageUrl")));
        }
        t.tax = money((t.sub - t.discount - t.coupon) * dbl(s, "TaxRate"));
        if (c.orderType == 3 && !c.lines.isEmpty()) {
            t.charges = dbl(s, "DeliveryFee");
            t.fees.add(o("Amount", t.charges, "Desc", "Delivery Fee", "LongDesc", "Charged by the store for delivering your order."));
        }
        t.total = money(t.sub - t.discount - t.coupon + t.tax + t.charges);
        return t;
    }

    private static JsonObject coupon(long rowId) {
        for (JsonObject d : db.deals) if (lng(d, "RowID") == rowId && lng(d, "DealTypeID") == 2) return d;
        return null;
    }

    private static JsonObject discountLine(Db.Cart c, long id, String name, double off, long linked, boolean coupon, long couponId) {
        return o("CCode", c.cc, "Calory", "", "CouponRowID", couponId, "CustomerId", c.cust, "DiscountAmount", off, "Discounts", List.of(off),
                "Id", id, "ImageUrl", "", "IsDelete", 0, "ItemDesc", name, "ItemKey", 0, "Price", -off, "Quantity", 1, "StoreId", c.store,
                "TaxAmount", 0.0, "TaxRateID", 0, "TotalPrice", -off, "IsCouponDiscLine", coupon, "IsPromoDiscLine", !coupon, "Notes", "",
                "ModifierLinkedItemKey", linked, "IsOutOfStock", false, "IsCheckInventory", false, "CategoryID", 0, "RestrictedTimeRange", "");
    }

    /** CartItem shape of one line. */
    private static JsonObject line(Db.Cart c, Db.Line l, double rate) {
        JsonObject i = db.item(l.itemKey);
        boolean check = bool(i, "IsCheckInventory");
        return o("CCode", c.cc, "Calory", str(i, "Calory"), "CouponRowID", 0, "CustomerId", c.cust, "DiscountAmount", 0.0, "Discounts", List.of(),
                "Id", l.id, "ImageUrl", str(i, "ImageUrl"), "IsDelete", 0, "ItemDesc", str(i, "ItemTitle"), "ItemKey", l.itemKey,
                "Price", price(l), "Quantity", l.qty, "StoreId", c.store, "TaxAmount", money(price(l) * l.qty * rate), "TaxRateID", 1,
                "TotalPrice", money(price(l) * l.qty), "IsCouponDiscLine", false, "IsPromoDiscLine", false, "Notes", l.notes,
                "ModifierLinkedItemKey", l.parent, "IsOutOfStock", check && db.inventory.getOrDefault(l.itemKey, 0L) < l.qty,
                "IsCheckInventory", check, "CategoryID", lng(i, "SubCatID"), "RestrictedTimeRange", str(i, "RestrictedTimeRange"));
    }

    private static String vehicle(String list, long id, String field) {
        for (JsonObject v : objs(db.vehicles, list)) if (lng(v, "PKID") == id) return str(v, field);
        return "";
    }

    private static long minAge(Db.Cart c) { return c.lines.stream().mapToLong(l -> lng(db.item(l.itemKey), "MinAge")).max().orElse(0); }

    /** RewardCartModel shape; an empty cart when the caller has none at this store, of the order type saved for it (0: none yet). */
    static JsonObject cart(Db.Cart c, JsonObject s, Req r) {
        if (c == null) {
            c = new Db.Cart();
            c.cc = lng(s, "ClientCode");
            c.store = lng(s, "StoreId");
            c.cust = r.tok.cust();
            c.orderType = chosen(r, s);
        }
        Totals t = totals(c);
        double rate = dbl(s, "TaxRate");
        List<JsonObject> lines = new ArrayList<>();
        for (Db.Line l : c.lines) lines.add(line(c, l, rate));
        lines.addAll(t.promoLines);
        lines.addAll(t.couponLines);
        JsonObject address = c.address;
        Db.Customer k = r.cust();
        if (address == null && k != null)
            address = k.addresses.stream().filter(a -> bool(a, "IsDefault")).findFirst().orElse(k.addresses.isEmpty() ? null : k.addresses.get(0));
        long age = minAge(c);
        return o("DiscountTotal", t.discount, "CouponTotal", t.coupon, "InstantRedeemTotal", 0.0, "SubTotal", t.sub, "Tax", t.tax,
                "Total", t.total, "CartItems", lines, "OnlineCharges", t.fees, "CouponData", t.couponData, "OrderTypeID", c.orderType,
                "OrderType", str(db.orderType(c.orderType), "Name"), "VehicleMakeID", c.vMake, "VehicleMake", vehicle("Makes", c.vMake, "CompanyName"),
                "VehicleTypeID", c.vType, "VehicleType", vehicle("Types", c.vType, "TypeName"), "VehicleColorID", c.vColor,
                "VehicleColorCode", vehicle("Colors", c.vColor, "ColorCode"), "VehicleColorName", vehicle("Colors", c.vColor, "ColorName"),
                "AuthBuffer", 0.0, "Address", address,
                "PayMethods", List.of(o("ID", 1, "MethodName", "Pay at store"), o("ID", 2, "MethodName", "Card"), o("ID", 6, "MethodName", "Google Pay")),
                "IsShowOtherTipAmount", true, "TipAmounts", List.of(1.0, 2.0, 3.0, 5.0), "IsTipInPercent", false,
                "ServerDate", fmt(new Date(), "MM/dd/yyyy"), "YearCheck", age, "IsShowMinAge", age > 0,
                "MinAgeMessage", age > 0 ? "Your cart has age-restricted items. You must be " + age + " or older to buy them." : "",
                "DeliveryRadius", dbl(s, "DeliveryRadius"), "EnumProcessor", 1, "StripePublishKey", "", "StripeAccountId", "");
    }

    private static JsonObject cartReply(Db.Cart c, JsonObject s, Req r, long lineId) {
        JsonObject j = ok(lineId);
        j.addProperty("AlertType", 0);
        j.addProperty("CartId", lineId);
        j.add("Cart", cart(c, s, r));
        return j;
    }

    // ---- cart calls ----

    private static Object carts(Req r) {
        Db.Cart c = cartOf(r);
        JsonObject s = c == null ? null : db.store(c.cc, c.store);
        return s == null || c.lines.isEmpty() ? new JsonArray() : arr(List.of(ShopApi.store(s, r, null, null)));
    }

    private static String stock(JsonObject item, long qty) {
        long have = db.inventory.getOrDefault(lng(item, "ItemKey"), 0L);
        if (!bool(item, "IsCheckInventory") || qty <= have) return null;
        return have <= 0 ? str(item, "ItemTitle") + " is out of stock." : "Only " + have + " of " + str(item, "ItemTitle") + " left in stock.";
    }

    private static Object addToCart(Req r) {
        JsonObject s = db.store(r.tok.cc(), r.tok.store()), d = r.data();
        if (s == null) return fail("This store was not found.");
        JsonObject item = db.item(lng(d, "ItemKey"));
        if (item == null || lng(item, "ClientCode") != lng(s, "ClientCode")) return fail("This item is not sold at this store.");
        JsonObject busy = conflict(r, s);
        if (busy != null) return busy;
        if (ShopApi.closed(s)) return fail("The store is closed now. It opens at " + str(s, "StoreOpenTime") + ".");
        long qty = lng(d, "Quantity"), cartId = lng(d, "CartID");
        Db.Cart c = open(r, s, lng(d, "OrderTypeId"), d.has("Address") && d.get("Address").isJsonObject() ? d.getAsJsonObject("Address") : null);
        Db.Line l = cartId > 0 ? line(c, cartId) : null;
        if (cartId > 0 && l == null) return fail("This item is no longer in your cart.");
        String noStock = qty > 0 ? stock(item, qty) : null;
        if (noStock != null) return fail(noStock);
        if (l == null) {
            if (qty <= 0) return cartReply(c, s, r, 0);
            l = new Db.Line();
            l.id = db.next();
            l.itemKey = lng(item, "ItemKey");
            l.qty = qty;
            c.lines.add(l);
        } else if (qty <= 0) {
            remove(c, l);
        } else {
            for (Db.Line m : c.lines) if (m.parent == l.id) m.qty = Math.max(1, m.qty / Math.max(1, l.qty)) * qty;
            l.qty = qty;
        }
        return cartReply(c, s, r, l.id);
    }

    private static Object modifier(Req r) {
        JsonObject s = db.store(r.tok.cc(), r.tok.store());
        Db.Cart c = s == null ? null : here(r, s);
        Db.Line p = line(c, r.l("CartID"));
        if (p == null || p.parent != 0) return fail("This item is no longer in your cart.");
        long key = r.l("ItemKey"), qty = r.l("Qty");
        if (!longs(db.item(p.itemKey), "Modifiers").contains(key)) return fail("This option is not offered for this item.");
        Db.Line m = c.lines.stream().filter(x -> x.parent == p.id && x.itemKey == key).findFirst().orElse(null);
        if (qty <= 0) {
            if (m != null) c.lines.remove(m);
        } else if (m == null) {
            m = new Db.Line();
            m.id = db.next();
            m.itemKey = key;
            m.parent = p.id;
            m.qty = qty;
            c.lines.add(m);
        } else {
            m.qty = qty;
        }
        JsonObject j = ok(p.id);
        j.add("Cart", cart(c, s, r));
        return j;
    }

    private static Object coupons(Req r) {
        JsonObject s = db.store(r.tok.cc(), r.tok.store());
        if (s == null) return new JsonArray();
        return map(ShopApi.deals(s).stream().filter(d -> lng(d, "DealTypeID") == 2).toList(), d -> ShopApi.deal(d, s, r));
    }

    private static Object applyCoupon(Req r) {
        JsonObject s = db.store(r.tok.cc(), r.tok.store());
        Db.Cart c = s == null ? null : here(r, s);
        JsonObject d = coupon(r.l("CouponID"));
        if (c == null || c.lines.isEmpty() || d == null || !ShopApi.deals(s).contains(d)) return "false";
        if (totals(c).sub < dbl(d, "MinPurchase")) return "false";
        if (!c.coupons.contains(lng(d, "RowID"))) c.coupons.add(lng(d, "RowID"));
        return "true";
    }

    private static Object applyDeal(Req r) {
        JsonObject s = db.store(r.tok.cc(), r.tok.store()), d = r.data();
        if (s == null) return fail("This store was not found.");
        List<JsonObject> picks = objs(d, "DealItems");
        if (picks.stream().noneMatch(p -> lng(p, "Quantity") > 0)) return fail("Please choose the items for this deal.");
        for (JsonObject p : picks) {
            JsonObject item = db.item(lng(p, "ItemKey"));
            if (item == null || lng(item, "ClientCode") != lng(s, "ClientCode")) return fail("An item of this deal is not sold at this store.");
        }
        JsonObject busy = conflict(r, s);
        if (busy != null) return busy;
        Db.Cart c = open(r, s, lng(d, "OrderTypeId"), d.has("Address") && d.get("Address").isJsonObject() ? d.getAsJsonObject("Address") : null);
        long last = 0;
        for (JsonObject p : picks) {
            long key = lng(p, "ItemKey"), qty = lng(p, "Quantity");
            if (qty <= 0) continue;
            Db.Line l = c.lines.stream().filter(x -> x.parent == 0 && x.itemKey == key
                    && c.lines.stream().noneMatch(m -> m.parent == x.id)).findFirst().orElse(null);
            String noStock = stock(db.item(key), qty + (l == null ? 0 : l.qty));
            if (noStock != null) return fail(noStock);
            if (l == null) {
                l = new Db.Line();
                l.id = db.next();
                l.itemKey = key;
                c.lines.add(l);
            }
            l.qty += qty;
            last = l.id;
        }
        return cartReply(c, s, r, last);
    }

    private static Object saveOrderType(Req r) {
        JsonObject s = db.store(r.tok.cc(), r.tok.store());
        long type = r.l("OrderTypeID");
        if (s == null) return fail("This store was not found.");
        if (!longs(s, "OrderTypes").contains(type)) return fail("This store does not offer that order type.");
        db.chosenOrderTypes.put(r.tok.owner() + "|" + Db.key(s), type);
        Db.Cart c = here(r, s);
        if (c != null) c.orderType = type;
        JsonObject j = ok(type);
        j.addProperty("OrderTypeID", type);
        j.addProperty("VehicleMakeID", c == null ? 0 : c.vMake);
        j.addProperty("VehicleTypeID", c == null ? 0 : c.vType);
        j.addProperty("VehicleColorID", c == null ? 0 : c.vColor);
        return j;
    }

    /** Every 15 minutes from now (45 for delivery) to closing time; on another day, the whole day. */
    private static Object pickupTimes(Req r) {
        JsonObject s = db.store(r.tok.cc(), r.tok.store());
        Date day = parse(r.s("Date"), "MM/dd/yyyy");
        if (s == null || day == null) return new JsonArray();
        Date open = parse(str(s, "StoreOpenTime"), "hh:mm a"), close = parse(str(s, "StoreCloseTime"), "hh:mm a");
        Calendar at = Calendar.getInstance(), end = Calendar.getInstance(), t = Calendar.getInstance();
        at.setTime(day);
        end.setTime(day);
        t.setTime(open == null ? day : open);
        at.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
        at.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
        t.setTime(close == null ? day : close);
        end.set(Calendar.HOUR_OF_DAY, close == null ? 23 : t.get(Calendar.HOUR_OF_DAY));
        end.set(Calendar.MINUTE, close == null ? 59 : t.get(Calendar.MINUTE));
        long earliest = System.currentTimeMillis() + (r.b("IsDelivery") ? 45 : 15) * 60_000L;
        JsonArray out = new JsonArray();
        for (; !at.after(end); at.add(Calendar.MINUTE, 15)) {
            if (at.getTimeInMillis() < earliest) continue;
            // The app reads a "start~end" range (TimeRangeSelectedModel); each slot is 15 minutes.
            String from = fmt(at.getTime(), "hh:mm a"), to = fmt(new Date(at.getTimeInMillis() + 15 * 60_000L), "hh:mm a");
            out.add(o("Display", from + " - " + to, "Value", from + "~" + to));
        }
        return out;
    }

    private static Object saveVehicle(Req r) {
        long make = r.l("VehicleMakeID"), type = r.l("VehicleTypeID"), color = r.l("VehicleColorID");
        // The app saves each choice as it is made (0: not chosen yet); placing the order needs all three.
        if ((make != 0 && vehicle("Makes", make, "CompanyName").isEmpty()) || (type != 0 && vehicle("Types", type, "TypeName").isEmpty())
                || (color != 0 && vehicle("Colors", color, "ColorName").isEmpty()))
            return fail("Please choose the make, type and color of your vehicle.");
        Db.Customer k = r.cust();
        if (k != null) {
            k.vMake = make;
            k.vType = type;
            k.vColor = color;
        }
        Db.Cart c = cartOf(r);
        if (c != null) {
            c.vMake = make;
            c.vType = type;
            c.vColor = color;
        }
        return ok();
    }

    private static Object delivery(Req r, boolean validate) {
        JsonObject s = db.store(r.tok.cc(), r.tok.store()), d = r.data();
        if (s == null) return fail("This store was not found.");
        for (String k : new String[]{"DropOff_City", "DropOff_State", "DropOff_Zip_Code"})
            if (str(d, k).isBlank()) return fail("The delivery address is incomplete.");
        if (validate && str(d, "Customer_Phone_Number").isBlank()) return fail("Please add a phone number to your profile for delivery.");
        JsonObject place = MiscApi.find(str(d, "DropOff_Street") + ", " + str(d, "DropOff_City") + ", " + str(d, "DropOff_Zip_Code"));
        // An address the backend can't place is taken as at the edge of the store's delivery radius.
        double mi = dbl(s, "DeliveryRadius");
        if (place != null) {
            mi = miles(dbl(s, "Latitude"), dbl(s, "Longitude"), dbl(place, "lat"), dbl(place, "lng"));
            if (mi > dbl(s, "DeliveryRadius"))
                return fail(String.format("This address is %.1f miles away; the store delivers up to %.0f miles.", mi, dbl(s, "DeliveryRadius")));
        }
        // 20 minutes to get the order ready, then 3 minutes a mile, rounded up to 5 minutes.
        long minutes = (long) Math.ceil((20 + 3 * mi) / 5) * 5;
        return o("IsSuccess", true, "Message", "Delivery fee " + amount(dbl(s, "DeliveryFee")) + ", about " + minutes + " minutes.", "OrderId", 0, "Id", 0);
    }

    // ---- orders ----

    private static JsonObject orderAddress(JsonObject a) {
        return o("Id", 0, "Email", str(a, "Email"), "FirstName", str(a, "FirstName"), "LastName", str(a, "LastName"), "PhoneNo", str(a, "PhoneNo"),
                "Address1", str(a, "Address1"), "Address2", str(a, "Address2"), "City", str(a, "City"), "StateCode", str(a, "StateCode"), "Zip", str(a, "Zip"));
    }

    private static final String[] PAYMENTS = {"NA", "Pay at store", "Card", "Cash", "Coupon", "Apple Pay", "Google Pay"};

    private static Object placeOrder(Req r) {
        JsonObject d = r.data();
        JsonObject s = db.store(lng(d, "CCode") > 0 ? lng(d, "CCode") : r.tok.cc(), lng(d, "StoreId") > 0 ? lng(d, "StoreId") : r.tok.store());
        Db.Customer k = r.cust();
        if (k == null) return placeFail("Please sign in to place an order.", List.of());
        if (s == null) return placeFail("This store was not found.", List.of());
        Db.Cart c = here(r, s);
        if (c == null || c.lines.isEmpty()) return placeFail("Your cart is empty.", List.of());
        if (ShopApi.closed(s)) return placeFail("The store is closed now. It opens at " + str(s, "StoreOpenTime") + ".", List.of());
        long type = lng(d, "OrderTypeId") > 0 ? lng(d, "OrderTypeId") : c.orderType;
        if (!longs(s, "OrderTypes").contains(type)) return placeFail("This store does not offer that order type.", List.of());
        c.orderType = type;
        double rate = dbl(s, "TaxRate");
        for (Db.Line l : c.lines) {
            String noStock = stock(db.item(l.itemKey), c.lines.stream().filter(x -> x.itemKey == l.itemKey).mapToLong(x -> x.qty).sum());
            if (noStock != null) return placeFail(noStock, List.of(line(c, l, rate)));
        }
        // Age-restricted items need a birth date (MM/dd/yyyy) old enough for each of them.
        Date born = parse(str(d, "CustomerAge"), "MM/dd/yyyy");
        List<JsonObject> restricted = new ArrayList<>();
        for (Db.Line l : c.lines) {
            long min = lng(db.item(l.itemKey), "MinAge");
            if (min <= 0) continue;
            Calendar limit = Calendar.getInstance();
            limit.add(Calendar.YEAR, (int) -min);
            if (born == null || born.after(limit.getTime())) restricted.add(line(c, l, rate));
        }
        if (!restricted.isEmpty()) return placeFail("You must be " + minAge(c) + " or older to buy some items in your cart.", restricted);
        // Items can't be sold for the order types their NotForOrderTypes lists (e.g. beer for dine in).
        for (Db.Line l : c.lines) if (longs(db.item(l.itemKey), "NotForOrderTypes").contains(type)) restricted.add(line(c, l, rate));
        if (!restricted.isEmpty())
            return placeFail("Some items in your cart can't be sold for " + str(db.orderType(type), "Name") + ".", restricted);
        JsonObject ship = d.has("ShippingAddress") && d.get("ShippingAddress").isJsonObject() ? d.getAsJsonObject("ShippingAddress") : new JsonObject();
        JsonObject bill = d.has("BillingAddress") && d.get("BillingAddress").isJsonObject() ? d.getAsJsonObject("BillingAddress") : ship;
        if (type == 3 && (str(ship, "Address1").isBlank() || str(ship, "Zip").isBlank())) return placeFail("Please choose a delivery address.", List.of());
        // Curbside (2) and pump side (7) take the customer's vehicle; other order types have none.
        boolean byCar = type == 2 || type == 7;
        if (byCar && (c.vMake == 0 || c.vType == 0 || c.vColor == 0)) return placeFail("Please add your vehicle details.", List.of());
        long pay = lng(d, "PaymentStatusId");
        String cardType = str(d, "CardType"), last4 = str(d, "CardLastDigit");
        if (pay == 2 || pay == 5 || pay == 6) {
            JsonObject card = k.cards.stream().filter(x -> d.has("CardPKID") && lng(x, "PKID") == lng(d, "CardPKID")).findFirst().orElse(null);
            if (card != null) {
                cardType = str(card, "AcctType");
                last4 = str(card, "CardLastDigits");
            } else if (str(d, "CardToken").isBlank()) {
                return placeFail("Please choose a card to pay with.", List.of());
            } else if (last4.isBlank()) {
                last4 = str(d, "CardToken").substring(Math.max(0, str(d, "CardToken").length() - 4));
            }
        }
        Totals t = totals(c);
        double tip = money(Math.max(0, dbl(d, "TipAmount")));
        Db.Order o = new Db.Order();
        o.id = db.next();
        o.pos = db.nextPos();
        o.cust = k.id;
        Date now = new Date();
        List<JsonObject> items = new ArrayList<>();
        for (Db.Line l : c.lines) {
            JsonObject i = db.item(l.itemKey);
            items.add(o("Amount", money(price(l) * l.qty), "Calory", str(i, "Calory"), "ClientCode", c.cc, "CustomerId", k.id, "Id", db.next(),
                    "ImageUrl", str(i, "ImageUrl"), "ItemDesc", str(i, "ItemTitle"), "ItemKey", l.itemKey, "POSTransactionId", o.pos,
                    "SalesPrice", price(l), "SalesQuantity", l.qty, "TaxAmount", money(price(l) * l.qty * rate), "TransactionDate", now,
                    "UnitDiscount", 0.0, "IsCouponDiscLine", false, "Notes", l.notes, "ModifierLinkedItemKey", l.parent, "LineID", l.id));
        }
        for (JsonObject cl : t.couponLines)
            items.add(o("Amount", dbl(cl, "TotalPrice"), "Calory", "", "ClientCode", c.cc, "CustomerId", k.id, "Id", db.next(), "ImageUrl", "",
                    "ItemDesc", str(cl, "ItemDesc"), "ItemKey", 0, "POSTransactionId", o.pos, "SalesPrice", dbl(cl, "TotalPrice"), "SalesQuantity", 1,
                    "TaxAmount", 0.0, "TransactionDate", now, "UnitDiscount", dbl(cl, "DiscountAmount"), "IsCouponDiscLine", true, "Notes", "",
                    "ModifierLinkedItemKey", 0, "LineID", lng(cl, "Id")));
        List<JsonObject> delivery = type != 3 ? List.of() : List.of(o("VendorID", 1, "VendorReference", "DLV-" + o.id,
                "TrackingURL", r.base + "/track/" + o.id, "DeliveryDateTime", new Date(now.getTime() + 40 * 60_000L), "DropOffInstruction", ""));
        o.json = o("Id", o.id, "POSTransactionId", o.pos, "TransactionDate", now, "GrossAmount", t.sub, "NetAmount", money(t.total + tip),
                "DiscountAmount", t.discount, "CouponAmount", t.coupon, "RedeemAmount", 0.0, "TaxAmount", t.tax, "StoreId", c.store,
                "StoreName", str(s, "StoreName"), "ClientCode", c.cc, "CustomerId", k.id, "OrderStatusId", 1, "PaymentStatusId", pay,
                "BillingAddress", orderAddress(bill), "ShippingAddress", orderAddress(ship),
                "StoreInfo", o("City", str(s, "City"), "StateName", str(s, "StateName"), "State", str(s, "StateCode"), "StoreEmail", str(s, "Email"),
                        "StoreName", str(s, "StoreName"), "StorePhone", str(s, "PhoneNo"), "Street", str(s, "Street"), "Website", str(s, "Website"), "Zip", str(s, "Zip")),
                "TransactionSaleItems", items, "OnlineCharges", t.fees, "OrderTypeId", type, "OrderTypeText", str(db.orderType(type), "Name"),
                "OrderStatusText", "New", "IsCustomerAtStore", false, "VehicleMakeText", byCar ? vehicle("Makes", c.vMake, "CompanyName") : "",
                "VehicleTypeText", byCar ? vehicle("Types", c.vType, "TypeName") : "", "VehicleColorCodeText", byCar ? vehicle("Colors", c.vColor, "ColorCode") : "",
                "VehicleColorNameText", byCar ? vehicle("Colors", c.vColor, "ColorName") : "", "PickupDate", parse(str(d, "PickupDate"), "MM/dd/yyyy"),
                "DisplayPickupTime", str(d, "PickupTime"), "DeliveryDate", parse(str(d, "DeliveryDate"), "MM/dd/yyyy"),
                "DisplayDeliveryTime", str(d, "DeliveryTime"), "TipAmount", tip, "CardLast4Digit", last4, "CardType", cardType,
                "PaymentTypeText", PAYMENTS[(int) Math.min(Math.max(pay, 0), 6)], "AllowContactlessDelivery", bool(d, "AllowContactlessDelivery"),
                "AllowUnattendedDelivery", bool(d, "AllowUnattendedDelivery"), "DeliveryDetails", delivery, "Latitude", dbl(s, "Latitude"),
                "Longitude", dbl(s, "Longitude"), "StoreLogo", str(s, "LogoURL"), "CouponData", t.couponData, "RedeemData", List.of(),
                "IsDirectCapture", bool(d, "IsDirectCapture"));
        db.orders.add(o);
        for (Db.Line l : c.lines) db.inventory.computeIfPresent(l.itemKey, (key, n) -> n - l.qty);
        db.couponUses.computeIfAbsent(k.id, x -> new java.util.HashSet<>()).addAll(c.coupons);
        MiscApi.earn(k.id, c.cc, c.store, o, t.sub - t.discount - t.coupon, dbl(s, "EarnRate"));
        db.carts.remove(c.owner);
        System.out.println("[stub backend] order " + o.id + " placed at " + str(s, "StoreName") + ", total " + amount(t.total + tip));
        return o("IsSuccess", true, "Message", "Your order has been placed.", "OrderId", o.pos, "Id", o.id, "RestrictedItems", List.of());
    }

    private static JsonObject placeFail(String message, List<JsonObject> restricted) {
        JsonObject j = fail(message);
        j.add("RestrictedItems", arr(restricted));
        return j;
    }

    private static Db.Order order(Req r) {
        for (Db.Order o : db.orders) if (o.id == r.l("Id") && o.cust == r.tok.cust() && o.cust > 0) return o;
        return null;
    }

    private static Object cancel(Req r) {
        Db.Order o = order(r);
        if (o == null) return fail("This order was not found.");
        if (lng(o.json, "OrderStatusId") != 1) return fail("This order can no longer be cancelled.");
        o.json.addProperty("OrderStatusId", 4);
        o.json.addProperty("OrderStatusText", "Cancelled");
        db.txns.removeIf(t -> t.orderId == o.id);
        for (JsonObject i : objs(o.json, "TransactionSaleItems"))
            db.inventory.computeIfPresent(lng(i, "ItemKey"), (key, n) -> n + lng(i, "SalesQuantity"));
        return ok(o.id);
    }

    private static Object repeat(Req r) {
        Db.Order o = order(r);
        if (o == null) return fail("This order was not found.");
        JsonObject s = db.store(lng(o.json, "ClientCode"), lng(o.json, "StoreId"));
        JsonObject busy = conflict(r, s);
        if (busy != null) return busy;
        Db.Cart c = open(r, s, lng(o.json, "OrderTypeId"), null);
        Map<Long, Long> newIds = new LinkedHashMap<>();
        List<JsonObject> items = objs(o.json, "TransactionSaleItems");
        items.sort((a, b) -> Long.compare(lng(a, "ModifierLinkedItemKey") > 0 ? 1 : 0, lng(b, "ModifierLinkedItemKey") > 0 ? 1 : 0));
        for (JsonObject i : items) {
            if (bool(i, "IsCouponDiscLine") || db.item(lng(i, "ItemKey")) == null) continue;
            long parent = lng(i, "ModifierLinkedItemKey");
            if (parent > 0 && !newIds.containsKey(parent)) continue;
            Db.Line l = new Db.Line();
            l.id = db.next();
            l.itemKey = lng(i, "ItemKey");
            l.qty = lng(i, "SalesQuantity");
            l.parent = parent > 0 ? newIds.get(parent) : 0;
            l.notes = str(i, "Notes");
            c.lines.add(l);
            newIds.put(lng(i, "LineID"), l.id);
        }
        return ok(o.id);
    }
}
