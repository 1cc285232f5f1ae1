package bundle

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * The Parcelable stored under [key] in [bundle] (of [clazz], or any Parcelable when null); throws
 * IllegalArgumentException when there is none.
 */
fun getParcelableOrThrow(bundle: Bundle, key: String, clazz: Class<out Parcelable>?): Parcelable =
    requireNotNull(BundleCompat.getParcelable(bundle, key, clazz ?: Parcelable::class.java)) { "No $key in the arguments" }
