package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import fr.quarevan.app.ui.module.home.map.HomeMapAction
import fr.quarevan.app.ui.module.home.map.HomeMapFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.booking.navigation.BookingDetailDispatcher
import app.fragment.ktx.showMaterialDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.dalrora.ui.AddressCardsUpdater
import app.dalrora.ui.DalroRaContent
import composeview.setup
import fr.quarevan.app.R
import fr.quarevan.app.databinding.FragmentOrderLauncherBinding
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateArgs
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateDialogFragment
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.selectdate.SelectTripDateResult
import javax.inject.Provider
import livedata.observeEvent
import orchestrator.HomeStateOrchestratorViewModel
import viewbinding.viewBinding
import viewmodel.viewModel

/**
 * The order launcher sheet on home: the pick-up and drop-off cards and the Now and Later
 * buttons. Built by the fragment factory, as a child of home.
 */
class DalroRaFragment(
    viewModelProvider: Provider<DalroRaViewModel>,
) : Fragment() {

    val viewModel: DalroRaViewModel by viewModel { viewModelProvider.get() }

    private val homeStateOrchestrator: HomeStateOrchestratorViewModel by lazy {
        androidx.lifecycle.ViewModelProvider(requireParentFragment())[HomeStateOrchestratorViewModel::class.java]
    }

    private val bindingDelegate by viewBinding(FragmentOrderLauncherBinding::bind)

    fun binding(): FragmentOrderLauncherBinding = bindingDelegate

    private var loadingDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_launcher, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding().orderLauncherButtons.setup()
        binding().orderLauncherButtons.setContent { DalroRaContent(this)() }

        val updateCards = AddressCardsUpdater(this)
        val updateLoading = app.dalrora.ui.LoadingStateUpdater(this)
        // area: addresses: a tap on an address card opens the address search through the home map.
        binding().pickUpAddressCard.setOnClickListener { homeMap()?.viewModel?.handleAction(HomeMapAction.PickUpSearchClicked) }
        binding().dropOffAddressCard.setOnClickListener { homeMap()?.viewModel?.handleAction(HomeMapAction.DropOffSearchClicked) }
        binding().pickUpAddressAction.setOnClickListener { viewModel.onPickUpActionClicked() }
        binding().dropOffAddressAction.setOnClickListener { viewModel.onDropOffActionClicked() }
        viewModel.navigationResult.navigationResults.observeEvent(viewLifecycleOwner) { directions ->
            // The date sheet is home's dialog, not a destination of the graph: it opens here.
            if (directions is directions.SelectTripDateDirection) showSelectTripDate(directions.args)
            else findNavController().navigate(directions)
        }
        viewModel.uiState.observe(viewLifecycleOwner) { model ->
            updateCards(model)
            updateLoading(model)
        }
        viewModel.errorEffect.events.observeEvent(viewLifecycleOwner, app.dalrora.ui.DalroRaEventHandler(this))
        viewModel.closeEffect.events.observeEvent(viewLifecycleOwner) { showError(it.message) }
        viewModel.confirmEffect.events.observeEvent(viewLifecycleOwner) {
            showMaterialDialog(BookingDetailDispatcher(this, 1))
        }
        parentFragmentManager.setFragmentResultListener(SelectTripDateResult.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            (result.getSerializable(SelectTripDateResult.BUNDLE_KEY) as? SelectTripDateResult.DateSelected)
                ?.let { viewModel.onTripDateSelected(it.date) }
        }
        viewModel.navigation.observeEvent(viewLifecycleOwner) { destination ->
            when (destination) {
                DalroRaViewModel.DalroRaNavigation.SelectTripDate -> showSelectTripDate()
                is DalroRaViewModel.DalroRaNavigation.PreOrder -> {
                    homeStateOrchestrator.activate(HomeStateOrchestratorViewModel.StateCommand.Recap.Init)
                    // The order recap sheet, in home's overlay, built by home's fragment factory.
                    parentFragmentManager.commit {
                        replace(R.id.overlay_container, DalriTroFragment::class.java, null)
                    }
                }
            }
        }
    }

    /** The date sheet of a later ride, built by home's fragment factory; its result comes back here. */
    private fun showSelectTripDate(
        args: SelectTripDateArgs = SelectTripDateArgs(
            isTrainStationOrAirportPoi = viewModel.state.cart?.pickUpAddress?.isTransportHub,
        ),
    ) {
        val sheet = parentFragmentManager.fragmentFactory.instantiate(
            requireContext().classLoader, SelectTripDateDialogFragment::class.java.name,
        ) as SelectTripDateDialogFragment
        sheet.arguments = bundleOf("args" to args)
        sheet.show(parentFragmentManager, SelectTripDateResult.REQUEST_KEY)
    }

    private fun homeMap() = parentFragmentManager.findFragmentById(R.id.home_map_container) as? HomeMapFragment

    override fun onDestroyView() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }

    /** Binds one address card: its label (or hint), description and action icon. */
    fun bindAddressField(
        model: DalroRaUiModel.AddressFieldUiModel,
        card: View,
        text: TextView,
        action: ImageView,
    ) {
        text.text = model.label ?: model.hint
        card.contentDescription = model.contentDescription
        model.actionIconRes?.let(action::setImageResource)
        action.isVisible = model.isActionVisible
    }

    /** The loading dialog, which [app.dalrora.ui.LoadingStateUpdater] shows while the order is checked. */
    val loadingDialogHelper = LoadingDialog()

    inner class LoadingDialog {
        fun show(context: android.content.Context) {
            if (loadingDialog == null) {
                loadingDialog = AlertDialog.Builder(context)
                    .setMessage(R.string.loading)
                    .setCancelable(false)
                    .show()
            }
        }

        fun hide() {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    private fun showError(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
