/*
 * A single-method interface, so a lambda taking a String and a Boolean can implement it.
 */
package booking.edit.callbacks

fun interface ValueListener {
    fun onValue(value: String, enabled: Boolean)
}
