/*
 * Acts as a function from Vehicle2 to a key string. It builds the vehicle's options key from the
 * stored rule and booking info, then lets TaxiMapper combine them.
 */
package app.data.mapper

import app.model.BookingInfo
import app.model.CampaignRule
import app.model.Vehicle2

class PoiResultFunction(
    private val mapper: TaxiMapper,
    private val context: CampaignRule,
    private val policy: BookingInfo,
): (Vehicle2) -> String {
    override fun invoke(from: Vehicle2): String {
        val options = from.buildOptionsKey(context, policy)
        return mapper.buildVehicleKey(from, options)
    }
}
