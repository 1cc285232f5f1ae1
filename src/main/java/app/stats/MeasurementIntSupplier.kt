/*
 * Supplies an Int by casting the value held in K4_2.b to J4_2 and converting its A() result with
 * toInt.
 */
package app.stats

import com.google.android.gms.internal.measurement.J4_2
import com.google.android.gms.internal.measurement.K4_2
import supplier.ValueSupplier

class MeasurementIntSupplier : ValueSupplier {
    override fun get(): Int {
        return ((K4_2.b.get() as J4_2).A().toInt())
    }
}
