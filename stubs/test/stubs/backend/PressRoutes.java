/*
 * Stand-in for the press content server, for tests and the start launcher; not the real service.
 * Lists its titles (GET press/titles: JSON, the newest first, each with its zip's URL and size) and
 * serves a title's files, made from the request: GET press/files/{id}.bin?size=N gives N bytes
 * computed from the id; GET press/files/{id}.zip?entries=a.txt,b/c.txt gives a zip holding those
 * entries (whatever their names), each with text made from the id and its name. Both honour an
 * HTTP Range header "bytes=from-" with a 206 answer; each request's Range header is kept.
 * It also stands for the content SDK's auth server, under press/auth/: GET credentials gives its own
 * address and a client id and secret made from that address, each encrypted with the protocol's
 * AES (OpenSSL's salted format, the key and IV drawn by MD5 from the Base64 of the address); POST
 * token gives a token to the request whose secretId and secretKey headers hold that id and secret;
 * POST session/init?time= opens a session for the request whose Token header holds the token;
 * POST session/update?uid=&time=&status= refreshes it. Each auth request is kept.
 * For the press store (GET press/category/{name}) each title comes with its PDF's pages, streamed one
 * by one (GET press/pages/{id}/{n}.pdf), and its article index and text (press/pages/{id}/article.json, a1.json);
 * a title of the Jeux category comes with a game media (type 5) instead.
 */
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import stubs.backend.BackendReplacement.ApiError;
import stubs.backend.BackendReplacement.Req;
import stubs.backend.BackendReplacement.Resp;

final class PressRoutes {

    private PressRoutes() {
    }

    /** The titles on offer: id, name and category; each comes out one day after the next. */
    private static final Object[][] TITLES = {
        {101, "Le Matin de Paris", "Quotidiens"},
        {102, "L'Hebdo du Taxi", "Magazines"},
        {103, "Sport Express", "Quotidiens"},
        {104, "Mots fléchés du Taxi", "Jeux"},
    };

    /** GET press/titles: the titles, released one a day up to today (the state's clock). */
    static Resp titles(BackendState s, Req r) {
        LocalDate today = LocalDate.now(s.clock);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            int id = (Integer) TITLES[i][0];
            String entries = "1.txt,2.txt";
            list.add(Json.obj("id", id, "name", TITLES[i][1], "category", TITLES[i][2],
                    "categoryPriority", "Quotidiens".equals(TITLES[i][2]) ? 1 : 2,
                    "releaseDate", today.minusDays(i).toString(), "priority", i + 1, "coverUrl", "",
                    "acquired", true, "url", r.baseUrl + "press/files/" + id + ".zip?entries=" + entries,
                    "size", zip(id, entries).length));
        }
        return Resp.json(list);
    }

    /** GET press/category/{name}: the titles of that category (any case), as the press store keeps them: id and name. */
    static Resp category(BackendState s, Req r) {
        String name = r.seg(2);
        List<Object> list = new ArrayList<>();
        for (Object[] title : TITLES) {
            if (((String) title[2]).equalsIgnoreCase(name)) {
                int id = (Integer) title[0];
                String pages = r.baseUrl + "press/pages/" + id + "/";
                list.add(Json.obj("id", id, "name", title[1], "title", title[1], "date", LocalDate.now(s.clock).toString(),
                        "pdfs", List.of(Json.obj("id", id, "itemId", id, "ratio", 0.7, "pagesCount", PAGES,
                                "onePagePdfStreamingUrl", pages, "thumbnailStreamingUrl", pages + "thumb_")),
                        "medias", List.of("Jeux".equals(title[2])
                                ? Json.obj("id", id * 10 + 5, "type", 5, "itemId", id, "extension", ".zip", "downloadUrl", pages + "game.zip")
                                : Json.obj("id", id * 10 + 3, "type", 3, "itemId", id, "extension", ".json",
                                "downloadUrl", pages + "article.json"))));
            }
        }
        return Resp.json(list);
    }

    /** The pages of each title, as the press store lists them. */
    static final int PAGES = 4;

    /**
     * GET press/pages/{id}/{n}.pdf: page n of a title, a one-page PDF that says it; article.json:
     * the title's article index (one article, on pages 1 and 2); a1.json: that article's text;
     * thumb_{n}.jpg: the page's thumbnail.
     */
    static Resp page(Req r) {
        int id = Integer.parseInt(r.seg(2));
        String name = r.seg(3) == null ? "" : r.seg(3);
        if (name.equals("article.json")) {
            return Resp.json(Json.obj("articleCount", 1, "itemId", id, "version", "1", "articles", List.of(
                    Json.obj("id", id * 10 + 1, "itemId", id, "priority", 1, "contentUrl", "a1.json",
                            "title", "À la une du titre " + id, "subtitle", "Le taxi de demain", "pageStart", 1, "pageEnd", 2))));
        }
        if (name.equals("a1.json")) {
            return Resp.json(Json.obj("id", id * 10 + 1, "itemId", id, "text", "<p>Texte de l'article du titre " + id + ".</p>"));
        }
        if (name.matches("thumb_[0-9]+\\.jpg")) {
            return new Resp(200, "image/jpeg", thumbnail(), Map.of());
        }
        if (!name.matches("[0-9]+\\.pdf")) {
            throw new ApiError(404, "stub.errors.not_found", "no press page " + r.rawPath);
        }
        return new Resp(200, "application/pdf", pdf("Titre " + id + ", page " + name.replace(".pdf", "")), Map.of());
    }

    /** A page's thumbnail: a small grey JPEG. */
    static byte[] thumbnail() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(42, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.LIGHT_GRAY);
        g.fillRect(0, 0, 42, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A one-page PDF (A4) that shows the text in Helvetica. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 24 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            b.append(String.format("%010d 00000 n \n", offset));
        }
        b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** GET press/files/{name}: the file, whole or from the Range header's first byte. */
    static Resp file(BackendState s, Req r) {
        if ("pages".equals(r.seg(1))) {
            return page(r);
        }
        String name = r.seg(2);
        if (!"files".equals(r.seg(1)) || name == null || name.indexOf('.') < 1) {
            throw new ApiError(404, "stub.errors.not_found", "no press file " + r.rawPath);
        }
        int id = Integer.parseInt(name.substring(0, name.indexOf('.')));
        byte[] body = name.endsWith(".zip") ? zip(id, r.q("entries")) : bytes(id, sizeOf(r));
        String range = r.headers.get("range");
        s.pressRanges.add(range == null ? "" : range);
        if (range == null || !range.startsWith("bytes=")) {
            return new Resp(200, "application/octet-stream", body, Map.of());
        }
        int from = Integer.parseInt(range.substring(6, range.indexOf('-')));
        if (from >= body.length) {
            return new Resp(416, "text/plain", new byte[0], Map.of("Content-Range", "bytes */" + body.length));
        }
        return new Resp(206, "application/octet-stream", Arrays.copyOfRange(body, from, body.length),
                Map.of("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length));
    }

    private static int sizeOf(Req r) {
        String size = r.q("size");
        return size == null ? 4096 : Integer.parseInt(size);
    }

    /** The bytes of a title's file: the same for the same id and size. */
    static byte[] bytes(int id, int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            b[i] = (byte) (i * 31 + id);
        }
        return b;
    }

    /** A zip of the entries named (default "1.txt"), each holding "title {id}: {entry}". */
    static byte[] zip(int id, String entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String entry : (entries == null ? "1.txt" : entries).split(",")) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(("title " + id + ": " + entry).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The auth server's address: this machine's, under press/auth/. */
    private static String authUrl(Req r) {
        return r.baseUrl + "press/auth/";
    }

    private static String clientId(Req r) {
        return "client-" + Integer.toHexString(authUrl(r).hashCode());
    }

    private static String clientSecret(Req r) {
        return "secret-" + Integer.toHexString(new StringBuilder(authUrl(r)).reverse().toString().hashCode());
    }

    /** press/auth/{credentials, token, session/init, session/update}. */
    static Resp auth(BackendState s, Req r) {
        String call = r.seg(2) == null ? "" : r.seg(2) + (r.seg(3) == null ? "" : "/" + r.seg(3));
        synchronized (s) {
            s.pressAuthCalls.add(call + " uid=" + r.q("uid") + " time=" + r.q("time") + " token=" + r.headers.get("token"));
        }
        switch (call) {
            case "credentials":
                String url = authUrl(r);
                return Resp.json(Json.obj("baseUrl", url, "secretId", encrypt(clientId(r), url),
                        "secretKey", encrypt(clientSecret(r), url), "items", List.of()));
            case "token":
                if (!clientId(r).equals(r.headers.get("secretid")) || !clientSecret(r).equals(r.headers.get("secretkey"))) {
                    return new Resp(401, "application/json", Json.write(Json.obj("success", false, "token", "")).getBytes(StandardCharsets.UTF_8), Map.of());
                }
                s.pressToken = "token-" + UUID.randomUUID();
                return Resp.json(Json.obj("success", true, "token", s.pressToken));
            case "session/init":
                if (s.pressToken == null || !s.pressToken.equals(r.headers.get("token"))) {
                    return Resp.json(Json.obj("success", false, "uid", ""));
                }
                s.pressSessionUid = "session-" + r.q("time");
                return Resp.json(Json.obj("success", true, "uid", s.pressSessionUid));
            case "session/update":
                boolean known = r.q("uid") != null && r.q("uid").equals(s.pressSessionUid);
                return Resp.json(Json.obj("success", known, "uid", known ? r.q("uid") : ""));
            default:
                throw new ApiError(404, "stub.errors.not_found", "no auth call " + r.rawPath);
        }
    }

    /** OpenSSL's salted AES-256-CBC: "Salted__", 8 bytes of salt, then the cipher text, in Base64. */
    static String encrypt(String plain, String passphrase) {
        try {
            byte[] salt = new byte[8];
            new SecureRandom().nextBytes(salt);
            byte[] password = Base64.getEncoder().encode(passphrase.getBytes(StandardCharsets.UTF_8));
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] keyAndIv = new byte[48];
            byte[] block = new byte[0];
            for (int filled = 0; filled < keyAndIv.length; filled += block.length) {
                md5.reset();
                md5.update(block);
                md5.update(password);
                md5.update(salt);
                block = md5.digest();
                System.arraycopy(block, 0, keyAndIv, filled, Math.min(block.length, keyAndIv.length - filled));
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(keyAndIv, 0, 32), "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(keyAndIv, 32, 48)));
            byte[] text = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write("Salted__".getBytes(StandardCharsets.US_ASCII));
            out.write(salt);
            out.write(text);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
