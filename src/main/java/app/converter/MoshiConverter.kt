package app.converter

import Gb.s_2
import Gb.y_2
import java.lang.reflect.Type
import okio.BufferedSource

class MoshiConverter(private val moshi: y_2) : Converter {
    override fun <T> convert(buffer: BufferedSource, model: Type): T {
        val jsonAdapter = moshi.a<Any>(model, Ib.b_2.a, null)
        // The cast to T is unchecked, so a wrong type fails later, at the caller.
        return jsonAdapter.a(s_2(buffer)) as T
    }
}
