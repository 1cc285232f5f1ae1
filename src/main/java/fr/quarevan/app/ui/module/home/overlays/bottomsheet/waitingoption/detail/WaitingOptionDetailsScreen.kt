package fr.quarevan.app.ui.module.home.overlays.bottomsheet.waitingoption.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.quarevan.app.R

/** The waiting option's details: its title, what it is, and the button that closes ([onClick]). */
@Composable
fun WaitingOptionDetailsScreen(onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.waiting_option_details_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.waiting_option_details_text), modifier = Modifier.padding(top = 8.dp))
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(stringResource(R.string.waiting_option_details_close))
        }
    }
}
