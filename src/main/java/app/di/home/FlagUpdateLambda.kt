package app.di.home

import app.di.home.HomeAction.LocationRequestConfig
import app.util.requireValue
import location.LocationSource

class FlagUpdateLambda(
    private val config: LocationRequestConfig,
    private val action: BookingsAction,
) {
    suspend operator fun invoke() {
        // The state is read only after the use case has returned
        val isAvailable: Boolean = action.useCase(LocationSource.Options.Radius(config.radius)).requireValue()
        // The copy keeps every other state field, and publishState runs only after the new flag is
        // assigned.
        action.state = action.state.copy(
            isAvailable = isAvailable,
        )
        action.publishState()
    }
}
