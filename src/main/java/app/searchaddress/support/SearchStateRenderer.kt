/*
 * Draws one SearchAddressUiModel onto the search screen. It fills and selects the tabs, and it
 * swaps the result area's child fragment when the state carries a new panel. It also updates the
 * clear button's content description on every state. The panel decides both the fragment and the
 * keyboard. A POI panel hides the keyboard. A suggestions panel shows it only in SUGGESTIONS mode.
 * The None panel shows completion of the typed text with the keyboard open.
 */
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

    override fun invoke(state: SearchAddressUiModel) {
        val tabLayout = fragment.binding.searchAddressTabLayoutView
        // The tabs are added again on each state, then the selected one (if any) is marked.
        state.tabs.items.forEach {
            tabLayout.add(
                tabType = with(SearchAddressFragment) { it.type.toTabType },
                enabled = it.isEnabled,
                label = it.label
            )
        }
        tabLayout.select(state.tabs.selected?.let { with(SearchAddressFragment) { it.toTabType } })
        // consume() gates the swap. When it yields null, the current child fragment stays, so only
        // a state that carries a panel replaces the result area.
        state.panel.consume()?.let { currentPanel ->
            val clazz: Class<out Fragment>
            // Both values are read after the when, so every branch must assign both. Any new panel
            // type needs a branch that sets clazz and args.
            val args: Bundle

            when (currentPanel) {
                is SearchAddressPanel.PoiPanel -> {
                    clazz = PoiFragment::class.java
                    fragment.binding.searchEdit.hideKeyboard()
                    args = bundleOf(
                        Pair("EXTRA_PANEL_POI_MODE", currentPanel.poiMode),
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
                            currentPanel.searchMode
                        )
                    )
                    clazz = UserAddressFragment::class.java
                    when (currentPanel.searchMode) {
                        SearchMode.SUGGESTIONS -> {
                            fragment.binding.searchEdit.showKeyboard()
                        }
                        else -> fragment.binding.searchEdit.hideKeyboard()
                    }
                }
                // No tab: the typed query's completion.
                is SearchAddressPanel.None -> {
                    fragment.binding.searchEdit.showKeyboard()
                    clazz = CompletionAddressFragment::class.java
                    args = bundleOf()
                }
            }
            // replace puts a new instance of clazz, built with args, into result_content in place
            // of whatever was there. commit schedules the transaction rather than running it at
            // once.
            fragment.childFragmentManager
                .beginTransaction()
                .replace(R.id.result_content, clazz, args)
                .commit()
        }
        fragment.binding.clearButton.contentDescription =
            state.clearContentDescription
    }
}
