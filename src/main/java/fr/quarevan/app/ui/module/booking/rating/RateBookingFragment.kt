package fr.quarevan.app.ui.module.booking.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.data.bundle.getParcelableOrThrow
import app.log.Logger
import app.review2.ReviewLauncher
import app.ui.rating.BookingRatableResult
import app.ui.rating.EvaluationWebViewClient
import app.ui.rating.LoginStateViewModel
import app.ui.rating.RateBookingBackClickListener
import base.BaseFragment
import base.fragmentViewModel
import fr.quarevan.app.R
import javax.inject.Provider
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The rating page of a finished ride ([RateBookingArgs.url]) in a web view; once the page tells
 * the rating was sent, the screen closes and hands back a [BookingRatableResult].
 */
class RateBookingFragment(
    private val webViewClient: EvaluationWebViewClient,
    private val logger: Logger,
    /** Handed in by the first commit's RateBookingFragmentProvider; home asks the store for a review once it gets the result. */
    internal val reviewLauncher: ReviewLauncher,
    internal val viewModelProvider: Provider<LoginStateViewModel>,
) : BaseFragment<LoginStateViewModel>() {

    override val viewModel: LoginStateViewModel by fragmentViewModel { viewModelProvider.get() }

    private val args: RateBookingArgs
        get() = requireArguments().getParcelableOrThrow("args", null) as RateBookingArgs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                setText(R.string.cancel)
                setOnClickListener(RateBookingBackClickListener(this@RateBookingFragment))
            })
            addView(WebView(context).apply {
                id = R.id.rate_booking_web_view
                settings.javaScriptEnabled = true
                webViewClient = this@RateBookingFragment.webViewClient
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rateArgs = args
        view.findViewById<WebView>(R.id.rate_booking_web_view).loadUrl(rateArgs.url)
        viewLifecycleOwner.lifecycleScope.launch {
            webViewClient.evaluationSuccessFlow.first { it }
            logger.trace("RateBookingFragment", "booking ${rateArgs.bookingIdentifier} rated")
            navigateBack(BookingRatableResult(rateArgs.bookingIdentifier))
        }
    }

    companion object {
        /** Read by the back listener; this fragment delegates no property through reflection. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = emptyArray()
    }
}
