/*
 * Binds BaseViewModel to Unit and AddressListEvent, adding no members.
 */
package app.di.switching

import event.AddressListEvent
import app.log.Logger
import base.BaseViewModel

class PreOrderViewModel(logger: Logger) : BaseViewModel<Unit, AddressListEvent>(logger) {}
