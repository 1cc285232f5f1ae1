/*
 * Looks up a JSON adapter for each declared type and wraps it in a converter. Method a builds a
 * request body converter; method b builds a response converter that skips a UTF-8 byte order mark
 * and rejects trailing content. Both pass the annotations filtered by qualifierAnnotations to the
 * adapter lookup, so qualified and plain uses of one type can get different adapters.
 */
package network.json;

import Gb.l_2;
import Gb.p_2;
import Gb.y_2;

import gl.F_2;
import gl.H_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import mm.E_2;
import mm.h_2;

/**
 * Converter factory that builds request and response body converters from JSON adapters,
 * looked up by type and by the qualifier annotations found on the declaration.
 */
public final class JsonConverterFactory extends h_2.a_2 {
    public final y_2 moshiAdapters;

    public JsonConverterFactory(final y_2 moshiAdapters) {
        this.moshiAdapters = moshiAdapters;
    }

    /**
     * Keeps only annotations whose own type is marked with p_2, in declaration order, and creates
     * the set only on the first match. With no match, or an empty array, it returns the shared
     * empty set; the result is unmodifiable either way.
     */
    public static Set<? extends Annotation> qualifierAnnotations(final Annotation[] annotations) {
        Set<Annotation> qualifiers = null;
        for (final Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(p_2.class)) {
                if (qualifiers == null) {
                    qualifiers = new LinkedHashSet<>();
                }
                qualifiers.add(annotation);
            }
        }
        return qualifiers != null
                ? Collections.unmodifiableSet(qualifiers)
                : Collections.<Annotation>emptySet();
    }

    @Override
    public h_2<?, F_2> a(
            final Type type,
            final Annotation[] parameterAnnotations,
            final Annotation[] methodAnnotations,
            final E_2 retrofit) {
        // Only parameter annotations are searched; methodAnnotations is not read.
        final Set<? extends Annotation> annotations = qualifierAnnotations(parameterAnnotations);
        final l_2<?> adapter;
        adapter = this.moshiAdapters.a(type, annotations, null);
        return new JsonRequestBodyConverter<>(adapter);
    }

    @Override
    public h_2<H_2, ?> b(
            final Type type,
            final Annotation[] parameterAnnotations,
            final E_2 retrofit) {
        // The same filtering is applied to the annotation array passed as this method's second
        // argument.
        final Set<? extends Annotation> annotations = qualifierAnnotations(parameterAnnotations);
        final l_2<?> adapter;
        adapter = this.moshiAdapters.a(type, annotations, null);
        return new BomSkippingJsonResponseConverter<>(adapter);
    }
}
