/*
 * Maps ride options and loyalty card levels to display names read from Resources. Both functions
 * return null for values that have no name.
 */
package app.resources2

import android.content.res.Resources
import app.model.CivilityType
import app.model.RideOption
import fr.quarevan.app.R

class LevelLabelMapper(val resources: Resources) {


        /**
         * The when covers every RideOption with no else branch, so adding an enum value breaks
         * compilation until that value is handled here.
         */
        fun levelLabel(level: RideOption) = when (level) {


            // TAXI and CLASSIC have no label, which is why the inferred result type is String?.
            // The other four options each map to one string.
            RideOption.TAXI -> null
            RideOption.CLASSIC -> null
            RideOption.BREAK -> resources.getString(R.string.product_level_label_break)
            RideOption.BUSINESS -> resources.getString(R.string.product_level_label_herity)
            RideOption.FAMILY -> resources.getString(R.string.product_level_label_family)
            RideOption.VAN -> resources.getString(R.string.product_level_label_grand_familiale)
        }

        /** The name of a loyalty card level; null for no level or an unknown one. */
        fun levelLabel(level: CivilityType): String? = when (level) {
            CivilityType.IVORY -> resources.getString(R.string.loyalty_services_info_level_ivory)
            CivilityType.SILVER -> resources.getString(R.string.loyalty_services_info_level_silver)
            CivilityType.GOLD -> resources.getString(R.string.loyalty_services_info_level_gold)
            CivilityType.PLATINUM -> resources.getString(R.string.loyalty_services_info_level_platinum)
            // NONE and ERROR share one branch, and both give null.
            CivilityType.NONE, CivilityType.ERROR -> null
        }
}
