/*
 * Builds a displayable Vehicle2 for one partner and forwards ETA requests, implementing
 * TripScheduler. Both overridden methods first read the current user from the auth repository's
 * state flow. loadTrip looks the partner up among those returned by the city repository. It maps
 * the first vehicle of the partner's first service, or a placeholder when there is none, then sets
 * price and button texts chosen by the user's verification. scheduleTrip hands its arguments and
 * the user unchanged to fetchEtas.
 */
package app.partner

import app.account.AroundRemoteDataSource
import app.model.Coordinates
import app.model.BookingInfo
import app.model.CampaignRule
import app.model.EtaStatus
import app.model.User
import app.model.Vehicle2
import app.service.CityRepository
import app.service.TripScheduler
import app.service.UserAuthRepository
import fr.quarevan.app.R
import fr.quarevan.app.data.model.Partner
import fr.quarevan.app.data.model.PartnerDescriptionMapper
import fr.quarevan.app.data.model.matchesId
import data.flow.collectState
import java.time.ZonedDateTime

class PartnerRepositoryImpl(
    private val partnerRepository: CityRepository,
    private val remoteTaxi: AroundRemoteDataSource,
    private val partnerDescriptionMapper: PartnerDescriptionMapper,
    private val userRepository: UserAuthRepository,
) : TripScheduler {

    override suspend fun loadTrip(
        id: String,
    ): Vehicle2 {
        val user = userRepository.userStateFlow().collectState()
        val partner = findPartner(id, user)

        val service = partner.services?.firstOrNull()
        val vehicle = service?.vehicles?.firstOrNull()

        // A placeholder is used when the partner has no services, an empty services list or no
        // vehicle in its first service; its markerId and partnerId are both the partner's id.
        var offer = if (vehicle == null) Vehicle2(
            markerId = partner.id,
            name = partner.name.orEmpty(),
            partnerId = partner.id,
            plate = "*2",
            model = "",
            tags = emptyList(),
            seats = 0,
            year = 0,
            writeAllToDb = true,
            isLoadingSurcharge = true,
        ) else with(vehicle) {
            Vehicle2(
                markerId = this.key,
                name = partner.name.orEmpty(),
                partnerId = partner.id,
                plate = plate.orEmpty(),
                model = model.orEmpty(),
                tags = emptyList(),
                seats = seats,
                year = year,
                writeAllToDb = true,
                isLoadingSurcharge = true,
            )
        }

        val r = partnerDescriptionMapper.resources

        // Either check is enough: a user who is not verified but has a profile still gets the scan
        // texts.
        val isVerified = user.isVerified() || user.hasProfile()
        val priceText = if (isVerified) r.getString(R.string.partner_tap_scan_to_display_the_price) else r.getString(R.string.partner_your_account_is_not_verified)
        val buttonText = if (isVerified) r.getString(R.string.partner_tap_to_scan_the_code) else r.getString(R.string.partner_verify_your_account)
        // copy keeps every other field, and the button text also serves as the label's content
        // description.
        offer = offer.copy(
            markerIcon = priceText,
            surcharge = Vehicle2.Label(
                text = buttonText,
                contentDescription = buttonText,
            ),
        )
        return offer
    }

    override suspend fun scheduleTrip(
        list: List<Vehicle2>,
        coordinates: Coordinates,
        campaignRule: CampaignRule?,
        bookingInfo: BookingInfo?,
        protoId: ZonedDateTime?,
    ): Map<Vehicle2, EtaStatus> {
        val user = userRepository.userStateFlow().collectState()
        return remoteTaxi.fetchEtas(
            user,
            list,
            coordinates,
            campaignRule,
            bookingInfo,
            protoId,
        )
    }

    /**
     * Takes the first partner matching id; if none matches, first throws NoSuchElementException,
     * which then propagates out of loadTrip.
     */
    suspend fun findPartner(id: String, user: User): Partner =
        partnerRepository.updateCity(
            user = user,
        ).first { partner -> partner.matchesId(id) }
}
