package app.data.mapper

import app.supplier.ValueSupplier
import com.google.android.gms.internal.measurement.W5_2
import com.google.android.gms.internal.measurement.Z5_2

class FlagSupplier : ValueSupplier {
    override fun get(): Any? {
        // The cast throws ClassCastException if the held value is not a Z5_2.
        val flags = W5_2.b.get() as Z5_2
        return flags.zzd()
    }
}
