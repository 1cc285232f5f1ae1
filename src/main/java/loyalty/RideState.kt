package loyalty

import app.model.CivilityType
import fr.quarevan.app.R

/** The loyalty levels as the menu names them; the two hidden ones have no name. */
object RideState {
    val firstHiddenLevel = CivilityType.NONE
    val secondHiddenLevel = CivilityType.ERROR

    val levelNameResIds: Map<CivilityType, Int> = mapOf(
        CivilityType.IVORY to R.string.loyalty_services_info_level_ivory,
        CivilityType.SILVER to R.string.loyalty_services_info_level_silver,
        CivilityType.GOLD to R.string.loyalty_services_info_level_gold,
        CivilityType.PLATINUM to R.string.loyalty_services_info_level_platinum,
    )
}
