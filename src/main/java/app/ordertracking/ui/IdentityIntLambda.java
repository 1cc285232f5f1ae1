/*
 * Returns its argument cast to Integer, so a non-Integer argument throws and null comes back as
 * null.
 */
package app.ordertracking.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityIntLambda implements Function1 {

    @Override
    public final Object invoke(Object object) {
        Integer value = (Integer) object;
        return value;
    }
}
