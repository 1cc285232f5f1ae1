/*
 * Holds a passenger's name and an optional phone number.
 */
package app.model

data class Passenger(
    val name: String,
    val phone: String?,
)
