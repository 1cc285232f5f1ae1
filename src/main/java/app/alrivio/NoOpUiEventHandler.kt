/*
 * Accepts a UI event and ignores it, for callers that require a handler.
 */
package app.alrivio

import app.ui.dialog.UiEvent

class NoOpUiEventHandler : (UiEvent) -> Unit {
    override fun invoke(event: UiEvent) {
    }
}
