package app.util

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The Parcelable stored under [key] in [bundle] (of [clazz], or any Parcelable when null), or null. */
fun getParcelableCompat(bundle: Bundle, key: String, clazz: Class<out Parcelable>?): Parcelable? =
    BundleCompat.getParcelable(bundle, key, clazz ?: Parcelable::class.java)
