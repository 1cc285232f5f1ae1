/*
 * Converts a referent into its database entity keyed by the user id, then inserts it through the
 * referent DAO.
 */
package app.partner.sync

import app.model.Referent

suspend fun ReferentRepository.saveReferent(userId: String, referent: Referent) {
    val referentEntity = mapper.toReferentRoomEntity(
        userId = userId,
        referent = referent
    )

    database.getReferentDao().insert(referentEntity)
}
