package app.model

/** The call that the user is asked to confirm during a ride: the driver or the assistance. */
enum class CallConfirmationRequest {
    DRIVER,
    ASSISTANCE,
}
