/*
 * Sends its fixed query string once into the view model's action channel.
 */
package homemap2

import fr.quarevan.app.ui.module.home.map.HomeMapViewModel

class SearchEmitter(
    private val viewModel: HomeMapViewModel,
    private val query: String
) {

    suspend fun run() {
        viewModel.actionChannel.emit(query)
    }
}
