package consent

/**
 * Told by a [privacy.consent.ConsentManager] when its consent option changes.
 */
fun interface ConsentCallback {
    fun onConsentChanged(previous: ConsentState, current: ConsentState)
}
