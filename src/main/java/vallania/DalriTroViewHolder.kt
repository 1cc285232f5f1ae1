/*
 * Binds recap action buttons into text views, setting each one's text, description, colours, icon
 * and click behaviour from the button state. The colour and size values are lazy, so they are read
 * from the container's context on first use. This means container must be set before bindRecapItem
 * runs. Each click goes through a RecapButtonClickListener that holds this holder, so
 * actionHandler is read when the user clicks, not when the item is bound.
 */
package vallania

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import colorsuppliers.ColorSupplier
import drawables.ContextResources
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroUiModel
import kotlin.math.roundToInt
import dalritro.RecapActionListener

class DalriTroViewHolder {
    /**
     * Must be set before any lazy value is read, because getContainerContext uses it and throws if
     * it is still unset.
     */
    lateinit var container: LinearLayout
    var actionHandler: RecapActionListener? = null
    var items: List<DalriTroUiModel.ActionButton> = emptyList()

    val iconMaxSize = lazy(IconSizeSupplier(this, 0))

    val tintColor = lazy(IconTintSupplier(this, 0))

    val accentColor = lazy(ColorSupplier(this, 1))

    val warningColor = lazy(TextColorSupplier(this, 0))

    /**
     * LazyValueSupplier kind 0 gives a theme colour with black as fallback, and state 0 uses it
     * for both text and icon.
     */
    val neutralColor = lazy(LazyValueSupplier(this, 0))

    // The same colour as DeferredValueSupplier's kind 0 (whose other kinds call screens that stand nowhere).
    val successColor = lazy(LazyValueSupplier(this, 0))

    fun getContainerContext(): Context = container.context

    fun bindRecapItem(textView: AppCompatTextView, item: DalriTroUiModel.ActionButton?) {
        // A null item hides the view but keeps its space, because INVISIBLE is used rather than
        // GONE.
        if (item == null) {
            textView.visibility = View.INVISIBLE
            return
        }
        textView.visibility = View.VISIBLE
        textView.text = item.text

        textView.contentDescription = item.contentDescription

        val state = item.state
        val color: Int
        val tint: Int
        // Text and icon colours depend on the button state.
        when (state.ordinal) {
            // State 0 tints the icon with the text colour. States 1 to 3 all use tintColor for the
            // icon and differ only in text colour.
            0 -> {
                color = (neutralColor.value as Number).toInt()
                tint = (neutralColor.value as Number).toInt()
            }
            1 -> {
                color = (warningColor.value as Number).toInt()
                tint = (tintColor.value as Number).toInt()
            }
            2 -> {
                color = (successColor.value as Number).toInt()
                tint = (tintColor.value as Number).toInt()
            }
            3 -> {
                color = (accentColor.value as Number).toInt()
                tint = (tintColor.value as Number).toInt()
            }
            else -> throw NoWhenBranchMatchedException()
        }
        textView.setHintTextColor(color)
        textView.setTextColor(color)

        val icon: Drawable? = ContextResources.Compat.getDrawable(getContainerContext(), item.iconRes)
        if (icon != null) {
            // Shrink the icon so that neither side exceeds iconMaxSize, keeping its aspect ratio.
            val maxSize = (iconMaxSize.value as Number).toFloat()
            // Example with maxSize 24: a 48×32 icon has ratio 0.667, so its width becomes 24 and
            // its height 16, and the second check changes nothing. A 20×40 icon (ratio 2) passes
            // the width check, then its height is capped at 24 and its width becomes 12.
            val ratio = icon.intrinsicHeight.toFloat() / icon.intrinsicWidth
            var desiredWidth = icon.intrinsicWidth.toFloat()
            var desiredHeight = icon.intrinsicHeight.toFloat()

            if (desiredWidth > maxSize) {
                desiredWidth = maxSize
                desiredHeight = maxSize * ratio
            }
            if (desiredHeight > maxSize) {
                desiredHeight = maxSize
                desiredWidth = maxSize / ratio
            }

            // Only right and bottom change, so the icon keeps its current top-left offset.
            icon.setBounds(
                icon.bounds.left,
                icon.bounds.top,
                desiredWidth.roundToInt() + icon.bounds.left,
                desiredHeight.roundToInt() + icon.bounds.top
            )
            icon.setTint(tint)
        }
        textView.setCompoundDrawables(icon, null, null, null)

        // Disabled buttons still get a listener, but it ignores clicks because enabled is false;
        // the view itself is marked disabled as well.
        val clickEnabled = state != DalriTroUiModel.ButtonState.DISABLED

        textView.setOnClickListener(RecapButtonClickListener(clickEnabled, this, item))

        textView.isEnabled = clickEnabled
    }
}
