/*
 * Runs an address search screen: edits in the search field, tab taps, the back button and the map
 * button become actions on this screen's view model, and each query edit is also passed to a
 * shared search view model's throttler. Results are drawn by SearchStateRenderer, public messages
 * are shown as dialogs, and SearchLifecycleCollector runs for the life of the view. Child panels
 * send their picks back through the child fragment manager under four request keys, each with its
 * own handler. Injection must happen in onAttach, before any injected field is read.
 */
package fr.quarevan.app.ui.module.searchaddress

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import databinding.FragmentSearchAddressBinding
import viewbinding.viewBinding
import app.ui.nav.showMessageDialog
import livedata.observeEvent
import androidx.fragment.app.FragmentFactory as AppFragmentFactory
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.searchaddress.view.SearchAddressTabLayoutView
import injection.FragmentInjector as Injector
import javax.inject.Inject
import viewmodel.viewModel as viewModels
import location.GeoLocator
import motion.MotionCompletionListener
import app.search.selectAddress
import app.searchaddress.support.SearchStateRenderer
import app.searchaddress.support.AddToFavoriteResultHandler
import app.searchaddress.support.AddressResultHandler
import app.searchaddress.support.ClearSearchClickListener
import app.searchaddress.support.MotionCompletionHandler
import app.searchaddress.support.PoiResultHandler
import app.searchaddress.support.SearchNavArgsProvider
import app.searchaddress.support.SearchLifecycleCollector
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.searchaddress.support.SearchTab
import app.searchaddress.support.SuggestionResultHandler
import app.search.SearchViewModel
import app.view.visibility.showKeyboard
import app.ui.text.AfterTextChangedWatcher

class SearchAddressFragment : BaseFragment<SearchAddressViewModel>() {
    val binding by viewBinding(FragmentSearchAddressBinding::bind)
    @Inject
    lateinit var viewModelFactory: SearchAddressViewModel.Factory
    @Inject
    lateinit var fragmentFactory: AppFragmentFactory
    @Inject
    lateinit var formatter: GeoLocator

    /**
     * Built lazily from the injected factory, so the first access also reads navArgs and needs
     * valid arguments; the second factory argument is always null here.
     */
    override val viewModel: SearchAddressViewModel by viewModels {
        viewModelFactory.create(navArgs.selectionContext, null)
    }

    @Inject
    lateinit var sharedViewModelProvider: javax.inject.Provider<SearchViewModel>
    val sharedViewModel: SearchViewModel by viewModels { sharedViewModelProvider.get() }

    /**
     * lazy runs the SearchNavArgsProvider once, on first access, and caches the result for the
     * rest of the fragment's life.
     */
    val navArgs: SearchAddressNavArgs by lazy(SearchNavArgsProvider(this))

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the factories exist before any later lifecycle
        // step can reach the view models or the child fragment factory.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate, because that call restores saved child
        // fragments, and they can only be built through the injected factory if it is already in
        // place.
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchEdit.showKeyboard()

        binding.backSearchButton.setOnClickListener { viewModel.onAction(SearchAddressAction.Back) }

        val motionLayout = binding.motionLayout
        motionLayout.addTransitionListener(
            MotionCompletionListener(MotionCompletionHandler(this), motionLayout)
        )

        binding.searchEdit.run {
            // The pre-filled text is set before the watcher is added, so it does not send a
            // QueryEdited action or reach the throttler.
            setText(navArgs.preFilledQuery)
            val textWatcher = AfterTextChangedWatcher { text ->
                viewModel.onAction(SearchAddressAction.QueryEdited(text?.toString() ?: ""))
                sharedViewModel.throttler(text?.toString() ?: "")
            }
            addTextChangedListener(textWatcher)
            // The clear listener gets the same watcher instance that was registered on the field
            // just above.
            binding.clearSearchButton.setOnClickListener(
                ClearSearchClickListener(this@SearchAddressFragment, textWatcher)
            )
        }

        binding.searchAddressTabLayoutView.run {
            // Tab layout categories are turned into SearchTab values with the companion's
            // toTabCategory before they reach the view model; taps on disabled tabs are reported
            // as their own action.
            setOnTabSelectedListener { viewModel.onAction(SearchAddressAction.TabSelected(it.toTabCategory)) }
            setOnDisabledTabClickListener { viewModel.onAction(SearchAddressAction.DisabledTabClicked(it.toTabCategory)) }
        }

        // area: addresses: look on the map, from where the search looks first (else Paris)
        view.findViewById<View>(R.id.look_on_map_button).setOnClickListener {
            val selection = navArgs.selectionContext
            // The fallback is used only when the location context has no coordinates.
            val start = navArgs.locationContext.coordinates ?: app.model.Coordinates(48.8566, 2.3522)
            navigate(app.searchaddress.support.ActionSearchAddressToLookOnMap(
                fr.quarevan.app.ui.module.lookonmap.LookOnMapNavArgs(start, selection.isDropOff, true, true, selection.isLaterOrder),
            ))
        }

        // Because the coroutine runs in the view lifecycle scope, it is cancelled when the view is
        // destroyed and starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launch { with(SearchLifecycleCollector(this@SearchAddressFragment)) { collect() } }

        viewModel.run {
            // Each emitted SearchAddressUiModel is handed to bindUiModel
            results.observe(viewLifecycleOwner) { SearchStateRenderer(this@SearchAddressFragment)(it) }
            // requireActivity throws if the fragment is not attached when a message arrives.
            publicMessages.observeEvent(viewLifecycleOwner) { requireActivity().showMessageDialog(it) }
        }

        // All four listeners are tied to the view lifecycle through the helper below, so they are
        // removed when the view is destroyed.
        setFragmentResultListener(
            "ADD_TO_FAVORITE_REQUEST_KEY",
            AddToFavoriteResultHandler(this)
        )

        setFragmentResultListener(
            "panel_user_address_result",
            PoiResultHandler(this)
        )

        setFragmentResultListener(
            "panel_poi_result",
            AddressResultHandler(this)
        )

        setFragmentResultListener(
            "panel_completion_address_result",
            SuggestionResultHandler(this)
        )
    }

    /** The panels (child fragments) hand their results to this screen's child fragment manager. */
    private fun setFragmentResultListener(requestKey: String, listener: (String, Bundle) -> Unit) =
        childFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { key, bundle -> listener(key, bundle) }

    /**
     * Both mappings are exhaustive when expressions, so a new constant in either enum will not
     * compile until both mappings are updated.
     */
    companion object {
        // Converts between the search tabs and the tab categories shown by the tab layout view
        @JvmStatic
        val SearchTab.toTabType: SearchAddressTabLayoutView.TabCategory
            get() = when (this) {
                SearchTab.FAVORITE -> SearchAddressTabLayoutView.TabCategory.FAVORITE
                SearchTab.TRAIN_STATION -> SearchAddressTabLayoutView.TabCategory.TRAIN_STATION
                SearchTab.AIRPORT -> SearchAddressTabLayoutView.TabCategory.AIRPORT
                SearchTab.LA_DEFENSE -> SearchAddressTabLayoutView.TabCategory.LA_DEFENSE
                SearchTab.OTHER_SITES -> SearchAddressTabLayoutView.TabCategory.OTHER_SITES
                SearchTab.EVENT -> SearchAddressTabLayoutView.TabCategory.EVENT
            }

        /**
         * Inverse of toTabType: each of the six categories maps back to the tab it came from.
         */
        @JvmStatic
        val SearchAddressTabLayoutView.TabCategory.toTabCategory: SearchTab
            get() = when (this) {
                SearchAddressTabLayoutView.TabCategory.FAVORITE -> SearchTab.FAVORITE
                SearchAddressTabLayoutView.TabCategory.TRAIN_STATION -> SearchTab.TRAIN_STATION
                SearchAddressTabLayoutView.TabCategory.AIRPORT -> SearchTab.AIRPORT
                SearchAddressTabLayoutView.TabCategory.LA_DEFENSE -> SearchTab.LA_DEFENSE
                SearchAddressTabLayoutView.TabCategory.OTHER_SITES -> SearchTab.OTHER_SITES
                SearchAddressTabLayoutView.TabCategory.EVENT -> SearchTab.EVENT
            }
    }
}
