/*
 * Asks for the van sizes open to one vehicle, with payment timing set to later and price details
 * left out. Each successful event then goes to OnBookingStateLambda for the same vehicle.
 */
package fr.quarevan.app.ui.module.booking.edit

import app.model.PaymentTiming
import app.model.Vehicle2
import usecase.collectResult
import vansize.GetVanSizesForOrderInteractor

private class LaterPaymentLambda(
    private val viewModel: BrilaNoViewModel,
    private val vehicle: Vehicle2
) {

    suspend operator fun invoke() {
        val resultFlow =
            viewModel.getVanSizesForOrderInteractor(
                GetVanSizesForOrderInteractor.PaymentChoiceRequest(
                    vehicle = vehicle,
                    priceDetails = false,
                    timing = PaymentTiming.LATER
                )
            )
        collectResult(resultFlow, OnBookingStateLambda(viewModel, vehicle))
    }
}
