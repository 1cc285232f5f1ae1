package animation

import android.view.ViewPropertyAnimator

/** Cancelling the coroutine that waits on [animator] cancels the animation too. */
class AnimatorCancelHandler(private val animator: ViewPropertyAnimator) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        animator.cancel()
    }
}
