/*
 * Ignores every write and callback and always reports GRANTED, so callers behave as if consent
 * were given.
 */
package privacy.consent

import consent.ConsentCallback
import consent.ConsentState

class NoOpConsentManager : ConsentManager {
    override fun setConsent(consent: ConsentState) {}
    override fun getConsent(): ConsentState = ConsentState.GRANTED
    override fun reset() {}
    override fun addCallback(callback: ConsentCallback) {}
}
