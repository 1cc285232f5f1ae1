/*
 * Continuation frame for HomeViewModel.initialize: on resume it records the value, sets the top
 * bit of label and calls initialize again with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import fr.quarevan.app.ui.module.home.HomeViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ViewModelCollectContinuation(
    @JvmField val viewModel: HomeViewModel,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed
        label = label or Int.MIN_VALUE
        return HomeViewModel.initialize(viewModel, this)
    }
}
