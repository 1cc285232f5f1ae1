package fr.quarevan.app.ui.module.kiosk

/** What a guest (no subscription) does on the kiosk's tabs. */
sealed class GuestActionModel {
    /** The guest moved to the other tab. */
    object TabSwitched : GuestActionModel()
}
