package fr.quarevan.app.data.net.entity.configuration

import Gb.l_2
import Gb.q_2
import Gb.v_2
import Gb.y_2
import Ib.b_2

class RestConfiguration_Feature_WaitingOptionJsonAdapter(moshi: y_2) : l_2<Any>() {
    public override fun toString(): String {
        // 61 = 21 for "GeneratedJsonAdapter(" + 39 for the type name + 1 for ")".
        val builder = StringBuilder(61)
        builder.append("GeneratedJsonAdapter(")
        builder.append("RestConfiguration.Feature.WaitingOption")
        builder.append(')')
        val result = builder.toString()
        return result
    }

    private val options: q_2.a_2 = q_2.a_2.a("isEnabled")

    private val booleanAdapter: l_2<Boolean> = moshi.a(Boolean::class.javaPrimitiveType!!, emptySet(),
        "isEnabled")

    override fun a(reader: q_2): Any? {
        reader.c()
        var isEnabled: Boolean? = null
        while (reader.hasNext()) {
            when (reader.m(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.o()
                    reader.p()
                }
                // A null isEnabled is rejected here; a missing one fails after the loop, so the
                // key is required. A repeated key keeps the last value.
                0 -> isEnabled = booleanAdapter.a(reader)
                    ?: throw b_2.j("isEnabled", "isEnabled", reader)
            }
        }
        reader.e()
        return RestConfiguration.Feature.WaitingOption(isEnabled = isEnabled ?: throw b_2.e("isEnabled",
            "isEnabled", reader))
    }

    override fun c(writer: v_2, value: Any?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        val value_ = value as RestConfiguration.Feature.WaitingOption?
        writer.c()
        writer.h("isEnabled")
        // Boxes the primitive so it fits the adapter's Boolean type parameter.
        booleanAdapter.c(writer, java.lang.Boolean.valueOf(value_!!.isEnabled))
        writer.f()
    }
}
