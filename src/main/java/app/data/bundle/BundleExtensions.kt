package app.data.bundle

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Missing or null values always throw; defaultValue only supplies the message and is invoked only
 * in that case.
 */
fun Bundle.getParcelableOrThrow(
    key: String,
    defaultValue: (() -> Any)?,
): Parcelable = if (defaultValue == null) {
    (if (Build.VERSION.SDK_INT >= 33) getParcelable(key, Parcelable::class.java) else getParcelable<Parcelable>(key)) // will throw if null
        ?: throw IllegalArgumentException("Required value was null.")
} else {
    (if (Build.VERSION.SDK_INT >= 33) getParcelable(key, Parcelable::class.java) else getParcelable<Parcelable>(key)) // try to get info from bundle
        ?: throw IllegalArgumentException(defaultValue.invoke().toString()) // or throw with info from [defaultValue]
}
