package fr.quarevan.app.ui.module.user.addresses.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import addresslist.AddressListAdapter
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import javax.inject.Provider
import extensions.activityViewModelFactory
import extensions.showAlertDialog
import fr.quarevan.app.R
import fr.quarevan.app.databinding.FragmentFavoriteAddressesBinding
import livedata.observeEvent
import app.log.Logger
import shared.SharedViewModel
import transition.ExitTransition
import viewbinding.viewBinding
import widget.onBackPressLetAppBarMoveEverAfterPressItUp

internal class FavoriteAddressesFragment(
    private val logger: Logger,
    private val viewModelFactory: AddressListViewModel.ViewModelFactory,
    private val sharedViewModelProvider: Provider<SharedViewModel>,
) : BaseFragment<AddressListViewModel>() {

    override val viewModel: AddressListViewModel by viewModels {
        AddressListViewModel.viewModelFactoryProvider(this, viewModelFactory)
    }

    private val sharedViewModel: SharedViewModel by activityViewModelFactory {
        sharedViewModelProvider.get()
    }

    private val binding: FragmentFavoriteAddressesBinding by viewBinding(FragmentFavoriteAddressesBinding::bind)

    /**
     * Created once per fragment instance, so the adapter outlives each view it is attached to.
     */
    private val adapter: AddressListAdapter = AddressListAdapter(
        cellClickListener = ::onCellClicked,
        cellSwipeListener = ::onCellSwiped,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setExitTransition(ExitTransition())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_favorite_addresses, container, false)

    override fun onDestroyView() {
        // The RecyclerView registers itself with the adapter, which lives longer than the view.
        // Without this detach, the destroyed view hierarchy stays reachable from the adapter.
        binding.addressList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.userAddressesToolbar.onBackPressLetAppBarMoveEverAfterPressItUp()
        binding.userAddressesToolbar.setNavigationOnClickListener {
            // Leaving through the toolbar cancels a deletion that a swipe started but that was
            // never confirmed.
            viewModel.handleAction(AddressListAction.CancelDeletion)
            findNavController().popBackStack()
        }

        binding.addressList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FavoriteAddressesFragment.adapter
            // Without this, cells have no swipe gesture, so onCellSwiped is never called.
            this@FavoriteAddressesFragment.adapter.itemTouchHelper.attachToRecyclerView(this)
        }

        viewModel
            .message
            .observeEvent(viewLifecycleOwner, ::showMessage)

        viewModel.state.observe(viewLifecycleOwner) { applyUiModel(it) }
        viewModel.events.observeEvent(viewLifecycleOwner) { action ->
            when (action) {
                is AddressListEvent.NavigateToDetail -> {
                    val navDirection =
                        FavoriteAddressesFragmentDirections.actionFavoriteAddressesFragmentToUserAddressFragment(
                            addressKey = action.key,
                        )
                    findNavController().navigate(navDirection)
                }
                is AddressListEvent.NavigateToPredictions -> navigateToPredictions()
            }
        }

        sharedViewModel
            .uiEvents
            .observeEvent(viewLifecycleOwner) {
                // Only ContinueTypingEvent is handled here; other shared events are ignored.
                if (it is SharedViewModel.Event.Address.ContinueTypingEvent) {
                    val args = FavoriteAddressesFragmentDirections.actionFavoriteAddressesFragmentToDestinationFragment(
                        rideDetails = it.rideDetails,
                    )
                    findNavController().navigate(args)
                }
            }
    }

    private fun onCellClicked(cell: UserAddressUiModel.Cell, view: View) {
        viewModel.handleAction(AddressListAction.HandleCellClick(cell, view))
    }

    private fun onCellSwiped(cell: UserAddressUiModel.Cell) {
        // ConfirmDelete carries only a context, so this step must come first to name the cell to
        // delete.
        viewModel.handleAction(AddressListAction.InitiateDelete(cell.key))

        // Falls back to the subtitle when the cell has no title.
        val message = getString(
            R.string.alert_dialog_home_favorite_delete_address_message,
            cell.title ?: cell.subtitle,
        )
        showAlertDialog {
            setMessage(message)
            setPositiveButton(android.R.string.ok) { _, _ ->
                viewModel.handleAction(
                    AddressListAction.ConfirmDelete(
                        context = requireContext(),
                    ),
                )
            }
        }
    }

    // region - Navigation

    private fun navigateToPredictions() {
        val startRide = viewModel.currentStartRideForPredictionsNavigation()
        val action = FavoriteAddressesFragmentDirections.actionFavoriteAddressesFragmentToPredictionFragment(
            startRide = startRide.copy(phoneList = listOf()),
        )
        sharedViewModel.requestResultData(startRide.origin?.type)
        findNavController().navigate(action)
    }

    // endregion

    // region - UI

    private fun applyUiModel(rows: List<UserAddressUiModel>) {
        adapter.submitList(rows)
    }

    private fun showMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    // endregion
}
