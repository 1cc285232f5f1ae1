/*
 * Builds the model for the loyalty-status screen. It walks a fixed list of keys, merges keys that
 * share a display string, gives each remaining entry the thresholds of its first key, and uses the
 * user's category to pick the entry shown first. The map function reads only the companion tables,
 * so its result depends on the order of categoryKeys and on both maps holding the same keys.
 */
package app.loyalty

import fr.quarevan.app.R
import android.net.Uri

class LoyaltyStatusMapper {
    companion object {
        /**
         * This order sets both the displayed order and which key's thresholds stand for a shared
         * label.
         */
        val categoryKeys: List<String> = listOf(
            "CA", "CAP", "SP", "EV", "SVC-PRI", "SVC-ECO-PRI", "SVC", "SVC-ECO",
        )
        val categoryNameResIds: Map<String, Int> = mapOf(
            "CA" to R.string.loyalty_status_category_ca,
            "CAP" to R.string.loyalty_status_category_ca,
            "SP" to R.string.loyalty_status_category_sp,
            "EV" to R.string.loyalty_status_category_ev,
            "SVC-PRI" to R.string.loyalty_status_category_ev,
            "SVC-ECO-PRI" to R.string.loyalty_status_category_ev,
            "SVC" to R.string.loyalty_status_category_svc,
            "SVC-ECO" to R.string.loyalty_status_category_svc,
        )
        /**
         * In every entry the tiers rise from silver to gold to platinum, and keys that share a
         * label here also share identical values.
         */
        val categoryThresholds: Map<String, LoyaltyStatusThresholds> = mapOf(
            "CA" to LoyaltyStatusThresholds(
                silver = 4,
                gold = 15,
                platinum = 40,
            ),
            "CAP" to LoyaltyStatusThresholds(
                silver = 4,
                gold = 15,
                platinum = 40,
            ),
            "SP" to LoyaltyStatusThresholds(
                silver = 6,
                gold = 20,
                platinum = 50,
            ),
            "EV" to LoyaltyStatusThresholds(
                silver = 8,
                gold = 25,
                platinum = 60,
            ),
            "SVC-PRI" to LoyaltyStatusThresholds(
                silver = 8,
                gold = 25,
                platinum = 60,
            ),
            "SVC-ECO-PRI" to LoyaltyStatusThresholds(
                silver = 8,
                gold = 25,
                platinum = 60,
            ),
            "SVC" to LoyaltyStatusThresholds(
                silver = 12,
                gold = 40,
                platinum = 100,
            ),
            "SVC-ECO" to LoyaltyStatusThresholds(
                silver = 12,
                gold = 40,
                platinum = 100,
            ),
        )
    }

    fun map(userCategory: String, loyaltyProgramUrl: String): LoyaltyStatusesUiModel {
        val categoryList = mutableListOf<CategoryUiModel>()

        // Categories sharing a label are shown once, using the first key's thresholds
        categoryKeys.forEach { key ->
            val label = categoryNameResIds[key]
            // With the current tables, CAP, SVC-PRI, SVC-ECO-PRI and SVC-ECO are skipped, which
            // leaves four entries: CA, SP, EV and SVC.
            if (categoryList.any { it.label == label }) {
                return@forEach
            }
            // A key missing from this map gives an entry whose thresholds are all null instead of
            // failing.
            val thresholds = categoryThresholds[key]
            val category = CategoryUiModel(
                label = label,
                silverThreshold = thresholds?.silver,
                goldThreshold = thresholds?.gold,
                platinumThreshold = thresholds?.platinum,
            )
            categoryList.add(category)
        }

        // The match is by label, so every key that shares a label lands on the same entry:
        // SVC-ECO-PRI gives index 2, the EV entry. An unknown category finds nothing, and
        // indexOf(null) then returns -1.
        val initialItemPosition = categoryList.indexOf(categoryList.find { it.label == categoryNameResIds[userCategory] })

        val loyaltyProgramUri = Uri.parse(loyaltyProgramUrl)
        return LoyaltyStatusesUiModel(categoryList, initialItemPosition, loyaltyProgramUri)
    }

    data class LoyaltyStatusThresholds(
        val silver: Int,
        val gold: Int,
        val platinum: Int,
    )
}
