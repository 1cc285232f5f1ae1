/*
 * Keeps one consent value and a list of callbacks. Writes and callback changes are serialized on
 * this object's lock, while reads go straight to the volatile field.
 */
package privacy.consent

import consent.ConsentCallback
import consent.ConsentState
import java.util.LinkedList

/**
 * Stateful implementation of [ConsentManager].
 */
class StatefulConsentManager : ConsentManager {

    private val callbacks: MutableList<ConsentCallback?> = LinkedList()

    @Volatile
    private var consent: ConsentState = ConsentState.PENDING

    /**
     * Callbacks run in the order they were added, on the calling thread, while the lock is held.
     * Setting the current value again notifies nobody: going from PENDING to GRANTED reports
     * (PENDING, GRANTED) once, and a second GRANTED is ignored.
     */
    override fun setConsent(consent: ConsentState) {

        synchronized(this) {

            if (consent == this.consent) return

            val previous = this.consent
            this.consent = consent

            val iterator = callbacks.iterator()
            while (iterator.hasNext()) {
                val callback = iterator.next()
                callback!!.onConsentChanged(previous, consent)
            }
        }
    }

    override fun getConsent(): ConsentState = consent

    /**
     * Remove all registered callbacks.
     *
     *
     * Can be called from any thread.
     *
     *
     * Registered callbacks are reset and not notified.
     */
    override fun reset() {
        synchronized(this) {
            callbacks.clear()
        }
    }

    override fun addCallback(callback: ConsentCallback) {
        synchronized(this) {
            callbacks.add(callback)
        }
    }
}
