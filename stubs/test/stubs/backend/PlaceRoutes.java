/*
 * Stand-in for the app's backend, for tests and the start launcher; not the real service.
 * Place endpoints of the backend replacement: POIs and meeting points, address validation, and
 * the partner networks (list, services at a place, vehicles around, who serves a place).
 */
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import stubs.backend.BackendReplacement.ApiError;
import stubs.backend.BackendReplacement.Req;
import stubs.backend.BackendReplacement.Resp;
import stubs.backend.BackendState.Partner;
import stubs.backend.BackendState.PartnerService;

final class PlaceRoutes {
    private PlaceRoutes() {
    }

    /** A partner serves places within this distance of its city, in metres. */
    static final double PARTNER_AREA_METERS = 40_000;

    static String typeLabel(String type) {
        return switch (type) {
            case "A" -> "Aéroports";
            case "G" -> "Gares";
            case "D" -> "Quartier d'affaires";
            case "E" -> "Événements";
            default -> "Adresses";
        };
    }

    // ---------------------------------------------------------------- POIs

    /**
     * GET hub/pois/: every POI of the shipped list (poisList), with its meeting points, each
     * handled by the first service of the partner whose city is nearest to the POI.
     */
    static Resp hubPois(BackendState s, Req r) {
        BackendReplacement.authenticate(s, r, true);
        Xml x = Xml.doc("poisList");
        for (Places.Place p : Places.ALL) {
            if (!p.isPoi()) {
                continue;
            }
            String partnerServiceId = nearestPartnerServiceId(s, p);
            x.open("poi").attr("poiType", p.type()).leaf("id", p.id()).leaf("lbl", p.label())
                    .leaf("lat", p.lat()).leaf("lon", p.lon());
            if (!p.meetingPoints().isEmpty()) {
                x.open("mPs");
                for (Places.MeetingPoint mp : p.meetingPoints()) {
                    x.open("mP").leaf("id", mp.id()).leaf("rdv", mp.rdv()).leaf("aLbl", mp.label())
                            .leaf("complementNeededImm", p.type().equals("A") || p.type().equals("G") ? "Y" : "N")
                            .leaf("complementNeededAdv", p.type().equals("A") || p.type().equals("G") ? "Y" : "N")
                            .leaf("partnerServiceId", partnerServiceId)
                            .leaf("pmr", "Y").close();
                }
                x.close();
            }
            x.close();
        }
        return Resp.xml(x);
    }

    /** The first service of the partner whose city is nearest to {@code p}; empty when there is none. */
    private static String nearestPartnerServiceId(BackendState s, Places.Place p) {
        Partner nearest = null;
        double best = Double.MAX_VALUE;
        for (Partner partner : s.partners) {
            double d = Places.distanceMeters(p.lat(), p.lon(), partner.city().lat(), partner.city().lon());
            if (d < best && !partner.services().isEmpty()) {
                best = d;
                nearest = partner;
            }
        }
        return nearest == null ? "" : nearest.services().get(0).id();
    }

    /**
     * GET address/poiList/?type=&meeting_points=: POIs grouped by type (poiListRsp), only the
     * asked type when given, meeting points only when meeting_points is yes.
     */
    static Resp poiList(BackendState s, Req r) {
        BackendReplacement.authenticate(s, r, true);
        String only = r.q("type");
        boolean withMps = TaxiRoutes.isYes(r.q("meeting_points"));
        Xml x = Xml.doc("poiListRsp");
        for (String type : new String[] {"A", "G", "D", "E"}) {
            if (only != null && !only.equals(type)) {
                continue;
            }
            x.open("type").attr("id", type).attr("label", typeLabel(type));
            for (Places.Place p : Places.ALL) {
                if (!p.type().equals(type)) {
                    continue;
                }
                x.open("poi").leaf("id", p.id()).leaf("lbl", p.label()).leaf("key", p.id())
                        .open("pos").leaf("Lat", p.lat()).leaf("Lon", p.lon()).close()
                        .open("mPs");
                if (withMps) {
                    for (Places.MeetingPoint mp : p.meetingPoints()) {
                        boolean transport = type.equals("A") || type.equals("G");
                        x.open("mP").leaf("id", mp.id()).leaf("rdv", mp.rdv()).leaf("aLbl", mp.label())
                                .leaf("drvComment", mp.rdv())
                                .open("allowedBookings")
                                .open("allowedBooking").leaf("bookingType", "immediate")
                                .leaf("transportInfoNeeded", transport).close()
                                .open("allowedBooking").leaf("bookingType", "advance")
                                .leaf("transportInfoNeeded", transport).close()
                                .close()
                                .leaf("pmr", "Y").close();
                    }
                }
                x.close().close();
            }
            x.close();
        }
        return Resp.xml(x);
    }

    // ---------------------------------------------------------------- address validation

    /**
     * GET address/use (no account): whether an address can be used for a ride. It is valid when
     * it matches a shipped place by street (and number, zip code), or its position lies within
     * 150 m of one, or it names a street with a position in France; with idf_flag=Y it must also
     * lie in the Paris region (60 km). The answer carries the normalised address.
     */
    static Resp validateAddress(BackendState s, Req r) {
        double[] pos = TaxiRoutes.position(null, r.q("lat"), r.q("lon"));
        Places.Place p = Places.byStreet(r.q("str_num"), r.q("str_name"), r.q("zip_code"));
        if (p == null && pos != null) {
            p = BookingRoutes.nearPlace(pos[0], pos[1]);
        }
        BackendState.UserAddress a = new BackendState.UserAddress(p != null ? p.id()
                : pos == null ? "address" : String.format(java.util.Locale.ROOT, "address-%.5f-%.5f", pos[0], pos[1]));
        if (p != null) {
            a.fromPlace(p);
        } else {
            a.strNum = r.q("str_num");
            a.strSuffix = r.q("str_suffix");
            a.strName = r.q("str_name");
            a.city = r.q("city");
            a.zipCode = r.q("zip_code");
            a.lat = pos == null ? 0 : pos[0];
            a.lon = pos == null ? 0 : pos[1];
            a.disp = String.join(" ", nonNull(a.strNum, a.strSuffix, a.strName)) + ", "
                    + String.join(" ", nonNull(a.zipCode, a.city));
        }
        boolean inFrance = pos != null ? pos[0] >= 41 && pos[0] <= 51.5 && pos[1] >= -5.5 && pos[1] <= 10
                : p != null;
        boolean valid = p != null || (inFrance && a.strName != null
                && (r.q("cc") == null || r.q("cc").equalsIgnoreCase("FR")));
        boolean idf = (p != null || pos != null) && Places.inParisRegion(a.lat, a.lon);
        String msgId = null;
        if (valid && TaxiRoutes.isYes(r.q("idf_flag")) && !idf) {
            valid = false;
            msgId = "address.errors.outside_idf";
        } else if (!valid) {
            msgId = "address.errors.unknown";
        }
        if (msgId != null) {
            // The app's AddressValidResponse reads no content: a refused address is an error answer.
            throw new ApiError(400, msgId,
                    msgId.endsWith("outside_idf") ? "Adresse hors d'Île-de-France" : "Adresse introuvable");
        }
        Xml x = Xml.doc("addressRsp").leaf("valid", "Y").leaf("idf", idf ? "Y" : "N");
        AccountRoutes.userAddress(x, a);
        return Resp.xml(x);
    }

    private static String[] nonNull(String... parts) {
        List<String> l = new ArrayList<>();
        for (String p : parts) {
            if (p != null && !p.isBlank()) {
                l.add(p);
            }
        }
        return l.toArray(new String[0]);
    }

    // ---------------------------------------------------------------- partners

    /**
     * GET hub/partners/: the partner networks, their services (vehicle types and schedule
     * restrictions) and city, in the shape of the app's PartnerListResponse.
     */
    static Resp partnerList(BackendState s, Req r) {
        BackendReplacement.authenticate(s, r, false);
        Xml x = Xml.doc("partnersRsp");
        for (Partner p : s.partners) {
            x.open("partner").leaf("partnerId", p.id()).leaf("partnerName", p.name()).leaf("partnerType", p.type())
                    .leaf("destinationMandatory", true).leaf("mainCityId", p.city().id())
                    .leaf("timezone", p.timezone())
                    .leafWithAttr("country", "cc", p.countryCode(), p.countryName())
                    .open("partnerServices");
            for (PartnerService ps : p.services()) {
                x.open("partnerService").leaf("partnerServicesId", ps.id())
                        .leaf("availableImmediateOrder", true).leaf("availableInAdvanceOrder", true)
                        .open("carTypes").open("carType").attr("id", ps.carType()).attr("code", ps.carType()).close()
                        .close();
                restrictions(x, "inAdvanceOrderScheduleRestrictions", ps.advanceRestriction());
                restrictions(x, "immediateOrderScheduleRestrictions", ps.immediateRestriction());
                x.close();
            }
            x.close().open("cities").open("city").leaf("cityId", p.city().id()).leaf("cityName", p.city().name())
                    .leaf("lat", p.city().lat()).leaf("lon", p.city().lon()).close().close();
            x.close();
        }
        return Resp.xml(x);
    }

    /**
     * A schedule restriction "DHHmm-DHHmm" (day digit 0 = Monday, then HHmm) as one restriction
     * element with start and end attributes, in its wrapper.
     */
    private static void restrictions(Xml x, String wrapper, String range) {
        String[] se = range.split("-");
        x.open(wrapper).open("restriction").attr("start", se[0]).attr("end", se[1]).close().close();
    }

    /** Partners whose city lies within PARTNER_AREA_METERS of a point. */
    static List<Partner> partnersAt(BackendState s, double lat, double lon) {
        List<Partner> l = new ArrayList<>();
        for (Partner p : s.partners) {
            if (Places.distanceMeters(lat, lon, p.city().lat(), p.city().lon()) <= PARTNER_AREA_METERS) {
                l.add(p);
            }
        }
        return l;
    }

    /** Two cars of each partner, placed at fixed offsets from its city centre. */
    static List<double[]> partnerCars(Partner p) {
        return List.of(new double[] {p.city().lat() + 0.004, p.city().lon() + 0.003},
                new double[] {p.city().lat() - 0.003, p.city().lon() + 0.005});
    }

    /**
     * partners/radar/ (partner cars around orig or lat/lon within dMax, with their ETA),
     * partners/partnerSvc/ (the partner services serving the origin), and partners/{network}/
     * (whether the own network serves the origin, else whether a partner does and needs a
     * destination).
     */
    static Resp partners(BackendState s, Req r) {
        BackendReplacement.authenticate(s, r, false);
        String kind = r.seg(1);
        double[] p = TaxiRoutes.position(r.q("orig"), r.q("lat"), r.q("lon"));
        if (p == null) {
            throw new ApiError(400, "cmd.errors.origin", "Position introuvable", "orig", r.q("orig"));
        }
        if ("radar".equals(kind)) {
            int dMax = BookingRoutes.intOr(r.q("dMax"), TaxiRoutes.DEFAULT_RADAR_METERS);
            int nMax = BookingRoutes.intOr(r.q("nMax"), 10);
            List<Object[]> cars = new ArrayList<>();
            Integer best = null;
            for (Partner partner : s.partners) {
                int i = 0;
                for (double[] c : partnerCars(partner)) {
                    i++;
                    double d = Places.distanceMeters(p[0], p[1], c[0], c[1]);
                    if (d <= dMax && cars.size() < nMax) {
                        int eta = BackendState.driveMinutes(d * BackendState.DETOUR);
                        best = best == null ? eta : Math.min(best, eta);
                        cars.add(new Object[] {partner.id() + "-" + i, c, d, partner.id()});
                    }
                }
            }
            Xml x = Xml.doc("partnersRadarRsp").leaf("eta", best);
            if (best != null) {
                x.open("etas").open("etaItem").leaf("eta", best).close().close();
            }
            for (Object[] car : cars) {
                double[] c = (double[]) car[1];
                x.open("taxi").leaf("codeTaxi", car[0])
                        .open("pos").leaf("Lat", c[0]).leaf("Lon", c[1]).close()
                        .leaf("distance", Math.round((Double) car[2])).leaf("partnerId", car[3]).close();
            }
            return Resp.xml(x);
        }
        if ("partnerSvc".equals(kind)) {
            Xml x = Xml.doc("partnerSvcRsp").open("partnerSvcs");
            for (Partner partner : partnersAt(s, p[0], p[1])) {
                for (PartnerService ps : partner.services()) {
                    x.open("partnerSvc").attr("id", ps.id()).leaf("partnerId", partner.id())
                            .leaf("partnerName", partner.name()).close();
                }
            }
            return Resp.xml(x);
        }
        boolean own = Places.inParisRegion(p[0], p[1]);
        List<Partner> at = own ? List.of() : partnersAt(s, p[0], p[1]);
        Xml x = Xml.doc("partnersG7Rsp").leaf("byG7", own)
                .leaf("destinationMandatory", at.isEmpty() ? "N" : "Y");
        for (Partner partner : at) {
            x.open("partner").leaf("partnerId", partner.id()).leaf("partnerName", partner.name()).close();
        }
        return Resp.xml(x);
    }
}
