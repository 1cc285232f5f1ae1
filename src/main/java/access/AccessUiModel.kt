package access

import homemap.MapViewState

/** Whether a feature may be used here; [Restricted] carries the dialog that tells why not. */
sealed class AccessUiModel {
    data class Restricted(val dialog: MapViewState.Dialog) : AccessUiModel()
}
