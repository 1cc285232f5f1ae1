package consent

/**
 * The consent option a [privacy.consent.ConsentManager] holds: pending until one is set.
 */
enum class ConsentState {
    GRANTED,
    PENDING
}
