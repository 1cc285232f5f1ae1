package app.account

import api.ApiRequestExecutor
import api.BasicAuth
import api.of
import app.data.api2.DiscountCodeApi
import app.data.mapper.buildOptionsKey
import app.data.mapper.DiscountCodeMapperKt
import app.model.CampaignRule
import app.model.DiscountCode
import app.model.SendTime
import app.model.User
import app.model.Vehicle2
import app.service.ReservationService
import app.text.ParamFormatter

/**
 * Checks a discount code against the ride it would apply to (GET discountCode/), for the account
 * of [User]: the backend answers with the code's details, or an error when it cannot be used.
 */
class DiscountCodeRepository(
    private val requestExecutor: ApiRequestExecutor,
    private val authorizationHelper: BasicAuth,
    private val discountCodeMapper: DiscountCodeMapperKt,
    private val discountCodeApi: DiscountCodeApi,
) : ReservationService {

    /**
     * The addresses, the vehicle options key and the service level go URL-encoded (the API sends
     * them as they are given); an immediate ride sends no date.
     */
    override suspend fun reserve(
        user: User,
        sendTime: SendTime,
        pickUp: String,
        dropOff: String?,
        campaignRule: CampaignRule?,
        partnerServiceId: String?,
        vehicle: Vehicle2,
        discountCode: String,
    ): DiscountCode {
        val datetime = when (sendTime) {
            SendTime.Immediate -> null
            is SendTime.Later -> sendTime.date.toString()
        }
        val response = requestExecutor.executeOnce(
            discountCodeApi.getDiscountCode(
                auth = authorizationHelper.of(user),
                appKey = user.appKey,
                accountId = user.accountId,
                origin = ParamFormatter.format(pickUp),
                destination = dropOff?.let(ParamFormatter::format),
                datetime = datetime,
                attributes = ParamFormatter.format(vehicle.buildOptionsKey(campaignRule, null)),
                serviceLevelCode = ParamFormatter.format(vehicle.code),
                partnerServiceCode = partnerServiceId,
                discountCode = discountCode,
            ),
        )
        return discountCodeMapper.map(response)
    }
}
