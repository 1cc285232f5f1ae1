package app.searchaddress.support

import event.Event
import brand.AppBrand
import app.logout.GetCurrentUserUseCase
import app.searchaddress.di.SearchMode
import fr.quarevan.app.ui.module.searchaddress.SearchAddressPanel
import fr.quarevan.app.ui.module.searchaddress.SearchAddressViewModel
import fr.quarevan.app.ui.module.searchaddress.SearchTabs

/**
 * Handles a successful current-user lookup by storing the user, building the tabs, then posting
 * and showing the suggestions panel.
 */
class SearchAddressStateUpdater(
    @Suppress("unused") val viewModel: SearchAddressViewModel,
    @Suppress("unused") val isGuest: Boolean,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val response = p1 as GetCurrentUserUseCase.GetCurrentUserResponse
        val viewModel = viewModel
        val isGuest = isGuest

        val user = response.user
        viewModel.booking = user

        val firstLoad = viewModel.initialLoad
        val uiMapper = viewModel.uiMapper

        // A null user counts as anonymous, so every tab but ADDRESS gets shouldDisplay false.
        val isAnonymous = user?.isAnonymous ?: true
        val withoutForfait = !isAnonymous
        val hasForfaitInformation = user?.hasForfait() ?: false
        // isGuest splits forfait holders: non-guests get BOOK_NEW_RIDE, guests get MANAGE_BOOKING,
        // and never both.
        val showForfait = hasForfaitInformation && !isGuest
        val showForfaitBookings = hasForfaitInformation && isGuest
        val showCreditForfaitTab = uiMapper.appBrand == AppBrand.GP && isGuest
        val resources = uiMapper.resources

        // Tabs follow HomeUiState declaration order. Returning null drops a tab entirely, while
        // shouldDisplay only flags a kept one. Example: a signed-in non-guest with a forfait and a
        // brand other than GP keeps four tabs: ADDRESS, LATER, FAVORITES and BOOK_NEW_RIDE.
        val tabs = HomeUiState.values().mapNotNull { tab ->
            when (tab) {
                // Follows initialLoad, which the load sets true when any stored address exists.
                HomeUiState.ADDRESS -> SearchTabs.SearchTab(
                    type = tab,
                    label = resources.getString(2132018920),
                    shouldDisplay = firstLoad
                )

                HomeUiState.LATER -> SearchTabs.SearchTab(
                    type = tab,
                    label = resources.getString(2132018934),
                    shouldDisplay = withoutForfait
                )

                HomeUiState.FAVORITES -> SearchTabs.SearchTab(
                    type = tab,
                    label = resources.getString(2132018912),
                    shouldDisplay = withoutForfait
                )

                HomeUiState.BOOK_NEW_RIDE -> if (showForfait) {
                    SearchTabs.SearchTab(
                        type = tab,
                        label = resources.getString(2132018924),
                        shouldDisplay = withoutForfait
                    )
                } else {
                    null
                }

                HomeUiState.MANAGE_BOOKING -> if (showForfaitBookings) {
                    SearchTabs.SearchTab(
                        type = tab,
                        label = resources.getString(2132018929),
                        shouldDisplay = withoutForfait
                    )
                } else {
                    null
                }

                HomeUiState.CHOOSE_CREDIT_PACKAGE -> if (showCreditForfaitTab) {
                    SearchTabs.SearchTab(
                        type = tab,
                        label = resources.getString(2132018918),
                        shouldDisplay = withoutForfait
                    )
                } else {
                    null
                }
            }
        }

        val panel = SearchAddressPanel.SuggestionsPanel(
            searchMode = SearchMode.SUGGESTIONS
        )
        val ui = SearchAddressUiModel(
            tabs = SearchTabs(selectedTab = null, tabs = tabs),
            panel = Event(panel),
            clearContentDescription = resources.getString(
                if (viewModel.isDropOff) {
                    2132018916
                } else {
                    2132018917
                }
            )
        )

        viewModel.searchChannel.post(ui)
        // The same panel instance is stored and then shown.
        viewModel.panel = panel
        viewModel.showPanel(panel)
    }
}
