/*
 * Turns a response body into an instance of the stored class using Simple XML's Persister. It
 * reuses a reader cached on the body or builds one from the body's source and charset, reads the
 * document, and closes the body whether or not reading succeeds. A null result becomes
 * IllegalStateException, while RuntimeException and IOException pass through unchanged and other
 * exceptions are wrapped in RuntimeException. The outer catch rethrows whatever comes out without
 * declaring it.
 */
package net.dorroria.converter;

import gl.H_2;
import gl.y_2;

import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

import mm.h_2;

import okio.BufferedSource;

import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.NodeBuilder;

public final class XmlResponseBodyConverter<T> implements h_2 {
    public final Class<T> type;
    public final boolean strict;
    public final Persister serializer;

    public XmlResponseBodyConverter(Class type, Persister serializer, boolean strict) {
        this.type = type;
        this.serializer = serializer;
        this.strict = strict;
    }

    @Override
    public final Object a(Object obj) {
        try {
            H_2 httpResponseBody = (H_2) obj;
            Class<T> targetType = this.type;
            try {
                try {
                    Persister persister = this.serializer;
                    Charset charset = null;

                    H_2.a_2 reader = httpResponseBody.a;
                    // Only the first conversion builds a reader; it is stored in the body's a
                    // field so any later read reuses it.
                    if (reader == null) {
                        BufferedSource source = httpResponseBody.e();
                        y_2 mediaType = httpResponseBody.d();
                        if (mediaType != null) {
                            Charset utf_8 = Charsets.UTF_8;
                            charset = mediaType.a(utf_8);
                        }
                        // Falls back to UTF-8 when there is no media type or it yields no charset.
                        reader = new H_2.a_2(source, charset != null ? charset : Charsets.UTF_8);
                        httpResponseBody.a = reader;
                    }
                    boolean strict = this.strict;
                    // Throws NullPointerException up front if no Persister was supplied.
                    persister.getClass();
                    Object result = persister.read(targetType, NodeBuilder.read(reader), strict);
                    if (result != null) {
                        return result;
                    }
                    throw new IllegalStateException("Could not deserialize body as " + targetType);
                } catch (RuntimeException | IOException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            } finally {
                httpResponseBody.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // E erases to Throwable, so this cast never fails and the original exception is thrown as
        // is.
        throw (E) thrown;
    }
}
