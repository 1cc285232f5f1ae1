/*
 * Turns a CampaignRule into its OptionOrmLite row by copying the text fields and storing the
 * excluded POI types as one string of database codes.
 */
package data.db.mapper

import app.model.CampaignRule
import fr.quarevan.app.data.db.model.OptionOrmLite
import tws.StringDelimitedListMapper

class OptionDbMapper(private val poiTypeDbMapper: PoiTypeDbMapper,
                     private val twsStringDelimitedListMapper: StringDelimitedListMapper) {

    fun toOrmLite(option: CampaignRule): OptionOrmLite {
        // POI types without a database code are left out of the stored list
        val poiTypeCodes = option.excludedPoiTypes.map {
            poiTypeDbMapper.toDbCode(it)
        }.filterNotNull()
        return OptionOrmLite(option.id).apply {
            setLabel(option.label)
            setDescription(option.description)
            setCode(option.tag)
            setValue(option.value)
            // Codes are joined with semicolons in the order of excludedPoiTypes; for example,
            // airport and event types become "A;E".
            setPoiTypes(poiTypeCodes.joinToString(separator = ";"))
        }
    }
}
