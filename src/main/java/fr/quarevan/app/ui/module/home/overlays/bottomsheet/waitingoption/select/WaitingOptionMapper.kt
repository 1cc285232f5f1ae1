/*
 * Turns one option's name, preformatted value text and selection flag into its UI model. It wraps
 * the name in a label string resource and picks text colors from the selection flag.
 */
package fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.select

import android.content.res.Resources

import fr.quarevan.app.R

class WaitingOptionMapper(val resources: Resources) {

    fun createOption(name: String, value: String, isSelected: Boolean): SelectOrderWaitingOptionUiModel.WaitingOption {
        // Colors are passed on as theme attribute ids
        val titleColor = if (isSelected) {
            R.attr.texts_tableUserBlack
        } else {
            R.attr.texts_tableInformation
        }
        val valueColor = if (isSelected) {
            R.attr.texts_tableUserBlack
        } else {
            R.attr.texts_inputPlaceHolder
        }

        val title = resources.getString(R.string.home_delayed_order_select_delayed_hour_label, name)

        return SelectOrderWaitingOptionUiModel.WaitingOption(title, value, titleColor, valueColor, isSelected)
    }
}
