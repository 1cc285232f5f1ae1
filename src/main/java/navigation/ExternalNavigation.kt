package navigation

/** A move out of the app, to another application. */
sealed class ExternalNavigation {
    /** An e-mail to the account's referent. */
    data class ContactReferent(val email: String, val subject: String, val body: String) : ExternalNavigation()
}
