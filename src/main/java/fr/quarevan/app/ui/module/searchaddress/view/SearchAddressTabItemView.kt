/*
 * A custom tab item for the search-address screen that inflates an icon, an indicator and a title
 * into itself, reads its initial icon and title from XML attributes, and restyles itself in two
 * independent ways. The selectable property tints the icon and title with one of two theme colors
 * and toggles the tab background. The selected state, set through setSelected, marks the icon as
 * selected and recolors the indicator. Both colors are resolved from the context's theme each time
 * they change.
 */
package fr.quarevan.app.ui.module.searchaddress.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.SearchAddressTabItemBinding
import fr.quarevan.app.R
import app.ui.context.resolveThemeColor

class SearchAddressTabItemView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * The initializer writes the backing field directly, so this setter, which needs binding, only
     * runs from init onward; null clears the image.
     */
    internal var iconDrawable: Drawable? = null
        set(value) {
            field = value
            binding.icon.setImageDrawable(value)
        }

    internal var titleText: String? = null
        set(value) {
            field = value
            binding.title.text = value
        }

    /**
     * The default true is only stored: tint, text color and background are not applied until the
     * setter is first called. The color is resolved before anything is updated, and the flag is
     * stored last.
     */
    internal var selectable = true
        set(value) {
            val selectedColor = context.resolveThemeColor(
                if (value) 2130968908 else 2130968909,
                0
            )
            binding.icon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN)
            binding.title.setTextColor(selectedColor)
            // The drawable must exist, since the !! throws otherwise; a non-selectable tab has no
            // background at all.
            background = if (value) ContextCompat.getDrawable(context, R.drawable.bg_search_address_tab_item)!! else null
            field = value
        }

    val binding: SearchAddressTabItemBinding

    init {
        // Inflating with this view as root attaches the layout's children directly to it, which is
        // why the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.search_address_tab_item, this)
        // Each child view of the inflated layout is required
        val icon = findViewById<ImageView>(2131362353)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362353))
        val indicator = findViewById<View>(2131362396)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362396))
        val title = findViewById<TextView>(2131363072)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363072))
        binding = SearchAddressTabItemBinding(this, icon, indicator, title)

        // This must come after binding is assigned, because both setters write into binding's
        // views. Missing attributes leave the icon and title null, and recycle runs in finally so
        // the array is released even if a read throws.
        context.obtainStyledAttributes(attrs, R.styleable.SearchAddressTabItemView, 0, 0).run {
            try {
                iconDrawable = getDrawable(0)
                titleText = getString(1)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Selection is separate from selectable: it only touches the icon's selected flag and the
     * indicator color, not the title or the background.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.icon.isSelected = selected
        val color = context.resolveThemeColor(if (selected) 2130968920 else 2130968935, 0)
        binding.indicator.setBackgroundColor(color)
    }
}
