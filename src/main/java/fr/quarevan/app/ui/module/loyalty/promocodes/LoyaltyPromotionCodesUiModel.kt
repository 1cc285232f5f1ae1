/*
 * Holds the ready-to-show promo code screen content, with each row keeping its raw code as id next
 * to its styled label.
 */
package fr.quarevan.app.ui.module.loyalty.promocodes

import android.text.SpannedString

data class LoyaltyPromotionCodesUiModel(
    val rewardTitle: String,
    val rewardTitleContentDescription: String,
    val items: List<PromotionCode>,
    val canUsePromotionCode: Boolean,
    val advice: String?
) {
    data class PromotionCode(
        val id: String,
        val title: SpannedString,
        val subtitle: String
    )
}
