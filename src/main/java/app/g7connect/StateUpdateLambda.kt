/*
 * Reducer that overwrites eight fields of the view model's state with the values captured at
 * construction and leaves the other fields unchanged.
 */
package app.g7connect

import flags.FeatureFlag
import fr.quarevan.app.ui.module.g7connect.G7ConnectViewModel
import app.model.PaymentSelection
import app.model.Referent
import app.model.TicketLabel
import app.model.User
import app.model.Version
import java.util.UUID

class StateUpdateLambda(
    val uuid: UUID,
    val user: User,
    val paymentSelection: PaymentSelection,
    val creditCardDetails: PaymentSelection.CreditCardDetails,
    val version: Version,
    val referent: Referent,
    val featureFlag: FeatureFlag.Value?,
    val ticketLabel: TicketLabel,
) : (G7ConnectViewModel.State) -> G7ConnectViewModel.State {

    override fun invoke(state: G7ConnectViewModel.State): G7ConnectViewModel.State {
        // A missing flag value counts as disabled: a null featureFlag gives featureEnabled false,
        // and only a present value with enabled true turns it on.
        val featureEnabled = featureFlag?.enabled ?: false
        return state.copy(
            uuid = uuid,
            user = user,
            paymentSelection = paymentSelection,
            creditCardDetails = creditCardDetails,
            version = version,
            referent = referent,
            featureEnabled = featureEnabled,
            ticketLabel = ticketLabel,
        )
    }
}
