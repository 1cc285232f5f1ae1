package app.di.providers4

/** The location permission request of the launch. */
object LocationPermission {
    /** The user's answer: whether the permission was granted. */
    data class Result(val granted: Boolean)
}
