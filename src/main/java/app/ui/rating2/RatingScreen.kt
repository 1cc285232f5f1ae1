package app.ui.rating2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.booking.rating.RatingState

/**
 * The rating page: a wait, the page ([content]) under its title with rate ([onConfirm]) and
 * later ([onCancel]), or the message with a retry ([onRetry]) and a close ([onDismiss]).
 */
@Composable
fun RatingScreen(
    state: RatingState,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier,
) {
    when (state) {
        RatingState.Loading -> Box(modifier.fillMaxSize()) { CircularProgressIndicator(Modifier.padding(24.dp)) }
        is RatingState.Content -> RatingContent(state, onCancel, onConfirm, onDismiss, content, modifier)
        is RatingState.Error -> Column(modifier.padding(16.dp)) {
            Text(state.message)
            RatingActionButton(Modifier, onRetry)
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.booking_detail_back)) }
        }
    }
}

/** The loaded page: its title and subtitle, [content], then rate, later and close. */
@Composable
fun RatingContent(
    state: RatingState.Content,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier,
) {
    Column(modifier.fillMaxSize().padding(16.dp)) {
        Text(state.title ?: stringResource(R.string.booking_rating_title))
        state.subtitle?.let { Text(it) }
        Box(Modifier.weight(1f)) { content() }
        Row {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.booking_rating_rate)) }
            TextButton(onClick = onCancel) { Text(stringResource(R.string.booking_rating_later)) }
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.booking_detail_back)) }
        }
    }
}

/** The retry button of a page that could not be read. */
@Composable
fun RatingActionButton(modifier: Modifier, onRetry: () -> Unit) {
    TextButton(onClick = onRetry, modifier = modifier) { Text(stringResource(R.string.bookings_retry)) }
}
