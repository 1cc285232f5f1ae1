package fr.quarevan.app.ui.module.launch.splash

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.partner.WarningInterstitialRepository
import app.log.Logger
import app.login.MainNavigation
import app.error.ApiErrors
import app.logout.LogoutUseCase
import base.BaseViewModel
import brand.AppBrand
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.launch.interstitial.InterstitialNavigation
import fr.quarevan.app.ui.module.main.MainScreenArguments
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import fr.quarevan.app.ui.base.deeplink.DeepLink
import kotlinx.coroutines.launch

/**
 * Chooses the first screen once the splash may go on ([SplashAction.Proceed]): the last user is
 * signed in again silently ([LogoutUseCase]); then the home screen, the login options
 * ([maybeLoginOptions]) or the login screen; a warning interstitial that is due
 * ([WarningInterstitialRepository]) shows first, and goes on to that screen once closed.
 */
class SplashViewModel(
    val metricsFacade: Logger,
    private val logoutUseCase: LogoutUseCase,
    val brand: AppBrand,
    private val warningInterstitialRepository: WarningInterstitialRepository,
    /** The deep link the app was opened with, if any (AppsFlyer's), handed on to home. */
    private val deepLink: StateFlow<DeepLink?> = MutableStateFlow(null),
) : BaseViewModel<SplashAction, Nothing>(metricsFacade) {

    /** The running choice of the first screen; a new [SplashAction.Proceed] restarts it. */
    var appInitializationJob: Job? = null

    /** The accounts to sign in again, once the silent login asks for them. */
    val maybeLoginOptions = MutableStateFlow<SplashState.LoginOptions?>(null)

    /** The blocking error shown while the server cannot be reached; null when none is. */
    val blockingError = MutableStateFlow<SplashState.BlockingError?>(null)

    /** How many times the user retried after the blocking error. */
    private var retryCount = 0

    fun onAction(action: SplashAction) {
        when (action) {
            SplashAction.Retry -> {
                retryCount++
                blockingError.value = null
                onAction(SplashAction.Proceed)
            }
            SplashAction.Proceed -> {
                appInitializationJob?.cancel()
                appInitializationJob = viewModelScope.launch { loginSilently() }
            }
        }
    }

    private suspend fun loginSilently() {
        logoutUseCase.execute(Unit).fold(
            onSuccess = ::onSilentLogin,
            onError = { error ->
                // No stored user: the user signs in. The server could not be reached: the
                // blocking error, to retry or call.
                metricsFacade.log("No user found: ${error.message}")
                if (error is ApiErrors.NetworkException || error is ApiErrors.ServerErrorException) {
                    blockingError.value = SplashState.BlockingError((error as? ApiErrors.ServerErrorException)?.code, retryCount)
                } else startLoginSubGraph()
            },
        )
    }

    private fun onSilentLogin(result: LogoutUseCase.LogoutResult) {
        when (result) {
            is LogoutUseCase.LogoutResult.ConnectedUser -> {
                metricsFacade.log("Previously connected user.")
                finishInitialization()
            }
            is LogoutUseCase.LogoutResult.FallbackUser -> {
                metricsFacade.log("Newly connected user.")
                maybeLoginOptions.value = SplashState.LoginOptions.Profile(
                    result.disconnectedUserLogins,
                    brand == AppBrand.GP,
                    null,
                    result.user,
                )
            }
            is LogoutUseCase.LogoutResult.NoUserFound -> {
                metricsFacade.log("No user found")
                // The refused account's id, when the server named one, is the error's data value.
                val error = result.error
                val loginOptions = when (error) {
                    is ApiErrors.ApiError.CreditCardInvalidException ->
                        error.dataValue?.takeIf { it.isNotBlank() }?.let { SplashState.LoginOptions.UserId(it) }
                    is ApiErrors.ApiError.UserInvalidException ->
                        result.disconnectedUserLogins.takeIf { it.isNotEmpty() }?.let {
                            SplashState.LoginOptions.Profile(it, brand == AppBrand.GP, error.dataValue, null)
                        }
                    else -> null
                }
                if (loginOptions != null) {
                    maybeLoginOptions.value = loginOptions
                } else {
                    startLoginSubGraph()
                }
            }
        }
    }

    /** Goes on to the home screen of the signed-in user. */
    fun finishInitialization() {
        navigateAfterInterstitial(MainNavigation(MainScreenArguments(deepLink.value)))
    }

    /** Goes on to the login screen. */
    fun startLoginSubGraph() {
        navigateAfterInterstitial(ActionOnlyNavDirections(R.id.action_splash_to_login))
    }

    /** Goes on to [next], through the warning interstitial when one is due. */
    private fun navigateAfterInterstitial(next: NavDirections) {
        viewModelScope.launch {
            val interstitial = warningInterstitialRepository.getInterstitialToDisplay()
            navigate(if (interstitial != null) InterstitialNavigation(next) else next)
        }
    }
}
