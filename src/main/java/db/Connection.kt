/*
 * Opens POST requests with shared headers and two-minute timeouts, then checks the response code
 * before handing the connection on. getConnection chains getBaseConnection and isResponseCodeValid
 * and turns any failure into null. getJsonFromInputStream reads a response body into text. A 403
 * response also empties the shared request executor and discards it.
 */
@file:JvmName("Connection")

package db

import app.auth2.ThreadPoolManager as RequestExecutor
import app.auth2.AuthConfig as Session

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Locale

import javax.net.ssl.SSLHandshakeException

fun getBaseConnection(body: String?, url: URL): HttpURLConnection? {
    var connection: HttpURLConnection? = null
    try {
        connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection?
            ?: return null
        connection.requestMethod = "POST"
        // Both timeouts are in milliseconds, so 120000 ms is two minutes.
        connection.connectTimeout = 120000
        connection.readTimeout = 120000
        // The token header is added only when a client key is set.
        if (Session.clientKey != "") {
            connection.setRequestProperty("Token", Session.clientKey)
        }
        connection.setRequestProperty(
            "Accept-Language",
            Locale.getDefault().language + "-" + Locale.getDefault().country
        )
        if (body != null) {
            // use closes the stream even when the write fails, and any exception then disconnects
            // and returns null.
            connection.outputStream.use { outputStream ->
                outputStream.write(body.toByteArray(StandardCharsets.UTF_8))
                outputStream.flush()
            }
        }
        return connection
    } catch (e: Exception) {
        connection?.disconnect()
        return null
    }
}

fun getConnection(body: String?, url: URL): HttpURLConnection? {
    try {
        val connection = getBaseConnection(body, url) ?: return null
        // Reading the response code sends the request. Exceptions other than the handshake one are
        // caught here and become null.
        return isResponseCodeValid(connection)
    } catch (e: Exception) {
        return null
    }
}

fun getJsonFromInputStream(stream: BufferedInputStream): String? {
    try {
        val reader = BufferedReader(InputStreamReader(stream))
        val builder = StringBuilder()
        var line = reader.readLine()
        while (line != null) {
            builder.append(line)
            // Every line, the last included, is followed by a newline, so lines a and b give
            // "a\nb\n".
            builder.append('\n')
            line = reader.readLine()
        }
        return builder.toString()
    } catch (e: IOException) {
        return null
    }
}

@Throws(IOException::class)
fun isResponseCodeValid(connection: HttpURLConnection): HttpURLConnection? {
    try {
        if (connection.responseCode != 403) {
            return connection
        }
        connection.disconnect()
        // A rejected token drops all queued requests and the executor.
        val requestExecutor = RequestExecutor.getInstance()
        requestExecutor.executor?.queue?.clear()
        requestExecutor.executor = null
        return null
    } catch (e: SSLHandshakeException) {
        return null
    }
}
