package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes [task] when the animation ends (once; a task already cancelled stays so). */
class AnimatorResumeListener(private val task: CancellableContinuation<Unit>) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (task.isActive) task.resume(Unit)
    }
}
