/*
 * Suspend block that sends the edited passenger name and phone to the cart through runRequest on
 * the view model's cartUseCase. The scope argument is never used.
 */
package dalritro

import app.cart.CartUseCase
import cart.runRequest
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroViewModel
import kotlinx.coroutines.CoroutineScope
import app.model.Cart
import app.ui.passenger.EditPassengerInfoResult

class DispatchRecapActionLambda(
    private val state: EditPassengerInfoResult,
    private val viewModel: DalriTroViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A present phone is formatted with libphonenumber to E.164 (a plus sign, the country code
        // and digits only), and a null phone stays null.
        viewModel.cartUseCase.runRequest(CartUseCase.Request.UpdatePassengerInformationRequest(
            passengerInfo = Cart.Passenger.PassengerInfo(
                name = state.name,
                phone = state.phone?.let { com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance().format(it, com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.E164) },
            ),
        ))
    }
}
