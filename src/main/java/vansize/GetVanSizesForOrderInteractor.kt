package vansize

import app.model.PaymentTiming
import app.model.Vehicle2
import app.model.flattenVehicles
import app.rules.isAvailable
import app.service.LoginService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import usecase.Outcome

/**
 * The van sizes an order may take: the vans among the default offers
 * available at the order's timing (the catalogue SelectVanUseCase reads), in catalogue order.
 */
class GetVanSizesForOrderInteractor(
    private val serviceLevelRepository: LoginService,
) {

    operator fun invoke(request: PaymentChoiceRequest): Flow<Outcome<PaymentChoiceEvent>> = flow {
        emit(Outcome.Success(PaymentChoiceEvent.Loading))
        val result = runCatching {
            serviceLevelRepository.loginFlow().firstOrNull().orEmpty()
                .filter { it.isDefaultOffer }
                .filter { it.isAvailable(request.timing) }
                .flattenVehicles()
                .filter { it.isVan() }
        }
        emit(
            result.fold(
                { vanSizes -> Outcome.Success(PaymentChoiceEvent.Completed(request.vehicle, vanSizes)) },
                { error -> Outcome.Failure(error) },
            ),
        )
    }

    /** The order's vehicle and payment timing; [priceDetails] asks for the sizes' prices too. */
    data class PaymentChoiceRequest(
        val vehicle: Vehicle2,
        val priceDetails: Boolean,
        val timing: PaymentTiming,
    )

    sealed class PaymentChoiceEvent {
        data object Loading : PaymentChoiceEvent()

        /** The van sizes found for [vehicle]. */
        data class Completed(val vehicle: Vehicle2, val vanSizes: List<Vehicle2>) : PaymentChoiceEvent()
    }
}
