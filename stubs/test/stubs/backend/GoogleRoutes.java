/*
 * Stand-in for the app's backend, for tests and the start launcher; not the real service.
 * Stand-in for the Google web services the app calls over HTTP: Directions (XML and JSON) and
 * Geocoding (JSON), answered from the shipped list of Paris places, in Google's reply formats.
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubs.backend.BackendReplacement.ApiError;
import stubs.backend.BackendReplacement.Req;
import stubs.backend.BackendReplacement.Resp;

final class GoogleRoutes {
    private GoogleRoutes() {
    }

    /** A Maps key: "AIza" and 35 letters, digits, '-' or '_'. */
    static final java.util.regex.Pattern MAPS_KEY = java.util.regex.Pattern.compile("AIza[0-9A-Za-z_-]{35}");

    /** Steps a route is cut into (equal straight parts). */
    static final int ROUTE_STEPS = 3;
    /** Geocoding returns places within this distance of the asked point, nearest first. */
    static final double REVERSE_GEOCODE_METERS = 5_000;

    /** maps/api/directions/{xml|json} and maps/api/geocode/json. */
    static Resp route(BackendState s, Req r) {
        String api = r.seg(2);
        String format = r.seg(3);
        // Home map: as Google does, a request without a key of the Maps keys' form is denied.
        String key = r.q("key");
        if (key == null || !MAPS_KEY.matcher(key).matches()) {
            String message = "The provided API key is invalid.";
            if ("xml".equals(format)) {
                return Resp.xml(Xml.doc("DirectionsResponse").leaf("status", "REQUEST_DENIED").leaf("error_message", message));
            }
            return Resp.json(Json.obj("results", List.of(), "routes", List.of(), "status", "REQUEST_DENIED",
                    "error_message", message));
        }
        if ("directions".equals(api) && ("xml".equals(format) || "json".equals(format))) {
            return directions(r, "xml".equals(format));
        }
        if ("geocode".equals(api) && "json".equals(format)) {
            return geocode(r);
        }
        // addresses: the address search's predictions (maps/api/place/autocomplete/json).
        if ("place".equals(api) && "autocomplete".equals(format) && "json".equals(r.seg(4))) {
            return autocomplete(r);
        }
        throw new ApiError(404, "stub.errors.not_found", "no Google route /" + String.join("/", r.path));
    }

    // ---------------------------------------------------------------- Directions

    /**
     * A driving route from origin to destination ("lat,lng" or a place of the list): the straight
     * line cut into ROUTE_STEPS steps, road distance = straight distance x 1.3, at 25 km/h.
     */
    static Resp directions(Req r, boolean xml) {
        double[] o = Places.positionIn(r.q("origin"));
        double[] d = Places.positionIn(r.q("destination"));
        if (o == null || d == null) {
            if (xml) {
                return Resp.xml(Xml.doc("DirectionsResponse").leaf("status", "NOT_FOUND"));
            }
            return Resp.json(Json.obj("geocoded_waypoints", List.of(), "routes", List.of(), "status", "NOT_FOUND"));
        }
        List<double[]> points = new ArrayList<>();
        for (int i = 0; i <= ROUTE_STEPS; i++) {
            points.add(Places.interpolate(o[0], o[1], d[0], d[1], (double) i / ROUTE_STEPS));
        }
        double total = BackendState.routeMeters(o[0], o[1], d[0], d[1]);
        long totalMeters = Math.round(total);
        long totalSeconds = Math.round(total / BackendState.METERS_PER_MINUTE * 60);
        String startAddress = addressNear(o);
        String endAddress = addressNear(d);
        double[] sw = {Math.min(o[0], d[0]), Math.min(o[1], d[1])};
        double[] ne = {Math.max(o[0], d[0]), Math.max(o[1], d[1])};
        String overview = Places.encodePolyline(points);
        if (xml) {
            Xml x = Xml.doc("DirectionsResponse").leaf("status", "OK").open("route")
                    .leaf("summary", "Itinéraire direct").open("leg");
            for (int i = 0; i < ROUTE_STEPS; i++) {
                double[] a = points.get(i);
                double[] b = points.get(i + 1);
                long m = Math.round(total / ROUTE_STEPS);
                long sec = Math.round((double) totalSeconds / ROUTE_STEPS);
                x.open("step").leaf("travel_mode", "DRIVING");
                latLng(x, "start_location", a);
                latLng(x, "end_location", b);
                x.open("polyline").leaf("points", Places.encodePolyline(List.of(a, b))).close();
                valueText(x, "duration", sec, minutesText(sec));
                x.leaf("html_instructions", i == 0 ? "Partez vers la destination" : "Continuez tout droit");
                valueText(x, "distance", m, kmText(m));
                x.close();
            }
            valueText(x, "duration", totalSeconds, minutesText(totalSeconds));
            valueText(x, "distance", totalMeters, kmText(totalMeters));
            latLng(x, "start_location", o);
            latLng(x, "end_location", d);
            x.leaf("start_address", startAddress).leaf("end_address", endAddress).close()
                    .leaf("copyrights", "Données cartographiques de démonstration")
                    .open("overview_polyline").leaf("points", overview).close()
                    .open("bounds");
            latLng(x, "southwest", sw);
            latLng(x, "northeast", ne);
            return Resp.xml(x);
        }
        List<Object> steps = new ArrayList<>();
        for (int i = 0; i < ROUTE_STEPS; i++) {
            double[] a = points.get(i);
            double[] b = points.get(i + 1);
            long m = Math.round(total / ROUTE_STEPS);
            long sec = Math.round((double) totalSeconds / ROUTE_STEPS);
            steps.add(Json.obj("travel_mode", "DRIVING", "start_location", latLng(a), "end_location", latLng(b),
                    "polyline", Json.obj("points", Places.encodePolyline(List.of(a, b))),
                    "duration", Json.obj("value", sec, "text", minutesText(sec)),
                    "html_instructions", i == 0 ? "Partez vers la destination" : "Continuez tout droit",
                    "distance", Json.obj("value", m, "text", kmText(m))));
        }
        Map<String, Object> leg = Json.obj("steps", steps,
                "duration", Json.obj("value", totalSeconds, "text", minutesText(totalSeconds)),
                "distance", Json.obj("value", totalMeters, "text", kmText(totalMeters)),
                "start_location", latLng(o), "end_location", latLng(d),
                "start_address", startAddress, "end_address", endAddress);
        return Resp.json(Json.obj("geocoded_waypoints", List.of(), "routes", List.of(Json.obj(
                "summary", "Itinéraire direct", "legs", List.of(leg),
                "copyrights", "Données cartographiques de démonstration",
                "overview_polyline", Json.obj("points", overview),
                "bounds", Json.obj("southwest", latLng(sw), "northeast", latLng(ne)),
                "warnings", List.of(), "waypoint_order", List.of())), "status", "OK"));
    }

    private static void latLng(Xml x, String element, double[] p) {
        x.open(element).leaf("lat", p[0]).leaf("lng", p[1]).close();
    }

    private static Map<String, Object> latLng(double[] p) {
        return Json.obj("lat", p[0], "lng", p[1]);
    }

    private static void valueText(Xml x, String element, long value, String text) {
        x.open(element).leaf("value", value).leaf("text", text).close();
    }

    static String minutesText(long seconds) {
        return Math.max(1, Math.round(seconds / 60d)) + " min";
    }

    static String kmText(long meters) {
        return meters < 1000 ? meters + " m" : String.format(Locale.FRANCE, "%.1f km", meters / 1000d);
    }

    private static String addressNear(double[] p) {
        Places.Place near = BookingRoutes.nearPlace(p[0], p[1]);
        return near != null ? near.display() : String.format(Locale.ROOT, "%.5f,%.5f", p[0], p[1]);
    }

    // ---------------------------------------------------------------- Places autocomplete (addresses)

    /**
     * input= gives the places whose label or street holds every word typed (accents and case
     * aside), at most five, nearest to the centre of Paris first; each with where the first word
     * matched in its description (as folded).
     */
    static Resp autocomplete(Req r) {
        String input = r.q("input") == null ? "" : Places.fold(r.q("input"));
        if (input.isEmpty()) {
            return Resp.json(Json.obj("predictions", List.of(), "status", "INVALID_REQUEST"));
        }
        String[] words = input.split(" ");
        List<Object> predictions = new ArrayList<>();
        for (Places.Place p : Places.byDistance(Places.PARIS_LAT, Places.PARIS_LON)) {
            String description = p.display() + ", France";
            String folded = Places.fold(description);
            boolean all = true;
            for (String w : words) {
                all &= folded.contains(w);
            }
            if (!all || predictions.size() == 5) {
                continue;
            }
            int offset = Math.max(0, folded.indexOf(words[0]));
            predictions.add(Json.obj("description", description, "place_id", p.id(),
                    "matched_substrings", List.of(Json.obj("offset", offset, "length", words[0].length())),
                    "types", List.of(p.isPoi() ? "point_of_interest" : "street_address")));
        }
        return Resp.json(Json.obj("predictions", predictions, "status", predictions.isEmpty() ? "ZERO_RESULTS" : "OK"));
    }

    // ---------------------------------------------------------------- Geocoding

    /**
     * latlng= gives the places within 5 km, nearest first (reverse geocoding); address= gives the
     * place the text names; place_id= the place with that id. ZERO_RESULTS when none.
     */
    static Resp geocode(Req r) {
        List<Places.Place> found = new ArrayList<>();
        if (r.q("latlng") != null) {
            double[] p = Places.positionIn(r.q("latlng"));
            if (p == null) {
                return Resp.json(Json.obj("results", List.of(), "status", "INVALID_REQUEST",
                        "error_message", "latlng invalide"));
            }
            for (Places.Place pl : Places.byDistance(p[0], p[1])) {
                if (Places.distanceMeters(p[0], p[1], pl.lat(), pl.lon()) <= REVERSE_GEOCODE_METERS
                        && found.size() < 3) {
                    found.add(pl);
                }
            }
        } else if (r.q("place_id") != null) {
            Places.Place pl = Places.byId(r.q("place_id"));
            if (pl != null) {
                found.add(pl);
            }
        } else if (r.q("address") != null) {
            Places.Place pl = Places.inText(r.q("address"));
            if (pl != null) {
                found.add(pl);
            }
        } else {
            return Resp.json(Json.obj("results", List.of(), "status", "INVALID_REQUEST",
                    "error_message", "latlng, address ou place_id requis"));
        }
        List<Object> results = new ArrayList<>();
        for (Places.Place p : found) {
            results.add(result(p));
        }
        return Resp.json(Json.obj("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK"));
    }

    private static Map<String, Object> result(Places.Place p) {
        List<Object> components = new ArrayList<>();
        if (p.isPoi()) {
            components.add(component(p.label(), p.label(), "point_of_interest", "establishment"));
        }
        if (!p.strNum().isEmpty()) {
            components.add(component(p.strNum(), p.strNum(), "street_number"));
        }
        components.add(component(p.strName(), p.strName(), "route"));
        components.add(component(p.city(), p.city(), "locality", "political"));
        components.add(component("Île-de-France", "IDF", "administrative_area_level_1", "political"));
        components.add(component("France", "FR", "country", "political"));
        components.add(component(p.zipCode(), p.zipCode(), "postal_code"));
        List<String> types = switch (p.type()) {
            case "A" -> List.of("airport", "point_of_interest", "establishment");
            case "G" -> List.of("train_station", "transit_station", "point_of_interest", "establishment");
            case "S" -> List.of("street_address");
            default -> List.of("point_of_interest", "establishment");
        };
        double[] sw = {p.lat() - 0.0015, p.lon() - 0.0015};
        double[] ne = {p.lat() + 0.0015, p.lon() + 0.0015};
        return Json.obj("address_components", components,
                "formatted_address", p.display() + ", France",
                "geometry", Json.obj("location", latLng(new double[] {p.lat(), p.lon()}),
                        "location_type", "ROOFTOP",
                        "viewport", Json.obj("northeast", latLng(ne), "southwest", latLng(sw))),
                "place_id", p.id(),
                "types", types);
    }

    private static Map<String, Object> component(String longName, String shortName, String... types) {
        return Json.obj("long_name", longName, "short_name", shortName, "types", List.of(types));
    }
}
