package app.di.poi

import android.net.Uri

/**
 * A banner on home: its [text] on a [color] background, an optional [badge], and the link [uri]
 * it opens when [clickable].
 */
data class HomeParams(
    val text: String,
    val contentDescription: String?,
    val color: Int?,
    val badge: String?,
    val clickable: Boolean,
    val uri: Uri?,
) {

    /** What home's screens post to the home orchestrator (HomeStateOrchestratorViewModel.post). */
    sealed class HomeStateOrchestratorState {
        sealed class Action : HomeStateOrchestratorState() {
            /** Back to putting the order together. */
            data object Reset : Action()
        }
    }
}
