package fr.quarevan.app.ui.module.searchaddress.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The search's row of tabs, one per category, added in order by [add]. A tap on an enabled tab
 * goes to the tab-selected listener, a tap on a disabled one to the disabled-tab listener.
 */
class SearchAddressTabLayoutView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    enum class TabCategory { FAVORITE, TRAIN_STATION, AIRPORT, LA_DEFENSE, OTHER_SITES, EVENT }

    private var onTabSelected: (TabCategory) -> Unit = {}
    private var onDisabledTabClick: (TabCategory) -> Unit = {}
    private val tabs = mutableMapOf<TabCategory, TextView>()

    init {
        orientation = HORIZONTAL
    }

    fun setOnTabSelectedListener(listener: (TabCategory) -> Unit) {
        onTabSelected = listener
    }

    fun setOnDisabledTabClickListener(listener: (TabCategory) -> Unit) {
        onDisabledTabClick = listener
    }

    /** Removes every tab. */
    fun clear() {
        removeAllViews()
        tabs.clear()
    }

    /** Adds (or updates) the tab of [tabType]. */
    fun add(tabType: TabCategory, enabled: Boolean, label: String) {
        val tab = tabs.getOrPut(tabType) {
            TextView(context).also {
                it.gravity = Gravity.CENTER
                it.setPadding(24, 16, 24, 16)
                addView(it)
            }
        }
        tab.text = label
        tab.tag = enabled
        // Grey for a disabled tab; the tap still reaches the disabled-tab listener.
        tab.setTextColor(if (enabled) Color.rgb(0x1A, 0x1A, 0x1A) else Color.rgb(0x9E, 0x9E, 0x9E))
        tab.setOnClickListener { if (enabled) onTabSelected(tabType) else onDisabledTabClick(tabType) }
    }

    /** Marks [tabType] as the selected tab (bold on a light blue ground), and only it. */
    fun select(tabType: TabCategory?) {
        tabs.forEach { (type, tab) ->
            val selected = type == tabType
            tab.isSelected = selected
            tab.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            tab.setBackgroundColor(if (selected) Color.rgb(0xD6, 0xE6, 0xFA) else Color.TRANSPARENT)
        }
    }
}
