/*
 * Stand-in for the press content server, for tests and the start launcher; not the real service.
 * Lists its titles (GET press/titles: JSON, the newest first, each with its zip's URL and size) and
 * serves a title's files, made from the request: GET press/files/{id}.bin?size=N gives N bytes
 * computed from the id; GET press/files/{id}.zip?entries=a.txt,b/c.txt gives a zip holding those
 * entries (whatever their names), each with text made from the id and its name. Both honour an
 * HTTP Range header "bytes=from-" with a 206 answer; each request's Range header is kept.
 */
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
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

    /** GET press/files/{name}: the file, whole or from the Range header's first byte. */
    static Resp file(BackendState s, Req r) {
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
}
