/*
 * Implements RideSource for tips. Each of the three reads takes the tip block from a fresh
 * CityService.refreshCities() result. updateRide sends a tip amount to the server as XML, using
 * the mapper, executor, API and auth helper held by UserProfileRepository.
 */
package app.partner

import app.account.UserProfileRepository
import app.model.User
import app.service.CityService
import app.service.RideSource
import app.xml.toXmlString
import api.of
import fr.quarevan.app.data.net.entity.user.RestUpdateTipRequest

class TipRepositoryImpl(
    private val configurationRepository: CityService,
    private val tipRemoteDataSource: UserProfileRepository,
) : RideSource {

    /**
     * Returns 0 when the refreshed configuration has no tip block.
     */
    override suspend fun loadRides(): Int =
        configurationRepository.refreshCities().tip?.maxTipAmount ?: 0

    override suspend fun cancelRide(): Int =
        configurationRepository.refreshCities().tip?.defaultTipAmount ?: 0

    override suspend fun updateRide(user: User, amount: Int) {
        val entityMapper = tipRemoteDataSource.entityMapper
        // The amount goes out as a float string, so 5 becomes "5.0".
        val requestCommonMethodTrigger = RestUpdateTipRequest(
            RestUpdateTipRequest.RestTipAmount(
                amount.toFloat().toString()
            )
        )
        val xml = entityMapper.serializer.toXmlString(requestCommonMethodTrigger)

        tipRemoteDataSource.requestExecutor.executeOnce(
            tipRemoteDataSource.userApi.updateTip(
                tipRemoteDataSource.basicAuthXml.of(user),
                user.appKey,
                user.accountId,
                xml,
            ),
        )
    }

    /**
     * Each call triggers its own refreshCities(), and the result is true only when a tip block
     * exists.
     */
    override suspend fun fetchRideHistory(): Boolean =
        configurationRepository.refreshCities().tip != null

}
