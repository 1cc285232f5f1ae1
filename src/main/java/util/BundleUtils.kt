package util

import android.os.Bundle
import android.os.Parcelable
import app.util.getParcelableCompat

/** Reads from a fragment result's bundle. */
object BundleUtils {
    /** The Parcelable under [key] (of [clazz], or any Parcelable when null), or null. */
    @JvmStatic
    fun getParcelable(bundle: Bundle, key: String, clazz: Class<out Parcelable>?): Parcelable? =
        getParcelableCompat(bundle, key, clazz)
}
