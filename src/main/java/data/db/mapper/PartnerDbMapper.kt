package data.db.mapper

import fr.quarevan.app.data.db.model.CityOrmLite
import fr.quarevan.app.data.db.model.CountryOrmLite
import fr.quarevan.app.data.db.model.PartnerOrmLite
import fr.quarevan.app.data.model.Partner
import fr.quarevan.app.data.model.PartnerService
import java.util.TimeZone

internal class PartnerDbMapper(private val countryDbMapper: CountryDbMapper,
                      private val cityDbMapper: CityDbMapper) {

    fun toOrmLite(entity: Partner): PartnerOrmLite {
        return PartnerOrmLite(entity.id).apply {
            setType(entity.type)
            setName(entity.name)
            setOriginRequired(entity.isOriginRequired)
            setMainCityId(entity.mainCityId)
            // A null country leaves the country unset. Otherwise a new CountryOrmLite is built
            // from the country's id, name and code.
            entity.country?.let { country ->
                setCountry(CountryOrmLite(country.id).apply {
                    setName(country.name)
                    setCode(country.code)
                })
            }
            setTimeZone(entity.timeZone.id)
        }
    }

    /**
     * The partner of a stored row, with the [services] and [cities] read for it. A partner stored
     * without a country has no country; an unknown time zone id reads as GMT, as [TimeZone] does.
     */
    fun toPartner(entity: PartnerOrmLite, services: List<PartnerService>, cities: List<CityOrmLite>) = Partner(
        id = entity.id,
        name = entity.name,
        type = entity.type,
        isOriginRequired = entity.isOriginRequired,
        mainCityId = entity.mainCityId,
        services = services,
        cities = cities.map(cityDbMapper::toCity),
        country = entity.country?.let(countryDbMapper::toCountry),
        timeZone = TimeZone.getTimeZone(entity.timeZone),
    )
}
