package data.db.mapper

import app.model.Country
import fr.quarevan.app.data.db.model.CountryOrmLite

internal class CountryDbMapper {
    /**
     * Any null column throws. The stored name becomes the name.
     */
    fun toCountry(dbEntity: CountryOrmLite) = Country(
        code = dbEntity.code!!,
        id = dbEntity.id!!,
        name = dbEntity.name!!,
    )
}
