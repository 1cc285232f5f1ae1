package visibility

import app.log.Logger
import usecase.UseCase

/**
 * Flips the visibility it holds, hidden at first, and gives the new one
 * (fr.quarevan.app.ui.module.ordertracking.visibilityToggle puts it into the tracking state).
 */
class ToggleUseCase(logger: Logger) : UseCase<Unit, ToggleUseCase.ToggleResult>(logger) {

    data class ToggleResult(val visible: Boolean)

    private var visible = false

    override suspend fun run(request: Unit): ToggleResult {
        visible = !visible
        return ToggleResult(visible)
    }
}
