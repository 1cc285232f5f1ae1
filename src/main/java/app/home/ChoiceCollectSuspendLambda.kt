/*
 * Suspend lambda that handles an AccountState.Update; HomeLoadSuspendLambda hands it to
 * Outcomes.onSuccess. create makes a copy holding the incoming value in item, and invoke runs that
 * copy at once. There is no suspension point, so invokeSuspend finishes in one pass. It navigates
 * only when the update reports a change and the view model allows navigation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import account.AccountState
import fr.quarevan.app.ui.module.home.HomeViewModel
import navigation.ActionDirections
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class ChoiceCollectSuspendLambda(
    @JvmField val viewModel: HomeViewModel,
    continuation: Continuation<in ChoiceCollectSuspendLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Set by create, and cast back to AccountState.Update in invokeSuspend.
     */
    @JvmField var item: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ChoiceCollectSuspendLambda(viewModel, completion as Continuation<in ChoiceCollectSuspendLambda>)
        lambda.item = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as AccountState.Update, p2 as Continuation<*>) as ChoiceCollectSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if ((item as AccountState.Update).isChanged) {
            val viewModel = this.viewModel
            // Both isChanged and canNavigate must be true before navigate is called.
            if (viewModel.canNavigate) {
                viewModel.navigate(ActionDirections(2131361894), null)
            }
        }
        return Unit
    }
}
