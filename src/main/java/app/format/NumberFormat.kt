/*
 * Extension that formats a Float as text through the given java.text.NumberFormat.
 */
package app.format

import java.text.NumberFormat

fun Float.formatFloat(formatter: NumberFormat): String {
    return formatter.format(this)
}
