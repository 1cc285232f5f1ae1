package app.booking.navigation;

import android.os.Bundle;

import fr.quarevan.app.ui.module.booking.detail.BookingDetailArgs;

public final class BookingDetailArgsReader {
    public static Object getBookingDetailArgs(Bundle bundle) {
        // This typed getParcelable overload needs API 33. It returns null when "args" is absent.
        return bundle.getParcelable("args", BookingDetailArgs.class);
    }
}
