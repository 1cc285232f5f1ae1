package fr.quarevan.app.ui.module.ordertracking

import ordertracking.ui.MapCameraFitCallback

class OrderTrackingStateHandler(private val fragment: OrderTrackingFragment) :
    Function1<PaymentCardAuthenticationPage.Target, Unit> {
    override fun invoke(event: PaymentCardAuthenticationPage.Target) {
        render(event)
    }

    private fun render(event: PaymentCardAuthenticationPage.Target) {
        // binding is lateinit, so rendering before it is assigned throws
        // UninitializedPropertyAccessException.
        with(fragment.binding) {
            mapView.a(MapCameraFitCallback(event))
        }
    }
}
