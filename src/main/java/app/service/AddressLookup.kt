package app.service

interface AddressLookup {
    /**
     * Both lookups return WarningPopupState rather than an address or place value.
     */
    suspend fun findAddress(id: Int): WarningPopupState
    suspend fun findPlace(id: Int): WarningPopupState

}
