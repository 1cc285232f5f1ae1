package fr.quarevan.app.ui.module.booking.edit

import vansize.VanSizePickerArgs

/** The booking edition's one-off events that its view model sends on its eventChannel. */
class EtaUiMapper {

    sealed class Event {
        /** Opens the van size picker on [args]. */
        data class OpenVanSizePicker(val args: VanSizePickerArgs) : Event()
    }
}
