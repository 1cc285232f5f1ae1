package app.booking.navigation;

import android.os.Build;
import android.os.Bundle;

import fr.quarevan.app.ui.module.booking.detail.BookingDetailArgs;

public final class BookingDetailArgsReader {
    public static Object getBookingDetailArgs(Bundle bundle) {
        // The typed getParcelable overload needs API 33. It returns null when "args" is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getParcelable("args", BookingDetailArgs.class);
        }
        return bundle.getParcelable("args");
    }
}
