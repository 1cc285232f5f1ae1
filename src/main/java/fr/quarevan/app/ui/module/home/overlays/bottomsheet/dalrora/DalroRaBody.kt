package fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** The launcher's Now and Later buttons, from the view model's ui model. */
fun DalroRaBody(fragment: DalroRaFragment): @Composable () -> Unit = {
    val model by fragment.viewModel.uiState.observeAsState()
    model?.let { ui ->
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            Button(
                onClick = fragment.viewModel::onImmediateClicked,
                enabled = ui.immediateButton.isEnabled,
                modifier = Modifier.semantics { ui.immediateButton.contentDescription?.let { contentDescription = it } },
            ) { Text(ui.immediateButton.text) }
            OutlinedButton(
                onClick = fragment.viewModel::onLaterClicked,
                enabled = ui.laterButton.isEnabled,
                modifier = Modifier.semantics { ui.laterButton.contentDescription?.let { contentDescription = it } },
            ) { Text(ui.laterButton.text) }
        }
    }
}
