/*
 * Display data for one support entry: drawable icon, texts, and optional showcased information.
 */
package app.support

import androidx.annotation.DrawableRes

data class SupportItemUiModel(
    val id: ActionValue,
    @DrawableRes
    val iconRes: Int,
    val textMain: String,
    val textSecondary: String,
    val showcasedInformation: String?,
    val textAction: String,
)
