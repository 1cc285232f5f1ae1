package poi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import header.PickCityCellUiModel
import pickcity.PickCityViewModel
import base.BaseFragment
import databinding.FragmentPanelPoiBinding
import fr.quarevan.app.ui.module.searchaddress.SearchAddressNavArgs
import ui.search.cell.CityAdapter
import viewmodel.viewModel

/**
 * The search's POI panel for one category ([mode], from "EXTRA_PANEL_POI_MODE"): the POIs that
 * [SearchPoiViewModel] finds, nearest first, for the region or city picked from the header's
 * menu; a tap hands the POI to the search under
 * "panel_poi_result". The partners' cities are listed by [adapter], beside an index of their
 * initials that scrolls the list ([ScrollToLetterListener]).
 */
class PoiFragment(
    val poiViewModelFactory: SearchPoiViewModel.Factory,
    val cityViewModelFactory: PickCityViewModel.Factory,
) : BaseFragment<SearchPoiViewModel>() {

    val mode: PoiMode by lazy { requireArguments().getSerializable("EXTRA_PANEL_POI_MODE") as PoiMode }
    val navArgs: SearchAddressNavArgs by lazy { requireArguments().getSerializable("EXTRA_NAV_ARGS") as SearchAddressNavArgs }

    override val viewModel: SearchPoiViewModel by viewModel { poiViewModelFactory.create(mode, navArgs) }
    val poiViewModel: SearchPoiViewModel get() = viewModel
    val cityViewModel: PickCityViewModel by viewModel { ViewModelCreator(this@PoiFragment)(this) as PickCityViewModel }

    lateinit var binding: FragmentPanelPoiBinding
    val popupMenu: PoiMenu by lazy { PopupMenuFactory(this).invoke() }
    val adapter: CityAdapter by lazy { CityAdapter(CitySelectedListener(this)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPanelPoiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rows = binding.panelPoiRows
        binding.panelPoiHeaderButton.setOnClickListener(PoiMenuOpener(this))
        binding.cityList.layoutManager = LinearLayoutManager(requireContext())
        binding.cityList.adapter = adapter
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            rows.removeAllViews()
            binding.panelPoiScroll.visibility = if (state == PoiUiState.CitySelection) View.GONE else View.VISIBLE
            binding.panelPoiCities.visibility = if (state == PoiUiState.CitySelection) View.VISIBLE else View.GONE
            when (state) {
                is PoiUiState.PoiSelection -> state.pois.forEach { poi ->
                    row(poi.title).setOnClickListener { AddressSelectedListener(this)(poi) }
                }
                is PoiUiState.Empty -> row(state.message)
                is PoiUiState.Error -> row(state.errorMessage)
                PoiUiState.CitySelection -> showCities(cityViewModel.cities.value.orEmpty())
                PoiUiState.Loading -> Unit
            }
        }
        cityViewModel.cities.observe(viewLifecycleOwner) { cells ->
            if (viewModel.uiState.value == PoiUiState.CitySelection) showCities(cells)
        }
        viewModel.events.observe(viewLifecycleOwner) { result ->
            setFragmentResult("panel_poi_result", bundleOf("result" to result))
        }
        cityViewModel.poiActions.observe(viewLifecycleOwner) { viewModel.onAction(it) }
        if (savedInstanceState == null) viewModel.onAction(PoiAction.Refresh)
    }

    private fun row(text: String) = TextView(requireContext()).apply {
        this.text = text
        setPadding(32, 24, 32, 24)
        binding.panelPoiRows.addView(this)
    }

    /** The partners' cities, under their initials; a tap loads that city's POIs, a tap on an initial scrolls to its cities. */
    private fun showCities(cells: List<PickCityCellUiModel>) {
        adapter.submitList(cells)
        binding.cityIndex.removeAllViews()
        cells.filterIsInstance<PickCityCellUiModel.Header>().forEach { header ->
            TextView(requireContext()).apply {
                text = header.title
                setPadding(16, 8, 16, 8)
                setOnClickListener { ScrollToLetterListener(this@PoiFragment)(header.title.first()) }
                binding.cityIndex.addView(this)
            }
        }
    }
}
