/*
 * Hosts a card-entry screen as a child fragment and reacts to its outcome through the
 * PaymentCardResultHandler callbacks. Navigation args arrive in the bundle under NAV_ARGS, feed
 * the view model factory and are passed unchanged to the child. Skipping or cancelling pops the
 * back stack at once. Finishing records analytics, re-logs the current user in a coroutine, then
 * sends a card-added event, and the observer in onViewCreated pops the back stack when it receives
 * it.
 */
package fr.quarevan.app.ui.module.paymentcard.host

import app.logout.LoginUseCase as LoginInteractor
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import base.BaseLayoutFragment
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.paymentcard.PaymentCardLaunchContext
import fr.quarevan.app.ui.module.paymentcard.PaymentCardNavArgs
import injection.inject
import javax.inject.Inject
import kotlinx.coroutines.launch
import viewmodel.viewModel
import livedata.observeEvent
import livedata.sendEvent
import app.model.Credentials
import monitoring.Monitor
import monitoring.MonitorParams
import app.paymentcard.PaymentCardFragment
import app.paymentcard.PaymentCardResultHandler
import result.onSuccess
import app.analytics3.Tracker

class PaymentCardDialogFragment :
    BaseLayoutFragment(R.layout.attached_fragment_payment_card),
    PaymentCardResultHandler {

    companion object {
        private const val NAV_ARGS = "NAV_ARGS"
    }

    @Inject
    lateinit var viewModelFactory: PaymentCardViewModel.ViewModelFactory

    /**
     * The fragment must be created with a PaymentCardNavArgs under NAV_ARGS; if the bundle or the
     * entry is missing, the first read throws NullPointerException.
     */
    private val navArgs: PaymentCardNavArgs by lazy { arguments?.getParcelable<PaymentCardNavArgs>(NAV_ARGS)!! }

    override val viewModel: PaymentCardViewModel by viewModel {
        viewModelFactory.create(
            navArgs = navArgs,
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before anything later in
        // the lifecycle builds the view model.
        inject()
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the child fragment manager restores the existing child, so adding only
        // when there is no saved state keeps a single card fragment.
        if (savedInstanceState == null) childFragmentManager.commit {
            add(
                R.id.payment_card_fragment,
                PaymentCardFragment::class.java,
                bundleOf(NAV_ARGS to navArgs),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.cardState.observeEvent(viewLifecycleOwner) { findNavController().popBackStack() }
    }

    /** Leaving without a card closes the screen. */
    override fun onSkip() {
        findNavController().popBackStack()
    }

    override fun onCancel() {
        findNavController().popBackStack()
    }

    override fun onFinish(wasScanned: Boolean) {
        with(viewModel) {
            val action = PaymentCardEvent.CardAdded(0)
            tracker.track(Tracker.TrackerEventType.CREDIT_CARD_ADDED, null)
            val paymentCardLaunchContext = navArgs.paymentCardLaunchContext
            // Maps where the card flow was launched from to an analytics context; because this is
            // an exhaustive when expression, a new launch context needs a branch here to compile.
            val appsflyerAdded =
                when (paymentCardLaunchContext) {
                    PaymentCardLaunchContext.SUBSCRIPTION -> MonitorParams.AnalyticsContext.IN_REGISTRATION
                    PaymentCardLaunchContext.RECAP -> MonitorParams.AnalyticsContext.IN_RECAP
                    PaymentCardLaunchContext.PROFILE -> MonitorParams.AnalyticsContext.IN_PROFILE
                    PaymentCardLaunchContext.G7_CONNECT -> MonitorParams.AnalyticsContext.IN_G7_CONNECT
                }
            monitor.track(
                Monitor.MonitorEventType.CREDIT_CARD_ADDED,
                mutableMapOf(
                    "mode" to "manual",
                    "context" to appsflyerAdded.label,
                ),
            )
            logger.debugTagged("New card added from ${appsflyerAdded.name} and recorded to analytics.", null)

            viewModel.viewModelScope.launch {
                // Re-login with the stored credentials so the session knows about the new card
                getCurrentUserInteractor(Unit).onSuccess { result ->
                    val user = result.user
                    loginInteractor(LoginInteractor.Params(Credentials(user.username, user.password)))
                }
                // This is sent after the re-login attempt whether or not the current user was
                // found, since it sits outside onSuccess; the observer in onViewCreated then
                // closes the screen.
                mutableCardState.sendEvent(action)
            }
        }
    }
}
