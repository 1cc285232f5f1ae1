/*
 * Reads and writes RestConfiguration.Terms.Content as a JSON object with two required string
 * fields, "hash" and "ext". A single String adapter handles both fields. fromJson collects the
 * values in any order, then builds the object. It fails if a value is JSON null or a key never
 * appears.
 */
package fr.quarevan.app.data.net.entity.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestConfiguration_Terms_ContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestConfiguration.Terms.Content>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hash", "ext")
    /**
     * The "hash" argument only labels this adapter. The same instance also serves the "ext" field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "hash")

    override fun fromJson(reader: JsonReader): RestConfiguration.Terms.Content? {
        reader.beginObject()
        var hash: String? = null
        var ext: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis throws unexpectedNull when the string adapter yields null, so an
                // explicit null fails immediately rather than at construction.
                0 -> hash =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)

                1 -> ext =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ext", "ext", reader)

                -1 -> {
                    // Keys other than "hash" and "ext" are dropped, including their nested values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"hash":"a1"} with no "ext", the loop ends with ext still null, and
        // missingProperty("ext") is thrown here.
        return RestConfiguration.Terms.Content(
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader),
            ext = ext ?: throw Util.missingProperty("ext", "ext", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RestConfiguration.Terms.Content?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("hash")
        stringAdapter.toJson(writer, value.hash)
        writer.name("ext")
        stringAdapter.toJson(writer, value.ext)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("RestConfiguration.Terms.Content").append(')')
    }
}
