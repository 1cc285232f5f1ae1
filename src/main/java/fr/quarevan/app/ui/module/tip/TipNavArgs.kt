package fr.quarevan.app.ui.module.tip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The tip screen's arguments, read under "args" (renrenor.TipNavArgsReader). */
@Parcelize
class TipNavArgs : Parcelable
