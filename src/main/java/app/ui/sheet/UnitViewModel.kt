package app.ui.sheet

import address.AddressListEvent
import app.log.Logger
import presentation.BaseViewModel

/**
 * Declares no members of its own; all behaviour comes from BaseViewModel with these type
 * arguments.
 */
class UnitViewModel(logger: Logger) :
    BaseViewModel<Unit, AddressListEvent>(logger)
