package network.json;

import Gb.l_2;
import Gb.n_2;
import Gb.q_2;
import Gb.s_2;

import gl.H_2;

import java.io.IOException;

import mm.h_2;

import okio.BufferedSource;

import ul.i_2;

/**
 * Response body converter that skips a leading UTF-8 byte order mark, reads the body with
 * the JSON adapter and fails when anything is left after the document.
 *
 * @see JsonConverterFactory
 */
public final class BomSkippingJsonResponseConverter<T> implements h_2<H_2, T> {
    /**
     * UTF-8 byte order mark.
     */
    public static final i_2 utf8BomBytes;

    static {
        // Reads a static field first so that class is initialized.
        i_2 preloaded = i_2.d;
        // Hex form of the mark that is compared against the start of each response body.
        utf8BomBytes = i_2.a_2.b("EFBBBF");
    }

    public final l_2<T> adapter;

    public BomSkippingJsonResponseConverter(final l_2<T> jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public T a(final H_2 responseBody) throws IOException {
        final BufferedSource source = responseBody.e();
        try {
            if (source.k0(utf8BomBytes)) {
                // Skips exactly the mark's own length, so the reader starts at the first JSON
                // token.
                source.skip(utf8BomBytes.a.length);
            }
            final s_2 reader = new s_2(source);
            final T result = this.adapter.a(reader);
            // One more token is read after the value. A second value or any other leftover content
            // raises n_2.
            final q_2.b_2 token = reader.k();
            if (token != q_2.b_2.END_DOCUMENT) {
                throw new n_2("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed on every path, including parse failures and leftover content.
            responseBody.close();
        }
    }
}
