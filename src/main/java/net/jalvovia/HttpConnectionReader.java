/*
 * Wraps an HttpURLConnection so a caller can pull a readable failure report and then release the
 * connection. readErrorBody returns null on a 2xx status; otherwise it returns the URL, the status
 * and the error body as text. close disconnects, and because the class is Closeable,
 * try-with-resources can ensure that.
 */
package net.jalvovia;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import y3.f_2;

public final class HttpConnectionReader implements Closeable {

    @NonNull
    public final HttpURLConnection connection;

    public HttpConnectionReader(@NonNull HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    public final String readErrorBody() {
        HttpURLConnection httpURLConnection = this.connection;
        boolean successful = false;
        try {
            // Integer division groups the status: 204 / 100 is 2 and counts as success, while 404
            // / 100 is 4. If the status can't be read, successful stays false and the error path
            // runs.
            successful = httpURLConnection.getResponseCode() / 100 == 2;
        } catch (IOException ignored) {
        }
        if (!successful) {
            try {
                StringBuilder message = new StringBuilder();
                // The status is read again here; if that throws, the outer catch returns the
                // exception's message instead.
                message.append("Unable to fetch ").append(httpURLConnection.getURL()).append(". Failed with ").append(httpURLConnection.getResponseCode()).append("\n");
                InputStream errorStream = httpURLConnection.getErrorStream();
                if (errorStream == null) {
                    return message.toString();
                }
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
                StringBuilder body = new StringBuilder();
                while (true) {
                    // readLine strips each line terminator and a '\n' is appended, so a non-empty
                    // body always ends with a newline.
                    try {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        body.append(readLine);
                        body.append('\n');
                    } catch (Throwable throwable) {
                        try {
                            bufferedReader.close();
                        } catch (Exception ignored) {
                        }
                        throw throwable;
                    }
                }
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
                return message.append(body.toString()).toString();
            } catch (IOException e) {
                f_2.c("get error failed ", e);
                return e.getMessage();
            }
        }
        return null;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.connection.disconnect();
    }
}
