package app.model

/** A taxi ordered in front of the user by its cab code (a hail match), as the connect screen fills it. */
data class ConnectOrder(
    val user: User,
    val connectionId: String,
    val taxiCode: String,
    val location: Coordinates?,
    val phoneNumber: String?,
    val isAccessServiceLevel: Boolean,
    val creditCardId: String?,
    val isNightCab: Boolean,
    val termsOfUseVersion: String?,
    val reference: String?,
)
