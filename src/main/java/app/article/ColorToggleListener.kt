package app.article

import android.view.View
import press2.ThemeConfig

/**
 * Click listener that turns night mode off and resets the colors.
 */
class ColorToggleListener(
    private val fragment: ArticleFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Night mode is cleared before the listener is told, so onThemeChanged already sees the
        // day setting.
        ThemeConfig.setNightMode(false)

        val threadPool = fragment.listener
        if (threadPool != null) {
            threadPool.onThemeChanged()
        }

        val context = fragment.context
        // Without a context the colors stay as they were.
        if (context != null) {
            // Reset the background to the day color
            val bg = androidx.core.content.ContextCompat
                .getColor(context, 2131099680)
            fragment.binding.pageNavigator.setBackgroundColor(bg)

            // Update header and content colors
            val adapter = fragment.articleAdapter
            // Position 0 is the header item; the "color" payload asks for a partial rebind.
            adapter.notifyItemChanged(0, "color")

            if (adapter.items.size == 2) {
                adapter.notifyItemChanged(1, "color")
            }
        }
    }
}
