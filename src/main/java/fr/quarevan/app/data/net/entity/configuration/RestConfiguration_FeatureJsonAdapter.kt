package fr.quarevan.app.data.net.entity.configuration

import Gb.l_2
import Gb.q_2
import Gb.v_2
import Gb.y_2
import Ib.b_2

class RestConfiguration_FeatureJsonAdapter(moshi: y_2) : l_2<Any>() {
    public override fun toString(): String {
        // Capacity 47 is the exact result length: 21 for "GeneratedJsonAdapter(", 25 for the type
        // name, 1 for ")".
        val builder = StringBuilder(47)
        builder.append("GeneratedJsonAdapter(")
        builder.append("RestConfiguration.Feature")
        builder.append(')')
        val result = builder.toString()
        return result
    }

    /**
     * Each name's position is the number the when in a() matches on (0 is passengerNbFilter, 4 is
     * eventsPoi), so reordering or inserting names means renumbering those branches.
     */
    private val options: q_2.a_2 = q_2.a_2.a("passengerNbFilter", "musicConfiguration", "kioskConfiguration",
            "waitingOption", "eventsPoi")

    private val passengerNbFilterAdapter: l_2<RestConfiguration.Feature.PassengerNbFilter> =
        moshi.a(RestConfiguration.Feature.PassengerNbFilter::class.java, emptySet(), "passengerNbFilter")

    private val musicConfigurationAdapter: l_2<RestConfiguration.Feature.MusicConfiguration> =
        moshi.a(RestConfiguration.Feature.MusicConfiguration::class.java, emptySet(), "musicConfiguration")

    private val kioskConfigurationAdapter: l_2<RestConfiguration.Feature.KioskConfiguration> =
        moshi.a(RestConfiguration.Feature.KioskConfiguration::class.java, emptySet(), "kioskConfiguration")

    private val waitingOptionAdapter: l_2<RestConfiguration.Feature.WaitingOption> =
        moshi.a(RestConfiguration.Feature.WaitingOption::class.java, emptySet(), "waitingOption")

    private val eventsPoiAdapter: l_2<RestConfiguration.Feature.EventsPoi> =
        moshi.a(RestConfiguration.Feature.EventsPoi::class.java, emptySet(), "eventsPoi")

    override fun a(reader: q_2): Any? {
        reader.c()
        var passengerNbFilter: RestConfiguration.Feature.PassengerNbFilter? = null
        var musicConfiguration: RestConfiguration.Feature.MusicConfiguration? = null
        var kioskConfiguration: RestConfiguration.Feature.KioskConfiguration? = null
        var waitingOption: RestConfiguration.Feature.WaitingOption? = null
        var eventsPoi: RestConfiguration.Feature.EventsPoi? = null
        // Keys may come in any order; a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.m(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.o()
                    reader.p()
                }
                // A key present with a null value fails here at once.
                0 -> passengerNbFilter = passengerNbFilterAdapter.a(reader)
                    ?: throw b_2.j("passengerNbFilter", "passengerNbFilter", reader)
                1 -> musicConfiguration = musicConfigurationAdapter.a(reader)
                    ?: throw b_2.j("musicConfiguration", "musicConfiguration", reader)
                2 -> kioskConfiguration = kioskConfigurationAdapter.a(reader)
                    ?: throw b_2.j("kioskConfiguration", "kioskConfiguration", reader)
                3 -> waitingOption = waitingOptionAdapter.a(reader)
                    ?: throw b_2.j("waitingOption", "waitingOption", reader)
                4 -> eventsPoi = eventsPoiAdapter.a(reader)
                    ?: throw b_2.j("eventsPoi", "eventsPoi", reader)
            }
        }
        reader.e()
        // All five fields are required; a key never seen fails here instead.
        return RestConfiguration.Feature(
            passengerNbFilter = passengerNbFilter ?: throw b_2.e("passengerNbFilter", "passengerNbFilter",
                reader),
            musicConfiguration = musicConfiguration ?: throw b_2.e("musicConfiguration", "musicConfiguration",
                reader),
            kioskConfiguration = kioskConfiguration ?: throw b_2.e("kioskConfiguration", "kioskConfiguration",
                reader),
            waitingOption = waitingOption ?: throw b_2.e("waitingOption", "waitingOption", reader),
            eventsPoi = eventsPoi ?: throw b_2.e("eventsPoi", "eventsPoi", reader)
        )
    }

    override fun c(writer: v_2, value: Any?) {
        // A null Feature is refused rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Any other type fails at this cast; the !! below cannot throw after the null check.
        val value_ = value as RestConfiguration.Feature?
        writer.c()
        // All five keys are always written, in this fixed order.
        writer.h("passengerNbFilter")
        passengerNbFilterAdapter.c(writer, value_!!.passengerNbFilter)

        writer.h("musicConfiguration")
        musicConfigurationAdapter.c(writer, value_.musicConfiguration)

        writer.h("kioskConfiguration")
        kioskConfigurationAdapter.c(writer, value_.kioskConfiguration)

        writer.h("waitingOption")
        waitingOptionAdapter.c(writer, value_.waitingOption)

        writer.h("eventsPoi")
        eventsPoiAdapter.c(writer, value_.eventsPoi)
        writer.f()
    }
}
