/*
 * Extension helpers that show or hide views, with an optional alpha animation that lasts 500 ms by
 * default. An animated fadeOut sets the tag to true while it runs, then sets it to false and hides
 * the view with GONE when the animation ends. Without animation, fadeOut sets GONE at once.
 */
package app.ui

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout

fun View.fadeOut(animate: Boolean = false, duration: Long = 500L) {
  if (animate) {
    val anim = AlphaAnimation(1f, 0f).apply {
      this.duration = duration
    }
    // The tag marks the view as fading out until the animation ends.
    tag = true
    anim.setAnimationListener(object : Animation.AnimationListener {
      override fun onAnimationStart(animation: Animation?) {
      }

      override fun onAnimationRepeat(animation: Animation?) {
      }

      override fun onAnimationEnd(animation: Animation?) {
        tag = false
        visibility = View.GONE
      }
    })
    startAnimation(anim)
  } else {
    visibility = View.GONE
  }
}

fun ConstraintLayout.hideLayout(layoutId: Int) {
  val layout = this
  layout.visibility = View.INVISIBLE
}

fun View.fadeIn(animate: Boolean = false, duration: Long = 500L) {
  val view = this
  // Visibility is set before the animation starts so the fade-in is drawn.
  view.visibility = View.VISIBLE
  if (animate) {
    val anim = AlphaAnimation(0f, 1f).apply {
      this.duration = duration
    }
    startAnimation(anim)
  }
}
