/*
 * Declares suspend operations to store and prune peak rows, plus a Flow observing them.
 */
package app.address

import app.room.PeakRoomEntity as PeakEntity
import kotlinx.coroutines.flow.Flow

interface PeakDao {


    suspend fun insertPeaks(ids: ArrayList<PeakEntity>)


    suspend fun insertPeaksAsync(ids: ArrayList<String>)

    fun peaksFlow(): Flow<ArrayList<PeakEntity>>


}
