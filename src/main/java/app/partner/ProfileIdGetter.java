/*
 * Returns the id field of a ProfileConfig. Other argument types throw ClassCastException.
 */
package app.partner;

import app.config.ProfileConfig;
import kotlin.jvm.functions.Function1;

public final class ProfileIdGetter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((ProfileConfig) obj).id;
    }
}
