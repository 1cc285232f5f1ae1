/*
 * Hosts the booking detail screen as a Compose view, backed by a BookingDetailViewModel built from
 * the booking id in the fragment arguments. Coroutines started in onCreate pass the view model's
 * event and navigation flows to the external navigator for the whole life of the fragment.
 * onViewCreated wires work tied to the view: toast errors, dialogs driven by state, and fragment
 * results that go back into the view model. User actions on the screen return as
 * BookingDetailEvent values through onAction, directly or through helper objects that hold this
 * fragment.
 */
package fr.quarevan.app.ui.module.booking.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseFragment
import app.booking.navigation.BookingDetailArgsReader
import app.booking.navigation.BrilaNoResultListener
import app.colors.ThemeHost.ThemedContainer
import compose.ComposeViewSetup
import viewmodel.viewModel as assistedViewModels
import fragmentext.viewLifecycleScope
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import livedata.observeEvent
import navigator.ExternalNavigator
import kotlinx.coroutines.launch

class BookingDetailFragment(
    externalNavigatorFactory: ExternalNavigator.LoyaltyComponent,
    viewModelFactory: BookingDetailViewModel.ViewModelFactory,
) : BaseFragment<BookingDetailViewModel>() {

    /**
     * Built lazily, on the first emission collected in onCreate, because the factory needs this
     * fragment instance.
     */
    private val externalNavigator by lazy { externalNavigatorFactory.buildExternalNavigator(this) }

    override val viewModel: BookingDetailViewModel by assistedViewModels {
        // requireArguments throws if the fragment has no arguments, and the cast throws if the
        // reader returns another type.
        viewModelFactory.create((BookingDetailArgsReader.getBookingDetailArgs(requireArguments()) as BookingDetailArgs).bookingId)
    }

    /** The booking's id from the arguments, read on first use, for the view-model factories that take it. */
    val helper = lazy { (BookingDetailArgsReader.getBookingDetailArgs(requireArguments()) as BookingDetailArgs).bookingId }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each flow needs its own coroutine because collect suspends until cancelled.
        // repeatOnLifecycle(CREATED) keeps collecting when there is no view and cancels when the
        // fragment is destroyed.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.eventFlow.collect {
                    externalNavigator.showExternalMessage(it)
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.navigationFlow.collect {
                    externalNavigator.handleBrilaNo(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            ComposeViewSetup.setup(this)
            setContent {
                ThemedContainer {
                    val state by viewModel.stateFlow.collectAsState()
                    // For the favorite toggle, a non-null key removes that favorite, so "k1" gives
                    // RemoveAlriVio("k1"), while null adds the address. Both back callbacks pop
                    // the back stack.
                    BookingDetailScreen(
                        state,
                        { viewModel.onAction(BookingDetailEvent.Retry) },
                        { address: maininfo.Address, favoriteKey: String? ->
                            viewModel.onAction(
                                favoriteKey?.let { BookingDetailEvent.RemoveAlriVio(it) } ?: BookingDetailEvent.AddAlriVio(address)
                            )
                        },
                        app.booking.navigation.BookingDetailDispatcher(this@BookingDetailFragment, 0),
                        MeetingPointClickHandler(this@BookingDetailFragment),
                        { findNavController().popBackStack() },
                        Modifier,
                        { findNavController().popBackStack() },
                    )
                }
            }
        }
    }


    private fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so messages are observed only while the view exists.
        viewModel.errorMessage.observeEvent(viewLifecycleOwner, ::showMessage)

        // Alert dialogs for one-shot state fields are shown from this collector.
        viewLifecycleScope.launch {
            ViewLifecycleCollector(this@BookingDetailFragment).collect()
        }

        // The result bundle is ignored, and only the arrival of this key matters to the view
        // model.
        setFragmentResultListener(
            "FAVORITE_ADDRESS_REQUEST_KEY",
            { _, _ -> viewModel.onAction(BookingDetailEvent.FavoriteAddedResult) }
        )
        setFragmentResultListener(
            "BOOKING_EDITED_REQUEST_KEY",
            BrilaNoResultListener(this)
        )
    }
}
