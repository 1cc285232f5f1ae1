package app.home

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import fr.quarevan.app.ui.module.home.HomeFragment
import w1.C_2
import w1.y0_2

class HomeInsetsListener(val fragment: HomeFragment) : C_2 {
    override fun a(view: View, insets: y0_2): y0_2 {
        // Base top margin plus the status bar inset
        val margin = fragment.resources.getDimensionPixelSize(2131166129) + insets.a.f(1).b_5
        // Throws ClassCastException unless the view's parent is a ConstraintLayout.
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        // Only the top margin changes. The other three margins are kept as they were.
        params.setMargins(params.leftMargin, margin, params.rightMargin, params.bottomMargin)
        // The insets are returned unchanged, so they keep propagating.
        return insets
    }
}
