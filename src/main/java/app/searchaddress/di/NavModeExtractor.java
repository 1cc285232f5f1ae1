/*
 * Reads the SearchMode stored under EXTRA_MODE from a Bundle, typed as Serializable. It yields
 * null if the key is absent or holds another class.
 */
package app.searchaddress.di;

import android.os.Bundle;

import java.io.Serializable;

public final class NavModeExtractor {

    public static Serializable getNavMode(Bundle bundle) {
        return bundle.getSerializable("EXTRA_MODE", SearchMode.class);
    }
}
