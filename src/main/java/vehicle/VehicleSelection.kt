package vehicle

import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroUiModel

/** A vehicle picked on the recap's list. */
sealed class VehicleSelection {
    /** The row [vehicleUiModel] was picked. */
    data class Selected(val vehicleUiModel: DalriTroUiModel.VehicleRow) : VehicleSelection()
}
