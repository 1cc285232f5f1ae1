package action

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

/** An action button of a screen: its text, its icon, and whether it can be used. */
data class ActionItemUiModel(
    val text: String,
    val enabled: Boolean,
    @DrawableRes val iconRes: Int,
    @AttrRes val enabledTextColorRes: Int,
    @AttrRes val disabledTextColorRes: Int,
)
