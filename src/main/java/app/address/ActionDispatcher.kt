/*
 * Routes a one-argument callback to one of six branches chosen by callbackId. Each branch casts
 * both target and p1 to the types it expects, so a mismatched pair fails with ClassCastException.
 * The branches update passenger entries, log a failed card lookup, toggle a loading dialog, select
 * a pre-order, create a HomeNavigationSharedViewModel, or turn a price estimate into state. Branch
 * 4 returns the new view model; every other branch returns Unit. The price branch hands its result
 * to an ErrorHandlerFunction with id 4, whose fallback branch copies the estimate into the
 * BrilaNoState.
 */
package app.address

import app.account.AccountAction
import app.account2.AccountFragment
import app.account2.PreOrderModel
import app.error.ErrorResult
import app.estimate.PriceEstimate
import app.home.HomeFragment
import app.navigation.HomeNavigationSharedViewModel
import app.settings.isPriceEnabled
import fr.quarevan.app.ui.module.booking.edit.BrilaNoViewModel
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.paymentchoice.PaymentChoiceFragment
import fr.quarevan.app.ui.module.profile.AboProfileFragment

/** Shared callback whose behaviour is selected by [callbackId]. */
class ActionDispatcher(val target: Any, val callbackId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (callbackId) {
            0 -> { (target as EditPassengerInfoViewModel).updateEntries(p1 as t.l_2) }
            1 -> {
                val error = p1 as ErrorResult
                val paymentChoice = target as PaymentChoiceFragment
                paymentChoice.logger.error("Unable to retrieve credit card state with : $error")
                // The error is logged first, and then applyCreditCardState receives null as the
                // card details.
                paymentChoice.applyCreditCardState(null)
            }
            2 -> {
                val fragment = target as AboProfileFragment
                // true shows the dialog using the fragment's context, and false dismisses it.
                // requireContext throws if the fragment is not attached.
                if (p1 as Boolean) {
                    fragment.loadingDialogHelper.show(fragment.requireContext())
                } else {
                    fragment.loadingDialogHelper.dismiss()
                }
            }
            3 -> { (target as AccountFragment).viewModel.onAction(AccountAction.Select(p1 as PreOrderModel)) }
            4 -> {
                // Reading the lateinit provider fails fast when it has not been injected yet.
                (target as HomeFragment).homeNavigationSharedViewModelProvider
                return HomeNavigationSharedViewModel()
            }
            else -> {
                // Every callbackId other than 0 to 4 lands here, negative values included.
                val estimate = p1 as PriceEstimate.Detail
                val viewModel = target as BrilaNoViewModel
                val priceEnabled = isPriceEnabled(viewModel.settings)
                // A missing extraFees counts as zero only in the totals. The raw nullable value is
                // still passed unchanged to EstimatedPrice.
                val extraFees = estimate.extraFees ?: 0.0
                // With lowAmount 10.0, highAmount 14.0, fees 2.0 and extraFees null, minTotal is
                // 12.0 and maxTotal is 16.0.
                val minTotal = estimate.lowAmount + estimate.fees + extraFees
                val maxTotal = estimate.highAmount + estimate.fees + extraFees
                val estimatedPrice = BrilaNoViewModel.BrilaNoState.PriceState.EstimatedPrice(
                    estimate.code, priceEnabled, minTotal, maxTotal,
                    estimate.highAmount, estimate.lowAmount, estimate.fees, estimate.extraFees
                )
                // The ErrorHandlerFunction with id 4 falls into that class's else branch. There,
                // p1 is the current BrilaNoState, and it is copied with estimatedPrice replaced.
                viewModel.updateState(viewModel.state, true, ErrorHandlerFunction(estimatedPrice, 4))
            }
        }
        return Unit
    }
}
