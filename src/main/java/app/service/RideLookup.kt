package app.service

interface RideLookup {
    /**
     * Both lookups take an Int id and give back nothing.
     */
    suspend fun findDriver(id: Int)
    suspend fun findRide(id: Int)

}
