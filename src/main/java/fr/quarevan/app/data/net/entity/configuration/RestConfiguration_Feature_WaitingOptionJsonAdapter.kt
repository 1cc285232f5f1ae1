/*
 * Converts RestConfiguration.Feature.WaitingOption to and from a JSON object with one required
 * boolean key, isEnabled. fromJson accepts the key in any position among unknown keys, which it
 * skips, and checks after the loop that the key was seen. toJson refuses a null value and writes
 * the key through the same primitive boolean delegate.
 */
package fr.quarevan.app.data.net.entity.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestConfiguration_Feature_WaitingOptionJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    public override fun toString(): String {
        // 61 is the exact length of the result: 21 for the prefix, 39 for the type name and 1 for
        // the parenthesis.
        val builder = StringBuilder(61)
        builder.append("GeneratedJsonAdapter(")
        builder.append("RestConfiguration.Feature.WaitingOption")
        builder.append(')')
        val result = builder.toString()
        return result
    }

    /**
     * isEnabled gets index 0, which is the only branch besides -1 that fromJson handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isEnabled")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "isEnabled")

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        var isEnabled: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
            }
        }
        reader.endObject()
        // If the key never appeared, isEnabled is still null here and missingProperty throws. For
        // {"isEnabled":true}, the result has isEnabled set to true.
        return RestConfiguration.Feature.WaitingOption(isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled",
            "isEnabled", reader))
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // A null input would otherwise produce an unbalanced or empty output, so it is rejected
        // with a hint to use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        val value_ = value as RestConfiguration.Feature.WaitingOption?
        writer.beginObject()
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value_!!.isEnabled))
        writer.endObject()
    }
}
