package data.db.mapper

import fr.quarevan.app.data.db.model.CountryOrmLite
import fr.quarevan.app.data.db.model.PartnerOrmLite
import fr.quarevan.app.data.model.Partner

class PartnerDbMapper(private val countryDbMapper: CountryDbMapper,
                      private val cityDbMapper: CityDbMapper) {

    fun toOrmLite(entity: Partner): PartnerOrmLite {
        return PartnerOrmLite(entity.id).apply {
            setCode(entity.code)
            setName(entity.name)
            setUrl(entity.url)
            setDescription(entity.description)
            // A null country leaves the country unset. Otherwise a new CountryOrmLite is built
            // from the country's id, name and code.
            entity.country?.let { country ->
                setCountry(CountryOrmLite(country.countryId).apply {
                    setName(country.countryName)
                    setCode(country.countryCode)
                })
            }
            setLogoUrl(entity.logoUrl)
        }
    }
}
