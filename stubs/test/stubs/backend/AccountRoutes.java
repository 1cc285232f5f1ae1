/*
 * Stand-in for the app's backend, for tests and the start launcher; not the real service.
 * Account endpoints of the backend replacement: login, profile, profile change, account deletion,
 * loyalty codes, referent contact, kiosk status and the user's saved addresses.
 */
package stubs.backend;

import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import stubs.backend.BackendReplacement.ApiError;
import stubs.backend.BackendReplacement.Req;
import stubs.backend.BackendReplacement.Resp;
import stubs.backend.BackendState.Account;
import stubs.backend.BackendState.Card;
import stubs.backend.BackendState.UserAddress;

final class AccountRoutes {
    private AccountRoutes() {
    }

    /** Kiosk opening hours, Paris time. */
    static final LocalTime KIOSK_OPENS = LocalTime.of(6, 0);
    static final LocalTime KIOSK_CLOSES = LocalTime.of(22, 0);
    /** The loyalty dates form the app parses (no zone). */
    static final DateTimeFormatter LOCAL_DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** GET account: the idRsp login answer (ids, profile, saved addresses, configuration). */
    static Resp login(BackendState s, Req r) {
        Account a = BackendReplacement.authenticate(s, r, false);
        ZonedDateTime previous = a.lastLogin;
        a.lastLogin = s.nowParis();
        Xml x = Xml.doc("idRsp").leaf("accountId", a.accountId).leaf("appKey", a.appKey);
        profile(x, s, a, previous);
        x.open("addrList");
        for (UserAddress ua : a.addresses) {
            userAddress(x, ua);
        }
        x.close();
        config(x);
        return Resp.xml(x);
    }

    /** GET profile/{app_key}/{account_id}: the profile element alone. */
    static Resp profile(BackendState s, Req r) {
        Account a = BackendReplacement.authenticate(s, r, false);
        Xml x = new Xml();
        profile(x, s, a, a.lastLogin);
        return Resp.xml(x);
    }

    static void profile(Xml x, BackendState s, Account a, ZonedDateTime lastCnx) {
        int active = 0;
        int ratable = 0;
        for (BackendState.Booking b : s.bookingsOf(a)) {
            String st = s.progress(b).state();
            if (BackendState.isActive(st)) {
                active++;
            } else if (st.equals("FINISHED") && b.rating == null) {
                ratable++;
            }
        }
        x.open("profile")
                .leaf("lastCnx", BackendState.tz(lastCnx))
                .leaf("nBookings", active)
                .leaf("nRatable", ratable)
                .leaf("title", a.title)
                .leaf("firstName", a.firstName)
                .leaf("lastName", a.lastName)
                .leaf("email", a.email)
                .leaf("telephone", a.telephone);
        for (Card c : a.wallet) {
            // The profile names each card element "wallet" (the list property's own name).
            x.open("wallet").attr("active", c.active)
                    .leaf("cardId", c.id).leaf("cardNum", c.mask()).leaf("validThru", c.validThru)
                    .leaf("cardType", c.type).close();
        }
        x.open("terms").leaf("versionAccepted", BffRoutes.TERMS_VERSION)
                .leaf("acceptedDateTz", BackendState.tz(BackendState.LISTS_UPDATED))
                .leaf("version", BffRoutes.TERMS_VERSION)
                .leaf("termsDateTz", BackendState.tz(BackendState.LISTS_UPDATED)).close();
        x.leaf("bookingName", a.firstName + " " + a.lastName)
                .leaf("cat", a.cat)
                .leaf("cat2", a.cat2)
                .leaf("clientType", a.clientType)
                .leaf("catLbl", "PRO".equals(a.cat) ? "Compte entreprise" : "Compte particulier")
                .leaf("mandatoryAddress", a.mandatoryAddress ? "Y" : "N")
                .leaf("destinationMandatory", "N")
                .leaf("internationalAddress", "N")
                .leaf("nationalAddress", "Y")
                .leaf("watchApp", "N");
        x.open("notifyOpts");
        for (String[] o : new String[][] {{"SMS", "Par SMS"}, {"MAIL", "Par e-mail"}, {"NONE", "Aucune"}}) {
            x.open("notifyOpt").attr("msgId", "notify_by." + o[0].toLowerCase())
                    .attr("default", o[0].equals(a.notifyBy) ? "Y" : "N")
                    .leaf("id", o[0]).leaf("lbl", o[1]).close();
        }
        x.close();
        // ordering: the account's two waiting options, the ones the airport or station picker offers.
        x.open("waitOpts");
        for (String w : new String[] {"10", "30"}) {
            x.open("waitOpt").attr("msgId", "max_wait." + w).attr("default", w.equals(a.maxWait) ? "Y" : "N")
                    .leaf("id", w).leaf("lbl", w + " minutes").close();
        }
        x.close();
        x.leaf("saga7UserStatus", "ACTIVE");
        int points = s.loyaltyPoints(a);
        x.open("loyaltyProgram")
                .open("level").attr("msg_id", BackendState.loyaltyLevel(points)).close()
                .open("loyaltyPoints").leaf("solde", points)
                .open("loyaltyPoint").attr("expires", LOCAL_DATE_TIME.format(
                        s.nowParis().plusMonths(3).withDayOfMonth(1).toLocalDate().atStartOfDay()))
                .text(Math.min(points, 100)).close()
                .close();
        // Loyalty area: the last promotion code given (two years before it expires) and its amount.
        a.promotionCodes.stream().map(BackendState.PromoCode::expires).max(java.util.Comparator.naturalOrder())
                .ifPresent(expires -> x.open("voucher")
                        .leaf("lastVoucherDateCreation", LOCAL_DATE_TIME.format(expires.minusYears(2).toLocalDateTime()))
                        .leaf("voucherPeriod", s.loyaltyProgramme.rewardAmount).close());
        x.close();
        x.open("paymentTypes");
        if ("N".equals(a.privateAccount)) {
            x.open("paymentType").attr("id", "ACCOUNT").attr("msgId", "Compte entreprise").text("O").close();
        }
        x.open("paymentType").attr("id", "ONBOARD").attr("msgId", "Paiement à bord").text("N").close();
        x.close();
        x.leaf("privateAccount", a.privateAccount)
                .leaf("privateAccountOk", a.privateAccount)
                .open("defaultCourseParameters").leaf("defaultServicelevel", a.defaultServiceLevel).close()
                .leaf("hailMatchOk", a.hailMatchOk ? "Y" : "N")
                .leaf("codAbonne", a.codAbonne)
                .close();
    }

    /** The configuration part of the login answer. */
    static void config(Xml x) {
        String lists = BackendState.tz(BackendState.LISTS_UPDATED);
        x.open("config")
                .leaf("poiDateTz", lists)
                .leaf("hubPartnerDateTz", lists)
                .leaf("hubPoiDateTz", lists)
                .leaf("serviceLevelsDateTz", lists)
                .open("terms").leaf("version", BffRoutes.TERMS_VERSION).leaf("termsDateTz", lists).close()
                .leaf("posRefresh", 10)
                .leaf("etaRefresh", 1)
                .leaf("bookingListRefresh", 2)
                .leaf("advanceBookingMaxWindow", 30)
                .open("addressTags")
                .open("addressTag").leaf("tagKey", "home").close()
                .open("addressTag").leaf("tagKey", "office").close()
                .close()
                .open("radar")
                .open("refresh").leaf("period", 30).leaf("distance", 200).close()
                .open("params").leaf("nMax", 10).leaf("drvState", "FREE").leaf("gpsMax", 300).close()
                .close()
                .open("addressProximity").leaf("radius", 150).close()
                .open("creditCards").leaf("validityMargin", 30).close()
                .open("paidOptions").leaf("taxiSharingApp", "N").leaf("serviceLevelsDateTz", lists).close()
                .open("discountCode").leaf("format", TaxiRoutes.DISCOUNT_CODE_FORMAT).close()
                .open("tip").leaf("tipAmount", 0).leaf("initialTipAmount", 1).leaf("maxTipAmount", 20).close()
                .close();
    }

    /** RestUserAddress: one saved address. */
    static void userAddress(Xml x, UserAddress a) {
        // addresses: the id is the address's (its place's, as the app's address table keys it), the key the saved address's.
        x.open("address")
                .leaf("id", a.placeId != null ? a.placeId : a.key)
                .leaf("disp", a.disp)
                .open("pos").leaf("lat", a.lat).leaf("lon", a.lon).close()
                .leaf("type", a.type)
                .leaf("strNum", a.strNum == null ? "" : a.strNum)
                .leaf("strSuffix", a.strSuffix)
                .leaf("strName", a.strName)
                .leaf("city", a.city)
                .leaf("zipCode", a.zipCode)
                .leafWithAttr("country", "cc", "FR", "France")
                .leaf("comment", a.comment)
                .leaf("addrPhone", a.phone)
                .leaf("idf", Places.inParisRegion(a.lat, a.lon) ? "Y" : "N")
                .leaf("key", a.key)
                .leaf("label", a.label);
        if (a.tagKey != null) {
            x.open("addressTag").leaf("tagKey", a.tagKey).close();
        }
        x.close();
    }

    private static Resp accountRsp(Account a) {
        return Resp.xml(Xml.doc("accountRsp").leaf("accountId", a.accountId).leaf("appKey", a.appKey));
    }

    /**
     * PUT accountChg/: applies the posted accountReq (title, names, telephone, newEmail, a new
     * password checked against the current one, tip, maxWait, notifyBy) and keeps the raw field.
     */
    static Resp change(BackendState s, Req r) {
        Account a = BackendReplacement.authenticate(s, r, false);
        String xml = r.form.get("xml");
        Map<String, String> f = Xml.leafFields(xml);
        if (f.isEmpty()) {
            throw new ApiError(400, "gp.errors.validation.empty_request", "Aucune modification reçue");
        }
        String newPassword = f.get("newpassword");
        if (newPassword != null && !newPassword.isEmpty()) {
            if (!a.password.equals(f.get("password"))) {
                throw new ApiError(400, "gp.errors.validation.wrong_pw", "Mot de passe actuel incorrect");
            }
            if (newPassword.length() < 8) {
                throw new ApiError(400, "gp.errors.validation.password_too_short",
                        "Le mot de passe doit faire au moins 8 caractères", "newpassword", null);
            }
            a.password = newPassword;
        }
        String email = f.get("newEmail");
        if (email != null && !email.isEmpty()) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ApiError(400, "gp.errors.validation.email", "Adresse e-mail invalide", "newEmail", email);
            }
            a.email = email;
        }
        a.title = nonEmpty(f.get("title"), a.title);
        a.firstName = nonEmpty(f.get("firstName"), a.firstName);
        a.lastName = nonEmpty(f.get("lastName"), a.lastName);
        a.telephone = nonEmpty(f.get("telephone"), a.telephone);
        a.maxWait = nonEmpty(f.get("maxWait"), a.maxWait);
        a.notifyBy = nonEmpty(f.get("notifyBy"), a.notifyBy);
        String tip = f.get("tipAmount");
        if (tip != null && !tip.isEmpty()) {
            try {
                a.tipAmount = Float.parseFloat(tip.replace(',', '.'));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "gp.errors.validation.tip", "Pourboire invalide", "tipAmount", tip);
            }
        }
        a.lastAccountChangeXml = xml;
        return accountRsp(a);
    }

    private static String nonEmpty(String v, String current) {
        return v == null || v.isEmpty() ? current : v;
    }

    /** DELETE users/: closes the account; its login then fails with 401. */
    static Resp delete(BackendState s, Req r) {
        Account a = BackendReplacement.authenticate(s, r, false);
        a.deleted = true;
        return accountRsp(a);
    }

    /** GET loyaltyCodes/: the account's promotion codes not yet expired. */
    static Resp loyaltyCodes(BackendState s, Req r) {
        Account a = BackendReplacement.authenticate(s, r, true);
        Xml x = Xml.doc("loyaltyCodesRsp");
        for (BackendState.PromoCode c : a.promotionCodes) {
            if (c.expires().toInstant().isAfter(s.now())) {
                x.open("promotionCode").leaf("code", c.code())
                        .leaf("expirationDate", BackendState.tz(c.expires())).close();
            }
        }
        return Resp.xml(x);
    }

    /** GET contactInt/: the account's referent contact (an empty answer when it has none). */
    static Resp referent(BackendState s, Req r) {
        Account a = BackendReplacement.authenticate(s, r, true);
        Xml x = Xml.doc("contactIntRsp");
        if (a.referent != null) {
            x.open("contactInt").leaf("name", a.referent.name()).leaf("phone", a.referent.phone())
                    .leaf("fax", a.referent.fax()).leaf("email", a.referent.email()).close();
        }
        return Resp.xml(x);
    }

    /** GET kiosk/: whether the kiosk is open now (06:00 to 22:00, Paris time). */
    static Resp kiosk(BackendState s, Req r) {
        BackendReplacement.authenticate(s, r, false);
        LocalTime now = s.nowParis().toLocalTime();
        boolean open = !now.isBefore(KIOSK_OPENS) && now.isBefore(KIOSK_CLOSES);
        return Resp.xml(Xml.doc("kioskRsp").leaf("kioskAvailable", open)
                .leaf("openingTime", KIOSK_OPENS).leaf("closingTime", KIOSK_CLOSES));
    }

    /**
     * userAddress/: POST creates a saved address from the posted form (its id is a place id of
     * the shipped list, or the form holds a position near one), PUT .../{key} changes label,
     * comment, tag or place, DELETE .../{key} removes it.
     */
    static Resp userAddress(BackendState s, Req r) {
        Account a = BackendReplacement.authenticate(s, r, false);
        String key = r.seg(3);
        switch (r.method) {
            case "POST": {
                Map<String, String> f = Xml.leafFields(r.form.get("xml"));
                Places.Place p = placeOf(f, r.form.get("xml"));
                UserAddress ua = new UserAddress(s.nextId("UA-"));
                ua.fromPlace(p);
                String type = emptyToNull(f.get("type"));
                ua.type = type == null ? "P" : type;
                ua.label = emptyToNull(f.get("label"));
                ua.comment = emptyToNull(f.get("comment"));
                ua.tagKey = emptyToNull(f.get("addressTagKey"));
                String nbr = emptyToNull(f.get("nbr"));
                if (nbr != null && nbr.matches("\\d{1,4}\\s?[a-zA-Z]{0,3}")) {
                    ua.strNum = nbr;
                }
                if (ua.tagKey != null) {
                    // One address per tag: the tag moves to the new address.
                    for (UserAddress other : a.addresses) {
                        if (ua.tagKey.equals(other.tagKey)) {
                            other.tagKey = null;
                        }
                    }
                }
                a.addresses.add(ua);
                Xml x = new Xml();
                userAddress(x, ua);
                return Resp.xml(x);
            }
            case "PUT": {
                UserAddress ua = address(a, key);
                Map<String, String> f = Xml.leafFields(r.form.get("xml"));
                String id = emptyToNull(f.get("id"));
                if (id != null && !id.equals(ua.placeId)) {
                    ua.fromPlace(placeOf(f, r.form.get("xml")));
                }
                if (f.containsKey("label")) {
                    ua.label = emptyToNull(f.get("label"));
                }
                if (f.containsKey("comment")) {
                    ua.comment = emptyToNull(f.get("comment"));
                }
                if (f.containsKey("addressTagKey")) {
                    ua.tagKey = emptyToNull(f.get("addressTagKey"));
                }
                Xml x = new Xml();
                userAddress(x, ua);
                return Resp.xml(x);
            }
            case "DELETE": {
                UserAddress ua = address(a, key);
                a.addresses.remove(ua);
                return Resp.xml(Xml.doc("deleteRsp").leaf("key", ua.key));
            }
            default:
                throw new ApiError(405, "stub.errors.method", r.method + " not allowed here");
        }
    }

    private static UserAddress address(Account a, String key) {
        for (UserAddress ua : a.addresses) {
            if (ua.key.equals(key)) {
                return ua;
            }
        }
        throw new ApiError(404, "adresses_controller.errors.not_found", "Adresse inconnue", "address_key", key);
    }

    /** The shipped place a posted address form names: its id, or a position within 150 m of one. */
    private static Places.Place placeOf(Map<String, String> f, String rawXml) {
        Places.Place p = Places.byId(f.get("id"));
        if (p == null) {
            double[] pos = Places.positionIn(rawXml);
            if (pos != null) {
                Places.Place near = Places.nearest(pos[0], pos[1]);
                if (Places.distanceMeters(pos[0], pos[1], near.lat(), near.lon()) <= 150) {
                    p = near;
                }
            }
        }
        if (p == null) {
            throw new ApiError(400, "adresses_controller.errors.unknown_place", "Adresse introuvable", "id",
                    f.get("id"));
        }
        return p;
    }

    private static String emptyToNull(String v) {
        return v == null || v.isEmpty() ? null : v;
    }
}
