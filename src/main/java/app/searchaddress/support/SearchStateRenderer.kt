package app.searchaddress.support

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.searchaddress.di.SearchMode
import app.searchaddress.di.UserAddressFragment
import app.view.visibility.hideKeyboard
import app.view.visibility.showKeyboard
import completionaddress.CompletionAddressFragment
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.searchaddress.SearchAddressFragment
import fr.quarevan.app.ui.module.searchaddress.SearchAddressPanel
import poi.PoiFragment

class SearchStateRenderer(private val fragment: SearchAddressFragment) :
    (SearchAddressUiModel) -> Unit {

    /**
     * Rebuilds the tab list and the result panel from each state.
     */
    override fun invoke(state: SearchAddressUiModel) {
        fragment.binding.resultList.clear()
        // With no selected tab the list is emptied before the tabs are added again.
        if (state.tabs.selected == null) {
            fragment.binding.suggestionList.clear()
        } else {
            fragment.binding.suggestionList.select(SearchAddressFragment.toTabType(state.tabs.selected))
        }
        state.tabs.items.forEach {
            fragment.binding.suggestionList.add(
                tabType = SearchAddressFragment.toTabType(it.type),
                selected = it.selected,
                label = it.label
            )
        }
        // A null panel leaves the current child fragment in place.
        state.panel.current?.let { currentPanel ->
            val clazz: Class<out Fragment>
            val args: Bundle

            when (currentPanel) {
                is SearchAddressPanel.PoiPanel -> {
                    clazz = PoiFragment::class.java
                    // The keyboard is hidden for the POI panel, while the completion panel shows
                    // it.
                    fragment.binding.searchEdit.hideKeyboard()
                    args = bundleOf(
                        Pair("EXTRA_PANEL_POI_MODE", currentPanel.mode),
                        Pair(
                            "EXTRA_NAV_ARGS",
                            fragment.navArgs
                        )
                    )
                }
                is SearchAddressPanel.SuggestionsPanel -> {
                    args = bundleOf(
                        Pair(
                            "EXTRA_NAV_ARGS",
                            fragment.navArgs
                        ),
                        Pair(
                            "EXTRA_MODE",
                            currentPanel.mode
                        )
                    )
                    clazz = UserAddressFragment::class.java
                    // Only SUGGESTIONS mode empties the tab list and keeps the keyboard. Every
                    // other mode hides the keyboard.
                    when (currentPanel.mode) {
                        SearchMode.SUGGESTIONS -> {
                            fragment.binding.suggestionList.clear()
                        }
                        else -> fragment.binding.searchEdit.hideKeyboard()
                    }
                }
                is SearchAddressPanel.CompletionPanel -> {
                    fragment.binding.suggestionList.clear()
                    fragment.binding.searchEdit.showKeyboard()
                    clazz = CompletionAddressFragment::class.java
                    args = bundleOf()
                }
            }
            // replace swaps out whatever is in result_content, so one panel child is shown at a
            // time. commit runs asynchronously.
            fragment.childFragmentManager
                .beginTransaction()
                .replace(R.id.result_content, clazz, args)
                .commit()
        }
        // Updated on every state, even when no panel changes.
        fragment.binding.clearButton.contentDescription =
            state.clearContentDescription
    }
}
