/*
 * Reads a Parcelable from a Bundle, using the typed getParcelable overload on API 33 and later and
 * the untyped one on older versions.
 */
package app.data.bundle;

import android.os.Build;
import android.os.Bundle;

public final class BundleCompat
{
    public static Object getParcelableCompat(String key, Bundle bundle)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            return bundle.getParcelable(key, Object.class);
        }
        return bundle.getParcelable(key);
    }
}
