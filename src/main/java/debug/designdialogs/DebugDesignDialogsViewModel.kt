/*
 * View model for the debug dialogs screen, adding nothing to its base class.
 */
package debug.designdialogs

import app.log.Logger
import event.AddressListEvent
import base.BaseViewModel

class DebugDesignDialogsViewModel(
    logger: Logger
) : BaseViewModel<Unit, AddressListEvent>(logger)
