package poi

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import fr.quarevan.app.R
import fr.quarevan.app.ui.StartHost
import fr.quarevan.app.ui.module.home.map.ShadowGoogleApiAvailability
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import pickcity.Region

/** The airports of a partner's city, from the POI panel's region menu in the search home's pick-up card opens: the partners' cities by initial, and the index of initials. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class PoiCitiesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = StartHost.stop()

    @Test
    fun thePartnersCitiesAreListedByInitial() {
        StartHost.startBackend()
        val scenario = StartHost.signIn(compose)
        scenario.onActivity { it.findViewById<View>(R.id.pick_up_address_card).performClick() }
        StartHost.idleUntil { StartHost.destination(scenario) == R.id.searchAddressFragment }
        var tab: TextView? = null
        StartHost.idleUntil {
            scenario.onActivity { tab = StartHost.find(it.findViewById(R.id.search_address_tab_layout_view), "Aéroports") }
            tab != null
        }
        tab!!.performClick()
        var header: View? = null
        StartHost.idleUntil {
            scenario.onActivity { header = it.findViewById(R.id.panel_poi_header_button) }
            header != null
        }
        header!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(Region.PARTNER_CITIES.ordinal))

        fun rows(): List<String> {
            var texts = emptyList<String>()
            scenario.onActivity { activity ->
                val rows = activity.findViewById<RecyclerView>(R.id.city_list)
                texts = (0 until rows.childCount).map { ((rows.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
            }
            return texts
        }
        StartHost.idleUntil { rows().isNotEmpty() }
        assertEquals(listOf("L", "Lyon"), rows().take(2))
        // The index of initials scrolls the list to a letter's cities.
        scenario.onActivity { activity ->
            val index = activity.findViewById<ViewGroup>(R.id.city_index)
            assertEquals(listOf("L", "N"), (0 until index.childCount).map { (index.getChildAt(it) as TextView).text.toString() })
            index.getChildAt(1).performClick()
        }
        StartHost.idleUntil { "Nice" in rows() }
    }
}
