package consent

import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HidePreferencesEvent

/** Hears the consent SDK close its preferences screen and runs [onHideDidomiScreen] then. */
class DidomiEventListener(private val onHideDidomiScreen: () -> Unit) : EventListener() {

    override fun hidePreferences(event: HidePreferencesEvent) {
        onHideDidomiScreen()
    }
}

/** Builds the screens' consent listeners (a class of its own so the graph can hand it in). */
class DidomiEventListenerFactory {
    fun create(onHideDidomiScreen: () -> Unit): DidomiEventListener = DidomiEventListener(onHideDidomiScreen)
}
