package booking

import android.os.Bundle
import androidx.core.os.BundleCompat

/** Reads [BookingArgs] from a fragment's arguments through the typed getter of API 33. */
object BookingArgsCompat {
    fun read(bundle: Bundle): BookingArgs? = BundleCompat.getParcelable(bundle, "NAV_ARGS", BookingArgs::class.java)
}
