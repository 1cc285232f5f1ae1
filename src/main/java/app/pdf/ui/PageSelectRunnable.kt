package app.pdf.ui

import com.selnevia.sdk.modules.press.pdf.activities.IMPdfActivity

/** A tapped thumbnail of a streamed title: the pager moves to its screen. */
class PageSelectRunnable(private val activity: IMPdfActivity, private val position: Int) : Runnable {
    override fun run() {
        activity.binding.viewPager.currentItem = position
    }
}
