package location

import app.model.Coordinates

/** An address picked in the address search: its name and where it stands. */
data class Address(
    val name: String,
    val location: Coordinates,
)
