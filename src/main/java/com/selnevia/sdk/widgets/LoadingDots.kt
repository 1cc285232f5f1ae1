package com.selnevia.sdk.widgets

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.selnevia.sdk.R

// Moving dots animation. the speed is set with a single constant
class LoadingDots(context: Context, attrs: AttributeSet) :
        LinearLayout(context, attrs) {

    val dots = ArrayList<ImageView>()
    val duration = 1000L

    fun animateDots() {
        var index = 0
        for (dot in dots) {
            // Start delays are spread evenly: 1000 / 5 gives 0, 200, 400, 600 and 800 ms. With no
            // dots the loop never divides.
            Handler().postDelayed({ bounce(dot) }, duration / dots.size * index++)
        }
    }

    // One bounce: the dot rises by its own height over half the period, comes back down, then bounces again.
    private fun bounce(dot: ImageView) {
        dot.animate().translationY(-dot.height.toFloat()).setDuration(duration / 2)
            .withEndAction { dot.animate().translationY(0f).setDuration(duration / 2).withEndAction { bounce(dot) }.start() }.start()
    }

    init {
        val dotImage = ContextCompat.getDrawable(context, R.drawable.circle)
        for(i in 0 until 5) {
            val imageView = ImageView(context)
            imageView.setImageDrawable(dotImage)
            imageView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            dots.add(imageView)
            addView(imageView)
        }
        // Runs after all five dots are added, so the delay spacing uses the full count.
        animateDots()
    }
    companion object {
        const val STATE_IDLE = 0
    }
}
