/*
 * Hosts the bookings list as a Compose screen inside a fragment, choosing one of two injected view
 * models from the mode in the navigation arguments. The screen renders the view model's uiState
 * and turns most gestures into a BookingsAction passed to handleAction. Option clicks go straight
 * to the navigator, and back pops the navigation stack. Once the view exists, each string from the
 * view model's events is shown as a short toast, and a start observer is attached to the view
 * lifecycle.
 */
package fr.quarevan.app.ui.module.booking.bookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BookingsBaseFragment
import bookingsbase.BookingsArgs
import bookingsbase.BookingsBaseViewModel
import composesetup.setUp
import base.fragmentViewModel as getViewModel
import fragmentext.viewLifecycleScope
import javax.inject.Provider
import kotlinx.coroutines.launch
import app.lifecycle.LifecycleStartObserver
import app.ui.passenger.BookingsEventHandler
import androidx.lifecycle.LifecycleOwner
import navigation.Navigator
import app.colors.ThemeHost.ThemedContainer

class BookingsFragment(
    externalNavigatorFactory: Navigator.Factory,
    historyViewModelProvider: Provider<BookingsViewModel>,
    upComingViewModelProvider: Provider<BookingsViewModel2>,
) : BookingsBaseFragment<BookingsBaseViewModel>() {

    /**
     * Built lazily because the factory receives the fragment itself, so the navigator is only
     * created on the first option click.
     */
    private val navigator: Navigator by lazy { externalNavigatorFactory.create(this) }
    private val args by navArgs<BookingsArgs>()

    // The view model depends on the mode given in the navigation arguments
    override val viewModel: BookingsBaseViewModel by getViewModel {
        // History mode gets the history view model. Any other mode value, including one added
        // later, gets the second provider's view model.
        if (args.bookingsArgs.mode == BookingsMode.History) {
            historyViewModelProvider.get()
        } else {
            upComingViewModelProvider.get()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setUp()
        view.setContent {
            ThemedContainer {
                // Collecting the state here recomposes the screen on every new value. The mode
                // comes from the navigation arguments, so it stays fixed for this fragment.
                val state by viewModel.uiState.collectAsState()
                val mode = args.bookingsArgs.mode
                BookingsScreen(
                    state = state,
                    mode = mode,
                    onBookingClicked = { booking -> viewModel.handleAction(BookingsAction.OpenDetail(booking)) },
                    onRateClicked = { booking -> viewModel.handleAction(BookingsAction.Rate(booking)) },
                    onOptionClicked = { booking, option -> navigator.open(booking, option) },
                    onRetryClicked = { viewModel.handleAction(BookingsAction.Refresh) },
                    onBackClick = { findNavController().popBackStack() },
                    onLoadMore = { viewModel.handleAction(BookingsAction.LoadMore) },
                )
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleScope.launch {
            viewModel.uiState.collect {
            }
        }
        viewLifecycleScope.launch {
            viewModel.events.collect { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        // Attached to the view's lifecycle rather than the fragment's, so a new observer is
        // registered each time the fragment creates a fresh view.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleStartObserver(BookingsEventHandler(this, 2) as (LifecycleOwner) -> Unit))
    }
}
