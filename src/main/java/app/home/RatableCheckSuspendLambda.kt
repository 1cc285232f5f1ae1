/*
 * Coroutine body that asks the ratable-booking use case about a list of bookings. When the answer
 * is Ratable and the view model allows navigation, it navigates to the rating screen with that
 * booking's id. It has one suspension point: label 0 starts the call and label 1 takes its result.
 * create copies the captured bookings and view model into a new instance for each launch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.home

import kotlinx.coroutines.CoroutineScope as LaunchScope
import booking.GetRatableBookingUseCase as GetRatableBooking
import fr.quarevan.app.ui.module.booking.rating.BookingRatableArgs
import fr.quarevan.app.ui.module.home.HomeViewModel
import app.model.Booking
import usecase.Outcome
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class RatableCheckSuspendLambda(
    @JvmField val bookings: List<Booking>,
    @JvmField val viewModel: HomeViewModel,
    continuation: Continuation<in RatableCheckSuspendLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Any value other than 0 or 1 makes invokeSuspend throw IllegalStateException.
     */
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return RatableCheckSuspendLambda(
            bookings, viewModel, completion as Continuation<in RatableCheckSuspendLambda>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope, p2 as Continuation<*>) as RatableCheckSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = COROUTINE_SUSPENDED
        val label = this.label
        val viewModel = this.viewModel
        var value: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, getOrThrow rethrows a failure from the use case, so no navigation
            // happens.
            value = result.getOrThrow()
        } else {
            result.getOrThrow()
            val params = GetRatableBooking.Params(bookings)
            val useCase = viewModel.ratableBookingUseCase
            // Set before the call so that a resume enters the label 1 branch.
            this.label = 1
            // execute starts without interception. If it finishes without suspending, its Outcome
            // is handled in this same pass.
            value = useCase::execute.startCoroutineUninterceptedOrReturn(params, this)
            if (value === singletons) {
                return singletons
            }
        }
        // A null from getOrNull, or any response other than Ratable, leaves the screen as it is.
        val response = (value as Outcome<*>).getOrNull() as GetRatableBooking.Response?
        if (response is GetRatableBooking.Response.Ratable && viewModel.canNavigate) {
            // Only the booking id is passed on, wrapped in BookingRatableArgs.
            val args = BookingRatableArgs(response.booking.id)
            viewModel.navigate(BookingRatableDirection(args), null)
        }
        return Unit
    }
}
