/*
 * Converts between a JSON object and a RestConfiguration.Feature made of five nested feature
 * settings. The constructor asks Moshi once for a delegate adapter per nested type. fromJson reads
 * each known key through its delegate into a local variable and builds the Feature only after the
 * object is closed. toJson writes the five keys back, in a fixed order, through the same
 * delegates. All five keys are required and none may be null, while keys outside the list are
 * ignored.
 */
package fr.quarevan.app.data.net.entity.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestConfiguration_FeatureJsonAdapter(moshi: Moshi) : JsonAdapter<Any>() {
    public override fun toString(): String {
        // The capacity of 47 is the exact length of the result: 21 characters for the prefix, 25
        // for the type name and 1 for the closing parenthesis.
        val builder = StringBuilder(47)
        builder.append("GeneratedJsonAdapter(")
        builder.append("RestConfiguration.Feature")
        builder.append(')')
        val result = builder.toString()
        return result
    }

    /**
     * selectName returns a name's position in this list, so this order must match the branch
     * numbers 0 to 4 in fromJson. Reordering one without the other would send values to the wrong
     * delegate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passengerNbFilter", "musicConfiguration", "kioskConfiguration",
            "waitingOption", "eventsPoi")

    /**
     * Each delegate is resolved once, here at construction, and is then reused for every read and
     * write. The last argument names the property for Moshi's messages.
     */
    private val passengerNbFilterAdapter: JsonAdapter<RestConfiguration.Feature.PassengerNbFilter> =
        moshi.adapter(RestConfiguration.Feature.PassengerNbFilter::class.java, emptySet(), "passengerNbFilter")

    private val musicConfigurationAdapter: JsonAdapter<RestConfiguration.Feature.MusicConfiguration> =
        moshi.adapter(RestConfiguration.Feature.MusicConfiguration::class.java, emptySet(), "musicConfiguration")

    private val kioskConfigurationAdapter: JsonAdapter<RestConfiguration.Feature.KioskConfiguration> =
        moshi.adapter(RestConfiguration.Feature.KioskConfiguration::class.java, emptySet(), "kioskConfiguration")

    private val waitingOptionAdapter: JsonAdapter<RestConfiguration.Feature.WaitingOption> =
        moshi.adapter(RestConfiguration.Feature.WaitingOption::class.java, emptySet(), "waitingOption")

    private val eventsPoiAdapter: JsonAdapter<RestConfiguration.Feature.EventsPoi> =
        moshi.adapter(RestConfiguration.Feature.EventsPoi::class.java, emptySet(), "eventsPoi")

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        // Every local starts as null, so a null left after the loop means the key never appeared
        // in the object.
        var passengerNbFilter: RestConfiguration.Feature.PassengerNbFilter? = null
        var musicConfiguration: RestConfiguration.Feature.MusicConfiguration? = null
        var kioskConfiguration: RestConfiguration.Feature.KioskConfiguration? = null
        var waitingOption: RestConfiguration.Feature.WaitingOption? = null
        var eventsPoi: RestConfiguration.Feature.EventsPoi? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key is repeated, the later value overwrites the earlier one. If a delegate
                // yields null, reading stops with a JsonDataException that names the property.
                0 -> passengerNbFilter = passengerNbFilterAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("passengerNbFilter", "passengerNbFilter", reader)
                1 -> musicConfiguration = musicConfigurationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("musicConfiguration", "musicConfiguration", reader)
                2 -> kioskConfiguration = kioskConfigurationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("kioskConfiguration", "kioskConfiguration", reader)
                3 -> waitingOption = waitingOptionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("waitingOption", "waitingOption", reader)
                4 -> eventsPoi = eventsPoiAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventsPoi", "eventsPoi", reader)
            }
        }
        reader.endObject()
        // The missing-key checks run in argument order, so for an empty object {} the error
        // reports passengerNbFilter, even though all five keys are absent.
        return RestConfiguration.Feature(
            passengerNbFilter = passengerNbFilter ?: throw Util.missingProperty("passengerNbFilter", "passengerNbFilter",
                reader),
            musicConfiguration = musicConfiguration ?: throw Util.missingProperty("musicConfiguration", "musicConfiguration",
                reader),
            kioskConfiguration = kioskConfiguration ?: throw Util.missingProperty("kioskConfiguration", "kioskConfiguration",
                reader),
            waitingOption = waitingOption ?: throw Util.missingProperty("waitingOption", "waitingOption", reader),
            eventsPoi = eventsPoi ?: throw Util.missingProperty("eventsPoi", "eventsPoi", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        // A null value is refused here instead of being written as JSON null, which is why callers
        // that need null must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The adapter is typed over Any, so the value is cast here. An object of another type
        // fails with a ClassCastException before anything is written.
        val value_ = value as RestConfiguration.Feature?
        writer.beginObject()
        // Keys are written in the same order as the options list. Each nested value is written by
        // its own delegate, which emits a nested object under the name.
        writer.name("passengerNbFilter")
        passengerNbFilterAdapter.toJson(writer, value_!!.passengerNbFilter)

        writer.name("musicConfiguration")
        musicConfigurationAdapter.toJson(writer, value_.musicConfiguration)

        writer.name("kioskConfiguration")
        kioskConfigurationAdapter.toJson(writer, value_.kioskConfiguration)

        writer.name("waitingOption")
        waitingOptionAdapter.toJson(writer, value_.waitingOption)

        writer.name("eventsPoi")
        eventsPoiAdapter.toJson(writer, value_.eventsPoi)
        writer.endObject()
    }
}
