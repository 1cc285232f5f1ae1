/*
 * Cancels pending page rendering when a RecyclerView item is recycled, mapping the holder's
 * adapter position to the page numbers that item showed.
 */
package pdf.view

import android.content.res.Configuration
import androidx.recyclerview.widget.RecyclerView
import com.selnevia.sdk.modules.press.pdf.views.IMPdfStreamingInfo

class PdfPageChangeListener(val view: IMPdfStreamingInfo) : RecyclerView.RecyclerListener {

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape each item shows two pages
            if (holder.adapterPosition != 0) {
                // In landscape, position 3 cancels pages 7 and 6, while position 0 cancels only
                // page 0.
                val pageNumber = (holder.adapterPosition * 2) + 1
                view.renderingHandler?.cancelRenderingTask(pageNumber)
            }
            view.renderingHandler?.cancelRenderingTask(holder.adapterPosition * 2)
        } else {
            // In portrait, position 2 cancels page 3.
            view.renderingHandler?.cancelRenderingTask(holder.adapterPosition + 1)
        }
    }
}
