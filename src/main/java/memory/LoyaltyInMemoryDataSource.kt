package memory

/**
 * The loyalty state kept for the app's process only: whether the loyalty animation was seen in
 * this session. It starts false and is lost when the process ends.
 */
class LoyaltyInMemoryDataSource {
    @Volatile
    var enabled: Boolean = false
}
