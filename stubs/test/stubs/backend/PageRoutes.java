/*
 * Stand-in for the app's backend, for tests and the start launcher; not the real service.
 * The HTML pages of the backend replacement: add or change a payment card, the 3-D Secure
 * authentication of a card before a booking, and the rating page of a finished ride.
 */
package stubs.backend;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Map;
import java.util.UUID;
import stubs.backend.BackendReplacement.ApiError;
import stubs.backend.BackendReplacement.Req;
import stubs.backend.BackendReplacement.Resp;
import stubs.backend.BackendState.Account;
import stubs.backend.BackendState.Booking;
import stubs.backend.BackendState.Card;
import stubs.backend.BackendState.Quote;

final class PageRoutes {
    private PageRoutes() {
    }

    /**
     * Path the app's card WebView watches: a page under it means "card added". The form posts to
     * CARD_SUBMIT first, which redirects here only when the card was accepted.
     */
    static final String CARD_STATUS = "examplepay/card_status";
    static final String CARD_SUBMIT = "examplepay/card_submit";
    /** Link the app's card WebView catches to close the page. */
    static final String BACK_TO_APP = "url:/back-app";

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>"
                + Xml.escape(title) + "</title></head><body><h1>" + Xml.escape(title) + "</h1>" + body
                + "</body></html>";
    }

    private static Account accountById(BackendState s, String accountId) {
        for (Account a : s.accounts.values()) {
            if (a.accountId.equals(accountId) && !a.deleted) {
                return a;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- card pages

    /**
     * {x}pay/add/{app_key}/{account_id} and {x}pay/modify/{app_key}/{account_id}/{card_id}: a card
     * form for the authenticated account; {x}pay/card_submit (POST) checks it (Luhn, expiry, CVV),
     * stores the card and redirects to {x}pay/card_status; {x}pay/card_status: the done page.
     */
    static Resp cardPages(BackendState s, Req r) {
        String action = r.seg(1);
        if ("add".equals(action) || "modify".equals(action)) {
            Account a = BackendReplacement.authenticate(s, r, false);
            String cardId = null;
            if ("modify".equals(action)) {
                cardId = r.seg(4);
                if (cardId == null || a.card(cardId) == null) {
                    throw new ApiError(404, "paybox.errors.card_not_found", "Carte inconnue", "card_id", cardId);
                }
            }
            String session = UUID.randomUUID().toString();
            s.cardSessions.put(session, new String[] {a.accountId, cardId});
            return Resp.html(cardForm(r.baseUrl, session, cardId == null ? null : a.card(cardId), null));
        }
        if ("card_submit".equals(action)) {
            if (!"POST".equals(r.method)) {
                throw new ApiError(405, "stub.errors.method", r.method + " not allowed here");
            }
            String session = r.form.get("session");
            String[] owner = session == null ? null : s.cardSessions.get(session);
            Account a = owner == null ? null : accountById(s, owner[0]);
            if (a == null) {
                return Resp.html(page("Session expirée", "<p>Reprenez l'ajout de carte depuis l'application.</p>"
                        + "<p><a href=\"" + BACK_TO_APP + "\">Retour à l'application</a></p>"));
            }
            Card existing = owner[1] == null ? null : a.card(owner[1]);
            String number = r.form.getOrDefault("number", "").replaceAll("[\\s-]", "");
            String expiry = r.form.getOrDefault("expiry", "").trim();
            String cvv = r.form.getOrDefault("cvv", "").trim();
            String error = null;
            YearMonth ym = null;
            if (!number.matches("\\d{13,19}") || !luhn(number)) {
                error = "Numéro de carte invalide";
            } else {
                try {
                    String[] mmyy = expiry.split("/");
                    ym = YearMonth.of(2000 + Integer.parseInt(mmyy[1].trim()), Integer.parseInt(mmyy[0].trim()));
                } catch (RuntimeException e) {
                    error = "Date d'expiration invalide (MM/AA)";
                }
                if (error == null && ym.isBefore(YearMonth.now(s.clock))) {
                    error = "Carte expirée";
                } else if (error == null && !cvv.matches("\\d{3,4}")) {
                    error = "Cryptogramme invalide";
                }
            }
            if (error != null) {
                return Resp.html(cardForm(r.baseUrl, session, existing, error));
            }
            s.cardSessions.remove(session);
            LocalDate validThru = ym.atEndOfMonth();
            Card card = new Card(existing != null ? existing.id : s.nextId("CARD-"), cardType(number),
                    number.substring(number.length() - 4), validThru, number.endsWith("0005"));
            if (existing != null) {
                a.wallet.set(a.wallet.indexOf(existing), card);
            } else {
                a.wallet.add(card);
            }
            return Resp.redirect(r.baseUrl + CARD_STATUS + "?status=ok&cardId=" + card.id);
        }
        if ("card_status".equals(action)) {
            String cardId = r.q("cardId");
            return Resp.html(page("Carte enregistrée", "<p id=\"status\">" + Xml.escape(String.valueOf(r.q("status")))
                    + "</p><p>Carte " + Xml.escape(String.valueOf(cardId)) + " enregistrée.</p><p><a id=\"back\" href=\""
                    + BACK_TO_APP + "\">Retour à l'application</a></p>"));
        }
        throw new ApiError(404, "stub.errors.not_found", "no card page " + action);
    }

    private static String cardForm(String base, String session, Card existing, String error) {
        String body = (error == null ? "" : "<p id=\"error\" style=\"color:#b00\">" + Xml.escape(error) + "</p>")
                + (existing == null ? "" : "<p>Remplace la carte " + Xml.escape(existing.type) + " "
                + Xml.escape(existing.mask()) + "</p>")
                + "<form id=\"card\" method=\"post\" action=\"" + base + CARD_SUBMIT + "\">"
                + "<input type=\"hidden\" name=\"session\" value=\"" + session + "\">"
                + "<p><label>Numéro de carte <input name=\"number\" inputmode=\"numeric\" autocomplete=\"cc-number\">"
                + "</label></p><p><label>Expiration (MM/AA) <input name=\"expiry\" autocomplete=\"cc-exp\"></label></p>"
                + "<p><label>Cryptogramme <input name=\"cvv\" inputmode=\"numeric\"></label></p>"
                + "<p><button type=\"submit\">Enregistrer la carte</button></p></form>"
                + "<p><a href=\"" + BACK_TO_APP + "\">Annuler</a></p>";
        return page(existing == null ? "Ajouter une carte" : "Modifier la carte", body);
    }

    /** The Luhn checksum every card number passes. */
    static boolean luhn(String digits) {
        int sum = 0;
        boolean dbl = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    /** Card network from the number's first digits (the names the app's profile reader knows). */
    static String cardType(String n) {
        if (n.startsWith("4")) {
            return "VISA";
        }
        int two = Integer.parseInt(n.substring(0, 2));
        int four = Integer.parseInt(n.substring(0, 4));
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return "MASTERCARD";
        }
        if (two == 34 || two == 37) {
            return "AMEX";
        }
        if (two == 36 || two == 38 || n.startsWith("6011") || two == 65) {
            return "DINERS_DISCOVER";
        }
        return "CB";
    }

    // ---------------------------------------------------------------- 3-D Secure

    /**
     * GET booking/acsAuthentication/{app_key}/{account_id}?dispoToken= (and hailMatch/...): the
     * 3-D Secure page of the quote's card. Its form posts to booking/acsAuthentication/confirm;
     * accepting marks the quote authenticated and places the booking that was waiting for it.
     * The result page hands the outcome as JSON to WebAppInterface.postMessage(String) when the
     * page runs in the app, and shows it in the element with id "result".
     */
    static Resp acsPage(BackendState s, Req r, boolean hailMatch) {
        if ("confirm".equals(r.seg(2))) {
            return acsConfirm(s, r);
        }
        Account a = BackendReplacement.authenticate(s, r, false);
        String token = r.q("dispoToken");
        Quote q = token == null ? null : s.quotes.get(token);
        if (q == null || !q.accountId.equals(a.accountId)) {
            throw new ApiError(404, "paybox.errors.unknown_token", "Devis inconnu", "dispoToken", token);
        }
        Card card = q.cardId == null ? null : a.card(q.cardId);
        String session = UUID.randomUUID().toString();
        s.cardSessions.put(session, new String[] {a.accountId, token});
        String amount = TaxiRoutes.money(q.price) + " €";
        String body = "<p>Montant estimé : <span id=\"amount\">" + Xml.escape(amount) + "</span></p>"
                + "<p>Carte : " + (card == null ? "aucune" : Xml.escape(card.type + " " + card.mask())) + "</p>"
                + "<form id=\"acs\" method=\"post\" action=\"" + r.baseUrl + (hailMatch ? "hailMatch" : "booking")
                + "/acsAuthentication/confirm\">"
                + "<input type=\"hidden\" name=\"session\" value=\"" + session + "\">"
                + "<p><button name=\"result\" value=\"accept\" type=\"submit\">Valider</button> "
                + "<button name=\"result\" value=\"refuse\" type=\"submit\">Refuser</button></p></form>";
        return Resp.html(page("Authentification 3-D Secure", body));
    }

    private static Resp acsConfirm(BackendState s, Req r) {
        String session = r.form.get("session");
        String[] owner = session == null ? null : s.cardSessions.remove(session);
        Account a = owner == null ? null : accountById(s, owner[0]);
        Quote q = owner == null ? null : s.quotes.get(owner[1]);
        Map<String, Object> result;
        if (a == null || q == null) {
            result = Json.obj("errorId", "paybox.errors.session_expired", "message", "Session expirée");
        } else if (!"accept".equals(r.form.get("result"))) {
            result = Json.obj("errorId", "paybox.errors.acs_refused", "message", "Authentification refusée");
        } else {
            q.acsDone = true;
            if (q.pendingBookingXml != null) {
                Booking b;
                try {
                    b = BookingRoutes.place(s, a, q, Xml.leafFields(q.pendingBookingXml));
                    q.pendingBookingXml = null;
                    BackendState.Progress p = s.progress(b);
                    result = Json.obj("bookingId", b.id, "clientReference", b.reference, "taxiPakId", b.tpkId,
                            "delay", p.etaMinutes(), "vehicleAttributes",
                            Json.obj("taxiCode", b.taxi.code, "brand", b.taxi.brand, "color", b.taxi.color));
                } catch (ApiError e) {
                    result = Json.obj("errorId", e.msgId, "message", e.getMessage());
                }
            } else {
                result = Json.obj("dispoToken", q.token, "authenticated", true);
            }
        }
        String json = Json.write(result);
        String body = "<pre id=\"result\">" + Xml.escape(json) + "</pre><script>"
                + "if (window.WebAppInterface) { WebAppInterface.postMessage(" + Json.write(json) + "); }"
                + "</script>";
        return Resp.html(page(result.containsKey("errorId") ? "Échec de l'authentification" : "Authentification réussie",
                body));
    }

    // ---------------------------------------------------------------- rating

    /** rating/{key}: GET the rating page of a finished ride, POST stars=1..5 to rate it. */
    static Resp rating(BackendState s, Req r) {
        String key = r.seg(1);
        Booking b = null;
        for (Booking c : s.bookings.values()) {
            if (c.ratingKey.equals(key)) {
                b = c;
            }
        }
        if (b == null || !s.progress(b).state().equals("FINISHED")) {
            throw new ApiError(404, "rating.errors.not_found", "Aucune course à noter", "key", key);
        }
        if ("POST".equals(r.method)) {
            int stars = BookingRoutes.intOr(r.form.get("stars"), 0);
            if (stars < 1 || stars > 5) {
                throw new ApiError(400, "rating.errors.stars", "Note de 1 à 5", "stars", r.form.get("stars"));
            }
            b.rating = stars;
            return Resp.html(page("Merci", "<p id=\"rating\">" + stars + "/5</p>"));
        }
        StringBuilder form = new StringBuilder("<form method=\"post\" action=\"" + r.baseUrl + "rating/" + key + "\">");
        for (int i = 1; i <= 5; i++) {
            form.append("<button name=\"stars\" value=\"").append(i).append("\">").append(i).append("</button> ");
        }
        form.append("</form>");
        return Resp.html(page("Notez votre course", "<p>Course " + Xml.escape(b.reference) + " avec "
                + Xml.escape(b.taxi.driverFirstName) + "</p>" + (b.rating == null ? "" : "<p>Note actuelle : "
                + b.rating + "/5</p>") + form));
    }
}
