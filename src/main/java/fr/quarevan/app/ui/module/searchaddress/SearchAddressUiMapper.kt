/*
 * Reads the two message strings once, at construction. The view model shows the title when there
 * is an unfinished booking and the subtitle for the later-order placeholder.
 */
package fr.quarevan.app.ui.module.searchaddress

import android.content.res.Resources
import brand.AppBrand
import fr.quarevan.app.R

class SearchAddressUiMapper(val appBrand: AppBrand, val resources: Resources) {
    val placeholderTitle: String = resources.getString(R.string.SEARCH_ADDRESS_CONFIRMED_BOOKING_DIALOG_TITLE)
    val placeholderSubtitle: String = resources.getString(R.string.SEARCH_ADDRESS_LATER_BOOKING_NO_POI_REASON)
}
