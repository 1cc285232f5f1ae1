/*
 * Pulls the TipNavArgs parcelable stored under "args" out of a Bundle; a missing key yields null.
 */
package renrenor;

import android.os.Bundle;

import fr.quarevan.app.ui.module.tip.TipNavArgs;

public final class TipNavArgsReader {
    public static Object readNavArgs(Bundle bundle) {
        return bundle.getParcelable("args", TipNavArgs.class);
    }
}
