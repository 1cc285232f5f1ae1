package ui.licenses

import app.base.BaseViewModel
import app.events.AddressListEvent
import app.log.Logger

/**
 * Adds nothing beyond BaseViewModel; the logger is only passed through.
 */
class WarningAnalytics(logger: Logger) : BaseViewModel<Unit, AddressListEvent>(logger)
