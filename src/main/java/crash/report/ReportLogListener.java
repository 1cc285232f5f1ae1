/*
 * When enabled, builds an L5.a_2 from the stored url and passes its a field and string form to
 * H5.j_2.g, but only if its b and c fields are both non-null. Any exception on that path is caught
 * and dropped.
 */
package crash.report;

public final class ReportLogListener implements F5.e_2.a_2 {
    public final String url;

    public ReportLogListener(String url) {
        this.url = url;
    }

    @Override
    public final void b(boolean enabled) {
        String url = this.url;
        if (enabled) {
            try {
                final L5.a_2 entry = new L5.a_2(url);
                boolean valid = true;
                if (entry.b == null || entry.c == null) {
                    valid = false;
                }
                if (valid) {
                    H5.j_2.g(entry.a, entry.toString());
                }
            } catch (Exception ignored) {
            }
        }
    }
}
