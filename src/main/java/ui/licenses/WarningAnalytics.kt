package ui.licenses

import base.BaseViewModel
import event.AddressListEvent
import app.log.Logger

/**
 * Uses BaseViewModel with Unit and AddressListEvent type arguments, passing the logger through and
 * adding nothing.
 */
class WarningAnalytics(logger: Logger) : BaseViewModel<Unit, AddressListEvent>(logger)
