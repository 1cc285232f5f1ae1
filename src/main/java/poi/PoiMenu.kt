package poi

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import fr.quarevan.app.R
import pickcity.Region

/** The POI panel's region menu, anchored to its header button: each item hands its [Region] on. */
class PoiMenu(context: Context, anchor: View, private val onRegionSelected: (Region) -> Unit) {

    private val popup = PopupMenu(context, anchor).apply {
        menu.add(0, Region.PARIS.ordinal, 0, R.string.panel_poi_region_paris)
        menu.add(0, Region.PARTNER_CITIES.ordinal, 1, R.string.panel_poi_region_partner_cities)
        setOnMenuItemClickListener { item ->
            onRegionSelected(Region.entries[item.itemId])
            true
        }
    }

    fun setOnDismissListener(listener: (PopupMenu) -> Unit) {
        popup.setOnDismissListener { listener(it) }
    }

    fun show() {
        popup.show()
    }
}
