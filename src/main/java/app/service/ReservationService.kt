package app.service

import app.model.CampaignRule
import app.model.DiscountCode
import app.model.SendTime
import app.model.User
import app.model.Vehicle2

/**
 * Discount codes: checks a code against the order it would apply to.
 */
interface ReservationService {
    /**
     * pickUp and discountCode are required. dropOff, campaignRule and partnerServiceId are
     * nullable.
     */
    suspend fun reserve(user: User, sendTime: SendTime, pickUp: String, dropOff: String?, campaignRule: CampaignRule?, partnerServiceId: String?, vehicle: Vehicle2, discountCode: String): DiscountCode

}
