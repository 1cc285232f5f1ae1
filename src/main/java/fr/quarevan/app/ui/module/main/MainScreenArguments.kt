package fr.quarevan.app.ui.module.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The arguments of the main (home) screen, passed under the "args" key. */
@Parcelize
class MainScreenArguments : Parcelable
