package fr.quarevan.app.ui.module.launch.splash

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.log.Logger
import app.login.MainNavigation
import app.util.requireValue
import base.BaseViewModel
import brand.AppBrand
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.main.MainScreenArguments
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import login.LoginState
import login.RequireLoginStateFlowInteractor

/**
 * Chooses the first screen once the splash may go on ([SplashAction.Proceed]): the home screen
 * when a user is signed in, the login screen otherwise.
 */
class SplashViewModel(
    val metricsFacade: Logger,
    private val requireLoginStateFlowInteractor: RequireLoginStateFlowInteractor,
    val brand: AppBrand,
) : BaseViewModel<SplashAction, Nothing>(metricsFacade) {

    /** The running choice of the first screen; a new [SplashAction.Proceed] restarts it. */
    var appInitializationJob: Job? = null

    fun onAction(action: SplashAction) {
        when (action) {
            SplashAction.Proceed -> {
                appInitializationJob?.cancel()
                appInitializationJob = viewModelScope.launch { chooseFirstScreen() }
            }
        }
    }

    private suspend fun chooseFirstScreen() {
        // Waits until the stored session has been read.
        val loginState = requireLoginStateFlowInteractor.execute(Unit).requireValue()
            .first { it !is LoginState.Pending }
        when (loginState) {
            is LoginState.LoggedIn -> {
                metricsFacade.log("Previously connected user.")
                finishInitialization()
            }
            else -> {
                metricsFacade.log("No user found")
                startLoginSubGraph()
            }
        }
    }

    /** Goes on to the home screen of the signed-in user. */
    fun finishInitialization() {
        navigate(MainNavigation(MainScreenArguments()))
    }

    /** Goes on to the login screen. */
    fun startLoginSubGraph() {
        navigate(ActionOnlyNavDirections(R.id.action_splash_to_login))
    }
}
