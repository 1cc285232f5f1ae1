/*
 * Shows the saved address list and turns each gesture into an action for AddressListViewModel. The
 * view model's state is observed, and its cells are handed to the adapter. A click becomes
 * HandleCellClick. A swipe sends InitiateDelete and then opens a dialog whose answer sends
 * ConfirmDelete or CancelDelete. The adapter and its touch helper belong to the fragment rather
 * than the view, so they are detached in onDestroyView and attached again in onViewCreated.
 */
package fr.quarevan.app.ui.module.user.addresses.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import addresslist.AddressListAdapter
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import javax.inject.Provider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import fr.quarevan.app.R
import fr.quarevan.app.databinding.FragmentFavoriteAddressesBinding
import livedata.observeEvent
import app.log.Logger
import viewbinding.viewBinding
import fr.quarevan.app.ui.module.user.addresses.list.AddressListItem as UserAddressUiModel

class FavoriteAddressesFragment(
    internal val logger: Logger,
    private val viewModelFactory: AddressListViewModel.ViewModelFactory,
) : BaseFragment<AddressListViewModel>() {

    /**
     * viewModels creates the view model lazily on first access through the injected factory and
     * scopes it to this fragment.
     */
    override val viewModel: AddressListViewModel by viewModels {
        AddressListViewModel.viewModelFactoryProvider(this, viewModelFactory)
    }

    /**
     * Binds to the view returned by onCreateView, so it can only be read between onViewCreated and
     * onDestroyView.
     */
    private val binding: FragmentFavoriteAddressesBinding by viewBinding(FragmentFavoriteAddressesBinding::bind)

    /**
     * Created once per fragment instance, so the same adapter and touch helper are reused each
     * time the view is recreated.
     */
    internal val adapter: AddressListAdapter = AddressListAdapter(
        onCellClicked = ::onCellClicked,
        onCellSwiped = ::onItemSwiped,
    )

    /** A row's click: the cell bound to it and the row's view. */
    fun interface CellClickHandler {
        fun invoke(cell: UserAddressUiModel.Cell, view: View)
    }

    /** A row swiped away. */
    fun interface CellSwipeHandler {
        fun invoke(viewHolder: RecyclerView.ViewHolder, direction: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_favorite_addresses, container, false)

    override fun onDestroyView() {
        // Both links are cleared before super so the long-lived adapter and touch helper no longer
        // point at the RecyclerView being destroyed.
        binding.addressList.adapter = null
        adapter.itemTouchHelper.attachToRecyclerView(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.userAddressesToolbar.setNavigationOnClickListener {
            // Drops any deletion still waiting for an answer before leaving the screen.
            viewModel.handleAction(AddressListAction.CancelDelete)
            findNavController().popBackStack()
        }

        binding.addressList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FavoriteAddressesFragment.adapter
            this@FavoriteAddressesFragment.adapter.itemTouchHelper.attachToRecyclerView(this)
        }

        // A null state gives an empty list, so no rows are shown instead of the old ones being
        // kept.
        viewModel.state.observe(viewLifecycleOwner) { applyUiModel(it?.cells.orEmpty()) }
        // Back from a saved address's screen, which may have changed or deleted it: read the list again.
        if (viewModel.state.value != null) viewModel.handleAction(AddressListAction.Refresh)
    }

    private fun onCellClicked(cell: UserAddressUiModel.Cell, view: View) {
        viewModel.handleAction(AddressListAction.HandleCellClick(cell, view))
    }

    private fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // bindingAdapterPosition indexes adapter.currentList, so swiping the third row gives
        // position 2 and the cell bound there.
        onCellSwiped(adapter.currentList[viewHolder.bindingAdapterPosition] as UserAddressUiModel.Cell)
    }

    private fun onCellSwiped(cell: UserAddressUiModel.Cell) {
        // Sent before the dialog opens, so the view model already holds the key that ConfirmDelete
        // or CancelDelete refers to.
        viewModel.handleAction(AddressListAction.InitiateDelete(cell.key))

        // Uses the cell's title when present and falls back to the subtitle when the title is
        // null.
        val message = getString(
            R.string.alert_dialog_home_favorite_delete_address_message,
            cell.title ?: cell.subtitle,
        )
        MaterialAlertDialogBuilder(requireContext()).apply {
            setMessage(message)
            setPositiveButton(android.R.string.ok) { _, _ ->
                viewModel.handleAction(
                    AddressListAction.ConfirmDelete,
                )
            }
            // Undo: the row comes back and nothing is deleted.
            setNegativeButton(android.R.string.cancel) { _, _ -> viewModel.handleAction(AddressListAction.CancelDelete) }
            // Back or a tap outside closes the dialog without a button, so cancelling also sends
            // CancelDelete and no deletion is left pending.
            setOnCancelListener { viewModel.handleAction(AddressListAction.CancelDelete) }
        }.show()
    }

    // region - UI

    private fun applyUiModel(rows: List<UserAddressUiModel>) {
        // Replaces the adapter's rows with the given list, which may be empty.
        adapter.submitList(rows)
    }

    private fun showMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    // endregion
}
