/*
 * View model with Unit and AddressListEvent as its BaseViewModel type arguments. It passes the
 * logger on.
 */
package app.stopwatch

import event.AddressListEvent
import app.log.Logger
import base.BaseViewModel

class ActionViewModel(
    logger: Logger
) : BaseViewModel<Unit, AddressListEvent>(logger)
