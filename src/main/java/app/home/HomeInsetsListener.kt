/*
 * Keeps a view's top margin clear of the status bar by adding the status bar inset to a base
 * dimension each time window insets are applied.
 */
package app.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import fr.quarevan.app.ui.module.home.HomeFragment
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class HomeInsetsListener(val fragment: HomeFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Base top margin plus the status bar inset
        val margin = fragment.resources.getDimensionPixelSize(2131166129) + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        // The view must sit in a ConstraintLayout, or this cast throws; for example, a base of 16
        // px and a 24 px inset give a 40 px top margin.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(params.leftMargin, margin, params.rightMargin, params.bottomMargin)
        // Only the top margin changes, and the insets are returned as received.
        return insets
    }
}
