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
import app.booking.navigation.BrilaNoResultListener
import app.colors.ThemeHost.ThemedContainer
import compose.ComposeViewSetup
import app.fragment.ktx.assistedViewModels
import app.fragment.ktx.viewLifecycleScope
import homemap2.HomeMapResultListener
import livedata.observeEvent
import app.list.UserListAction
import app.navigation.ExternalNavigator
import kotlinx.coroutines.launch

class BookingDetailFragment(
    externalNavigatorFactory: ExternalNavigator.LoyaltyComponent,
    viewModelFactory: BookingDetailViewModel.ViewModelFactory,
) : BaseFragment<BookingDetailViewModel>() {

    /**
     * Lazy because it needs this fragment; it is built on the first message or navigation event.
     */
    private val externalNavigator by lazy { externalNavigatorFactory.buildExternalNavigator(this) }

    /**
     * The factory gets this fragment as its assisted argument.
     */
    override val viewModel: BookingDetailViewModel by assistedViewModels {
        viewModelFactory.create(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // CREATED keeps messages and booking edits handled while no view exists; collection
            // ends when the fragment is destroyed.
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
                    UserListAction(
                        onMeetingPointClick = MeetingPointClickHandler(this@BookingDetailFragment),
                        onAddAddressClick = helper::onAddAddressActionClicked,
                        loyaltyBanner = null
                    )
                }
            }
        }
    }


    /**
     * The bound reference in onCreateView reads this during composition, so the helper is built
     * then, not at construction.
     */
    private val helper: HomeMapHelper by lazy { createHomeMapHelper() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle so observers don't pile up when the view is re-created.
        viewModel.errorMessage.observeEvent(viewLifecycleOwner, ::showMessage)

        viewLifecycleScope.launch {
            ViewLifecycleCollector(this@BookingDetailFragment).collect()
        }

        // Keys must match the request keys the sending screens use for their results.
        setFragmentResultListener(
            "FAVORITE_ADDRESS_REQUEST_KEY",
            HomeMapResultListener(fragment = this)
        )
        setFragmentResultListener(
            "BOOKING_EDITED_REQUEST_KEY",
            BrilaNoResultListener(this)
        )
    }
}
