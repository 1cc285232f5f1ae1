/*
 * Lays out a column with an optional label and spacer, then a full-width row that runs the
 * caller's choices lambda in a RowScope so the items can use weights.
 */
package ui.choice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.wrappers.ThemeText as wrapText
import ui.common.EtaUiMapper

/**
 * Column with an optional label above a full-width row of [choices].
 */
@Composable
fun ChoiceGroup(
    choices: @Composable RowScope.() -> Unit,
    modifier: Modifier?,
    label: String? = null,
) {
    Column(modifier ?: Modifier, Arrangement.Top, Alignment.Start) {
        // The label and its spacer appear only when the label is non-null.
        if (label != null) {
            wrapText(Modifier, label)
            EtaUiMapper.LabelSpacing(null)
        }
        val rowAlignment = Alignment.CenterVertically
        val fillMaxWidth = Modifier.fillMaxWidth(1.0f)
        // SpaceEvenly spreads any choices that take no weight evenly across the full width.
        Row(fillMaxWidth, Arrangement.SpaceEvenly, rowAlignment) {
            choices()
        }
    }
}
