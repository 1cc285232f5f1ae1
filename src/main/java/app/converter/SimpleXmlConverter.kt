package app.converter

import Gb.B_2
import java.lang.reflect.Type
import okio.BufferedSource
import org.simpleframework.xml.Serializer

class SimpleXmlConverter(private val serializer: Serializer) : Converter {
    override fun <T> convert(buffer: BufferedSource, model: Type): T {
        // read takes a Class, so the result of B_2.c is cast to Class<T>.
        @Suppress("UNCHECKED_CAST")
        return serializer.read(B_2.c(model) as Class<T>, buffer.inputStream()) as T
    }
}
