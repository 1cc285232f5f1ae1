/*
 * Supplies Simple XML converters that share one Persister: a gives a request converter and b a
 * response converter. Both do so only when the type is a plain Class, so a parameterized type such
 * as List<Foo> gets null. Response converters always read in strict mode, because strict is fixed
 * to true.
 */
package net.dorroria.converter;

import gl.F_2;
import gl.H_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import mm.E_2;
import mm.h_2;

import org.simpleframework.xml.core.Persister;

@Deprecated
public final class XmlConverterFactory extends h_2.a_2 {
    public final boolean strict;
    public final Persister serializer;

    public XmlConverterFactory(Persister serializer) {
        this.serializer = serializer;
        strict = true;
    }

    @Override
    public final h_2<?, F_2> a(Type type,
                               Annotation[] annotations, Annotation[] otherAnnotations, E_2 retrofit) {
        if (type instanceof Class) {
            return new XmlRequestBodyConverter(this.serializer);
        }
        return null;
    }

    @Override
    public final h_2<H_2, ?> b(Type type,
                               Annotation[] annotations, E_2 retrofit) {
        if (type instanceof Class) {
            return new XmlResponseBodyConverter((Class) type, serializer, strict);
        }
        return null;
    }
}
