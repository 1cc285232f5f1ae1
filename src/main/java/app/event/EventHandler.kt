package app.event

import event.AddressListEvent

/**
 * Handles an event that a screen's view model sends to its screen.
 */
fun interface EventHandler {
    fun handle(event: AddressListEvent)
}
