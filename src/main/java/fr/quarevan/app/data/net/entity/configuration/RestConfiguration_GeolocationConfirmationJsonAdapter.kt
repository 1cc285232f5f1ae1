package fr.quarevan.app.data.net.entity.configuration

import Gb.l_2
import Gb.q_2
import Gb.v_2
import Gb.y_2
import Ib.b_2

class RestConfiguration_GeolocationConfirmationJsonAdapter(moshi: y_2) : l_2<Any>() {
    public override fun toString(): String {
        // 63 = 21 for "GeneratedJsonAdapter(" + 41 for the type name + 1 for ")".
        val builder = StringBuilder(63)
        builder.append("GeneratedJsonAdapter(")
        builder.append("RestConfiguration.GeolocationConfirmation")
        builder.append(')')
        val result = builder.toString()
        return result
    }

    /**
     * The JSON key is "accuracy" while the property is accuracyInMeter; errors name the property
     * first and the key second. The key written below must stay the same.
     */
    private val options: q_2.a_2 = q_2.a_2.a("accuracy")

    private val intAdapter: l_2<Int> = moshi.a(Int::class.javaPrimitiveType!!, emptySet(),
        "accuracyInMeter")

    override fun a(reader: q_2): Any? {
        reader.c()
        var accuracyInMeter: Int? = null
        while (reader.hasNext()) {
            when (reader.m(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.o()
                    reader.p()
                }
                // Null fails here and a missing key fails after the loop, so accuracy is required.
                0 -> accuracyInMeter = intAdapter.a(reader)
                    ?: throw b_2.j("accuracyInMeter", "accuracy", reader)
            }
        }
        reader.e()
        return RestConfiguration.GeolocationConfirmation(accuracyInMeter = accuracyInMeter ?: throw b_2.e(
            "accuracyInMeter", "accuracy", reader))
    }

    override fun c(writer: v_2, value: Any?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        val value_ = value as RestConfiguration.GeolocationConfirmation?
        writer.c()
        writer.h("accuracy")
        intAdapter.c(writer, java.lang.Integer.valueOf(value_!!.accuracyInMeter))
        writer.f()
    }
}
