/*
 * Converts RestConfiguration.GeolocationConfirmation to and from a JSON object whose only key,
 * accuracy, holds an integer kept in the property accuracyInMeter. Because the JSON name and the
 * property name differ, every error passes both names. Reading requires the key and rejects null,
 * writing always emits it, and unknown keys are skipped.
 */
package fr.quarevan.app.data.net.entity.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestConfiguration_GeolocationConfirmationJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    public override fun toString(): String {
        // 63 is the exact length of the result: 21 for the prefix, 41 for the type name and 1 for
        // the parenthesis.
        val builder = StringBuilder(63)
        builder.append("GeneratedJsonAdapter(")
        builder.append("RestConfiguration.GeolocationConfirmation")
        builder.append(')')
        val result = builder.toString()
        return result
    }

    /**
     * The list holds the wire name accuracy, not the property name, so renaming the Kotlin
     * property does not change what is matched.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accuracy")

    /**
     * The delegate is requested for primitive int, so any number checks are done by Moshi's int
     * adapter and not here, and toJson boxes the value with Integer.valueOf.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "accuracyInMeter")

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        var accuracyInMeter: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // unexpectedNull gets the property name first and the JSON name second, so the
                // message connects accuracyInMeter to the accuracy key.
                0 -> accuracyInMeter = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accuracyInMeter", "accuracy", reader)
            }
        }
        reader.endObject()
        // {"accuracy":25} yields accuracyInMeter 25. An object without accuracy fails here through
        // missingProperty.
        return RestConfiguration.GeolocationConfirmation(accuracyInMeter = accuracyInMeter ?: throw Util.missingProperty(
            "accuracyInMeter", "accuracy", reader))
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        val value_ = value as RestConfiguration.GeolocationConfirmation?
        writer.beginObject()
        // The value is written under the JSON name accuracy, so output from toJson can be read
        // back by fromJson.
        writer.name("accuracy")
        intAdapter.toJson(writer, java.lang.Integer.valueOf(value_!!.accuracyInMeter))
        writer.endObject()
    }
}
