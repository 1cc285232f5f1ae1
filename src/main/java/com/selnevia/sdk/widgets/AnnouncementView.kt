/*
 * A frame view that starts fully transparent, inflates the announcement layout as its child and
 * exposes the loading dots and image from it. Given a bitmap, it posts a blur task on the main
 * thread with itself as the target.
 */
package com.selnevia.sdk.widgets

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.selnevia.sdk.R
import app.ui.BlurBackgroundTask

class AnnouncementView(context: Context, attrs: AttributeSet) :
        FrameLayout(context, attrs) {

    val loadingDots: LoadingDots
    val imageView: ImageView

    /** The image the blurred screenshot goes on. */
    val blurBg: ImageView get() = imageView

    fun setVisible(bitmap: Bitmap) {
        // The main looper is used so the task runs on the UI thread whatever thread calls this.
        Handler(context.mainLooper).post(BlurBackgroundTask(bitmap, this@AnnouncementView))
    }

    companion object {
        const val STATE_HIDDEN = 0

        private fun hideAnimated(announcement: AnnouncementView) {
            announcement.animate().alpha(0f).setDuration(300).start()
            Handler().postDelayed({hideView(announcement)}, 300)
        }

        private fun hideView(announcement: AnnouncementView) {
            announcement.visibility = View.GONE
        }

        fun onClickView(view: View) {
            setupViews(view)
        }

        private fun setupViews(view: View) {
        }
    }

    init {
        val result = LayoutInflater.from(context)
                .inflate(R.layout.announcement, this, false)
        addView(result)
        alpha = 0f
        loadingDots = findViewById(R.id.loadingDots)
        imageView = findViewById(R.id.imageView)
        setOnClickListener { onClickView(it) }
    }
}
