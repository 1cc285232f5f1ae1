/*
 * Continuation frame for HomeViewModel.refreshState. The spilled fields keep the view model,
 * target and location snapshot across a suspension. invokeSuspend records the resumed value and
 * calls refreshState again with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import fr.quarevan.app.ui.module.home.HomeViewModel
import location.LocationData
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HomeStateContinuation(
    @JvmField val viewModel: HomeViewModel,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField var spilledViewModel: HomeViewModel? = null
    @JvmField var spilledTarget: HomeViewModel? = null
    @JvmField var spilledSnapshot: LocationData.Snapshot? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed
        label = label or Int.MIN_VALUE
        return HomeViewModel.refreshState(viewModel, this)
    }
}
