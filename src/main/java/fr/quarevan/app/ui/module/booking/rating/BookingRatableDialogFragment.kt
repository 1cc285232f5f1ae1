/*
 * Shows the booking rating dialog as Compose content, wiring the rate, later and dismiss buttons
 * to actions bound to this fragment. Dependencies are injected in onAttach, before the view model
 * or adapter is built. The adapter shows each view model event and may launch activities whose
 * results go back to the view model.
 */
package fr.quarevan.app.ui.module.booking.rating

import app.ui.rating.RatableDialogDismissAction
import app.ui.rating.RatableDialogLaterAction
import app.ui.rating.RatableDialogRateAction
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import base.ViewBindingFragment
import compose.ComposeViewSetup
import dagger.android.support.AndroidSupportInjection
import app.fragment.ktx.ViewModelLazyFactory
import fragmentext.viewLifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigator.ExternalNavigator as RatingAdapter
import app.colors.ThemeHost.ThemedContainer

class BookingRatableDialogFragment : ViewBindingFragment<BookingRatingViewModel>() {
    @Inject
    lateinit var viewModelFactory: BookingRatingViewModel.Factory

    @Inject
    lateinit var adapterFactory: RatingAdapter.LoyaltyComponent

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * activity result API requires. Each result goes to onRatingResult.
     */
    private val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.onRatingResult(result)
    }

    /**
     * Lazy because adapterFactory is only set during onAttach, so creating the adapter at
     * construction would read an uninitialized lateinit.
     */
    private val adapterHolder by lazy {
        adapterFactory.create(this)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that the injected fields are set before any
        // later lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            ComposeViewSetup.setup(this)
            setContent {
                ThemedContainer {
                    RatingContent(viewModel, RatableDialogRateAction(this@BookingRatableDialogFragment), RatableDialogLaterAction(this@BookingRatableDialogFragment), RatableDialogDismissAction(this@BookingRatableDialogFragment))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the return from an activity this fragment launched.
        viewModel.onAction(BookingRatingAction.Resumed)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.events.collect {
                    adapterHolder.showMessage(it, intentLauncher)
                }
            }
        }
    }

    override val viewModel: BookingRatingViewModel by viewModels(
        factoryProducer = ViewModelLazyFactory(this, app.ui.rating.BookingRatingLambda1(this)),
    )
}
