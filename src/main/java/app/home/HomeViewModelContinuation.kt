/*
 * Continuation frame for launchDriverCountUpdate: invokeSuspend records the resumed value, flags
 * the frame and calls launchDriverCountUpdate again with a null first argument and this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import fr.quarevan.app.ui.module.home.HomeViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HomeViewModelContinuation(
    @JvmField val viewModel: HomeViewModel,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    /**
     * Keeps the view model reference across a suspension.
     */
    @JvmField var spilledViewModel: HomeViewModel? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed
        label = label or Int.MIN_VALUE
        return viewModel.launchDriverCountUpdate(null, this)
    }
}
