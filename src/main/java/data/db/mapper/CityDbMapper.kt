/*
 * Builds a city from a stored row, mapping its country through the country mapper; any null
 * column, the country included, throws.
 */
package data.db.mapper

import fr.quarevan.app.data.db.model.CityOrmLite
import fr.quarevan.app.data.model.City

internal class CityDbMapper(private val countryDbMapper: CountryDbMapper) {
    fun toCity(dbEntity: CityOrmLite) = City(
        id = dbEntity.id!!,
        name = dbEntity.name!!,
        country = countryDbMapper.toCountry(
            requireNotNull(dbEntity.country)
        ),
        latitude = dbEntity.latitude!!,
        longitude = dbEntity.longitude!!,
    )
}
