package fr.quarevan.app.ui.module.booking.rating

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.quarevan.app.R
import app.ui.rating2.RatingScreen
import maininfo.Address

/**
 * The ratable-booking dialog, drawn by app.ui.rating2's RatingScreen: the finished ride's date
 * under the title, its addresses with their favourite toggles as the page's content, then rate,
 * later and close. The dialog's state has no error, so RatingScreen's retry never shows.
 */
@Composable
fun RatingContent(viewModel: BookingRatingViewModel, onRate: () -> Unit, onLater: () -> Unit, onBack: () -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    val state = when (val ui = uiState) {
        is RatingUiState.Loading -> RatingState.Loading
        is RatingUiState.Loaded -> RatingState.Content(null, ui.mainInfo.date)
    }
    RatingScreen(
        state = state,
        onCancel = onLater,
        onConfirm = onRate,
        onRetry = {},
        onDismiss = onBack,
        content = {
            (uiState as? RatingUiState.Loaded)?.let { loaded ->
                Column {
                    FavoriteLine(loaded.mainInfo.departure, viewModel)
                    loaded.mainInfo.destination?.let { FavoriteLine(it, viewModel) }
                }
            }
        },
        modifier = Modifier,
    )
}

/** An address of the ride, with its favourite toggle: save it, or remove the favourite it is. */
@Composable
private fun FavoriteLine(address: Address, viewModel: BookingRatingViewModel) {
    Row {
        Text(address.label, Modifier.weight(1f))
        val isFavorite = address.favoriteId != null
        TextButton(onClick = { viewModel.onAction(BookingRatingAction.FavoriteToggled(address, isFavorite)) }) {
            Text(stringResource(if (isFavorite) R.string.booking_rating_favorite_remove else R.string.booking_rating_favorite_add))
        }
    }
}
