package app.data.mapper

import app.flags.ValueProvider
import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.K4_2

class FlagProvider() : ValueProvider {

    override fun value(): Any {
        val flags = K4_2.b.get() as J4_2
        return flags.c()
    }

    /**
     * The Int argument is ignored; this behaves exactly like the no-argument constructor.
     */
    constructor(ignored: Int) : this()
}
