package poi

import android.view.View
import fr.quarevan.app.R

/** Opens the region popup menu (anchored to the header button) on click. */
class PoiMenuOpener(private val fragment: PoiFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Set on every click so the chevron flips back down whenever the menu closes.
        fragment.popupMenu.setOnDismissListener(MenuDismissListener(fragment))
        fragment.popupMenu.show()
        fragment.binding.panelPoiHeaderButton
            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_up, 0)
    }
}
