package parcels

import android.os.Bundle
import android.os.Parcelable

/** The Parcelable under [key] in [bundle], or null; [type] narrows the read where it is given. */
@Suppress("DEPRECATION")
fun readParcelable(bundle: Bundle, key: String, type: Class<out Parcelable>?): Parcelable? =
    if (type != null) bundle.getParcelable(key, type) else bundle.getParcelable(key)
