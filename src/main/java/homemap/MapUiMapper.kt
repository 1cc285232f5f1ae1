package homemap

import android.content.res.Resources
import fr.quarevan.app.R
import login.LoginState
import domain.G7ConnectEnabledUseCase

/** Turns the home map's connect state into what the toggle and its dialogs show. */
class MapUiMapper(val resources: Resources) {

    /** Activated when signed in, with location on and granted, and the offer open here. */
    fun map(state: MapViewModel.State, isPermissionGranted: Boolean): MapViewState =
        MapViewState(
            isActivated = state.loginState is LoginState.LoggedIn &&
                isPermissionGranted &&
                state.isLocationEnabled &&
                state.isG7ConnectEnabledResponse is G7ConnectEnabledUseCase.Response.Connected,
        )

    /** The connect screen's restricted access, with the dialog that tells why. */
    fun map(error: G7ConnectEnabledUseCase.Response.Error): access.AccessUiModel.Restricted =
        access.AccessUiModel.Restricted(mapError(error))

    fun mapError(error: G7ConnectEnabledUseCase.Response.Error): MapViewState.Dialog =
        MapViewState.Dialog(
            message = resources.getString(
                when (error.reason) {
                    G7ConnectEnabledUseCase.Reason.NOT_SIGNED_IN -> R.string.connect_not_signed_in
                    G7ConnectEnabledUseCase.Reason.NOT_ALLOWED -> R.string.connect_not_allowed
                    G7ConnectEnabledUseCase.Reason.NO_LOCATION -> R.string.connect_no_location
                },
            ),
            moreInfo = null,
            button = resources.getString(2132017993),
        )
}
