package app.partner.sync

import app.data.mapper.BookingMapper
import app.data.mapper.PoiTypeMapper
import app.db.syncItems
import app.error.ApiException
import app.model.CampaignRule
import dao.OptionAvailabilityDao
import dao.OptionDao
import data.db.mapper.AvailabilityDbMapper
import data.db.mapper.OptionDbMapper
import fr.quarevan.app.data.db.model.OptionAvailabilityOrmLite
import fr.quarevan.app.data.db.model.OptionOrmLite

/**
 * The ride options of the service-level catalogue, kept in the legacy ORMLite database (tables
 * OPTION and OPTION_AVAILABILITY). The DAO calls block: call them off the main thread.
 */
class OptionRepository(
    private val optionDao: OptionDao,
    private val optionAvailabilityDao: OptionAvailabilityDao,
    private val optionDbMapper: OptionDbMapper,
    private val optionMapper: BookingMapper,
    private val availabilityMapper: AvailabilityDbMapper,
) {

    /**
     * The stored options, each with the booking kinds stored for it; empty when none is stored.
     * The POI type codes come back from the ";"-delimited column; the price is not stored.
     */
    fun getOptions(): List<CampaignRule> =
        optionDao.dao.queryForAll().orEmpty().map { row ->
            CampaignRule(
                id = row.id,
                label = row.label.orEmpty(),
                tag = row.code,
                description = row.description,
                price = null,
                excludedPoiTypes = optionMapper.twsStringDelimitedListMapper
                    .map(row.poiTypes)
                    // The stored codes are the backend's ("A", "G", "D", "E").
                    .map { PoiTypeMapper.toPoiType(it) },
                excludedBookingTypes = optionAvailabilityDao.dao.queryForEq("first_id", row).orEmpty()
                    .mapNotNull { link -> availabilityMapper.toAvailability(link.availability) },
                value = row.value,
            )
        }

    /**
     * Replaces the stored options with [options] (options no longer listed are deleted), with
     * their booking kinds. Throws [ApiException] when the rows cannot be written.
     */
    fun saveOptions(options: List<CampaignRule>) {
        val rows = options.map { optionDbMapper.toOrmLite(it) }
        val links = options.zip(rows).flatMap { (option, row) ->
            option.excludedBookingTypes.map { OptionAvailabilityOrmLite(row, AvailabilityDbMapper.toAvailabilityOrmLite(it)) }
        }
        if (!optionDao.syncItems(rows)) throw ApiException.forEntity(OptionOrmLite::class.java, "ALL")
        if (!optionAvailabilityDao.syncItems(links)) throw ApiException.forEntity(OptionAvailabilityOrmLite::class.java, "ALL")
    }
}
