/*
 * Builds and publishes the search screen's initial UI state once the current user is fetched. It
 * runs as the success branch of the load's fold. It reads initialLoad, the uiMapper resources and
 * isDropOff from the view model, then assembles the tab list and a suggestions panel. Finally it
 * emits the model and installs the panel on the view model.
 */
package app.searchaddress.support

import event.Event
import fr.quarevan.app.R
import app.logout.GetCurrentUserUseCase
import app.searchaddress.di.SearchMode
import fr.quarevan.app.ui.module.searchaddress.SearchAddressPanel
import fr.quarevan.app.ui.module.searchaddress.SearchAddressViewModel
import fr.quarevan.app.ui.module.searchaddress.SearchTabs

class SearchAddressStateUpdater(
    @Suppress("unused") val viewModel: SearchAddressViewModel,
    @Suppress("unused") val isGuest: Boolean,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws ClassCastException for any other type, and the response is not read
        // after it.
        @Suppress("UNUSED_VARIABLE") val response = p1 as GetCurrentUserUseCase.Response
        val viewModel = viewModel
        // isGuest holds whether the event POIs are on (IsEventsPoiEnabled).
        val isEventsPoiEnabled = isGuest

        val firstLoad = viewModel.initialLoad
        val uiMapper = viewModel.uiMapper
        val resources = uiMapper.resources

        // The favourites tab follows initialLoad, which the load sets true when any stored
        // address exists; a tap on it while disabled shows a hint. The event tab is dropped
        // when the event POIs are off.
        val tabs = SearchTab.values().mapNotNull { tab ->
            when (tab) {
                SearchTab.FAVORITE -> SearchTabs.Item(tab, resources.getString(2132018912), isEnabled = firstLoad)
                SearchTab.TRAIN_STATION -> SearchTabs.Item(tab, resources.getString(R.string.search_address_tab_train_stations), true)
                SearchTab.AIRPORT -> SearchTabs.Item(tab, resources.getString(R.string.search_address_tab_airports), true)
                SearchTab.LA_DEFENSE -> SearchTabs.Item(tab, resources.getString(R.string.search_address_tab_la_defense), true)
                SearchTab.OTHER_SITES -> SearchTabs.Item(tab, resources.getString(R.string.search_address_tab_other_sites), true)
                // The when names six constants with no else, so every value yields an item except
                // EVENT when event POIs are off. With them off, mapNotNull drops the null and five
                // tabs remain.
                SearchTab.EVENT -> if (isEventsPoiEnabled) {
                    SearchTabs.Item(tab, resources.getString(R.string.search_address_tab_events), true)
                } else {
                    null
                }
            }
        }

        val panel = SearchAddressPanel.SuggestionsPanel(
            searchMode = SearchMode.SUGGESTIONS
        )
        val ui = SearchAddressUiModel(
            tabs = SearchTabs(selected = null, items = tabs),
            panel = Event(panel),
            clearContentDescription = resources.getString(
                if (viewModel.isDropOff) {
                    2132018916
                } else {
                    2132018917
                }
            )
        )

        // tryEmit does not suspend, and its Boolean result is ignored here. The same panel is then
        // stored on the field and passed to setPanel.
        viewModel.uiState.tryEmit(ui)
        viewModel.panel = panel
        viewModel.setPanel(panel)
    }
}
