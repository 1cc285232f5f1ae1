/*
 * Watches the login view model's state and navigates to the main screen whenever a state is signed
 * in with a valid form.
 */
package fr.quarevan.app.ui.module.auth.abo.login

import fr.quarevan.app.ui.module.main.MainScreenArguments
import kotlinx.coroutines.flow.FlowCollector
import app.login.MainNavigation

internal class NavigationFlowCollector(private val viewModel: LoginViewModel) {
	class MainNavigationCollector(private val viewModel: LoginViewModel) : FlowCollector<LoginViewModel.LoginState> {
		override suspend fun emit(value: LoginViewModel.LoginState) {
			// A form login has a null source until SavedCredential, so navigation waits for the
			// save attempt.
			if (
				 value.loggedIn
				 && value.formValid
				 && value.credentialSource != null
			 ) {
				val nav = MainNavigation(MainScreenArguments())
				viewModel.navigate(
					directions = nav,
					extras = null,
				)
			}
		}
	}
	suspend fun collect(): Nothing {
		viewModel.state.collect(MainNavigationCollector(viewModel))
	}
}
