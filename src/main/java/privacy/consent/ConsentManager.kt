package privacy.consent

import consent.ConsentCallback
import consent.ConsentState

/**
 * Manages the consent state.
 *
 *
 * Callbacks are notified on state changes. When a new callback is added, it is not notified of the
 * current state.
 *
 */
interface ConsentManager {

    /**
     * Set the consent option.
     *
     *
     * Can be called from any thread.
     *
     * @param consent Consent option.
     */
    fun setConsent(consent: ConsentState)

    /**
     * Return the consent option set.
     *
     *
     * Can be called from any thread.
     *
     * @return Consent option.
     */
    fun getConsent(): ConsentState

    /**
     * Remove all registered callbacks.
     *
     *
     * Can be called from any thread.
     *
     *
     * Registered callbacks are reset and not notified.
     */
    fun reset()

    /**
     * Add an event callback.
     *
     *
     * Callbacks are notified on state changes. When a new callback is added, it is not notified of the
     * current state.
     *
     *
     * Can be called from any thread.
     *
     * @param callback Callback.
     */
    fun addCallback(callback: ConsentCallback)
}
