package app.di.switching

import events.AddressListEvent
import app.log.Logger
import presentation.BaseViewModel

/**
 * Has no state or logic of its own beyond BaseViewModel.
 */
class PreOrderViewModel(logger: Logger) : BaseViewModel<Unit, AddressListEvent>(logger) {}
