/*
 * Stand-in for the app's backend, for tests and the start launcher; not the real service.
 * Booking endpoints of the backend replacement: list, detail, create and update from a quote
 * token, cancel, history, follow a ride and hail match.
 */
package stubs.backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import stubs.backend.BackendReplacement.ApiError;
import stubs.backend.BackendReplacement.Req;
import stubs.backend.BackendReplacement.Resp;
import stubs.backend.BackendState.Account;
import stubs.backend.BackendState.Booking;
import stubs.backend.BackendState.Card;
import stubs.backend.BackendState.Progress;
import stubs.backend.BackendState.Quote;
import stubs.backend.BackendState.Taxi;

final class BookingRoutes {
    private BookingRoutes() {
    }

    /** The customer service number every booking carries. */
    static final String CLIENT_SERVICE_PHONE = "+33145000000";
    /** Ride length given to a hail-matched ride, whose destination is not known. */
    static final int HAIL_MATCH_RIDE_MINUTES = 15;

    // ---------------------------------------------------------------- reads

    /**
     * GET bookingList/?ratable=Y|include|N|std: ratable (finished, not rated) rides (Y), the rides
     * under way and the ratable ones (include, as the app asks when it counts both), or the rides
     * under way (any other value, the app's "std").
     */
    static Resp list(BackendState s, Req r) {
        Account a = BackendReplacement.authenticate(s, r, false);
        boolean ratable = "Y".equalsIgnoreCase(r.q("ratable"));
        boolean include = "include".equalsIgnoreCase(r.q("ratable"));
        List<Booking> l = new ArrayList<>();
        for (Booking b : s.bookingsOf(a)) {
            String st = s.progress(b).state();
            boolean isRatable = st.equals("FINISHED") && b.rating == null;
            if (include ? isRatable || BackendState.isActive(st) : ratable ? isRatable : BackendState.isActive(st)) {
                l.add(b);
            }
        }
        l.sort(Comparator.comparing(b -> pickupInstant(b)));
        Xml x = Xml.doc("bookingListRsp");
        for (Booking b : l) {
            booking(x, "booking", s, b, false);
        }
        return Resp.xml(x);
    }

    /**
     * GET courseHistory/: finished and cancelled rides, newest first, filtered by start_at/end_at
     * (days, yyyy-MM-dd at the start of the value), paged by per_page and page (1 is the first).
     */
    static Resp history(BackendState s, Req r) {
        Account a = BackendReplacement.authenticate(s, r, false);
        LocalDate from = day(r.q("start_at"));
        LocalDate to = day(r.q("end_at"));
        List<Booking> l = new ArrayList<>();
        for (Booking b : s.bookingsOf(a)) {
            String st = s.progress(b).state();
            LocalDate d = pickupInstant(b).atZone(BackendState.PARIS).toLocalDate();
            if (!BackendState.isActive(st) && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) {
                l.add(b);
            }
        }
        l.sort(Comparator.comparing((Booking b) -> pickupInstant(b)).reversed());
        int perPage = Math.max(1, intOr(r.q("per_page"), 20));
        int page = Math.max(1, intOr(r.q("page"), 1));
        int from0 = Math.min(l.size(), (page - 1) * perPage);
        List<Booking> slice = l.subList(from0, Math.min(l.size(), from0 + perPage));
        Xml x = Xml.doc("courseHistoryRsp").attr("entries", slice.size()).attr("entriesTot", l.size())
                .attr("token", "H-" + a.accountId + "-" + l.size()).attr("current_page", page);
        for (Booking b : slice) {
            booking(x, "course", s, b, false);
        }
        return Resp.xml(x);
    }

    /** GET follow/{app_key}/{account_id}/{token_course}: the ride's live state, as JSON. */
    static Resp follow(BackendState s, Req r) {
        Account a = BackendReplacement.authenticate(s, r, false);
        String token = r.seg(3);
        Booking b = null;
        for (Booking c : s.bookingsOf(a)) {
            if (c.tokenCourse.equals(token)) {
                b = c;
            }
        }
        if (b == null) {
            throw new ApiError(404, "follow.errors.not_found", "Course inconnue", "token_course", token);
        }
        Progress p = s.progress(b);
        boolean withTaxi = b.taxi != null && !p.state().equals("BOOKED") && !p.state().equals("CANCELLED");
        DateTimeFormatter iso = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
        Map<String, Object> details = Json.obj(
                "status", p.state(),
                "taxiStatus", p.taxiStatus(),
                "pickupTime", p.pickupAt() == null ? null : iso.format(p.pickupAt().atZone(BackendState.PARIS).withNano(0)),
                "eta", p.etaMinutes(),
                "createdTime", iso.format(b.createdAt.atZone(BackendState.PARIS).withNano(0)));
        Object driver = withTaxi ? Json.obj("id", b.taxi.driverId, "name", b.taxi.driverFirstName,
                "phone", b.taxi.driverPhone, "photo", null) : null;
        Object vehicle = withTaxi ? Json.obj("code", Integer.parseInt(b.taxi.code), "brand", b.taxi.brand,
                "color", b.taxi.color, "plate", b.taxi.plate) : null;
        return Resp.json(Json.obj(
                "details", details,
                "driver", driver,
                "position", withTaxi ? Json.obj("latitude", p.lat(), "longitude", p.lon()) : null,
                "flags", Json.obj("paid", p.state().equals("FINISHED") && b.quote.cardId != null,
                        "cancelled", p.state().equals("CANCELLED")),
                "vehicle", vehicle));
    }

    // ---------------------------------------------------------------- booking/

    /**
     * booking/{app_key}/{account_id}[/{booking_id}]: GET the state (stateRsp with the follow
     * token), PUT without id creates a booking from the quote token the posted form holds, PUT
     * with id changes it (new quote token, passenger, comment, reference) while it is still BOOKED, DELETE
     * cancels it while it is not yet aboard.
     */
    static Resp booking(BackendState s, Req r) {
        Account a = BackendReplacement.authenticate(s, r, false);
        String id = r.seg(3);
        switch (r.method) {
            case "GET": {
                Booking b = existing(s, a, id);
                return Resp.xml(stateRsp(s, b));
            }
            case "DELETE": {
                Booking b = existing(s, a, id);
                if (!s.progress(b).cancelable()) {
                    throw new ApiError(409, "cmd.errors.not_cancelable", "Cette course ne peut plus être annulée",
                            "booking_id", id);
                }
                b.cancelledAt = s.now();
                return Resp.xml(stateRsp(s, b));
            }
            case "PUT":
                return id == null ? create(s, a, r.form.get("xml")) : update(s, a, existing(s, a, id), r.form.get("xml"));
            default:
                throw new ApiError(405, "stub.errors.method", r.method + " not allowed here");
        }
    }

    private static Booking existing(BackendState s, Account a, String id) {
        Booking b = s.booking(a, id);
        if (b == null) {
            throw new ApiError(404, "cmd.errors.booking_not_found", "Réservation inconnue", "booking_id", id);
        }
        return b;
    }

    private static Xml stateRsp(BackendState s, Booking b) {
        Xml x = Xml.doc("stateRsp");
        booking(x, "booking", s, b, true);
        return x;
    }

    /** The quote of this account whose token appears as a value of the posted form, or null. */
    private static Quote quoteIn(BackendState s, Account a, Map<String, String> fields) {
        for (String v : fields.values()) {
            Quote q = s.quotes.get(v);
            if (q != null && q.accountId.equals(a.accountId)) {
                return q;
            }
        }
        return null;
    }

    static Resp create(BackendState s, Account a, String xml) {
        Map<String, String> f = Xml.leafFields(xml);
        Quote q = quoteIn(s, a, f);
        if (q == null) {
            throw new ApiError(400, "cmd.errors.unknown_token", "Devis inconnu ou expiré : refaites une demande");
        }
        for (Booking other : s.bookings.values()) {
            if (other.quote == q) {
                throw new ApiError(409, "cmd.errors.token_used", "Ce devis a déjà servi à une réservation");
            }
        }
        Card card = q.cardId == null ? null : a.card(q.cardId);
        if (card != null && card.needsAcs && !q.acsDone) {
            q.pendingBookingXml = xml;
            throw new ApiError(402, "paybox.errors.acs_needed", "Authentification 3-D Secure requise");
        }
        Booking b = place(s, a, q, f);
        return Resp.xml(bookingRsp(s, "bookingRsp", b));
    }

    /** Makes the booking of a quote (also called once the 3-D Secure page is passed). */
    static Booking place(BackendState s, Account a, Quote q, Map<String, String> f) {
        List<Taxi> free = s.freeTaxisAround(q.originLat, q.originLon, q.serviceLevel,
                q.pickupTime == null ? BackendState.MAX_DISPATCH_METERS : Double.MAX_VALUE);
        Taxi taxi = null;
        if (!free.isEmpty()) {
            taxi = free.get(0);
        } else if (q.pickupTime != null) {
            // An advance ride keeps the nearest taxi of its level even if it is busy now.
            for (Taxi t : s.taxis) {
                if (t.levels.contains(q.serviceLevel) && (taxi == null
                        || Places.distanceMeters(q.originLat, q.originLon, t.lat, t.lon)
                        < Places.distanceMeters(q.originLat, q.originLon, taxi.lat, taxi.lon))) {
                    taxi = t;
                }
            }
        }
        if (taxi == null) {
            throw new ApiError(409, "cmd.exceptions.cab_not_available", "Aucun taxi disponible");
        }
        Booking b = new Booking();
        b.id = s.nextId("B");
        b.reference = "R" + b.id.substring(1);
        b.tpkId = "T" + b.id.substring(1);
        b.tokenCourse = UUID.nameUUIDFromBytes(("course-" + b.id).getBytes()).toString();
        b.accountId = a.accountId;
        b.quote = q;
        b.createdAt = s.now();
        b.taxi = taxi;
        b.taxiStartLat = taxi.lat;
        b.taxiStartLon = taxi.lon;
        b.ratingKey = "K" + b.id.substring(1);
        applyPassenger(b, a, f);
        if (q.discount != null) {
            a.usedDiscountCodes.add(q.discount.code());
        }
        s.bookings.put(b.id, b);
        return b;
    }

    private static void applyPassenger(Booking b, Account a, Map<String, String> f) {
        String name = first(f, "name", "passengerName", "passenger");
        String phone = first(f, "phone", "tel", "telephone", "passengerPhone");
        String comment = first(f, "comment", "bookingComment");
        b.passengerName = name != null ? name : b.passengerName != null ? b.passengerName
                : a.firstName + " " + a.lastName;
        b.passengerPhone = phone != null ? phone : b.passengerPhone != null ? b.passengerPhone : a.telephone;
        if (comment != null) {
            b.comment = comment;
        }
        // ordering: the clubg7 part, the notify option, the maximum wait and the payment type.
        b.notifyBy = first(f, "accountId") != null ? first(f, "accountId") : b.notifyBy;
        b.maxWait = first(f, "memberNumber") != null ? first(f, "memberNumber") : b.maxWait;
        b.paymentType = first(f, "paymentType") != null ? first(f, "paymentType") : b.paymentType;
        b.transportNumber = first(f, "nbr") != null ? first(f, "nbr") : b.transportNumber;
    }

    private static String first(Map<String, String> f, String... names) {
        for (String n : names) {
            String v = f.get(n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    static Resp update(BackendState s, Account a, Booking b, String xml) {
        if (!s.progress(b).editable()) {
            throw new ApiError(409, "cmd.errors.not_editable", "Cette course ne peut plus être modifiée",
                    "booking_id", b.id);
        }
        Map<String, String> f = Xml.leafFields(xml);
        Quote q = quoteIn(s, a, f);
        if (q != null && q != b.quote) {
            b.quote = q;
        }
        applyPassenger(b, a, f);
        // bookings: the booking edition sends the customer's reference of the ride under
        // idReservation; it becomes the booking's reference (the "id" of the booking's XML).
        String reference = f.get("idReservation");
        if (reference != null && !reference.isEmpty()) {
            b.reference = reference;
        }
        return Resp.xml(bookingRsp(s, "bookingRsp", b));
    }

    static Xml bookingRsp(BackendState s, String root, Booking b) {
        Progress p = s.progress(b);
        Xml x = Xml.doc(root).leaf("bookingId", b.id).leaf("id", b.reference).leaf("tpkId", b.tpkId);
        if (root.equals("bookingRsp")) {
            x.leaf("delai", p.etaMinutes());
        } else {
            vehicle(x, s, b, p);
        }
        booking(x, "booking", s, b, false);
        return x;
    }

    // ---------------------------------------------------------------- hail match

    /**
     * POST hailMatch/: the customer got into a taxi in the street; the posted form names the taxi
     * (its code) or holds a position within 300 m of a free one. The ride starts aboard at once.
     */
    static Resp hailMatch(BackendState s, Req r) {
        Account a = BackendReplacement.authenticate(s, r, false);
        String xml = r.form.get("xml");
        Map<String, String> f = Xml.leafFields(xml);
        Taxi taxi = null;
        for (String v : f.values()) {
            Taxi t = s.taxi(v);
            if (t != null) {
                taxi = t;
                break;
            }
        }
        if (taxi == null) {
            double[] pos = Places.positionIn(xml);
            if (pos != null) {
                List<Taxi> near = s.freeTaxisAround(pos[0], pos[1], null, 300);
                taxi = near.isEmpty() ? null : near.get(0);
            }
        }
        if (taxi == null) {
            throw new ApiError(404, "taxipak.errors.vehicle.not_found", "Taxi introuvable");
        }
        if (s.isBusy(taxi)) {
            throw new ApiError(409, "taxipak.errors.vehicle.busy", "Ce taxi est déjà en course", "taxi", taxi.code);
        }
        Quote q = new Quote();
        q.token = s.nextId("Q-");
        q.accountId = a.accountId;
        q.originLat = taxi.lat;
        q.originLon = taxi.lon;
        q.originPlace = nearPlace(taxi.lat, taxi.lon);
        q.serviceLevel = taxi.levels.iterator().next();
        q.vType = taxi.vType;
        q.rideMinutes = HAIL_MATCH_RIDE_MINUTES;
        q.cardId = null;
        for (String v : f.values()) {
            if (a.card(v) != null) {
                q.cardId = v;
            }
        }
        s.quotes.put(q.token, q);
        Booking b = place(s, a, q, f);
        b.hailMatch = true;
        b.hailMatchReference = f.get("reference");
        return Resp.xml(bookingRsp(s, "hailMatchRsp", b));
    }

    static Places.Place nearPlace(double lat, double lon) {
        Places.Place p = Places.nearest(lat, lon);
        return Places.distanceMeters(lat, lon, p.lat(), p.lon()) <= 150 ? p : null;
    }

    // ---------------------------------------------------------------- XML of a booking

    /** RestBaseBooking (as booking or course), with the follow token when asked. */
    static void booking(Xml x, String element, BackendState s, Booking b, boolean withToken) {
        Progress p = s.progress(b);
        Quote q = b.quote;
        BackendState.ServiceLevel level = s.serviceLevel(q.serviceLevel);
        x.open(element).attr("Id", b.id)
                .leaf("state", p.state())
                .leaf("id", b.reference)
                .leaf("tpkId", b.tpkId)
                .leaf("dateCmd", iso(b.createdAt))
                .leaf("dateCourse", iso(pickupInstant(b)))
                .leaf("rdvTime", iso(q.pickupTime))
                .leaf("eta", p.etaMinutes());
        if (b.taxi != null && !p.state().equals("BOOKED") && !p.state().equals("CANCELLED")) {
            vehicle(x, s, b, p);
        }
        String attributes = q.vType == null ? "" : q.vType;
        for (String o : q.options) {
            attributes += ";" + o;
        }
        x.leaf("editable", p.editable())
                .leaf("cancelable", p.cancelable())
                .leaf("passenger", b.passengerName)
                .leaf("tel", b.passengerPhone)
                .leaf("attributes", attributes)
                .leaf("paidOptions", q.paidOption);
        address(x, "address", q.originLat, q.originLon, q.originPlace, q.originText);
        x.leaf("bookingComment", b.comment);
        if (q.destLat != null) {
            address(x, "destination", q.destLat, q.destLon, q.destPlace, q.destText);
        }
        if (p.state().equals("FINISHED")) {
            x.open("rating").leaf("url", s.baseUrl + "rating/" + b.ratingKey).leaf("key", b.ratingKey)
                    .leaf("dateRdv", iso(pickupInstant(b))).close();
        }
        x.leaf("phoneClickToCall", CLIENT_SERVICE_PHONE);
        if (b.taxi != null && (p.state().equals("ASSIGNED") || p.state().equals("ABOARD"))) {
            x.leaf("phoneClickToCallDrv", b.taxi.driverPhone);
        }
        x.leafWithAttr("serviceLevel", "id", q.serviceLevel, level == null ? q.serviceLevel : level.label());
        if (p.state().equals("FINISHED")) {
            double fare = q.price - (q.discount == null ? 0 : Math.min(q.price, q.discount.amount()));
            x.leaf("fareAmount", String.format(java.util.Locale.ROOT, "%.2f", BackendState.round2(fare)));
        }
        if (q.optionPrice > 0) {
            x.open("optionAmount").leaf("lbl", "Options")
                    .leaf("amount", String.format(java.util.Locale.ROOT, "%.2f", q.optionPrice)).close();
        }
        if (q.discount != null) {
            TaxiRoutes.discountCode(x, q.discount);
        }
        Account a = null;
        for (Account c : s.accounts.values()) {
            if (c.accountId.equals(b.accountId)) {
                a = c;
            }
        }
        Card card = a == null || q.cardId == null ? null : a.card(q.cardId);
        if (card != null) {
            x.open("payment").leafWithAttr("lbl", "msgId", "payment.card", "Carte " + card.type + " " + card.mask())
                    .leaf("paymentType", "CB").leaf("cardId", card.id).close();
        } else {
            x.open("paymentType").attr("id", "ONBOARD").attr("msgId", "Paiement à bord").text("N").close();
        }
        if (withToken) {
            x.leaf("tokenCourse", b.tokenCourse);
        }
        x.close();
    }

    /** RestBookingVehicle of the taxi serving a booking, where it is now. */
    static void vehicle(Xml x, BackendState s, Booking b, Progress p) {
        Taxi t = b.taxi;
        String now = iso(s.now());
        x.open("vehicle")
                .leaf("subState", p.taxiStatus())
                .leaf("updTime", now)
                .leaf("since", 0)
                .leafWithAttr("brand", "msgId", "vehicle.brand." + t.brand.toLowerCase(), t.brand)
                .leafWithAttr("color", "msgId", "vehicle.color." + Places.fold(t.color), t.color)
                .leaf("taxi", t.code)
                .leaf("plate", t.plate)
                .leaf("vehClass", t.vType)
                .open("vehPos").leaf("Lat", p.lat()).leaf("Lon", p.lon()).close()
                .leaf("gpsTime", now)
                .leaf("driverFirstName", t.driverFirstName)
                .leaf("driverSince", t.driverSince)
                .close();
    }

    /** RestBookingAddress: a pickup or drop-off, with the place's details and meeting point when known. */
    static void address(Xml x, String element, double lat, double lon, Places.Place p, String text) {
        x.open(element).attr("type", p == null ? "S" : p.type())
                .leaf("id", p == null ? "" : p.id())
                .leaf("disp", p != null ? p.display() : readable(text, lat, lon))
                .open("pos").leaf("Lat", lat).leaf("Lon", lon).close();
        if (p != null) {
            x.leaf("strNum", p.strNum().isEmpty() ? null : p.strNum())
                    .leaf("strName", p.strName())
                    .leaf("city", p.city())
                    .leaf("zipCode", p.zipCode())
                    .leafWithAttr("country", "cc", "FR", "France");
            if (!p.meetingPoints().isEmpty()) {
                Places.MeetingPoint mp = p.meetingPoints().get(0);
                x.open("mP").leaf("id", mp.id()).leaf("rdv", mp.rdv()).leaf("aLbl", mp.label()).close();
            }
        }
        x.close();
    }

    private static String readable(String text, double lat, double lon) {
        if (text != null && !text.isBlank() && !text.contains("<") && Places.positionIn(text) == null) {
            return text;
        }
        return String.format(java.util.Locale.ROOT, "%.5f, %.5f", lat, lon);
    }

    /**
     * The dates of a booking as the app's booking mapper reads them: ISO 8601 with the offset
     * written with a colon (2026-03-01T10:00:00+01:00), unlike the account dates (BackendState.tz).
     */
    static String iso(java.time.Instant t) {
        return t == null ? null : java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME
                .format(t.atZone(BackendState.PARIS).withNano(0));
    }

    static String iso(java.time.ZonedDateTime t) {
        return t == null ? null : iso(t.toInstant());
    }

    static java.time.Instant pickupInstant(Booking b) {
        return b.quote.pickupTime != null ? b.quote.pickupTime.toInstant() : b.createdAt;
    }

    private static LocalDate day(String v) {
        if (v == null || v.length() < 10) {
            return null;
        }
        try {
            return LocalDate.parse(v.substring(0, 10));
        } catch (RuntimeException e) {
            throw new ApiError(400, "cmd.errors.date", "Date invalide : " + v);
        }
    }

    static int intOr(String v, int fallback) {
        try {
            return v == null ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
