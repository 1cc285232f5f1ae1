package sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** What the dialogs show above their heading: a plain placeholder disc in the accent colour. */
object ComposeSheetContent {
    /** The order launcher's sheet for the ride to [trajectory]: the drop-off search. */
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(
        trajectory: app.model.Destination?,
        viewModel: fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaViewModel,
    ): suspend () -> Unit = {
        fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.OpenAddressSearchLambda(viewModel, isPickup = false)()
    }

    @Composable
    fun Content() {
        Box(Modifier.size(72.dp).background(AppTheme.colors.accent, CircleShape))
    }
}
