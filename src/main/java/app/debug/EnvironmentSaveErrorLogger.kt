/*
 * Logs an error through the debug view model's logger when saving the last used environment fails.
 */
package app.debug

import app.error.ErrorResult

class EnvironmentSaveErrorLogger(
    val viewModel: DebugConfigViewModel,
) : Function1<ErrorResult, Unit> {
    override fun invoke(error: ErrorResult) {
        viewModel.logger.errorWithArgs(null, "An error occured during last used environment save : $error")
    }
}
