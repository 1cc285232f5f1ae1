package permission

/** The answer to the location permission request. */
sealed class LocationPermissionStatus {
    data object Granted : LocationPermissionStatus()

    /** Refused; [canAskAgain] while the system still shows the request (no "don't ask again"). */
    data class Denied(val canAskAgain: Boolean) : LocationPermissionStatus()
}
