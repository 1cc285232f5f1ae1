package poi

import android.widget.PopupMenu
import fr.quarevan.app.R

/** Restores the header chevron when the region popup menu is dismissed. */
class MenuDismissListener(private val fragment: PoiFragment) : (PopupMenu) -> Unit {
    override fun invoke(menu: PopupMenu) {
        // Undoes the chevron-up icon that PoiMenuOpener sets while the menu is open.
        fragment.binding.panelPoiHeaderButton
            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down, 0)
    }
}
