package app.partner

import app.account.PartnerProvider
import app.service.CityRepository
import app.service.UserAuthRepository
import fr.quarevan.app.data.model.PartnerDescriptionMapper

/** What PartnerDescriptionFactory builds: a partner's description, mapped for the signed-in user. */
class PartnerDescriptionHandler(
    val cityRepository: CityRepository,
    val partner: PartnerProvider,
    val mapper: PartnerDescriptionMapper,
    val userAuthRepository: UserAuthRepository,
)
