/*
 * Defines four kiosk events, each carrying the Int id of a press title; the companion's ReadEvent
 * simply builds a ReadPressTitle with that id.
 */
package fr.quarevan.app.ui.module.kiosk

sealed class KioskEvent {
    data class Read(val pressTitleId: Int) : KioskEvent()
    data class Download(val pressTitleId: Int) : KioskEvent()
    data class DeletePressTitle(val id: Int) : KioskEvent()
    data class ReadPressTitle(val id: Int) : KioskEvent()

    companion object {
        /** The launch callbacks' name for [ReadPressTitle]. */
        fun ReadEvent(id: Int): KioskEvent = ReadPressTitle(id)
    }
}
