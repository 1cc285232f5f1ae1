/*
 * Stand-in for the app's backend, for tests and the start launcher; not the real service.
 * The configuration and walking-guide endpoints (JSON) of the backend replacement, and the
 * pictures the walking guides point at.
 */
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import stubs.backend.BackendReplacement.ApiError;
import stubs.backend.BackendReplacement.Req;
import stubs.backend.BackendReplacement.Resp;

final class BffRoutes {
    private BffRoutes() {
    }

    /** Version of the terms of use the replacement publishes. */
    static final String TERMS_VERSION = "1.0.0";

    /** home, GET offers/banner: the promo banner the state holds, an empty answer while it holds none. */
    static Resp offerBanner(BackendState s, Req r) {
        synchronized (s) {
            return Resp.xml(Xml.doc("offerBannerRsp").leaf("text", s.offerBannerText).leaf("link", s.offerBannerLink));
        }
    }

    /**
     * GET resources: the app's resources (XML), here the company number the app offers to call
     * when it cannot start, the warning messages of the state (dates in the API form,
     * durations in seconds), by position, and its warning pop-ups.
     */
    static Resp resources(BackendState s, Req r) {
        Xml xml = Xml.doc("resourcesRsp").open("contactInfo")
                .leaf("phoneNumber", s.companyPhoneNumber)
                // Bookings area: the lost-property and claim addresses.
                .leaf("lostPropertyMail", s.lostPropertyMail).leaf("claimMail", s.claimMail).close()
                .leaf("faqWebLink", s.baseUrl + "faq"); // misc: the FAQ page
        xml.open("warningMessages");
        int position = 0;
        for (BackendState.WarningMessage w : s.warningMessages) {
            xml.open("warningMessage")
                    .leaf("id", w.id())
                    .leaf("tag", "interstitial")
                    .leaf("title", w.title())
                    .leaf("text", w.text())
                    .leaf("startingDate", BackendState.tz(w.start()))
                    .leaf("endDate", BackendState.tz(w.end()))
                    .leaf("isDismissable", w.dismissible())
                    .leaf("isAutoDismissable", w.timeoutSeconds() != null)
                    .leaf("duration", w.timeoutSeconds() == null ? 0L : w.timeoutSeconds())
                    .leaf("linkText", w.linkText())
                    .leaf("link", w.link())
                    .leaf("maxDisplayTime", w.maxDisplayCount())
                    .leaf("displayPeriod", w.displayPeriodSeconds())
                    .leaf("position", position++);
            if (w.imageUrl() != null) {
                xml.open("image").leaf("alternativeText", w.imageAlternativeText()).leaf("url", w.imageUrl()).close();
            }
            xml.close();
        }
        xml.close().open("warningPopups");
        for (BackendState.WarningPopup w : s.warningPopups) {
            xml.open("warningPopup")
                    .leaf("id", w.id())
                    .leaf("tag", "popup")
                    .leaf("title", w.title())
                    .leaf("text", w.text())
                    .leaf("startingDate", BackendState.tz(w.start()))
                    .leaf("endDate", BackendState.tz(w.end()))
                    .leaf("isDismissable", w.dismissible())
                    .leaf("serviceLevelId", w.serviceLevelId())
                    .close();
        }
        // ordering: each service level's name by its id, which the app gives its vehicles.
        xml.close();
        for (BackendState.ServiceLevel l : s.serviceLevels) {
            xml.open("item").attr("id", l.id()).leaf("name", l.label()).leaf("categoryId", 1).close();
        }
        // misc: the city playlists' links, one per streaming service.
        xml.open("musicPlaylists");
        for (String[] link : s.musicPlaylists) {
            xml.leaf(link[0], link[1]);
        }
        // Loyalty area: the loyalty programme's page, contacts, threshold and reward.
        BackendState.LoyaltyProgramme p = s.loyaltyProgramme;
        xml.close().open("loyaltyProgram")
                .leaf("url", s.baseUrl + "fidelite")
                .leaf("text", p.text)
                .leaf("lostAndFoundNumber", p.lostAndFoundNumber)
                .leaf("museumPassMail", p.museumPassMail)
                .leaf("subscriptionMail", p.subscriptionMail)
                .open("customerServiceNumbers")
                .leaf("ivory", p.customerServiceNumbers[0]).leaf("silver", p.customerServiceNumbers[1])
                .leaf("gold", p.customerServiceNumbers[2]).leaf("platinum", p.customerServiceNumbers[3])
                .close()
                .leaf("thresholdPointNumber", p.thresholdPoints)
                .leaf("rewardAmount", p.rewardAmount)
                .leaf("webLink", s.baseUrl + "fidelite/codes");
        return Resp.xml(xml.close().close());
    }

    /**
     * GET configurations: the app configuration. The nested objects whose JSON names the app's
     * adapters list (feature, terms, tip, geolocationConfirmation) are nested; the other values
     * are flat, under the names the app's configuration mapper reads. Durations in seconds (the
     * ride-follow stages and radar period) or days (booking window, card margin), distances in
     * metres, dates in the API form (yyyy-MM-dd'T'HH:mm:ssZ).
     */
    static Resp configurations(BackendState s, Req r) {
        String lists = BackendState.tz(BackendState.LISTS_UPDATED);
        String pastStart = BackendState.tz(ZonedDateTime.of(2024, 1, 1, 2, 0, 0, 0, BackendState.PARIS));
        String pastEnd = BackendState.tz(ZonedDateTime.of(2024, 1, 1, 4, 0, 0, 0, BackendState.PARIS));
        Map<String, Object> config = Json.obj(
                "connectBlacklistedCodAbonnes", List.of(),
                "rideFollowPosRefresh", 10,
                "rideFollowFirstStageUnassigned", 300,
                "rideFollowSecondStageUnassigned", 600,
                "radarRefreshPeriodSeconds", 30,
                "radarRefreshDistance", 200,
                "radarNbMax", 10,
                "radarGpsMax", 300,
                "radarDrvState", "FREE",
                "addressProximityRadius", 150,
                "addressPoiEventDisplayRadius", 2000,
                "addressLabelHome", "Domicile",
                "addressLabelWork", "Travail",
                "bookingAdvanceMaxWindowDays", 30,
                "cardValidityMarginDays", 30,
                "maintenanceText", "Maintenance programmée",
                "maintenanceTextCall", "Appelez le service client",
                "maintenanceStartingDate", pastStart,
                "maintenanceEndDate", pastEnd,
                "overloadText", "Forte affluence",
                "overloadTextCall", "Appelez le service client",
                "overloadStartingDate", pastStart,
                "overloadEndDate", pastEnd,
                "lastUpdateResourcesTz", lists,
                "lastUpdateTutorialsTz", lists,
                "lastUpdateWalkingGuidesTz", lists,
                "feature", Json.obj(
                        "passengerNbFilter", Json.obj("isEnabled", true),
                        "musicConfiguration", Json.obj("isEnabled", s.musicEnabled, "isNew", false),
                        "kioskConfiguration", Json.obj("isEnabled", true, "isNew", false),
                        "waitingOption", Json.obj("isEnabled", true),
                        "eventsPoi", Json.obj("isEnabled", true)),
                "terms", Json.obj("version", s.termsVersion,
                        "content", Json.obj("hash", Integer.toHexString(s.termsVersion.hashCode()), "ext", "html")),
                "tip", Json.obj("maxTipAmount", 20, "defaultTipAmount", 1),
                "geolocationConfirmation", Json.obj("accuracy", 100));
        return Resp.json(config);
    }

    /**
     * misc: GET terms: the terms of use the replacement publishes (JSON), their version being the
     * one the configuration names.
     */
    static Resp terms(BackendState s, Req r) {
        return Resp.json(Json.obj("version", s.termsVersion,
                "content", "<h1>Conditions d'utilisation</h1><p>Version " + s.termsVersion + " des conditions.</p>"));
    }

    /**
     * GET walking-guides: one element whose guides lead from the taxi rank to each meeting point
     * of the shipped airports and stations, each under its meeting point's id (the app finds a
     * meeting point's guide by that id; tracking area), three steps each, with a picture;
     * walking-guides/pictures/{id}.png: that picture (a small PNG).
     */
    static Resp walkingGuides(BackendState s, Req r) {
        if ("pictures".equals(r.seg(1))) {
            String file = r.seg(2);
            if (file == null || !file.matches("\\d+\\.png")) {
                throw new ApiError(404, "stub.errors.not_found", "no picture " + file);
            }
            int id = Integer.parseInt(file.substring(0, file.length() - 4));
            return new Resp(200, "image/png", png(8, 8, 0x30 + (id * 37) % 0xC0, 0x60, 0xA0), Map.of());
        }
        List<Object> guides = new ArrayList<>();
        int guideId = 0;
        for (Places.Place p : Places.ALL) {
            if (!p.type().equals("A") && !p.type().equals("G")) {
                continue;
            }
            for (Places.MeetingPoint mp : p.meetingPoints()) {
                guideId++;
                List<Object> steps = new ArrayList<>();
                String[][] texts = {
                        {"Sortez du hall", "Suivez les panneaux « Taxis » jusqu'à la sortie."},
                        {"Longez le trottoir", "Restez sur le trottoir côté arrivée des véhicules."},
                        {"Point de rendez-vous", mp.rdv()}};
                for (int i = 0; i < texts.length; i++) {
                    int stepId = guideId * 10 + i + 1;
                    steps.add(Json.obj("id", stepId, "title", texts[i][0], "text", texts[i][1],
                            "picture", Json.obj("id", stepId, "path", "walking-guides/pictures/" + stepId + ".png")));
                }
                guides.add(Json.obj("id", mp.id(), "poiId", p.id(), "meetingPointId", mp.id(),
                        "title", "Rejoindre " + mp.label(),
                        "shortText", "Votre chauffeur vous attend : " + mp.rdv() + ".",
                        "longText", "Votre chauffeur vous attend à " + p.label() + ", " + mp.rdv()
                                + ". Suivez les étapes ci-dessous.",
                        "steps", steps));
            }
        }
        return Resp.json(List.of(Json.obj("lastUpdateTz", BackendState.tz(BackendState.LISTS_UPDATED),
                "guides", guides)));
    }

    /**
     * GET tutorials: two tutorial sections, each with its pictures (paths from the base URL);
     * tutorials/pictures/{id}.png: that picture (a small PNG).
     */
    static Resp tutorials(BackendState s, Req r) {
        if ("pictures".equals(r.seg(1))) {
            return walkingGuides(s, r);
        }
        String[][] sections = {{"Commander un taxi", "Choisissez le départ", "Choisissez la destination", "Validez la commande"},
                {"Suivre sa course", "Le taxi arrive", "Payez dans l'application"}};
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < sections.length; i++) {
            List<Object> pictures = new ArrayList<>();
            for (int j = 1; j < sections[i].length; j++) {
                int id = (i + 1) * 10 + j;
                pictures.add(Json.obj("id", id, "title", sections[i][j], "path", "/tutorials/pictures/" + id + ".png"));
            }
            list.add(Json.obj("id", i + 1, "sectionNumber", i + 1, "title", sections[i][0], "pictures", pictures));
        }
        return Resp.json(list);
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int width, int height, int red, int green, int blue) {
        byte[] raw = new byte[height * (1 + width * 3)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) red;
                raw[i++] = (byte) green;
                raw[i++] = (byte) blue;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height)
                .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
