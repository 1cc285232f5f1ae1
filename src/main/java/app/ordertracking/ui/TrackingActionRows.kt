package app.ordertracking.ui

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingUiState
import text.BodyText

/**
 * The sheet's ride actions, each drawn from its [OrderTrackingUiState.Action] (the restart lambdas
 * BoolActionLambda, BoolLambda, CardLambda and ModifierActionLambda call them again).
 */
object HomeUiState {

    private fun OrderTrackingUiState.Action.label(): String = when (this) {
        is OrderTrackingUiState.Action.Item -> label
    }

    /** The action as a button of [shape], tappable while [enabled]. */
    @JvmStatic
    @Composable
    fun ActionButton(action: OrderTrackingUiState.Action, enabled: Boolean, selected: Boolean, shape: Shape, index: Int, onClick: () -> Unit) {
        Button(onClick = onClick, enabled = enabled, shape = shape) {
            Text(action.label())
        }
    }

    /** The action as a row of the list, at [index]; it takes no tap. */
    @JvmStatic
    @Composable
    fun ActionRow(action: OrderTrackingUiState.Action, enabled: Boolean, index: Int, shape: Shape) {
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            BodyText(action.label())
        }
    }

    /** The action as a tappable item of the list. */
    @JvmStatic
    @Composable
    fun ActionItem(action: OrderTrackingUiState.Action, onClick: () -> Unit, modifier: Modifier, shape: Shape, enabled: Boolean, index: Int) {
        Button(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = enabled, shape = shape) {
            Text(action.label())
        }
    }

    /** The sheet's [header]: its title. */
    @JvmStatic
    @Composable
    fun HeaderSection(header: OrderTrackingUiState.Header, modifier: Modifier) {
        Row(modifier.fillMaxWidth().padding(16.dp)) {
            BodyText(header.title)
        }
    }
}

/** The tracking's debug rows. */
object DebugSwitchRows {

    /** A row that answers a tap ([onClick]) and a long press ([onLongClick]) while [enabled]. */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun ActionPair(onClick: () -> Unit, onLongClick: () -> Unit, enabled: Boolean, modifier: Modifier = Modifier) {
        Row(modifier.fillMaxWidth().combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick).padding(16.dp)) {}
    }

    /** The debug row that runs [onClick] when tapped (app.compose.content.SwitchComposable's last kind). */
    @JvmStatic
    @Composable
    fun Rows(onClick: () -> Unit, modifier: Modifier) {
        ActionPair(onClick = onClick, onLongClick = onClick, enabled = true, modifier = modifier)
    }
}
