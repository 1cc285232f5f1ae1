package app.kiosk.button

import app.log.Logger
import base.BaseViewModel
import event.AddressListEvent

/**
 * The credits screen's view model: it holds no state of its own; the screen moves on through
 * [navigate] (to the open-source licences).
 */
class CreditsViewModel(logger: Logger) : BaseViewModel<Unit, AddressListEvent>(logger)
