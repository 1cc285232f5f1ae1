package app.data.mapper

import app.flags.ValueProvider
import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.K4_2

class IntFlagProvider : ValueProvider {

    /**
     * The value is returned boxed as Any, so callers must cast it to Int.
     */
    override fun value(): Any {
        val flags = K4_2.b.get() as J4_2
        return flags.zzj().toInt()
    }
}
