package app.converter

import com.squareup.moshi.Types
import java.lang.reflect.Type
import okio.BufferedSource
import org.simpleframework.xml.Serializer

class SimpleXmlConverter(private val serializer: Serializer) : Converter {
    override fun <T> convert(buffer: BufferedSource, model: Type): T {
        // read takes a Class, so the result of getRawType is cast to Class<T>.
        @Suppress("UNCHECKED_CAST")
        return serializer.read(Types.getRawType(model) as Class<T>, buffer.inputStream()) as T
    }
}
