package fr.quarevan.app.ui.module.main

import android.os.Parcelable
import fr.quarevan.app.ui.base.deeplink.DeepLink
import kotlinx.parcelize.Parcelize

/**
 * The arguments of the main (home) screen, passed under the "args" key; [deeplink] is the deep
 * link the app was opened with, if any.
 */
@Parcelize
class MainScreenArguments(val deeplink: DeepLink? = null) : Parcelable
