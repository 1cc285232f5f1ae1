/*
 * Stand-in for the app's backend, for tests and the start launcher; not the real service.
 * The in-memory state of the backend replacement (accounts, cards, addresses, taxis, quotes,
 * bookings...), its small seed, and the rules each answer is computed with.
 */
package stubs.backend;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Everything the replacement remembers. All methods are called under the lock of this object
 * (the routes synchronize on it).
 */
public final class BackendState {

    public static final ZoneId PARIS = ZoneId.of("Europe/Paris");
    /** The date-time form of the XML API (as the app's ISO formatter reads it): 2024-05-01T10:00:00+0200. */
    public static final java.time.format.DateTimeFormatter TZ =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    /** When the reference lists (POIs, partners, service levels, terms) last changed. */
    public static final ZonedDateTime LISTS_UPDATED = ZonedDateTime.of(2024, 1, 15, 0, 0, 0, 0, PARIS);
    /** Mean city speed of a taxi, in metres per minute (25 km/h). */
    public static final double METERS_PER_MINUTE = 25_000d / 60d;
    /** Road distance over straight-line distance. */
    public static final double DETOUR = 1.3;
    /** Minutes a taxi waits at the pickup before the ride starts. */
    public static final int BOARDING_MINUTES = 2;
    /** An advance booking gets its taxi this many minutes before the pickup time. */
    public static final int ADVANCE_DISPATCH_MINUTES = 20;
    /** Furthest a free taxi may be to take an immediate ride, in metres. */
    public static final double MAX_DISPATCH_METERS = 10_000;

    // ---------------------------------------------------------------- model

    public static final class Card {
        public final String id;
        public final String type;
        public final String last4;
        public LocalDate validThru;
        public boolean active = true;
        /** Whether a booking paid with this card needs a 3-D Secure page first. */
        public final boolean needsAcs;

        Card(String id, String type, String last4, LocalDate validThru, boolean needsAcs) {
            this.id = id;
            this.type = type;
            this.last4 = last4;
            this.validThru = validThru;
            this.needsAcs = needsAcs;
        }

        public String mask() {
            return "XXXX XXXX XXXX " + last4;
        }
    }

    public static final class UserAddress {
        public final String key;
        public String placeId;
        public String type = "P";
        public String label;
        public String comment;
        public String tagKey;
        public String phone;
        public String strNum;
        public String strSuffix;
        public String strName;
        public String zipCode;
        public String city;
        public String disp;
        public double lat;
        public double lon;

        UserAddress(String key) {
            this.key = key;
        }

        void fromPlace(Places.Place p) {
            placeId = p.id();
            strNum = p.strNum();
            strName = p.strName();
            zipCode = p.zipCode();
            city = p.city();
            disp = p.display();
            lat = p.lat();
            lon = p.lon();
        }
    }

    public record PromoCode(String code, ZonedDateTime expires) {
    }

    public record Referent(String name, String phone, String fax, String email) {
    }

    public static final class Account {
        public String login;
        public String password;
        public final String accountId;
        public final String appKey;
        public String title;
        public String firstName;
        public String lastName;
        public String email;
        public String telephone;
        public String codAbonne;
        public String cat;
        /** The account's category tag (the profile's cat2), one of the loyalty statuses' categories. */
        public String cat2;
        public String clientType;
        public String privateAccount;
        /** The account may order a taxi in the street by its code (the login's hailMatchOk; loyalty area). */
        public boolean hailMatchOk;
        /** Addresses: the account keeps its users to its own addresses. */
        public boolean mandatoryAddress;
        public String defaultServiceLevel;
        public String notifyBy = "SMS";
        public String maxWait = "10";
        public Float tipAmount;
        public int loyaltyPoints;
        public boolean deleted;
        public ZonedDateTime lastLogin;
        public final List<Card> wallet = new ArrayList<>();
        public final List<UserAddress> addresses = new ArrayList<>();
        public final List<PromoCode> promotionCodes = new ArrayList<>();
        public final Set<String> usedDiscountCodes = new java.util.HashSet<>();
        public Referent referent;
        /** Last raw "xml" field posted to accountChg, as it came. */
        public String lastAccountChangeXml;

        Account(String accountId, String appKey) {
            this.accountId = accountId;
            this.appKey = appKey;
        }

        public Card card(String id) {
            for (Card c : wallet) {
                if (c.id.equals(id)) {
                    return c;
                }
            }
            return null;
        }
    }

    public record VehicleType(String vType, String options, int minPassengers, int maxPassengers) {
    }

    public record ServiceLevel(String id, String label, String msgId, boolean isDefault, double radarZoomLevel,
                               double priceFactor, boolean cardRequired, List<VehicleType> vehicles) {
        public VehicleType vehicle(String vType) {
            for (VehicleType v : vehicles) {
                if (v.vType().equals(vType)) {
                    return v;
                }
            }
            return vehicles.get(0);
        }
    }

    /**
     * A warning message of the app's resources, shown at launch between its dates: dismissable
     * (skip for good), closing on its own after timeoutSeconds when that is not null, shown at most
     * maxDisplayCount times until displayPeriodSeconds have passed since its first display; the
     * link and image are optional.
     */
    public record WarningMessage(int id, String title, String text, ZonedDateTime start, ZonedDateTime end,
            boolean dismissible, Long timeoutSeconds, String linkText, String link, int maxDisplayCount,
            long displayPeriodSeconds, String imageAlternativeText, String imageUrl) {
    }

    /** A warning pop-up of the app's resources, for one service level (or none) between its dates. */
    public record WarningPopup(int id, String title, String text, ZonedDateTime start, ZonedDateTime end,
            boolean dismissible, String serviceLevelId) {
    }

    public record Option(String id, String tag, String label, String info, double price) {
    }

    public static final class Taxi {
        public final String code;
        public final String plate;
        public final String brand;
        public final String color;
        public final String vType;
        public final List<String> levels;
        public final int driverId;
        public final String driverFirstName;
        public final String driverPhone;
        public final String driverSince;
        public double lat;
        public double lon;

        Taxi(String code, String plate, String brand, String color, String vType, List<String> levels, int driverId,
             String driverFirstName, String driverPhone, String driverSince, double lat, double lon) {
            this.code = code;
            this.plate = plate;
            this.brand = brand;
            this.color = color;
            this.vType = vType;
            this.levels = levels;
            this.driverId = driverId;
            this.driverFirstName = driverFirstName;
            this.driverPhone = driverPhone;
            this.driverSince = driverSince;
            this.lat = lat;
            this.lon = lon;
        }
    }

    public record City(String id, String name, double lat, double lon) {
    }

    public record PartnerService(String id, String carType, String advanceRestriction, String immediateRestriction) {
    }

    public record Partner(String id, String name, String type, String countryCode, String countryName,
                          String timezone, City city, List<PartnerService> services) {
    }

    public record DiscountCode(String code, String name, String label, double amount) {
    }

    /** A quote given by dispo/: what a booking created with its token will be. */
    public static final class Quote {
        public String token;
        public String accountId;
        public double originLat;
        public double originLon;
        public String originText;
        public Places.Place originPlace;
        public Places.Place destPlace;
        public Double destLat;
        public Double destLon;
        public String destText;
        public ZonedDateTime pickupTime;
        public String serviceLevel;
        public String vType;
        public List<String> options = List.of();
        public String cardId;
        public DiscountCode discount;
        public int passengerCount;
        public String paidOption;
        public double routeMeters;
        public int rideMinutes;
        public double price;
        public double optionPrice;
        public Double waitingPrice;
        public int etaMinutes;
        public String taxiCode;
        public boolean acsDone;
        /** Booking request waiting for the 3-D Secure page (the posted xml and who posted it). */
        public String pendingBookingXml;
        public boolean pendingHailMatch;
    }

    public static final class Booking {
        public String id;
        public String reference;
        public String tpkId;
        public String tokenCourse;
        public String accountId;
        public Quote quote;
        public String passengerName;
        public String passengerPhone;
        public String comment;
        /** ordering: a subscriber's driver instructions, the clubg7 part of the order. */
        public String notifyBy;
        public String maxWait;
        public String paymentType;
        /** The number of the train or flight met at the pick-up. */
        public String transportNumber;
        public Instant createdAt;
        public Taxi taxi;
        public double taxiStartLat;
        public double taxiStartLon;
        public Instant cancelledAt;
        public boolean hailMatch;
        /** Taxi connect: the subscriber's reference posted with the hail match. */
        public String hailMatchReference;
        public Integer rating;
        public String ratingKey;
    }

    /** Where a booking stands at an instant, computed from its times and distances. */
    public record Progress(String state, String taxiStatus, Integer etaMinutes, double lat, double lon,
                           boolean editable, boolean cancelable, Instant pickupAt) {
    }

    // ---------------------------------------------------------------- state

    public Clock clock = Clock.system(PARIS);
    /** Base URL of the server holding this state (with a trailing slash), for links in answers. */
    public String baseUrl = "http://127.0.0.1/";

    // kiosk: the Range header of each press file request, in order ("" for none)
    public final List<String> pressRanges = new ArrayList<>();
    // kiosk: the content SDK's auth server: each request as "path uid=... time=..." in order, the
    // token it gave and the session uid it opened
    public final List<String> pressAuthCalls = new ArrayList<>();
    public String pressToken;
    public String pressSessionUid;
    /** Loyalty area: the loyalty programme the app's resources describe. */
    public static final class LoyaltyProgramme {
        public String text = "Un code de réduction tous les 1500 points.";
        public int thresholdPoints = 1500;
        public int rewardAmount = 10;
        public String lostAndFoundNumber = "+33141276600";
        public String museumPassMail = "musees@exemple.fr";
        public String subscriptionMail = "adhesion@exemple.fr";
        /** One per card level: ivory, silver, gold, platinum. */
        public String[] customerServiceNumbers = {"+33141276601", "+33141276602", "+33141276603", "+33141276604"};
    }

    public final LoyaltyProgramme loyaltyProgramme = new LoyaltyProgramme();

    /** misc: whether the configuration turns the city playlists on (off unless a test turns it on). */
    public boolean musicEnabled;

    /** misc: the city playlists: each streaming service's element name and its link. */
    public final List<String[]> musicPlaylists = new ArrayList<>(List.of(
            new String[] {"spotify", "https://playlists.invalid/spotify/paris"},
            new String[] {"deezer", "https://playlists.invalid/deezer/paris"},
            new String[] {"youtube", "https://playlists.invalid/youtube/paris"},
            new String[] {"qobuz", "https://playlists.invalid/qobuz/paris"}));

    /** The company's customer-service number, which the app's resources give as the one to call. */
    public String companyPhoneNumber = "+33141276699";
    /** Bookings area: where the app sends a lost-property declaration and a claim (resources). */
    public String lostPropertyMail = "objets-trouves@quarevan.test";
    public String claimMail = "reclamations@quarevan.test";
    /** misc: the version of the terms of use published (GET terms, configurations); a test may raise it. */
    public String termsVersion = BffRoutes.TERMS_VERSION;
    /** home: while true, the configuration cannot be had (GET configurations answers 503); a test may set it. */
    public volatile boolean configurationsDown;
    /** tracking: while true, the walking guides cannot be had (GET walking-guides answers 503); a test may set it. */
    public volatile boolean walkingGuidesDown;
    /** home: the promo banner GET offers/banner gives, its text and link (none unless a test sets them). */
    public String offerBannerText;
    public String offerBannerLink;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final List<ServiceLevel> serviceLevels = new ArrayList<>();
    public final List<Option> options = new ArrayList<>();
    /** The warning messages the resources give (none unless a test adds some). */
    public final List<WarningMessage> warningMessages = new ArrayList<>();
    /** The warning pop-ups the resources give (none unless a test adds some). */
    public final List<WarningPopup> warningPopups = new ArrayList<>();
    public final List<Taxi> taxis = new ArrayList<>();
    public final List<Partner> partners = new ArrayList<>();
    /** How long the partners' answer (hub/partners/) is held back; none unless a test sets it. */
    public volatile long partnersAnswerDelayMillis;
    public final Map<String, DiscountCode> discountCodes = new LinkedHashMap<>();
    public final Map<String, Quote> quotes = new LinkedHashMap<>();
    public final Map<String, Booking> bookings = new LinkedHashMap<>();
    /** One-time card page sessions: token -> {accountId, cardId or null}. */
    public final Map<String, String[]> cardSessions = new LinkedHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger(1000);

    String nextId(String prefix) {
        return prefix + sequence.incrementAndGet();
    }

    public Instant now() {
        return clock.instant();
    }

    public ZonedDateTime nowParis() {
        return ZonedDateTime.ofInstant(now(), PARIS);
    }

    public static String tz(ZonedDateTime t) {
        return t == null ? null : TZ.format(t);
    }

    public static String tz(Instant t) {
        return t == null ? null : TZ.format(ZonedDateTime.ofInstant(t, PARIS));
    }

    BackendState() {
        seed();
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        Account demo = new Account("100001", "a1b2c3d4");
        demo.login = "demo@exemple.fr";
        demo.password = "demo1234";
        demo.title = "MME";
        demo.firstName = "Camille";
        demo.lastName = "Martin";
        demo.email = "demo@exemple.fr";
        demo.telephone = "+33612345678";
        demo.codAbonne = "A100001";
        demo.cat = "PART";
        demo.cat2 = "SVC";
        demo.clientType = "PARTICULIER";
        demo.privateAccount = "Y";
        demo.defaultServiceLevel = "STD";
        demo.loyaltyPoints = 1200;
        demo.wallet.add(new Card("CARD-1", "VISA", "1234", LocalDate.of(2029, 12, 31), false));
        demo.wallet.add(new Card("CARD-2", "MASTERCARD", "0005", LocalDate.of(2028, 6, 30), true));
        UserAddress home = new UserAddress("UA-1");
        home.fromPlace(Places.byId("place-rivoli-10"));
        home.label = "Maison";
        home.tagKey = "home";
        demo.addresses.add(home);
        demo.promotionCodes.add(new PromoCode("FIDELITE5", ZonedDateTime.of(2028, 10, 1, 2, 0, 0, 0, PARIS)));
        accounts.put(demo.login, demo);

        Account pro = new Account("100002", "e5f6a7b8");
        pro.login = "pro@exemple.fr";
        pro.password = "pro12345";
        pro.title = "M";
        pro.firstName = "Paul";
        pro.lastName = "Bernard";
        pro.email = "pro@exemple.fr";
        pro.telephone = "+33698765432";
        pro.codAbonne = "B100002";
        pro.cat = "PRO";
        pro.clientType = "ENTREPRISE";
        pro.privateAccount = "N";
        pro.hailMatchOk = true;
        pro.defaultServiceLevel = "PREMIUM";
        pro.loyaltyPoints = 0;
        pro.referent = new Referent("Jeanne Durand", "+33144556677", "+33144556678", "jeanne.durand@exemple.fr");
        UserAddress office = new UserAddress("UA-2");
        office.fromPlace(Places.byId("place-la-defense"));
        office.type = "A";
        office.label = "Bureau";
        office.tagKey = "office";
        pro.addresses.add(office);
        accounts.put(pro.login, pro);

        serviceLevels.add(new ServiceLevel("STD", "Taxi", "service_levels.std", true, 14.5, 1.0, false,
                List.of(new VehicleType("*2", "", 1, 4), new VehicleType("BR", "BR", 1, 4))));
        serviceLevels.add(new ServiceLevel("VAN", "Van", "service_levels.van", false, 13.5, 1.3, false,
                List.of(new VehicleType("5P", "5P", 1, 5), new VehicleType("6P", "6P", 1, 6),
                        new VehicleType("7P", "7P", 1, 7))));
        serviceLevels.add(new ServiceLevel("PREMIUM", "Premium", "service_levels.premium", false, 14.5, 1.5, true,
                List.of(new VehicleType("*1", "", 1, 4))));

        options.add(new Option("ANIMAL", "animal", "Animal accepté", "Un animal de compagnie voyage avec vous", 2.0));
        options.add(new Option("BAGAGES", "luggage", "Grands bagages", "Coffre pour bagages volumineux", 3.0));

        taxis.add(new Taxi("1042", "AB-123-CD", "Toyota", "Noir", "*2", List.of("STD"), 501, "Karim",
                "+33600000501", "2015", 48.8570, 2.3500));
        taxis.add(new Taxi("1187", "BC-234-DE", "Peugeot", "Gris", "BR", List.of("STD"), 502, "Sophie",
                "+33600000502", "2018", 48.8450, 2.3720));
        taxis.add(new Taxi("1203", "CD-345-EF", "Mercedes", "Noir", "*1", List.of("STD", "PREMIUM"), 503, "Marc",
                "+33600000503", "2012", 48.8700, 2.3050));
        taxis.add(new Taxi("1311", "DE-456-FG", "Mercedes", "Blanc", "7P", List.of("VAN"), 504, "Nadia",
                "+33600000504", "2019", 48.8420, 2.3230));
        taxis.add(new Taxi("1456", "EF-567-GH", "Tesla", "Blanc", "*2", List.of("STD"), 505, "Julien",
                "+33600000505", "2021", 48.8800, 2.3560));
        taxis.add(new Taxi("1520", "FG-678-HI", "Toyota", "Gris", "*2", List.of("STD"), 506, "Amine",
                "+33600000506", "2016", 49.0030, 2.5700));
        taxis.add(new Taxi("1634", "GH-789-IJ", "Skoda", "Bleu", "BR", List.of("STD"), 507, "Claire",
                "+33600000507", "2020", 48.7270, 2.3660));
        taxis.add(new Taxi("1788", "HI-890-JK", "Mercedes", "Noir", "*1", List.of("STD", "PREMIUM"), 508, "Hugo",
                "+33600000508", "2014", 48.8920, 2.2380));

        partners.add(new Partner("P-LYON", "Taxis du Rhône", "partnerLive", "FR", "France", "Europe/Paris",
                new City("LYON", "Lyon", 45.7640, 4.8357),
                List.of(new PartnerService("LYON-TAXI", "*2", "00000-62359", "00600-62200"))));
        partners.add(new Partner("P-NICE", "Taxis de la Baie", "partner", "FR", "France", "Europe/Paris",
                new City("NICE", "Nice", 43.7102, 7.2620),
                List.of(new PartnerService("NICE-TAXI", "*2", "00000-62359", "00000-62359"))));

        discountCodes.put("BIENVENUE10", new DiscountCode("BIENVENUE10", "Bienvenue",
                "10 € offerts sur votre course", 10.0));
        discountCodes.put("NUIT5", new DiscountCode("NUIT5", "Nuit", "5 € offerts sur votre course", 5.0));
    }

    // ---------------------------------------------------------------- lookups

    public Account accountByLogin(String login) {
        Account a = accounts.get(login);
        return a == null || a.deleted ? null : a;
    }

    /** The account whose account id or app key is one of the given path values. */
    public Account accountByIds(String... ids) {
        for (Account a : accounts.values()) {
            if (a.deleted) {
                continue;
            }
            for (String id : ids) {
                if (id != null && (id.equals(a.accountId) || id.equals(a.appKey))) {
                    return a;
                }
            }
        }
        return null;
    }

    public ServiceLevel serviceLevel(String id) {
        if (id != null) {
            for (ServiceLevel s : serviceLevels) {
                if (s.id().equals(id)) {
                    return s;
                }
            }
        }
        return null;
    }

    public ServiceLevel defaultServiceLevel() {
        for (ServiceLevel s : serviceLevels) {
            if (s.isDefault()) {
                return s;
            }
        }
        return serviceLevels.get(0);
    }

    public Taxi taxi(String code) {
        for (Taxi t : taxis) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }

    public Option option(String id) {
        for (Option o : options) {
            if (o.id().equals(id)) {
                return o;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- rules

    /** Road distance estimate between two points: straight line times the detour factor. */
    public static double routeMeters(double lat1, double lon1, double lat2, double lon2) {
        return Places.distanceMeters(lat1, lon1, lat2, lon2) * DETOUR;
    }

    /** Whole minutes a taxi needs to drive a road distance, at least one. */
    public static int driveMinutes(double roadMeters) {
        return Math.max(1, (int) Math.ceil(roadMeters / METERS_PER_MINUTE));
    }

    /**
     * Price of a ride: 4.40 € pick-up charge plus 1.25 € per road kilometre, times the level's
     * factor, at least 8.00 €; rounded to the cent.
     */
    public static double ridePrice(double roadMeters, ServiceLevel level) {
        double p = (4.40 + 1.25 * roadMeters / 1000d) * level.priceFactor();
        return round2(Math.max(8.0, p));
    }

    public static double round2(double v) {
        return Math.round(v * 100d) / 100d;
    }

    /** A taxi is busy while it serves a booking that has not finished or been cancelled. */
    public boolean isBusy(Taxi t) {
        for (Booking b : bookings.values()) {
            if (b.taxi == t) {
                String s = progress(b).state();
                if (s.equals("ASSIGNED") || s.equals("ABOARD")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Free taxis of a level (any level when null), nearest first, within maxMeters. */
    public List<Taxi> freeTaxisAround(double lat, double lon, String level, double maxMeters) {
        List<Taxi> l = new ArrayList<>();
        for (Taxi t : taxis) {
            if ((level == null || t.levels.contains(level)) && !isBusy(t)
                    && Places.distanceMeters(lat, lon, t.lat, t.lon) <= maxMeters) {
                l.add(t);
            }
        }
        l.sort((a, b) -> Double.compare(Places.distanceMeters(lat, lon, a.lat, a.lon),
                Places.distanceMeters(lat, lon, b.lat, b.lon)));
        return l;
    }

    /** ETA in minutes of the nearest free taxi of a level, or null when none is within reach. */
    public Integer etaMinutes(double lat, double lon, String level) {
        List<Taxi> l = freeTaxisAround(lat, lon, level, MAX_DISPATCH_METERS);
        if (l.isEmpty()) {
            return null;
        }
        Taxi t = l.get(0);
        return driveMinutes(routeMeters(t.lat, t.lon, lat, lon));
    }

    /**
     * Where a booking stands now. An immediate ride gets its taxi at creation, an advance one
     * ADVANCE_DISPATCH_MINUTES before its pickup time (BOOKED until then). The taxi drives to the
     * pickup (ASSIGNED, taxi status ETA then ARRIVED), waits BOARDING_MINUTES, drives the ride
     * (ABOARD) and the ride ends FINISHED. A cancelled booking is CANCELLED.
     */
    public Progress progress(Booking b) {
        Instant now = now();
        Quote q = b.quote;
        if (b.cancelledAt != null) {
            return new Progress("CANCELLED", null, null, q.originLat, q.originLon, false, false, null);
        }
        Instant dispatch = q.pickupTime == null ? b.createdAt
                : q.pickupTime.toInstant().minus(Duration.ofMinutes(ADVANCE_DISPATCH_MINUTES));
        if (b.createdAt.isAfter(dispatch)) {
            dispatch = b.createdAt;
        }
        double approachMeters = b.hailMatch ? 0 : routeMeters(b.taxiStartLat, b.taxiStartLon, q.originLat, q.originLon);
        Instant arrival = dispatch.plusSeconds(Math.round(approachMeters / METERS_PER_MINUTE * 60));
        if (q.pickupTime != null && arrival.isBefore(q.pickupTime.toInstant())) {
            arrival = q.pickupTime.toInstant();
        }
        Instant boarding = b.hailMatch ? dispatch : arrival.plus(Duration.ofMinutes(BOARDING_MINUTES));
        Instant finish = boarding.plus(Duration.ofMinutes(q.rideMinutes));
        if (now.isBefore(dispatch)) {
            return new Progress("BOOKED", null, null, b.taxiStartLat, b.taxiStartLon, true, true, arrival);
        }
        if (!b.hailMatch && now.isBefore(arrival)) {
            long total = Duration.between(dispatch, arrival).toSeconds();
            double f = total == 0 ? 1 : (double) Duration.between(dispatch, now).toSeconds() / total;
            double[] p = Places.interpolate(b.taxiStartLat, b.taxiStartLon, q.originLat, q.originLon, f);
            int eta = (int) Math.max(1, Math.ceil(Duration.between(now, arrival).toSeconds() / 60d));
            return new Progress("ASSIGNED", "ETA", eta, p[0], p[1], false, true, arrival);
        }
        if (now.isBefore(boarding)) {
            return new Progress("ASSIGNED", "ARRIVED", 0, q.originLat, q.originLon, false, true, arrival);
        }
        if (now.isBefore(finish)) {
            double f = (double) Duration.between(boarding, now).toSeconds() / Math.max(1, q.rideMinutes * 60L);
            double[] p = q.destLat == null ? new double[] {q.originLat, q.originLon}
                    : Places.interpolate(q.originLat, q.originLon, q.destLat, q.destLon, f);
            return new Progress("ABOARD", "ACCEPTED", null, p[0], p[1], false, false, arrival);
        }
        double lat = q.destLat == null ? q.originLat : q.destLat;
        double lon = q.destLon == null ? q.originLon : q.destLon;
        return new Progress("FINISHED", null, null, lat, lon, false, false, arrival);
    }

    public static boolean isActive(String state) {
        return state.equals("BOOKED") || state.equals("ASSIGNED") || state.equals("ABOARD")
                || state.equals("PENDING") || state.equals("UNASSIGNED");
    }

    public List<Booking> bookingsOf(Account a) {
        List<Booking> l = new ArrayList<>();
        for (Booking b : bookings.values()) {
            if (b.accountId.equals(a.accountId)) {
                l.add(b);
            }
        }
        return l;
    }

    public Booking booking(Account a, String id) {
        Booking b = bookings.get(id);
        return b != null && b.accountId.equals(a.accountId) ? b : null;
    }

    /** Loyalty points: the seeded balance plus 10 per finished ride. */
    public int loyaltyPoints(Account a) {
        int finished = 0;
        for (Booking b : bookingsOf(a)) {
            if (progress(b).state().equals("FINISHED")) {
                finished++;
            }
        }
        return a.loyaltyPoints + 10 * finished;
    }

    /** Card level label from the points (labels as the app's French resources spell them). */
    public static String loyaltyLevel(int points) {
        if (points < 500) {
            return "Carte Ivoire";
        }
        if (points < 2000) {
            return "Carte Argent";
        }
        if (points < 5000) {
            return "Carte Or";
        }
        return "Carte Platine";
    }
}
