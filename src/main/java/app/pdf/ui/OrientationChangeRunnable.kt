package app.pdf.ui

import android.content.res.Configuration
import com.selnevia.sdk.modules.press.pdf.activities.IMPdfActivity

/** After a rotation, selects again the page the pager shows, once its screens are recounted. */
class OrientationChangeRunnable(private val activity: IMPdfActivity, private val newConfig: Configuration) : Runnable {
    override fun run() {
        activity.binding.streamingInfo.setSelectedPage(activity.binding.viewPager.currentItem)
    }
}
