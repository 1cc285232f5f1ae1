package app.consent

import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener

/** Hears the consent SDK's status change and runs [onConsentChanged] then. */
class ConsentEventListener(private val onConsentChanged: () -> Unit) : EventListener() {

    override fun consentChanged(event: ConsentChangedEvent) {
        onConsentChanged()
    }
}
