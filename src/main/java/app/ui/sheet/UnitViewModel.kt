/*
 * Specializes BaseViewModel with Unit and AddressListEvent type arguments and adds no members.
 */
package app.ui.sheet

import event.AddressListEvent
import app.log.Logger
import base.BaseViewModel

class UnitViewModel(logger: Logger) :
    BaseViewModel<Unit, AddressListEvent>(logger)
