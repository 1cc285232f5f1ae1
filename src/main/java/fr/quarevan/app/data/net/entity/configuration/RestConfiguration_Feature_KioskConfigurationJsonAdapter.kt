package fr.quarevan.app.data.net.entity.configuration

import Gb.l_2
import Gb.q_2
import Gb.v_2
import Gb.y_2
import Ib.b_2

class RestConfiguration_Feature_KioskConfigurationJsonAdapter(moshi: y_2) : l_2<Any>() {
    public override fun toString(): String {
        // 66 = 21 for "GeneratedJsonAdapter(" + 44 for the type name + 1 for ")".
        val builder = StringBuilder(66)
        builder.append("GeneratedJsonAdapter(")
        builder.append("RestConfiguration.Feature.KioskConfiguration")
        builder.append(')')
        val result = builder.toString()
        return result
    }

    /**
     * Index 0 is isEnabled and 1 is isNew; the when branches below depend on this order.
     */
    private val options: q_2.a_2 = q_2.a_2.a("isEnabled", "isNew")

    /**
     * This single adapter reads and writes both isEnabled and isNew.
     */
    private val booleanAdapter: l_2<Boolean> = moshi.a(Boolean::class.javaPrimitiveType!!, emptySet(),
        "isEnabled")

    override fun a(reader: q_2): Any? {
        reader.c()
        var isEnabled: Boolean? = null
        var isNew: Boolean? = null
        while (reader.hasNext()) {
            when (reader.m(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.o()
                    reader.p()
                }
                0 -> isEnabled = booleanAdapter.a(reader)
                    ?: throw b_2.j("isEnabled", "isEnabled", reader)
                // A repeated key overwrites the earlier value; null fails here, absence fails
                // after the loop.
                1 -> isNew = booleanAdapter.a(reader)
                    ?: throw b_2.j("isNew", "isNew", reader)
            }
        }
        reader.e()
        return RestConfiguration.Feature.KioskConfiguration(
            isEnabled = isEnabled ?: throw b_2.e("isEnabled", "isEnabled", reader),
            isNew = isNew ?: throw b_2.e("isNew", "isNew", reader)
        )
    }

    override fun c(writer: v_2, value: Any?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        val value_ = value as RestConfiguration.Feature.KioskConfiguration?
        writer.c()
        writer.h("isEnabled")
        // Both keys are always written, isEnabled first, whatever order they were read in.
        booleanAdapter.c(writer, java.lang.Boolean.valueOf(value_!!.isEnabled))

        writer.h("isNew")
        booleanAdapter.c(writer, java.lang.Boolean.valueOf(value_.isNew))
        writer.f()
    }
}
