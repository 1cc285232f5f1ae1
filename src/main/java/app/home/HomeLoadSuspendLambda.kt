/*
 * Coroutine body of the home load. It sets the banner state to loading, then fetches the pending
 * booking and handles it if there is one. Next it clears isFirstLoad, fetches the account and
 * hands the outcome to Outcomes.onSuccess with ChoiceCollectSuspendLambda. Last, it refreshes the
 * view model state. Before each suspending call it stores the next step in label. A resume
 * re-enters invokeSuspend, and the label <= n checks skip the steps already done.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import banner.BannerState
import coroutines.LaunchScope
import domain.GetPendingBooking
import fr.quarevan.app.ui.module.home.HomeViewModel
import usecase.Outcome
import usecase.Outcomes
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class HomeLoadSuspendLambda(
    @JvmField val viewModel: HomeViewModel,
    continuation: Continuation<in HomeLoadSuspendLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the start; 1 to 5 name the call most recently made; any other value throws.
     */
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HomeLoadSuspendLambda(viewModel, completion as Continuation<in HomeLoadSuspendLambda>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope, p2 as Continuation<*>) as HomeLoadSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = COROUTINE_SUSPENDED
        val label = this.label
        val viewModel = this.viewModel
        var value: Any? = null
        // Resumes at the step stored in the label before suspending
        when (label) {
            0 -> {
                result.getOrThrow()
                viewModel.bannerState.update(BannerState.Content.Loading)
                this.label = 1
                value = viewModel.pendingBookingUseCase.execute(Unit, this)
                if (value === singletons) {
                    return singletons
                }
            }
            // On resume after steps 1 to 4, the call's return value lands in value, or getOrThrow
            // rethrows its failure.
            1, 2, 3, 4 -> value = result.getOrThrow()
            5 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label <= 1) {
            // If getOrNull gives null, the pending booking is not handled, but the account load
            // still runs.
            val response = (value as Outcome<*>).getOrNull() as GetPendingBooking.Response?
            if (response != null) {
                this.label = 2
                if (HomeViewModel.handlePendingBooking(viewModel, response.booking, this) === singletons) {
                    return singletons
                }
            }
        }
        if (label <= 2) {
            // Cleared after the pending booking step, whether or not a booking was found.
            viewModel.isFirstLoad = false
            this.label = 3
            // Example: if execute suspends here, label is 3. On resume the value arrives through
            // the 1..4 branch. Only the label <= 3 block and refreshState then run.
            value = viewModel.accountUseCase.execute(Unit, this)
            if (value === singletons) {
                return singletons
            }
        }
        if (label <= 3) {
            val outcome = value as Outcome<*>
            val collector = ChoiceCollectSuspendLambda(viewModel, null)
            this.label = 4
            if (Outcomes.onSuccess(outcome, collector, this) === singletons) {
                return singletons
            }
        }
        // refreshState always runs last; a resume with label 5 only returns Unit.
        this.label = 5
        if (HomeViewModel.refreshState(viewModel, this) === singletons) {
            return singletons
        }
        return Unit
    }
}
