/*
 * Parses JSON from a buffered source into the requested type by asking Moshi for an adapter built
 * for that type, with no qualifier annotations.
 */
package app.converter

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type
import okio.BufferedSource

class MoshiConverter(private val moshi: Moshi) : Converter {
    override fun <T> convert(buffer: BufferedSource, model: Type): T {
        val jsonAdapter = moshi.adapter<Any>(model, Util.NO_ANNOTATIONS, null)
        // fromJson returns Any?, so the result is cast unchecked to the caller's T.
        return jsonAdapter.fromJson(JsonReader.of(buffer)) as T
    }
}
