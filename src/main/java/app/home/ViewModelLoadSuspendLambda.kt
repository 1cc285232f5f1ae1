/*
 * Coroutine body that loads a booking for the given message through the view model's booking use
 * case. It folds the Outcome with ViewModelLoadResultLambda and ActionOrSemanticsLambda at arity
 * 0. There is one suspension point, at execute: label 0 starts the call and label 1 takes its
 * result on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import coroutines.LaunchScope
import domain.LoadBooking
import fr.quarevan.app.ui.module.home.HomeViewModel
import usecase.Outcome
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ViewModelLoadSuspendLambda(
    @JvmField val viewModel: HomeViewModel,
    @JvmField val message: String,
    continuation: Continuation<in ViewModelLoadSuspendLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ViewModelLoadSuspendLambda(
            viewModel, message, completion as Continuation<in ViewModelLoadSuspendLambda>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope, p2 as Continuation<*>) as ViewModelLoadSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = COROUTINE_SUSPENDED
        val label = this.label
        val viewModel = this.viewModel
        var value: Any?
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 means invokeSuspend was reached in a state it cannot
                // handle.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, a failed execute is rethrown here, so fold is never reached.
            value = result.getOrThrow()
        } else {
            result.getOrThrow()
            val useCase = viewModel.bookingUseCase
            val params = LoadBooking.Params(message)
            this.label = 1
            value = useCase.execute(params, this)
            // When execute returns its Outcome without suspending, folding happens in this same
            // call.
            if (value === singletons) {
                return singletons
            }
        }
        (value as Outcome<*>).fold(ViewModelLoadResultLambda(viewModel), ActionOrSemanticsLambda(viewModel, 0))
        return Unit
    }
}
