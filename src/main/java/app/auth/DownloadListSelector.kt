/*
 * Runs DownloadSelectionUtils.select on the state's categories. It yields null when content or
 * categories are null.
 */
package app.auth

import app.state.AppState
import utils.DownloadSelectionUtils

object DownloadListSelector : (AppState) -> Any? {
    override fun invoke(state: AppState): Any? {
        return state.content?.categories?.let { DownloadSelectionUtils.select(it) }
    }
}
