// Stand-in replacement for the app's backend server, used for runs and tests: customers (sign-in,
// sign-up with codes, social sign-in, passwords, email/phone change, profile, delete account),
// addresses, card profiles, contact-us and the states list.
package backend;

import static backend.StubBackend.db;
import static backend.StubBackend.on;
import static backend.Util.*;

import com.google.gson.JsonObject;

import java.util.Date;
import java.util.Locale;

final class AccountApi {
    private AccountApi() {}

    static final String SIGN_IN_AGAIN = "Your session has ended. Please sign in again.";

    static void routes() {
        on("/SignOn/CheckCartzieCustomerLogin", AccountApi::signIn);
        on("/SignOn/OnCartzieSocialLogin", AccountApi::socialSignIn);
        on("/SignOn/OnSocialSignupCZCustomer", AccountApi::socialSignUp);
        on("/SignOn/OnCartzieSwitchApple", AccountApi::switchApple);
        on("/SignOn/SendSignupVerificationCode", r -> signupCode(r, true));
        on("/SignOn/ReSendSignupVerificationCode", r -> signupCode(r, false));
        on("/SignOn/ValidateSignupVerificationCode", AccountApi::validateSignup);
        on("/SignOn/OnSignupCZCustomer", AccountApi::signUp);
        on("/SignOn/InitiateCZResetPassword", AccountApi::initiateReset);
        on("/SignOn/ResendCZResetPasswordCode", AccountApi::resendReset);
        on("/SignOn/VerifyCZResetPasswordCode", r -> verify("reset:" + r.l("CustID"), r.s("VerifyCode")));
        on("/SignOn/UpdateCZUserPassword", AccountApi::resetPassword);
        on("/SignOn/UpdatePasswordV3", AccountApi::changePassword);
        on("/SignOn/SendChangeEmailOrPhoneVerificationCode", r -> changeCode(r, true));
        on("/SignOn/ReSendChangeEmailOrPhoneVerificationCode", r -> changeCode(r, false));
        on("/SignOn/OnChangeEmailOrPhoneForCustomer", AccountApi::changeEmailOrPhone);
        on("/SignOn/GetCustomersByIdV3", r -> r.cust() == null ? fail(SIGN_IN_AGAIN) : customer(r.cust(), r));
        on("/SignOn/UpdateCustomerInfoV3", AccountApi::updateProfile);
        on("/SignOn/SendDeleteAccountVerificationCode", AccountApi::deleteCode);
        on("/SignOn/DeleteAccountForCustomer", AccountApi::deleteAccount);
        on("/SignOn/GetCustomerAddress", r -> r.cust() == null ? arr(java.util.List.of()) : arr(r.cust().addresses));
        on("/SignOn/AddCustomerAddress", AccountApi::addAddress);
        on("/SignOn/DeleteCustomerAddress", r -> address(r, false));
        on("/SignOn/MarkCustomerDefaultAddress", r -> address(r, true));
        on("/SignOn/GetCustomerProfile", r -> r.cust() == null ? arr(java.util.List.of()) : arr(r.cust().cards));
        on("/SignOn/CreateCustomerProfileV3", AccountApi::saveCard);
        on("/SignOn/DeleteCustomerProfileV3", AccountApi::deleteCard);
        on("/SignOn/SubmitContactUs", AccountApi::contactUs);
        on("/app/GetStatesList", r -> arr(db.states));
    }

    /** POSCustomerInfo: the sign-in reply, also the reply of profile reads and updates. */
    static JsonObject customer(Db.Customer c, Req r) {
        JsonObject j = ok(c.id);
        j.add("CustomerID", el(c.id));
        j.addProperty("FirstName", c.first);
        j.addProperty("LastName", c.last);
        j.addProperty("PhoneNo", c.phone);
        j.addProperty("Email", c.email);
        j.add("LoyaltyNo", el(c.loyalty));
        j.add("Addresses", arr(c.addresses));
        j.addProperty("CardConnectURL", r.base);
        j.addProperty("IsAppleIdExists", c.social.containsKey(1));
        return j;
    }

    private static Object signIn(Req r) {
        String user = dec(r.s("UName")), pwd = dec(r.s("UPwd"));
        Db.Customer c = db.byLogin(user);
        if (c == null || c.password.isEmpty() || !c.password.equals(pwd))
            return fail("The email/phone or password you entered is incorrect.");
        return customer(c, r);
    }

    private static Object socialSignIn(Req r) {
        String email = dec(r.s("Email"));
        long type = r.l("SignInType");
        Db.Customer c = db.bySocial(type, r.s("UserId"));
        if (c == null && !email.isBlank()) {
            c = db.byLogin(email);
            if (c != null && !r.s("UserId").isBlank()) c.social.put((int) type, r.s("UserId"));
        }
        if (c == null) return fail("No account is linked to this sign-in yet. Please sign up first.");
        return customer(c, r);
    }

    private static Object socialSignUp(Req r) {
        String email = dec(r.s("EmailOrPhone")), userId = r.s("UserId");
        long type = r.l("SignupType");
        if (userId.isBlank()) return fail("The sign-in provider gave no user id.");
        Db.Customer c = db.bySocial(type, userId);
        if (c == null && !email.isBlank()) c = db.byLogin(email);
        if (c == null) {
            c = newCustomer(r.s("FirstName"), r.s("LastName"));
            if (email.contains("@")) c.email = email;
        }
        c.social.put((int) type, userId);
        return ok(c.id);
    }

    private static Object switchApple(Req r) {
        Db.Customer c = r.cust(), other = db.bySocial(1, r.s("UserId"));
        if (c == null) return fail(SIGN_IN_AGAIN);
        if (r.s("UserId").isBlank()) return fail("Sign in with Apple gave no user id.");
        if (other != null && other != c) return fail("This Apple ID is already linked to another account.");
        c.social.put(1, r.s("UserId"));
        return ok(c.id);
    }

    private static Db.Customer newCustomer(String first, String last) {
        Db.Customer c = new Db.Customer();
        c.id = db.next();
        c.first = first;
        c.last = last;
        // The app shows the loyalty number as an EAN-13 barcode: 12 digits and their check digit.
        c.loyalty = ean13(200_000_100_000L + c.id);
        db.customers.put(c.id, c);
        return c;
    }

    private static long ean13(long twelveDigits) {
        String d = String.valueOf(twelveDigits);
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (d.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return twelveDigits * 10 + (10 - sum % 10) % 10;
    }

    private static String checkContact(String contact, long type) {
        if (type == 2 && !contact.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "Please enter a valid email address.";
        if (type != 2 && digits(contact).length() != 10) return "Please enter a valid 10-digit phone number.";
        return null;
    }

    private static Object signupCode(Req r, boolean first) {
        String contact = dec(r.s("EmailOrPhone")), session = r.s("SessionID");
        long type = r.l("IDType");
        String bad = checkContact(contact, type);
        if (bad != null) return fail(bad);
        if (db.byLogin(contact) != null) return fail("An account already exists for " + contact + ". Please sign in.");
        if (!first && !db.codes.containsKey("signup:" + session)) return fail("Please request a verification code first.");
        db.issue("signup:" + session, contact, 0, type);
        return ok();
    }

    private static Object validateSignup(Req r) { return verify("signup:" + r.s("SessionID"), r.s("VerifyCode")); }

    private static Object verify(String key, String code) {
        Db.Code c = db.codes.get(key);
        if (c == null) return fail("The verification code has expired. Please request a new one.");
        if (!c.code.equals(code.trim())) return fail("The verification code is incorrect.");
        c.verified = true;
        return ok(c.cust);
    }

    private static Object signUp(Req r) {
        String contact = dec(r.s("EmailOrPhone")), pwd = dec(r.s("Password"));
        Db.Code code = db.codes.entrySet().stream()
                .filter(e -> e.getKey().startsWith("signup:") && e.getValue().verified && e.getValue().address.equalsIgnoreCase(contact))
                .map(java.util.Map.Entry::getValue).findFirst().orElse(null);
        if (code == null) return fail("Please verify your email or phone number first.");
        if (db.byLogin(contact) != null) return fail("An account already exists for " + contact + ". Please sign in.");
        if (pwd.length() < 6) return fail("The password must have at least 6 characters.");
        if (r.s("FirstName").isBlank() || r.s("LastName").isBlank()) return fail("Please enter your first and last name.");
        Db.Customer c = newCustomer(r.s("FirstName").trim(), r.s("LastName").trim());
        if (r.l("IDType") == 2) c.email = contact; else c.phone = digits(contact);
        c.password = pwd;
        db.codes.values().remove(code);
        return ok(c.id);
    }

    private static Object initiateReset(Req r) {
        String contact = dec(r.s("EmailOrPhone"));
        Db.Customer c = db.byLogin(contact);
        if (c == null) return fail("We couldn't find an account for " + contact + ".");
        db.issue("reset:" + c.id, contact, c.id, r.l("IDType"));
        // The app reads the customer id from the Message of this reply.
        return o("IsSuccess", true, "Message", String.valueOf(c.id), "OrderId", 0, "Id", c.id);
    }

    private static Object resendReset(Req r) {
        Db.Code old = db.codes.get("reset:" + r.l("CustID"));
        if (old == null) return fail("Please start the password reset again.");
        db.issue("reset:" + old.cust, old.address, old.cust, old.type);
        return ok(old.cust);
    }

    private static Object resetPassword(Req r) {
        Db.Code code = db.codes.get("reset:" + r.l("CustID"));
        Db.Customer c = db.customers.get(r.l("CustID"));
        if (code == null || !code.verified || c == null) return fail("Please verify the code sent to you first.");
        String pwd = dec(r.s("Password"));
        if (pwd.length() < 6) return fail("The password must have at least 6 characters.");
        c.password = pwd;
        db.codes.remove("reset:" + c.id);
        return ok(c.id);
    }

    private static Object changePassword(Req r) {
        Db.Customer c = r.cust() != null ? r.cust() : db.byLogin(dec(r.s("uname")));
        if (c == null) return fail(SIGN_IN_AGAIN);
        if (!c.password.isEmpty() && !c.password.equals(dec(r.s("OldPassword")))) return fail("The current password is incorrect.");
        String pwd = dec(r.s("UPwd"));
        if (pwd.length() < 6) return fail("The new password must have at least 6 characters.");
        c.password = pwd;
        return customer(c, r);
    }

    private static Object changeCode(Req r, boolean first) {
        Db.Customer c = r.cust();
        if (c == null) return fail(SIGN_IN_AGAIN);
        String contact = dec(r.s("EmailOrPhone"));
        long type = r.l("IDType");
        String bad = checkContact(contact, type);
        if (bad != null) return fail(bad);
        if (first && !c.password.isEmpty() && !c.password.equals(dec(r.s("OldPassword")))) return fail("The password is incorrect.");
        Db.Customer other = db.byLogin(contact);
        if (other != null && other != c) return fail(contact + " is already used by another account.");
        if (!first && !db.codes.containsKey("change:" + c.id)) return fail("Please request a verification code first.");
        db.issue("change:" + c.id, contact, c.id, type);
        return ok(c.id);
    }

    private static Object changeEmailOrPhone(Req r) {
        Db.Customer c = r.cust();
        if (c == null) return fail(SIGN_IN_AGAIN);
        String contact = dec(r.s("EmailOrPhone"));
        Db.Code code = db.codes.get("change:" + c.id);
        if (code == null || !code.address.equalsIgnoreCase(contact)) return fail("Please request a verification code first.");
        if (!code.code.equals(r.s("VerifyCode").trim())) return fail("The verification code is incorrect.");
        if (r.l("IDType") == 2) c.email = contact; else c.phone = digits(contact);
        db.codes.remove("change:" + c.id);
        return ok(c.id);
    }

    private static Object updateProfile(Req r) {
        Db.Customer c = r.cust();
        if (c == null) return fail(SIGN_IN_AGAIN);
        if (r.s("FirstName").isBlank() || r.s("LastName").isBlank()) return fail("Please enter your first and last name.");
        c.first = r.s("FirstName").trim();
        c.last = r.s("LastName").trim();
        return customer(c, r);
    }

    private static Object deleteCode(Req r) {
        Db.Customer c = r.cust();
        if (c == null) return fail(SIGN_IN_AGAIN);
        boolean email = !c.email.isEmpty();
        db.issue("delete:" + c.id + ":" + r.s("SessionID"), email ? c.email : c.phone, c.id, email ? 2 : 1);
        return ok(c.id);
    }

    private static Object deleteAccount(Req r) {
        Db.Customer c = r.cust();
        if (c == null) return fail(SIGN_IN_AGAIN);
        String key = "delete:" + c.id + ":" + r.s("SessionID");
        Db.Code code = db.codes.get(key);
        if (code == null) return fail("Please request a verification code first.");
        if (!code.code.equals(r.s("VerifyCode").trim())) return fail("The verification code is incorrect.");
        db.codes.remove(key);
        db.customers.remove(c.id);
        db.carts.remove("c" + c.id);
        return ok(c.id);
    }

    // ---- addresses (MSAddress shape) ----

    private static Object addAddress(Req r) {
        Db.Customer c = r.cust();
        if (c == null) return fail(SIGN_IN_AGAIN);
        JsonObject d = r.data();
        if (str(d, "Address1").isBlank() || str(d, "City").isBlank() || str(d, "StateCode").isBlank() || str(d, "Zip").isBlank())
            return fail("Please enter the street, city, state and zip code.");
        long id = lng(d, "PKID");
        JsonObject a = null;
        for (JsonObject x : c.addresses) if (lng(x, "PKID") == id) a = x;
        if (a == null) {
            a = new JsonObject();
            id = db.next();
            a.addProperty("insertedOn", date(new Date()));
            c.addresses.add(a);
        }
        for (String k : new String[]{"GooglePlaceID", "Address1", "Address2", "City", "StateCode", "Zip"}) a.addProperty(k, str(d, k));
        double lat = dbl(d, "Latitude"), lng = dbl(d, "Longitude");
        JsonObject place = MiscApi.place(str(d, "GooglePlaceID"));
        if (lat == 0 && lng == 0 && place != null) {
            lat = dbl(place, "lat");
            lng = dbl(place, "lng");
        }
        a.add("PKID", el(id));
        a.addProperty("Latitude", lat);
        a.addProperty("Longitude", lng);
        a.addProperty("stateName", stateName(str(d, "StateCode")));
        a.addProperty("country", "US");
        a.addProperty("IsDefault", false);
        if (bool(d, "IsDefault") || c.addresses.size() == 1) makeDefault(c, id);
        return ok(id);
    }

    private static Object address(Req r, boolean markDefault) {
        Db.Customer c = r.cust();
        if (c == null) return fail(SIGN_IN_AGAIN);
        long id = r.l("PKID");
        JsonObject a = c.addresses.stream().filter(x -> lng(x, "PKID") == id).findFirst().orElse(null);
        if (a == null) return fail("This address no longer exists.");
        if (markDefault) {
            makeDefault(c, id);
        } else {
            c.addresses.remove(a);
            if (bool(a, "IsDefault") && !c.addresses.isEmpty()) makeDefault(c, lng(c.addresses.get(0), "PKID"));
        }
        return ok(id);
    }

    /** The default address is listed first: the app takes the first address as the default one. */
    private static void makeDefault(Db.Customer c, long id) {
        for (JsonObject x : c.addresses) x.addProperty("IsDefault", lng(x, "PKID") == id);
        c.addresses.sort(java.util.Comparator.comparing(x -> !bool(x, "IsDefault")));
    }

    static String stateName(String code) {
        for (JsonObject s : db.states) if (str(s, "Code").equalsIgnoreCase(code)) return str(s, "Name");
        return "";
    }

    // ---- card profiles (CardConnectCustomerProfile shape) ----

    private static Object saveCard(Req r) {
        Db.Customer c = r.cust();
        if (c == null) return fail(SIGN_IN_AGAIN);
        long id = r.l("PKID");
        JsonObject card = c.cards.stream().filter(x -> lng(x, "PKID") == id).findFirst().orElse(null);
        String number = digits(r.s("CardNumber"));
        if (card == null) {
            if (number.length() < 12) return fail("Please enter a valid card number.");
            card = new JsonObject();
            card.add("PKID", el(db.next()));
            card.add("AcctID", el((long) c.cards.size() + 1));
            // A number that is not yet a CardSecure token (those start with 9) is tokenised here.
            card.addProperty("Token", number.startsWith("9") && number.length() == 16 ? number : MiscApi.tokenFor(number));
            card.addProperty("CardLastDigits", number.substring(number.length() - 4));
            card.addProperty("AcctType", r.s("AcctType").isBlank() ? cardType(number) : r.s("AcctType"));
            c.cards.add(card);
        }
        String expiry = r.s("Expiry");
        if (expiry.length() != 4 && r.has("ExpiryMonth") && r.has("ExpiryYear")) {
            String y = r.s("ExpiryYear");
            expiry = String.format(Locale.US, "%02d%s", r.l("ExpiryMonth"), y.substring(Math.max(0, y.length() - 2)));
        }
        if (!expiry.isEmpty()) card.addProperty("Expiry", expiry);
        if (r.has("Name")) card.addProperty("Name", r.s("Name"));
        if (r.has("Postal")) card.addProperty("Postal", r.s("Postal"));
        card.addProperty("DefaultAcct", c.cards.size() == 1 ? "Y" : "N");
        return ok(lng(card, "PKID"));
    }

    static String cardType(String number) {
        if (number.startsWith("4")) return "VISA";
        if (number.startsWith("5") || number.startsWith("2")) return "MC";
        if (number.startsWith("34") || number.startsWith("37")) return "AMEX";
        if (number.startsWith("6")) return "DISC";
        return "CARD";
    }

    private static Object deleteCard(Req r) {
        Db.Customer c = r.cust();
        if (c == null) return fail(SIGN_IN_AGAIN);
        return c.cards.removeIf(x -> lng(x, "PKID") == r.l("PKID")) ? ok(r.l("PKID")) : fail("This card no longer exists.");
    }

    private static Object contactUs(Req r) {
        if (r.s("Email").isBlank() && r.s("PhoneNo").isBlank()) return fail("Please enter an email or phone number.");
        JsonObject m = o("Id", db.next(), "CustomerId", r.tok.cust(), "ClientCode", r.tok.cc(), "StoreId", r.tok.store(),
                "Email", r.s("Email"), "PhoneNo", r.s("PhoneNo"), "FirstName", r.s("FirstName"), "LastName", r.s("LastName"),
                "Message", r.s("Message"), "Date", new Date());
        db.messages.add(m);
        System.out.println("[stub backend] contact-us message " + m);
        return ok(lng(m, "Id"));
    }
}
