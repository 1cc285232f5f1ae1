/*
 * Writes an object as XML into memory and returns it decoded as UTF-8.
 */
package app.xml

import java.io.ByteArrayOutputStream
import org.simpleframework.xml.Serializer

fun <T> Serializer.toXmlString(obj: T): String =
    ByteArrayOutputStream()
        .also { out -> write(obj, out) }
        .toByteArray()
        .toString(Charsets.UTF_8)
