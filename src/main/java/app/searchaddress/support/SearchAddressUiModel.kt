/*
 * Holds one search screen state: the clear button's content description, the tab strip and the
 * panel wrapped in Event.
 */
package app.searchaddress.support

import event.Event
import fr.quarevan.app.ui.module.searchaddress.SearchAddressPanel
import fr.quarevan.app.ui.module.searchaddress.SearchTabs

data class SearchAddressUiModel(
	val clearContentDescription: String,
	val tabs: SearchTabs,
	val panel: Event<SearchAddressPanel>,
)
