package app.service

import app.model.CampaignRule
import app.model.SendTime
import app.model.User
import app.model.Vehicle2

interface ReservationService {
    /**
     * address and paymentId are required. comment, campaignRule and reference are nullable.
     */
    suspend fun reserve(user: User, sendTime: SendTime, address: String, comment: String?, campaignRule: CampaignRule?, reference: String?, vehicle: Vehicle2, paymentId: String): BookingState

}
