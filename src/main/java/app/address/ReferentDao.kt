/*
 * Suspending insert, lookup and delete of referent rows, keyed by user id.
 */
package app.address

import app.room.ReferentRoomEntity

interface ReferentDao {
    suspend fun insert(referent: ReferentRoomEntity)
    suspend fun getByUserId(userId: String): ReferentRoomEntity?
    suspend fun deleteByUserId(userId: String)
}
