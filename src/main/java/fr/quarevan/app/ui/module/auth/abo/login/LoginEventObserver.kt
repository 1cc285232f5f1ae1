/*
 * Re-runs the refresh use case, passing its outcome to the sync success or failure handler.
 */
package fr.quarevan.app.ui.module.auth.abo.login

import app.login.SyncFailureHandler
import app.login.SyncSuccessHandler

internal suspend fun LoginViewModel.LoginEventObserver() {

	refreshUseCase.execute(Unit).fold(
		SyncSuccessHandler(this),
		SyncFailureHandler(this),
	)
}
