package fr.quarevan.app.ui.module.g7connect.servicelevel

import android.content.res.Resources
import fr.quarevan.app.R

/** The picker's rows: each connect level under its name, the one given marked selected. */
class ServiceLevelMapper(private val resources: Resources) {

    data class ServiceLevelUiModel(val serviceLevel: G7ConnectServiceLevel, val label: String, val isSelected: Boolean)

    fun map(selected: G7ConnectServiceLevel): List<ServiceLevelUiModel> = G7ConnectServiceLevel.entries.map { level ->
        val label = when (level) {
            G7ConnectServiceLevel.ACCESS -> R.string.service_level_access
            G7ConnectServiceLevel.VAN -> R.string.service_level_van
            G7ConnectServiceLevel.OTHER -> R.string.service_level_other
        }
        ServiceLevelUiModel(level, resources.getString(label), level == selected)
    }
}
