package app.address

import entity.PeakEntity

interface PeakDao {


    suspend fun insertPeaks(ids: ArrayList<PeakEntity>)


    /**
     * The implementation deletes every peak whose id is not in ids.
     */
    suspend fun insertPeaksAsync(ids: ArrayList<String>)

    fun peaksFlow(): Ck.Y_2<*>


}
