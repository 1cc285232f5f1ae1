package fr.quarevan.app.ui.module.kiosk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The press kiosk's arguments: where it was opened from. */
@Parcelize
data class KioskArgs(val launchContext: LaunchContext) : Parcelable {
    enum class LaunchContext {
        MENU,
        DEEP_LINK,
    }
}
