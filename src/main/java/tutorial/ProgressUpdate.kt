/*
 * Returns a copy of the tutorial state with only its progress replaced.
 */
package tutorial

import fr.quarevan.app.ui.module.tutorial.TutorialViewModel.TutorialState

class ProgressUpdate(val progress: Float) : (TutorialState) -> TutorialState {
    override fun invoke(it: TutorialState) = it.copy(
        progress = progress,
    )
}
