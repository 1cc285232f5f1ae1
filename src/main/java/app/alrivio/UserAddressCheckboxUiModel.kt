/*
 * Holds a checkbox row's icon, text and selection state.
 */
package app.alrivio

import androidx.annotation.DrawableRes

data class UserAddressCheckboxUiModel(
    @DrawableRes val startIcon: Int,
    val text: String,
    @JvmField val isSelected: Boolean,
) {
    /**
     * Returns a copy with only the selection changed; this instance is left as it is.
     */
    fun withSelected(isSelected: Boolean) = copy(isSelected = isSelected)
}
