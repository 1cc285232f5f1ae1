/*
 * BaseViewModel subclass typed on Unit and AddressListEvent that adds nothing beyond passing
 * logger up.
 */
package app.ui.dialog2

import app.log.Logger
import base.BaseViewModel
import event.AddressListEvent

class TipErrorDialogState (
    logger: Logger,
) : BaseViewModel<Unit, AddressListEvent>(logger) {
}
