/*
 * Stand-in for the app's backend, for tests and the start launcher; not the real service.
 * The small list of Paris places the replacement ships (airports, stations, a business district,
 * an event hall and a few streets), and the geometry its answers are computed with.
 */
package stubs.backend;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Places {
    private Places() {
    }

    /** A meeting point at a POI: where the driver waits. */
    public record MeetingPoint(String id, String rdv, String label) {
    }

    /**
     * One place. type is the address type letter the app reads: A airport, G train station,
     * D business district, E event venue, S street address.
     */
    public record Place(String id, String label, String type, String strNum, String strName, String zipCode,
                        String city, double lat, double lon, List<MeetingPoint> meetingPoints) {
        public String display() {
            String street = (strNum == null || strNum.isEmpty() ? "" : strNum + " ") + strName;
            return label.equals(street) ? street + ", " + zipCode + " " + city
                    : label + ", " + street + ", " + zipCode + " " + city;
        }

        public boolean isPoi() {
            return !"S".equals(type);
        }
    }

    /** Centre of Paris (Notre-Dame, point zéro). */
    public static final double PARIS_LAT = 48.8534;
    public static final double PARIS_LON = 2.3488;

    public static final List<Place> ALL = List.of(
            new Place("place-cdg-2e", "Aéroport Charles-de-Gaulle Terminal 2E", "A", "", "Aérogare 2 Terminal E",
                    "95700", "Roissy-en-France", 49.0040, 2.5710,
                    List.of(new MeetingPoint("MP-CDG-2E-10", "Porte 10, niveau Arrivées", "Terminal 2E porte 10"),
                            new MeetingPoint("MP-CDG-2E-12", "Porte 12, niveau Arrivées", "Terminal 2E porte 12"))),
            new Place("place-orly-4", "Aéroport d'Orly 4", "A", "", "Orly 4", "94390", "Orly", 48.7262, 2.3652,
                    List.of(new MeetingPoint("MP-ORY-4-A", "Sortie A, niveau Arrivées", "Orly 4 sortie A"))),
            new Place("place-gare-de-lyon", "Gare de Lyon", "G", "", "Place Louis-Armand", "75012", "Paris",
                    48.8443, 2.3744,
                    List.of(new MeetingPoint("MP-GDL-HALL1", "Hall 1, station de taxis", "Gare de Lyon hall 1"))),
            new Place("place-gare-du-nord", "Gare du Nord", "G", "18", "rue de Dunkerque", "75010", "Paris",
                    48.8809, 2.3553,
                    List.of(new MeetingPoint("MP-GDN-TAXI", "Sortie rue de Maubeuge, station de taxis",
                            "Gare du Nord station de taxis"))),
            new Place("place-gare-montparnasse", "Gare Montparnasse", "G", "17", "boulevard de Vaugirard", "75015",
                    "Paris", 48.8409, 2.3210,
                    List.of(new MeetingPoint("MP-MTP-PASTEUR", "Porte Pasteur", "Montparnasse porte Pasteur"))),
            new Place("place-la-defense", "La Défense Grande Arche", "D", "1", "parvis de la Défense", "92800",
                    "Puteaux", 48.8925, 2.2359,
                    List.of(new MeetingPoint("MP-DEF-ARCHE", "Pied de la Grande Arche", "Grande Arche"))),
            new Place("place-arena-bercy", "Accor Arena", "E", "8", "boulevard de Bercy", "75012", "Paris",
                    48.8386, 2.3785,
                    List.of(new MeetingPoint("MP-BERCY-NORD", "Parvis nord", "Arena parvis nord"))),
            new Place("place-rivoli-10", "10 rue de Rivoli", "S", "10", "rue de Rivoli", "75004", "Paris",
                    48.8556, 2.3580, List.of()),
            new Place("place-champs-101", "101 avenue des Champs-Élysées", "S", "101", "avenue des Champs-Élysées",
                    "75008", "Paris", 48.8718, 2.3003, List.of()),
            new Place("place-hotel-de-ville", "1 place de l'Hôtel de Ville", "S", "1", "place de l'Hôtel de Ville",
                    "75004", "Paris", 48.8566, 2.3522, List.of()),
            new Place("place-bastille-5", "5 place de la Bastille", "S", "5", "place de la Bastille", "75011",
                    "Paris", 48.8532, 2.3692, List.of()),
            new Place("place-anatole-france-5", "5 avenue Anatole France", "S", "5", "avenue Anatole France",
                    "75007", "Paris", 48.8584, 2.2945, List.of()));

    public static Place byId(String id) {
        if (id == null) {
            return null;
        }
        for (Place p : ALL) {
            if (p.id().equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** The place nearest to a point, whatever the distance. */
    public static Place nearest(double lat, double lon) {
        return ALL.stream().min(Comparator.comparingDouble(p -> distanceMeters(lat, lon, p.lat(), p.lon())))
                .orElseThrow();
    }

    /** Places sorted by distance from a point. */
    public static List<Place> byDistance(double lat, double lon) {
        List<Place> l = new ArrayList<>(ALL);
        l.sort(Comparator.comparingDouble(p -> distanceMeters(lat, lon, p.lat(), p.lon())));
        return l;
    }

    /** A place whose street (and number when given) matches, accents and case aside. */
    public static Place byStreet(String strNum, String strName, String zipCode) {
        if (strName == null || strName.isBlank()) {
            return null;
        }
        String wanted = fold(strName);
        for (Place p : ALL) {
            boolean street = fold(p.strName()).equals(wanted) || fold(p.label()).equals(wanted);
            boolean number = strNum == null || strNum.isBlank() || strNum.equals(p.strNum());
            boolean zip = zipCode == null || zipCode.isBlank() || zipCode.equals(p.zipCode());
            if (street && number && zip) {
                return p;
            }
        }
        return null;
    }

    /** A place named in free text (its id, its label or its street), or null. */
    public static Place inText(String text) {
        if (text == null) {
            return null;
        }
        Place byId = byId(text.trim());
        if (byId != null) {
            return byId;
        }
        String t = fold(text);
        for (Place p : ALL) {
            if (t.contains(p.id()) || t.contains(fold(p.label()))) {
                return p;
            }
        }
        return null;
    }

    /** Lower case, accents removed, spaces collapsed. */
    static String fold(String s) {
        String n = Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return n.toLowerCase(Locale.ROOT).replaceAll("[\\s\\-']+", " ").trim();
    }

    /** Great-circle distance (haversine, mean Earth radius 6,371 km), in metres. */
    public static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double r = 6_371_000d;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Whether a point lies in Île-de-France as far as this stub knows: within 60 km of Paris. */
    public static boolean inParisRegion(double lat, double lon) {
        return distanceMeters(lat, lon, PARIS_LAT, PARIS_LON) <= 60_000;
    }

    /** A point a fraction f of the way from a to b (straight line; fine at city scale). */
    public static double[] interpolate(double lat1, double lon1, double lat2, double lon2, double f) {
        double g = Math.max(0, Math.min(1, f));
        return new double[] {round6(lat1 + (lat2 - lat1) * g), round6(lon1 + (lon2 - lon1) * g)};
    }

    /** Degrees rounded to 6 decimals (about 10 cm). */
    public static double round6(double v) {
        return Math.round(v * 1e6) / 1e6;
    }

    private static final Pattern NUMBER = Pattern.compile("-?\\d{1,3}\\.\\d+");
    private static final Pattern LAT_TAG = Pattern.compile("(?i)<lat>\\s*(-?\\d+(?:\\.\\d+)?)\\s*</lat>");
    private static final Pattern LON_TAG = Pattern.compile("(?i)<(?:lon|lng)>\\s*(-?\\d+(?:\\.\\d+)?)\\s*</(?:lon|lng)>");

    /**
     * Finds a position in a request value whose exact form the app builds elsewhere: "lat,lon",
     * "lat;lon", an XML fragment with Lat/Lon (or lat/lon) elements, a place id, a place label,
     * or any text holding a latitude followed by a longitude of mainland France. Null if none.
     */
    public static double[] positionIn(String text) {
        if (text == null || text.isBlank()) {
            return null;
        }
        Matcher la = LAT_TAG.matcher(text);
        Matcher lo = LON_TAG.matcher(text);
        if (la.find() && lo.find()) {
            return new double[] {Double.parseDouble(la.group(1)), Double.parseDouble(lo.group(1))};
        }
        Place p = inText(text);
        if (p != null) {
            return new double[] {p.lat(), p.lon()};
        }
        Matcher m = NUMBER.matcher(text);
        List<Double> numbers = new ArrayList<>();
        while (m.find()) {
            numbers.add(Double.parseDouble(m.group()));
        }
        for (int i = 0; i + 1 < numbers.size(); i++) {
            double lat = numbers.get(i);
            double lon = numbers.get(i + 1);
            if (lat >= 41 && lat <= 52 && lon >= -5.5 && lon <= 10) {
                return new double[] {lat, lon};
            }
        }
        return null;
    }

    /** Google's encoded polyline of a list of {lat, lon} points (precision 1e-5). */
    public static String encodePolyline(List<double[]> points) {
        StringBuilder b = new StringBuilder();
        long prevLat = 0;
        long prevLon = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lon = Math.round(p[1] * 1e5);
            encodeValue(b, lat - prevLat);
            encodeValue(b, lon - prevLon);
            prevLat = lat;
            prevLon = lon;
        }
        return b.toString();
    }

    private static void encodeValue(StringBuilder b, long v) {
        long s = v < 0 ? ~(v << 1) : v << 1;
        while (s >= 0x20) {
            b.append((char) ((0x20 | (s & 0x1f)) + 63));
            s >>= 5;
        }
        b.append((char) (s + 63));
    }
}
