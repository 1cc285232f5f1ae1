/*
 * ConsentListener that ignores consent updates and reports a fixed priority of zero.
 */
package app.logging

import core.ConsentListener
import privacy.ConsentState

@Suppress("FunctionNaming")
internal class NoOpConsentListener : ConsentListener {
    override fun onConsentUpdated(consent: ConsentState) {}

    override fun getPriority(): Int {
        return 0
    }
}
