/*
 * Maps RestConfiguration.Tip to and from a JSON object with two required integer fields,
 * "maxTipAmount" and "defaultTipAmount". One Int adapter serves both fields. fromJson accepts the
 * keys in any order, ignores unknown ones, and throws if a value is null or a key is absent.
 * toJson writes maxTipAmount and then defaultTipAmount.
 */
package fr.quarevan.app.data.net.entity.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestConfiguration_TipJsonAdapter(moshi: Moshi) : JsonAdapter<RestConfiguration.Tip>() {
    /**
     * Index 0 is maxTipAmount and index 1 is defaultTipAmount. Reordering these names without
     * changing the branches would swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("maxTipAmount", "defaultTipAmount")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxTipAmount")

    override fun fromJson(reader: JsonReader): RestConfiguration.Tip? {
        reader.beginObject()
        var maxTipAmount: Int? = null
        var defaultTipAmount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the adapter returns null, the elvis turns that into an unexpectedNull error
                // naming the field.
                0 -> maxTipAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "maxTipAmount",
                    "maxTipAmount",
                    reader
                )
                1 -> defaultTipAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "defaultTipAmount",
                    "defaultTipAmount",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"maxTipAmount":20,"defaultTipAmount":5}, this builds Tip(20, 5). If
        // "defaultTipAmount" is left out, the check here throws missingProperty. The code does not
        // check that the default is within the maximum.
        return RestConfiguration.Tip(
            maxTipAmount = maxTipAmount ?: throw Util.missingProperty("maxTipAmount", "maxTipAmount", reader),
            defaultTipAmount = defaultTipAmount ?: throw Util.missingProperty(
                "defaultTipAmount",
                "defaultTipAmount",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: RestConfiguration.Tip?) {
        // Writing a null Tip throws, and nullSafe() is needed for nullable output.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("maxTipAmount")
        intAdapter.toJson(writer, value.maxTipAmount)
        writer.name("defaultTipAmount")
        intAdapter.toJson(writer, value.defaultTipAmount)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RestConfiguration.Tip").append(')')
    }
}
