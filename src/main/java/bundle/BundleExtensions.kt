package bundle

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * The [Parcelable] stored under [key]; throws [IllegalStateException] when the bundle holds none,
 * with [lazyMessage]'s text when given.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableOrThrow(key: String, noinline lazyMessage: (() -> Any?)?): T =
    BundleCompat.getParcelable(this, key, T::class.java)
        ?: throw IllegalStateException(lazyMessage?.invoke()?.toString() ?: "No argument \"$key\" in the bundle.")
