/*
 * Maps RestConfiguration.Feature.KioskConfiguration to and from a JSON object with two required
 * boolean keys, isEnabled and isNew. One boolean delegate serves both keys. fromJson fills two
 * nullable locals in whatever order the keys arrive and constructs the object after the closing
 * brace, failing with a JsonDataException if either key is absent or null. toJson writes isEnabled
 * and then isNew.
 */
package fr.quarevan.app.data.net.entity.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestConfiguration_Feature_KioskConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    public override fun toString(): String {
        // 66 = 21 for the prefix + 44 for the type name + 1 for the parenthesis.
        val builder = StringBuilder(66)
        builder.append("GeneratedJsonAdapter(")
        builder.append("RestConfiguration.Feature.KioskConfiguration")
        builder.append(')')
        val result = builder.toString()
        return result
    }

    /**
     * Index 0 is isEnabled and index 1 is isNew, which match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isEnabled", "isNew")

    /**
     * A single adapter can serve both properties because both are plain booleans. Only the first
     * property's name is passed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "isEnabled")

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        var isEnabled: Boolean? = null
        var isNew: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isEnabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                // isNew goes through the same delegate as isEnabled, but its own name is used in
                // the null error.
                1 -> isNew = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isNew", "isNew", reader)
            }
        }
        reader.endObject()
        // For {"isNew":true}, the isEnabled check throws first, because constructor arguments are
        // evaluated in order.
        return RestConfiguration.Feature.KioskConfiguration(
            isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
            isNew = isNew ?: throw Util.missingProperty("isNew", "isNew", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        val value_ = value as RestConfiguration.Feature.KioskConfiguration?
        writer.beginObject()
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value_!!.isEnabled))

        writer.name("isNew")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value_.isNew))
        writer.endObject()
    }
}
