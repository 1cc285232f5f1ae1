package fr.quarevan.app.ui.module.kiosk

import uimodel.DisplayItem

/** The kiosk's two tabs: every title on offer, and the titles on the device. */
data class KioskUiState(
    val library: List<DisplayItem> = emptyList(),
    val history: List<DisplayItem> = emptyList(),
)

/** Which tab the top bar marks. */
enum class KioskMode {
    LIBRARY,
    HISTORY,
}

/** The top bar's state: [second] is the tab shown. */
data class TopBarUiState(val second: KioskMode = KioskMode.LIBRARY)
