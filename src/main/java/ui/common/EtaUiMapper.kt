package ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The space under a choice group's label (`ui.choice.ChoiceGroup`). */
object EtaUiMapper {
    @Composable
    fun LabelSpacing(modifier: Modifier?) {
        Spacer((modifier ?: Modifier).height(8.dp))
    }
}
