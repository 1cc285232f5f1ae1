/*
 * Looks up a user's stored referent and maps it to the model, returning null when none is stored.
 */
package app.partner.sync

import app.model.Referent

suspend fun ReferentRepository.getReferent(userId: String): Referent? {
    return database.getReferentDao().getByUserId(userId)?.run {
        mapper.toEntity(this)
    }
}
