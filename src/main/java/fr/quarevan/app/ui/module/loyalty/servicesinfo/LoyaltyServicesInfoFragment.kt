/*
 * Shows each loyalty tier's services as tabs over one RecyclerView, with four tier views acting as
 * the tabs. The view model comes from an injected Provider through a custom factory. It is exposed
 * as viewModel and also as a Lazy for the button's click listener. After the view is created, each
 * uiModel emission goes to TabClickBinder. selectTab swaps the adapter's list and marks the chosen
 * tab, and it depends on tabs having been set in onViewCreated.
 */
package fr.quarevan.app.ui.module.loyalty.servicesinfo

import adapters.ServicesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import fr.quarevan.app.R
import fr.quarevan.app.databinding.FragmentLoyaltyServicesInfoBinding
import base.BaseFragment
import javax.inject.Provider
import viewbinding.viewBinding
import app.loyalty.info.LoyaltyServicesInfoUiModel
import app.loyalty.info.TabClickBinder
import widgets.setupToolbar

class LoyaltyServicesInfoFragment(viewModelProvider: Provider<LoyaltyServicesInfoViewModel>) :
    BaseFragment<LoyaltyServicesInfoViewModel>() {

    /**
     * The factory ignores modelClass and casts whatever the provider returns, so it fits only this
     * view model type. viewModels builds it lazily on first access and keeps it across
     * configuration changes.
     */
    private val servicesViewModel: LoyaltyServicesInfoViewModel by run {
        val creator = { viewModelProvider.get() }
        viewModels<LoyaltyServicesInfoViewModel> {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = creator() as T
            }
        }
    }
    /** The view model, as the button's listener reads it (ServicesInfoClickListener). */
    internal val viewModelDelegate: Lazy<LoyaltyServicesInfoViewModel> = lazy { servicesViewModel }
    private val adapter = ServicesAdapter(ServicesAdapter.DiffCallback)
    /**
     * Set in onViewCreated in the order ivory, silver, gold, platinum, so each view's position
     * equals the index selectTab takes. Reading it before then throws.
     */
    internal lateinit var tabs: List<View>
    override val viewModel: LoyaltyServicesInfoViewModel get() = servicesViewModel
    private val binding by viewBinding(FragmentLoyaltyServicesInfoBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_loyalty_services_info, container, false)
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so clearing it here drops the
        // RecyclerView's hold on it.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabs = listOf(binding.ivory, binding.silver, binding.gold, binding.platinum)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Tied to the view's lifecycle, so updates stop when the view is destroyed and observers
        // do not stack up when the view is recreated.
        servicesViewModel.uiModel.observe(viewLifecycleOwner) {
            TabClickBinder(this).invoke(it)
        }
        binding.button.setOnClickListener(app.loyalty.info.ServicesInfoClickListener(this))
        binding.toolbar.setupToolbar()
        binding.toolbar.setNavigationOnClickListener {
            // Sends the toolbar's back arrow through the dispatcher, so registered back callbacks
            // run as they do for system back.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Selects the tab named by the model's own index, using that model's lists.
     */
    private fun bindUiModel(uiModel: LoyaltyServicesInfoUiModel) {
        selectTab(uiModel.index, uiModel)
    }

    /**
     * For example, index 2 submits goldServices and marks only the gold view as selected. An index
     * outside 0..3 submits nothing, so the old list stays, and every tab is deselected.
     */
    fun selectTab(index: Int, uiModel: LoyaltyServicesInfoUiModel) {
        when (index) {
            0 -> adapter.submitList(uiModel.ivoryServices)
            1 -> adapter.submitList(uiModel.silverServices)
            2 -> adapter.submitList(uiModel.goldServices)
            3 -> adapter.submitList(uiModel.platinumServices)
        }
        tabs.forEachIndexed { position, view -> view.isSelected = index == position }
    }
}
