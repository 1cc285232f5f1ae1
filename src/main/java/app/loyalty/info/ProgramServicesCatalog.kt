/*
 * Builds, once per instance, four fixed lists of service entries, one per loyalty tier, from
 * string and drawable resource ids. Every entry takes its title and description from the given
 * Resources, and all entries in one list share one icon id. The lists grow by tier: three, five,
 * six and nine entries. Strings are resolved during construction, so they follow the configuration
 * of the Resources passed in, and a later configuration change needs a new instance.
 */
package app.loyalty.info

import android.content.res.Resources
import app.ui.enummap.SwitchMapHolder

/**
 * Construction performs fifty getString lookups: 7 for ivory, 11 for silver, 13 for gold and 19
 * for platinum, since each first entry needs one extra lookup for its format argument.
 */
class ProgramServicesCatalog(
    resources: Resources,
    val programTypeMapper: SwitchMapHolder
) {
    /**
     * The first entry of each list formats its title with one list-specific string argument, while
     * the other titles are plain strings; the entry titled 2132018220 with description 2132018219
     * ends every list.
     */
    @JvmField
    val ivoryServices: List<LoyaltyServiceInfoUiModel> =
        listOf(resources.getString(
            2132018212,
            resources.getString(2132018202)
        ).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232434,
                title,
                resources.getString(2132018210)
            )
        }, resources.getString(2132018225).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232434,
                title,
                resources.getString(2132018222)
            )
        }, resources.getString(2132018220).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232434,
                title,
                resources.getString(2132018219)
            )
        })

    /**
     * Follows the ivory pattern with its own icon id and its own second-entry description, and
     * adds the entries titled 2132018237 and 2132018214, which the ivory list lacks.
     */
    @JvmField
    val silverServices: List<LoyaltyServiceInfoUiModel> =
        listOf(resources.getString(
            2132018212,
            resources.getString(2132018204)
        ).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232442,
                title,
                resources.getString(2132018210)
            )
        }, resources.getString(2132018225).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232442,
                title,
                resources.getString(2132018224)
            )
        }, resources.getString(2132018237).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232442,
                title,
                resources.getString(2132018236)
            )
        }, resources.getString(2132018214).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232442,
                title,
                resources.getString(2132018213)
            )
        }, resources.getString(2132018220).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232442,
                title,
                resources.getString(2132018219)
            )
        })

    /**
     * Extends the silver pattern with one more entry, titled 2132018239, placed before the shared
     * final entry; its second entry shares description 2132018221 with the platinum list.
     */
    @JvmField
    val goldServices: List<LoyaltyServiceInfoUiModel> =
        listOf(resources.getString(
            2132018212,
            resources.getString(2132018201)
        ).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232433,
                title,
                resources.getString(2132018210)
            )
        }, resources.getString(2132018225).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232433,
                title,
                resources.getString(2132018221)
            )
        }, resources.getString(2132018237).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232433,
                title,
                resources.getString(2132018236)
            )
        }, resources.getString(2132018214).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232433,
                title,
                resources.getString(2132018213)
            )
        }, resources.getString(2132018239).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232433,
                title,
                resources.getString(2132018238)
            )
        }, resources.getString(2132018220).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232433,
                title,
                resources.getString(2132018219)
            )
        })

    /**
     * The largest list; unlike the other three, its first entry uses description 2132018211, and
     * the entries titled 2132018231, 2132018216 and 2132018229 appear only here.
     */
    @JvmField
    val platinumServices: List<LoyaltyServiceInfoUiModel> =
        listOf(resources.getString(
            2132018212,
            resources.getString(2132018203)
        ).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232439,
                title,
                resources.getString(2132018211)
            )
        }, resources.getString(2132018225).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232439,
                title,
                resources.getString(2132018221)
            )
        }, resources.getString(2132018237).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232439,
                title,
                resources.getString(2132018236)
            )
        }, resources.getString(2132018214).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232439,
                title,
                resources.getString(2132018213)
            )
        }, resources.getString(2132018239).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232439,
                title,
                resources.getString(2132018238)
            )
        }, resources.getString(2132018231).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232439,
                title,
                resources.getString(2132018230)
            )
        }, resources.getString(2132018216).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232439,
                title,
                resources.getString(2132018215)
            )
        }, resources.getString(2132018229).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232439,
                title,
                resources.getString(2132018228)
            )
        }, resources.getString(2132018220).let { title ->
            LoyaltyServiceInfoUiModel(
                2131232439,
                title,
                resources.getString(2132018219)
            )
        })
}
