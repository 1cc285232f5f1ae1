package app.servicelevel2

import app.error.ApiException
import app.model.PaymentTiming
import app.model.ServiceLevel2 as ServiceLevel
import app.model.Vehicle2 as Vehicle
import app.model.flattenVehicles
import app.rules.isAvailable

object ServiceLevelSelector {
    // A seat count of one or less accepts the first vehicle; otherwise it must fit the vehicle's seat range.
    @JvmStatic
    fun selectServiceLevel(serviceLevels: List<ServiceLevel>, seats: Int, paymentTiming: PaymentTiming?): Vehicle =
        serviceLevels.filter { it.isDefaultOffer && it.isAvailable(paymentTiming) }
            .flattenVehicles()
            .firstOrNull { seats <= 1 || seats in (it.minPassengerCount ?: 0)..(it.maxPassengerCount ?: 0) }
            ?: throw ApiException("No service levels")
}
