/*
 * Pairs a recoverable user with the current user's id, which may be null.
 */
package app.sync

import app.model.User

data class SynchronizationDataStateErrorDialogParam(
    val recoverableUser: User,
    val currentUserId: String?
)
