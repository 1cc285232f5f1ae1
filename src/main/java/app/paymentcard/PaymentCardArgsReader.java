/*
 * Reads the parcelable stored under "NAV_ARGS" in a Bundle as PaymentCardNavArgs.
 */
package app.paymentcard;

import android.os.Bundle;

import fr.quarevan.app.ui.module.paymentcard.PaymentCardNavArgs;

public final class PaymentCardArgsReader {
    public static Object read(Bundle bundle) {
        return bundle.getParcelable("NAV_ARGS", PaymentCardNavArgs.class);
    }
}
