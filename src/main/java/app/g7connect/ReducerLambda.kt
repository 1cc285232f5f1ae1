/*
 * Dispatches by id between a profile-result handler, an event unwrapper and a reload trigger.
 */
package app.g7connect

import event.Event
import fr.quarevan.app.ui.module.g7connect.G7ConnectViewModel
import fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesAction
import fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesFragment
import profile.Profile.ProfileResult

// One class for several lambdas; `id` selects which one runs.
class ReducerLambda(
    val target: Any?,
    val id: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                val result = value as ProfileResult
                val viewModel = target as G7ConnectViewModel
                // Updates two fields of the state from the result, then maps the whole state
                // through uiMapper and publishes it on stateFlow; publishing after the write is
                // what lets observers see the new values.
                viewModel.state = viewModel.state.copy(
                    paymentSelection = result.firstName,
                    creditCardDetails = result.lastName,
                )
                val uiState = viewModel.uiMapper.map(viewModel.state)
                viewModel.stateFlow.value = uiState
                return Unit
            }
            1 -> {
                // Branch 1 consumes the event's content; a null content skips the callback held in
                // target, which must be a one-argument function.
                val content = (value as Event<*>).consume()
                if (content != null) {
                    (target as (Any?) -> Any?).invoke(content)
                }
                return Unit
            }
            else -> {
                (target as FavoriteAddressesFragment).viewModel.handleAction(FavoriteAddressesAction.Reload)
                return Unit
            }
        }
    }
}
