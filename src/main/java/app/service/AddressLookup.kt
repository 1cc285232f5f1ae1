package app.service

interface AddressLookup {
    /**
     * Whether the warning pop-up with this id was already shown; findPlace marks it as shown.
     */
    suspend fun findAddress(id: Int): Boolean
    suspend fun findPlace(id: Int)

}
