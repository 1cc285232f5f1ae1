package app.text

import java.net.URLEncoder

/**
 * Query values that the API declares already encoded (the pick-up and drop-off, the vehicle key,
 * the options) are URL-encoded here, in UTF-8.
 */
object ParamFormatter {

    fun format(value: String): String = URLEncoder.encode(value, "utf-8")
}
