/*
 * Runs one of four callbacks chosen by kind. Kind 0 loads the passenger's stored name and phone
 * into the edit state. Kind 1 reports location permission status to a DradaDexFragment's view
 * model. Kind 2 routes the splash screen after a logout check. Any other kind copies a text layout
 * value into a Compose Boolean state. Only kind 0 returns a new state; the others return Unit
 * after acting on their target.
 */
package app.ui.passenger

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import brand.AppBrand
import app.error.ApiErrors
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexEvent
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment
import fr.quarevan.app.ui.module.launch.splash.SplashState
import fr.quarevan.app.ui.module.launch.splash.SplashViewModel
import app.logout.LogoutUseCase
import kotlinx.coroutines.launch
import permission.PermissionState

/** Several lambda bodies in one class; [kind] selects the body to run. */
class PermissionAndSplashHandler(private val target: Any, private val kind: Int) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?): Any? {
        return when (kind) {
0 -> {
    // Name and phone both come from the view model's stored passenger info and replace whatever
    // the state held.
    val passengerInfo = (target as EditPassengerInfoViewModel).passengerInfo
    (p1 as EditPassengerInfoViewModel.State).copy(userName = passengerInfo.name, phone = passengerInfo.phone)
}
1 -> {
    val fragment = target as DradaDexFragment
    val viewModel = fragment.viewModel
    // checkSelfPermission returns 0 for a granted permission, so the check below needs both
    // results to be 0.
    val fineLocation = ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION")
    val coarseLocation = ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION")
    // Granted only when both location permissions are granted
    val permissionState = if (fineLocation == 0 && coarseLocation == 0) {
        PermissionState.Granted
    } else if (!fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")
        && !fragment.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")
    ) {
        // Neither permission asks for a rationale, so the denial carries false; if either one
        // does, the denial carries true.
        PermissionState.Denied(false)
    } else {
        PermissionState.Denied(true)
    }
    viewModel.onEvent(DradaDexEvent.LocationPermissionResult(permissionState))
    Unit
}
2 -> {
    val a_ = p1 as LogoutUseCase.LogoutResult
    val splash = target as SplashViewModel
    when (a_) {
        is LogoutUseCase.LogoutResult.ConnectedUser -> {
            splash.metricsFacade.log("Previously connected user.", null)
            // The earlier initialization job is cancelled first, so two finishInitialization runs
            // do not overlap.
            splash.appInitializationJob?.cancel()

            // The new job is kept on the view model so that a later ConnectedUser result can
            // cancel it.
            splash.appInitializationJob = splash.viewModelScope.launch {
                splash.finishInitialization()
            }
            Unit
        }
        is LogoutUseCase.LogoutResult.FallbackUser -> {
            splash.metricsFacade.log("Newly connected user.", null)
            // The second argument is true only for the GP brand, and no external id is passed for
            // a new user.
            val newUserOptions = SplashState.LoginOptions.Profile(
                a_.ids,
                splash.brand == AppBrand.GP,
                null,
                a_.userProfile
            )

            splash.maybeLoginOptions.value = newUserOptions
            Unit
        }
        is LogoutUseCase.LogoutResult.NoUserFound -> {
            splash.metricsFacade.log("No user found", null)

            val s = a_.error
            // Login options come from the error: a non-blank user id for an invalid credit card, a
            // non-empty id list for an invalid user, and null for every other failure.
            val maybeLoginOptions = when (s) {
                is ApiErrors.Failure.CreditCardInvalidException -> {
                    val userId = s.userId
                    if (userId != null && !userId.isBlank()) {
                        SplashState.LoginOptions.UserId(userId)
                    } else null
                }
                is ApiErrors.Failure.UserInvalidException -> {
                    val userProfile = a_.ids
                    if (userProfile.isNotEmpty()) {
                        SplashState.LoginOptions.Profile(
                            userProfile,
                            splash.brand == AppBrand.GP,
                            s.userExternalId,
                            null
                        )
                    } else null
                }
                is ApiErrors.Failure.NoInternetOrServerError,
                is ApiErrors.Failure.OtherError,
                is ApiErrors.Failure.KycCheckException,
                -> null
            }

            // With no usable options, the login flow starts instead of showing choices.
            if (maybeLoginOptions != null) {
                splash.maybeLoginOptions.value = maybeLoginOptions
            } else {
                splash.startLoginSubGraph()
            }
            Unit
        }
    }
}
else -> {
    (target as MutableState<Boolean>).value = (p1 as TextLayoutResult).d()
    Unit
}
        }
    }
}
