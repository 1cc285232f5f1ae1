package motion

import androidx.constraintlayout.motion.widget.MotionLayout

/** Hands each completed transition's end state of [motionLayout] to [onCompleted]. */
class MotionCompletionListener(
    private val onCompleted: (MotionLayout, Int) -> Boolean,
    private val motionLayout: MotionLayout,
) : MotionLayout.TransitionListener {
    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
        onCompleted(this.motionLayout, currentId)
    }

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) = Unit

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) = Unit

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) = Unit
}
