package referent

/** Maps the account's referent for the screens that show it (the support screen takes it). */
class ReferentUiMapper {

    /** The e-mail to the referent: the account in the subject, the user's name in the body. */
    data class ReferentUiModel(val subject: String, val body: String)

    fun map(email: String, user: app.model.User): ReferentUiModel =
        ReferentUiModel(subject = user.displayName ?: user.id, body = user.name ?: "")
}
