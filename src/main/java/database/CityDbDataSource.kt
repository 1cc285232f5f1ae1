package database

import dao.CityDao
import data.db.mapper.CityDbMapper
import fr.quarevan.app.data.model.City
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * The cities of the partners, as the partner sync stored them in the legacy database.
 */
internal class CityDbDataSource(
    private val cityDao: CityDao,
    private val cityDbMapper: CityDbMapper,
    private val ioCoroutineContext: CoroutineContext,
) {

    /** The stored city with exactly this name; null when none has it. */
    suspend fun searchCity(name: String): City? = withContext(ioCoroutineContext) {
        cityDao.dao.queryForEq(COLUMN_NAME, name)
            .firstOrNull()
            ?.let(cityDbMapper::toCity)
    }

    private companion object {
        const val COLUMN_NAME = "name"
    }
}
