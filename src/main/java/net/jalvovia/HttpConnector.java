/*
 * Opens a GET connection through FirebasePerfUrlConnection.instrument, connects it and hands it to
 * an HttpConnectionReader. Any IOException leaves unchecked through rethrow.
 */
package net.jalvovia;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpConnector {
    @NonNull
    public static HttpConnectionReader connect() {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(null).openConnection());
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            return new HttpConnectionReader(httpURLConnection);
        } catch (IOException e) {
            // The throw keyword tells the compiler the method ends here, even though rethrow
            // throws first.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call and the cast is erased, so the original
        // exception propagates unchanged.
        throw (T) thrown;
    }
}
