package data.db.mapper

import fr.quarevan.app.data.db.model.CityOrmLite
import fr.quarevan.app.data.db.model.PartnerOrmLite
import fr.quarevan.app.data.db.model.PartnerServiceOrmLite
import fr.quarevan.app.data.db.model.ScheduleRestrictionOrmLite
import fr.quarevan.app.data.db.model.UserPartnerServiceOrmLite
import fr.quarevan.app.data.db.model.VehicleOrmLite
import fr.quarevan.app.data.model.Partner

/**
 * Bundles the partner mapper and the partner service mapper into one dependency: it reads a
 * user's stored links to partner services back as that user's partners.
 */
internal class PartnerDbMappers(
    val partnerDbMapper: PartnerDbMapper,
    val partnerServiceDbMapper: ScheduleVehicleDbMappers
) {

    /**
     * One partner per partner of [links], in the order of their first link, each with only the
     * services the user is linked to (once each); a link without a partner or a service is
     * skipped. The restrictions, vehicles and cities are read through the given functions.
     */
    fun toPartners(
        links: List<UserPartnerServiceOrmLite>,
        scheduleRestrictionsOf: (PartnerServiceOrmLite) -> List<ScheduleRestrictionOrmLite>,
        vehiclesOf: (PartnerServiceOrmLite) -> List<VehicleOrmLite>,
        citiesOf: (PartnerOrmLite) -> List<CityOrmLite>,
    ): List<Partner> =
        links
            .filter { it.partner != null && it.partnerService != null }
            .groupBy { it.partner.id }
            .values
            .map { partnerLinks ->
                val partner = partnerLinks.first().partner
                val services = partnerLinks
                    .map { it.partnerService }
                    .distinctBy { it.id }
                    .map { service ->
                        partnerServiceDbMapper.toPartnerService(service, scheduleRestrictionsOf(service), vehiclesOf(service))
                    }
                partnerDbMapper.toPartner(partner, services, citiesOf(partner))
            }
}
