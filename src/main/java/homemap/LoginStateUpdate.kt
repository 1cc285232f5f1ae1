package homemap

import app.model.ConnectionState

/**
 * Replaces only loginState and keeps every other field.
 */
class LoginStateUpdate(val loginState: ConnectionState) : (MapViewModel.State) -> MapViewModel.State {
    override fun invoke(state: MapViewModel.State) = state.copy(loginState = loginState)
}
