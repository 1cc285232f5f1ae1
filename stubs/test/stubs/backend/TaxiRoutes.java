/*
 * Stand-in for the app's backend, for tests and the start launcher; not the real service.
 * Taxi endpoints of the backend replacement: availability and price quote (dispo), discount
 * codes, taxis around, ETAs, service levels and a vehicle by its taxi code.
 */
package stubs.backend;

import java.time.Duration;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.backend.BackendReplacement.ApiError;
import stubs.backend.BackendReplacement.Req;
import stubs.backend.BackendReplacement.Resp;
import stubs.backend.BackendState.Account;
import stubs.backend.BackendState.Booking;
import stubs.backend.BackendState.Card;
import stubs.backend.BackendState.DiscountCode;
import stubs.backend.BackendState.Quote;
import stubs.backend.BackendState.ServiceLevel;
import stubs.backend.BackendState.Taxi;

final class TaxiRoutes {
    private TaxiRoutes() {
    }

    /** What a discount code looks like (also sent in the login configuration). */
    static final String DISCOUNT_CODE_FORMAT = "^[A-Z0-9]{4,12}$";
    /** The format of a discount code's amount (the app's RestDiscountCode: "Format of the amount"). */
    static final String DISCOUNT_AMOUNT_FORMAT = "EUR";
    /** Price of the paid waiting option. */
    static final double WAITING_OPTION_PRICE = 5.0;
    /** Radar radius when the app sends none, in metres. */
    static final int DEFAULT_RADAR_METERS = 2000;

    // ---------------------------------------------------------------- request reading

    /** A position from a lat/lon pair of parameters, else from a free-form parameter (orig, dest). */
    /** ordering: the position of the account's saved address whose id is [text], or null. */
    static double[] savedAddress(Account a, String text) {
        for (BackendState.UserAddress u : a.addresses) {
            if (u.key.equals(text)) {
                return new double[] {u.lat, u.lon};
            }
        }
        return null;
    }

    static double[] position(String text, String lat, String lon) {
        if (lat != null && lon != null) {
            try {
                return new double[] {Double.parseDouble(lat), Double.parseDouble(lon)};
            } catch (NumberFormatException e) {
                throw new ApiError(400, "cmd.errors.position", "Position invalide", "lat", lat);
            }
        }
        return Places.positionIn(text);
    }

    private static final Pattern KEY = Pattern.compile("\\[([^,\\]]*),?([^\\]]*)\\]");

    /**
     * Service levels named by a parameter: vehicle keys "[LEVEL,TYPE;OPTIONS]" (comma-joined), or
     * bare level ids separated by commas or semicolons. Each entry is {level, vehicle type or null}.
     */
    static List<String[]> levels(BackendState s, String value) {
        List<String[]> l = new ArrayList<>();
        if (value == null) {
            return l;
        }
        Matcher m = KEY.matcher(value);
        while (m.find()) {
            String type = m.group(2).isEmpty() ? null : m.group(2).split(";")[0];
            l.add(new String[] {m.group(1).trim(), type});
        }
        if (l.isEmpty()) {
            for (String t : value.split("[,;]")) {
                if (!t.isBlank()) {
                    l.add(new String[] {t.trim(), null});
                }
            }
        }
        for (String[] e : l) {
            if (s.serviceLevel(e[0]) == null) {
                throw new ApiError(400, "cmd.errors.service_level", "Niveau de service inconnu", "service_lvl", e[0]);
            }
        }
        return l;
    }

    /** A pickup time: ISO date-time with offset or zone, or yyyy-MM-dd'T'HH:mm:ssZ. */
    static ZonedDateTime time(String v) {
        if (v == null) {
            return null;
        }
        try {
            return ZonedDateTime.parse(v);
        } catch (DateTimeParseException e) {
            try {
                return OffsetDateTime.parse(v, BackendState.TZ).atZoneSameInstant(BackendState.PARIS);
            } catch (DateTimeParseException e2) {
                throw new ApiError(400, "cmd.errors.date", "Date de prise en charge invalide", "t", v);
            }
        }
    }

    // ---------------------------------------------------------------- dispo/

    /**
     * GET dispo/: checks a ride can be had (origin known, level and options known, passengers fit,
     * card valid, a free taxi within reach for an immediate ride, pickup within the booking window
     * for a later one) and quotes it: ETA, duration and price range from the distance, option and
     * waiting prices, discount. The answer's token books the ride (PUT booking/).
     */
    static Resp dispo(BackendState s, Req r) {
        Account a = BackendReplacement.authenticate(s, r, false);
        // ordering: a place may be named by the id of one of the account's saved addresses.
        double[] origin = savedAddress(a, r.q("orig"));
        if (origin == null) {
            origin = position(r.q("orig"), r.q("lat"), r.q("lon"));
        }
        if (origin == null) {
            throw new ApiError(400, "cmd.errors.origin", "Adresse de départ introuvable", "orig", r.q("orig"));
        }
        double[] dest = savedAddress(a, r.q("dest"));
        if (dest == null) {
            dest = position(r.q("dest"), r.q("dLat"), r.q("dLon"));
        }
        ZonedDateTime t = time(r.q("t"));
        ZonedDateTime now = s.nowParis();
        if (t != null && t.isBefore(now.minusMinutes(5))) {
            throw new ApiError(400, "cmd.errors.date_in_past", "La date de prise en charge est passée", "t", r.q("t"));
        }
        if (t != null && t.isAfter(now.plusDays(30))) {
            throw new ApiError(400, "cmd.errors.date_too_far", "Réservation possible 30 jours à l'avance au plus",
                    "t", r.q("t"));
        }
        if (t != null && Duration.between(now, t).toMinutes() < BackendState.ADVANCE_DISPATCH_MINUTES) {
            // A pickup that close is an immediate ride.
            t = null;
        }
        List<String[]> lv = levels(s, r.q("service_lvl"));
        ServiceLevel level = lv.isEmpty() ? s.serviceLevel(a.defaultServiceLevel) : s.serviceLevel(lv.get(0)[0]);
        if (level == null) {
            level = s.defaultServiceLevel();
        }
        int passengers = BookingRoutes.intOr(r.q("passenger_count"), 1);
        BackendState.VehicleType vehicle;
        if (lv.isEmpty() || lv.get(0)[1] == null) {
            // No vehicle type asked: the level's first vehicle that seats everyone.
            vehicle = level.vehicles().get(0);
            for (BackendState.VehicleType v : level.vehicles()) {
                if (v.maxPassengers() >= passengers) {
                    vehicle = v;
                    break;
                }
            }
        } else {
            vehicle = level.vehicle(lv.get(0)[1]);
        }
        String vType = vehicle.vType();
        List<String> options = new ArrayList<>();
        double optionPrice = 0;
        if (r.q("attr") != null) {
            for (String o : r.q("attr").split("[,;]")) {
                if (o.isBlank() || o.trim().equals(vType)) {
                    continue;
                }
                BackendState.Option opt = s.option(o.trim());
                if (opt == null) {
                    throw new ApiError(400, "cmd.errors.option", "Option inconnue", "attr", o.trim());
                }
                options.add(opt.id());
                optionPrice += opt.price();
            }
        }
        if (passengers > vehicle.maxPassengers()) {
            throw new ApiError(400, "cmd.errors.passenger_count", "Trop de passagers pour ce véhicule",
                    "passenger_count", String.valueOf(passengers));
        }
        String cardId = r.q("card_id");
        Card card = null;
        if (cardId != null) {
            card = a.card(cardId);
            if (card == null || !card.active || card.validThru.isBefore(LocalDate.now(s.clock))) {
                throw new ApiError(400, "tws.errors.eOL02", "Carte refusée ou expirée", "card_id", cardId);
            }
        }
        Integer eta = null;
        String showcased = null;
        if (t == null) {
            List<Taxi> free = s.freeTaxisAround(origin[0], origin[1], level.id(), BackendState.MAX_DISPATCH_METERS);
            if (free.isEmpty()) {
                throw new ApiError(409, "cmd.exceptions.cab_not_available", "Aucun taxi disponible à proximité");
            }
            Taxi nearest = free.get(0);
            eta = BackendState.driveMinutes(BackendState.routeMeters(nearest.lat, nearest.lon, origin[0], origin[1]));
            showcased = nearest.code;
        }
        Quote q = new Quote();
        q.token = s.nextId("Q-");
        q.accountId = a.accountId;
        q.originLat = origin[0];
        q.originLon = origin[1];
        q.originText = r.q("orig");
        q.originPlace = BookingRoutes.nearPlace(origin[0], origin[1]);
        if (dest != null) {
            q.destLat = dest[0];
            q.destLon = dest[1];
            q.destText = r.q("dest");
            q.destPlace = BookingRoutes.nearPlace(dest[0], dest[1]);
            q.routeMeters = BackendState.routeMeters(origin[0], origin[1], dest[0], dest[1]);
            q.rideMinutes = BackendState.driveMinutes(q.routeMeters);
        } else {
            q.rideMinutes = BookingRoutes.HAIL_MATCH_RIDE_MINUTES;
        }
        q.pickupTime = t;
        q.serviceLevel = level.id();
        q.vType = vehicle.vType();
        q.options = options;
        q.optionPrice = BackendState.round2(optionPrice);
        q.cardId = card == null ? null : card.id;
        q.passengerCount = passengers;
        q.paidOption = r.q("paid_option");
        q.waitingPrice = q.paidOption == null ? null : WAITING_OPTION_PRICE;
        q.price = BackendState.ridePrice(q.routeMeters, level);
        q.etaMinutes = eta == null ? 0 : eta;
        q.taxiCode = showcased;
        if (r.q("discount_code") != null) {
            q.discount = checkDiscount(s, a, r.q("discount_code"));
        }
        s.quotes.put(q.token, q);

        Xml x = Xml.doc("dispoRsp")
                .leaf("token", q.token)
                .leaf("serviceLevel", level.id())
                .leaf("delay", eta)
                .leaf("paymentRequired", card != null ? "Y" : "N")
                .leaf("creditCardRequired", level.cardRequired() ? "Y" : "N");
        if (dest != null) {
            x.leaf("rideDuration", q.rideMinutes);
        }
        x.open("ridePrices");
        if (dest != null) {
            x.open("estimatedMeter").leaf("min", money(q.price * 0.9)).leaf("max", money(q.price * 1.15))
                    .close();
        }
        x.leaf("optionPrice", options.isEmpty() ? null : money(q.optionPrice))
                .leaf("waitingOptionPrice", q.waitingPrice == null ? null : money(q.waitingPrice))
                .close();
        if (showcased != null) {
            x.open("showcasedVehicle").attr("id", showcased).close();
        }
        if (q.discount != null) {
            discountCode(x, q.discount);
        }
        if (card != null) {
            x.leaf("message", "Paiement par carte " + card.type + " " + card.mask());
        }
        if (isYes(r.q("chk_duplicates")) && duplicate(s, a, q) != null) {
            x.leafWithAttr("msg", "msgId", "availabilities_controller.messages.duplicate",
                    "Vous avez déjà une course prévue à cette adresse.");
        } else if (level.cardRequired() && card == null) {
            // The app reads the value of this message as the quote token.
            x.leafWithAttr("msg", "msgId", "gp_cmd.messages.credit_card_required_no_show", q.token);
        }
        return Resp.xml(x);
    }

    /** An active booking of the account from about the same place (100 m) at about the same time (30 min). */
    private static Booking duplicate(BackendState s, Account a, Quote q) {
        for (Booking b : s.bookingsOf(a)) {
            if (!BackendState.isActive(s.progress(b).state())) {
                continue;
            }
            double d = Places.distanceMeters(b.quote.originLat, b.quote.originLon, q.originLat, q.originLon);
            long minutes = Math.abs(Duration.between(BookingRoutes.pickupInstant(b),
                    q.pickupTime == null ? s.now() : q.pickupTime.toInstant()).toMinutes());
            if (d <= 100 && minutes <= 30) {
                return b;
            }
        }
        return null;
    }

    static boolean isYes(String v) {
        return v != null && (v.equalsIgnoreCase("Y") || v.equalsIgnoreCase("true") || v.equals("1"));
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", BackendState.round2(v));
    }

    // ---------------------------------------------------------------- discount codes

    static DiscountCode checkDiscount(BackendState s, Account a, String code) {
        String c = code.trim().toUpperCase(Locale.ROOT);
        DiscountCode d = s.discountCodes.get(c);
        if (d == null) {
            throw new ApiError(404, "discount_code.errors.not_found", "Code promo inconnu", "discount_code", code);
        }
        if (a.usedDiscountCodes.contains(d.code())) {
            throw new ApiError(409, "discount_code.errors.already_used", "Code promo déjà utilisé", "discount_code",
                    code);
        }
        return d;
    }

    static void discountCode(Xml x, DiscountCode d) {
        x.open("discountCode").leaf("code", d.code()).leaf("name", d.name()).leaf("lbl", d.label())
                .leaf("format", DISCOUNT_AMOUNT_FORMAT).leaf("amount", money(d.amount())).close();
    }

    /**
     * GET discountCode/?...&discount_code=: the code's details when it is known and unused by the
     * account (an empty discountCode element when no code is asked), its amount capped at the
     * ride price when a destination is given.
     */
    static Resp discountCode(BackendState s, Req r) {
        Account a = BackendReplacement.authenticate(s, r, false);
        // As dispo/: a place may be named by the id of one of the account's saved addresses.
        double[] o = savedAddress(a, r.q("orig")) != null ? savedAddress(a, r.q("orig")) : position(r.q("orig"), null, null);
        if (o == null) {
            throw new ApiError(400, "cmd.errors.origin", "Adresse de départ introuvable", "orig", r.q("orig"));
        }
        String code = r.q("discount_code");
        if (code == null) {
            return Resp.xml(Xml.doc("discountCode"));
        }
        DiscountCode d = checkDiscount(s, a, code);
        double[] dest = savedAddress(a, r.q("dest")) != null ? savedAddress(a, r.q("dest")) : position(r.q("dest"), null, null);
        double amount = d.amount();
        if (dest != null) {
            ServiceLevel level = s.serviceLevel(levels(s, r.q("service_lvl")).isEmpty() ? a.defaultServiceLevel
                    : levels(s, r.q("service_lvl")).get(0)[0]);
            if (level == null) {
                level = s.defaultServiceLevel();
            }
            amount = Math.min(amount, BackendState.ridePrice(
                    BackendState.routeMeters(o[0], o[1], dest[0], dest[1]), level));
        }
        Xml x = new Xml();
        discountCode(x, new DiscountCode(d.code(), d.name(), d.label(), amount));
        return Resp.xml(x);
    }

    // ---------------------------------------------------------------- radar and ETAs

    /**
     * GET taxi/radar/: free taxis within dMax metres (default 2,000) of orig or lat/lon, of the
     * asked service levels, nearest first, at most nMax (default 10); with the ETA of each level.
     */
    static Resp radar(BackendState s, Req r) {
        BackendReplacement.authenticate(s, r, false);
        double[] p = position(r.q("orig"), r.q("lat"), r.q("lon"));
        if (p == null) {
            throw new ApiError(400, "cmd.errors.origin", "Position introuvable", "orig", r.q("orig"));
        }
        int dMax = BookingRoutes.intOr(r.q("dMax"), DEFAULT_RADAR_METERS);
        int nMax = BookingRoutes.intOr(r.q("nMax"), 10);
        List<String[]> lv = levels(s, r.q("service_lvls"));
        List<Taxi> around = new ArrayList<>();
        for (Taxi t : s.freeTaxisAround(p[0], p[1], null, dMax)) {
            boolean matches = lv.isEmpty();
            for (String[] e : lv) {
                matches |= t.levels.contains(e[0]);
            }
            if (matches && around.size() < nMax) {
                around.add(t);
            }
        }
        Xml x = Xml.doc("radarRsp");
        etas(x, s, p, lv);
        for (Taxi t : around) {
            x.open("taxi").leaf("codeTaxi", t.code)
                    .open("pos").leaf("Lat", t.lat).leaf("Lon", t.lon).close()
                    .leaf("distance", Math.round(Places.distanceMeters(p[0], p[1], t.lat, t.lon)))
                    .open("compatibility");
            for (String level : t.levels) {
                x.open("serviceLevel").attr("id", level).leaf("vehicle", t.vType);
                // home map: the asked keys ("TYPE;OPTION") of this level that the taxi's type serves.
                Matcher k = KEY.matcher(r.q("service_lvls") == null ? "" : r.q("service_lvls"));
                while (k.find()) {
                    if (k.group(1).trim().equals(level) && k.group(2).split(";")[0].equals(t.vType)
                            && !k.group(2).equals(t.vType)) {
                        x.leaf("vehicle", k.group(2));
                    }
                }
                x.close();
            }
            x.close().close();
        }
        return Resp.xml(x);
    }

    /** The top-level eta (nearest of the asked levels) and one etaItem per level. */
    private static void etas(Xml x, BackendState s, double[] p, List<String[]> lv) {
        List<String> ids = new ArrayList<>();
        for (String[] e : lv) {
            if (!ids.contains(e[0])) {
                ids.add(e[0]);
            }
        }
        if (ids.isEmpty()) {
            for (ServiceLevel l : s.serviceLevels) {
                ids.add(l.id());
            }
        }
        Integer best = null;
        for (String id : ids) {
            Integer eta = s.etaMinutes(p[0], p[1], id);
            if (eta != null && (best == null || eta < best)) {
                best = eta;
            }
        }
        x.leaf("eta", best);
        x.open("etas");
        for (String id : ids) {
            Integer eta = s.etaMinutes(p[0], p[1], id);
            x.open("etaItem").leaf("serviceLevel", id);
            if (eta == null) {
                x.leafWithAttr("etaError", "msgId", "cmd.exceptions.cab_not_available", "Aucun taxi disponible");
            } else {
                x.leaf("eta", eta);
            }
            x.close();
        }
        x.close();
    }

    /** GET taxi/eta/: one ETA per asked level (all levels when none), minutes from the nearest free taxi. */
    static Resp eta(BackendState s, Req r) {
        BackendReplacement.authenticate(s, r, false);
        double[] p = position(null, r.q("lat"), r.q("lon"));
        if (p == null) {
            throw new ApiError(400, "cmd.errors.position", "Position manquante", "lat", null);
        }
        Xml x = Xml.doc("etaRsp");
        etas(x, s, p, levels(s, r.q("service_lvls")));
        return Resp.xml(x);
    }

    // ---------------------------------------------------------------- catalogue and vehicles

    /** GET serviceLevels/: the options catalogue and the service levels with their vehicles. */
    static Resp serviceLevels(BackendState s, Req r) {
        BackendReplacement.authenticate(s, r, false);
        Xml x = Xml.doc("serviceLevelsRsp").open("optionList");
        for (BackendState.Option o : s.options) {
            x.open("optDesc").attr("id", o.id()).leaf("tag", o.tag())
                    .leafWithAttr("lbl", "msgId", "options." + o.id().toLowerCase(Locale.ROOT), o.label())
                    .leaf("info", o.info()).leaf("price", money(o.price()));
            availabilities(x, "A");
            x.close();
        }
        x.close().open("serviceLevels");
        for (ServiceLevel l : s.serviceLevels) {
            x.open("serviceLevel").attr("id", l.id()).leaf("msgId", l.msgId()).leaf("lbl", l.label())
                    .leaf("defaultOffer", l.isDefault() ? "Y" : "N").leaf("radarZoomLevel", l.radarZoomLevel());
            availabilities(x, null);
            x.open("vehicles");
            for (BackendState.VehicleType v : l.vehicles()) {
                x.open("vehicle").leaf("vType", v.vType()).leaf("options", v.options())
                        .leaf("nbPassengerMin", v.minPassengers()).leaf("nbPassengerMax", v.maxPassengers()).close();
            }
            x.close().close();
        }
        return Resp.xml(x);
    }

    /** RestAvailabilities: bookable now ("imm") and later ("adv"); POI types excluded, if any. */
    private static void availabilities(Xml x, String excludedPoiTypes) {
        x.open("availabilities")
                .open("available").leaf("bookingType", "imm").leaf("bookingTime", "0").close()
                .open("available").leaf("bookingType", "adv")
                .leaf("bookingTime", String.valueOf(BackendState.ADVANCE_DISPATCH_MINUTES)).close()
                .leaf("bookingPOIType", excludedPoiTypes)
                .close();
    }

    /** GET vehiclehz/{app_key}/{account_id}/{code_taxi}: whether the taxi with that code is adapted, or 404. */
    static Resp vehicleHz(BackendState s, Req r) {
        BackendReplacement.authenticate(s, r, false);
        Taxi t = s.taxi(r.seg(3));
        if (t == null) {
            throw new ApiError(404, "taxipak.errors.vehicle.not_found", "Taxi introuvable", "code_taxi", r.seg(3));
        }
        // Loyalty area: vehicleHz says (Y/N) whether the taxi is adapted to special needs (the
        // connect screen's check): the vans are.
        return Resp.xml(Xml.doc("vehicleHzRsp").leaf("vehicleHz", t.levels.contains("VAN") ? "Y" : "N"));
    }
}
