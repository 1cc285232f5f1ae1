package fr.quarevan.app.ui.module.common.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How a screen opens: pushed on the stack, or as a modal. */
@Parcelize
enum class NavigationStackMode : Parcelable {
    PUSH,
    MODAL,
}
