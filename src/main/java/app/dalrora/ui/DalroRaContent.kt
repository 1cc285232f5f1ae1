package app.dalrora.ui

import androidx.compose.runtime.Composable
import app.colors.ThemeHost.ThemedContainer
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaBody
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaFragment

/**
 * Renders DalroRaBody for the given fragment inside ThemedContainer each time it composes.
 */
internal class DalroRaContent(private val dalroRaFragment: DalroRaFragment) {

    @Composable
    operator fun invoke() {
        ThemedContainer(content = DalroRaBody(dalroRaFragment))
    }
}
