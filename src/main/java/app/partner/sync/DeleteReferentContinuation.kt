/*
 * Deletes the stored referent for the given user id through the referent DAO.
 */
package app.partner.sync

suspend fun ReferentRepository.deleteReferent(userId: String) {
    return database.getReferentDao().deleteByUserId(userId)
}
