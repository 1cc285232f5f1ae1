/*
 * One service row of a tier: its drawable icon, title and description text.
 */
package app.loyalty.info

import androidx.annotation.DrawableRes

data class LoyaltyServiceInfoUiModel(
    @JvmField @DrawableRes val icon: Int,
    @JvmField val title: String,
    @JvmField val description: String
)
