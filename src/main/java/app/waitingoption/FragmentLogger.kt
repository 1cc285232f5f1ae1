package app.waitingoption

import app.log.Logger
import base.BaseViewModel

/**
 * The view model of the waiting option's details screen: the screen only shows the
 * details and closes, so this one holds nothing beyond the base view model's logger.
 */
class FragmentLogger(logger: Logger) : BaseViewModel<Unit, Nothing>(logger)
