package fr.quarevan.app.ui.module.home.overlays.preorder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The arguments of the pre-order overlay, under "args"; it reads the rest from the order cart. */
@Parcelize
class DradaDexArgs : Parcelable
