package app.service

interface RideLookup {
    /**
     * Both lookups take an Int id. Only findRide wraps its result in ServiceState.
     */
    suspend fun findDriver(id: Int): RideResult
    suspend fun findRide(id: Int): ServiceState<VehicleStatus>

}
