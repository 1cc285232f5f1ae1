/*
 * Slides the home banner to the right by its own width and runs onEnd once the animation is over.
 * The coroutine suspends on a cancellable task. That task is given to an AnimatorResumeListener on
 * the animator, and a cancellation handler wraps the animator. BannerUpdateLambda uses it both to
 * hide a banner and to swap one banner for another.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.home

import android.view.ViewPropertyAnimator
import animation.AnimatorCancelHandler
import animation.AnimatorResumeListener
import kotlinx.coroutines.CoroutineScope as LaunchScope
import kotlinx.coroutines.CancellableContinuationImpl as SuspendTask
import fr.quarevan.app.ui.module.home.HomeFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda

class SlideOutAnimationLambda(
    @JvmField val fragment: HomeFragment,
    @JvmField val onEnd: Function0<Unit>,
    continuation: Continuation<in SlideOutAnimationLambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the animation starts, 1 while waiting for it to end.
     */
    @JvmField var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SlideOutAnimationLambda(
            fragment, onEnd, completion as Continuation<in SlideOutAnimationLambda>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope, p2 as Continuation<*>) as SlideOutAnimationLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val fragment = this.fragment
            // translationX is an offset from the layout position, so a 400 px wide banner ends 400
            // px to the right, just past its own right edge.
            val animator: ViewPropertyAnimator = fragment.binding.homeBanner.animate()
                .translationX(fragment.binding.homeBanner.width.toFloat())
            this.label = 1
            // Suspends until the slide-out animation ends or is cancelled
            val task = SuspendTask<Unit>((this as Continuation<Unit>).intercepted(), 1)
            task.initCancellability()
            task.invokeOnCancellation(AnimatorCancelHandler(animator))
            // The listener is attached before start so that the end of the animation cannot be
            // missed.
            animator.setListener(AnimatorResumeListener(task))
            animator.start()
            // getResult returns COROUTINE_SUSPENDED while the animation runs. The later pass with
            // label 1 then reaches onEnd.
            val taskResult = task.getResult()
            if (taskResult === singletons) {
                return singletons
            }
        }
        // Reached only after a normal resume; if getOrThrow rethrows a failure such as
        // cancellation, onEnd is skipped.
        onEnd.invoke()
        return Unit
    }
}
