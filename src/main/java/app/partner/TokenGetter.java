/*
 * Returns getResourcesTz() of a Configuration2.LastUpdate. Other argument types throw
 * ClassCastException.
 */
package app.partner;

import app.config.Configuration2;
import kotlin.jvm.functions.Function1;

public final class TokenGetter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((Configuration2.LastUpdate) obj).getResourcesTz();
    }
}
