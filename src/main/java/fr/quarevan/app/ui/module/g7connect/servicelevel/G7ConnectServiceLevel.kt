package fr.quarevan.app.ui.module.g7connect.servicelevel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The kind of taxi ordered with connect. */
enum class G7ConnectServiceLevel { ACCESS, VAN, OTHER }

/** The service-level picker's arguments: the level it opens on. */
@Parcelize
data class G7ConnectServiceLevelArgs(val serviceLevel: G7ConnectServiceLevel) : Parcelable
