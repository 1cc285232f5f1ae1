/*
 * Replaces only loginState in a state copy, keeping every other field.
 */
package homemap

import login.LoginState

class LoginStateUpdate(val loginState: LoginState) : (MapViewModel.State) -> MapViewModel.State {
    override fun invoke(state: MapViewModel.State) = state.copy(loginState = loginState)
}
