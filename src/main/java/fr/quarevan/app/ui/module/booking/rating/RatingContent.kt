package fr.quarevan.app.ui.module.booking.rating

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.quarevan.app.R
import maininfo.Address

/** The ratable-booking dialog: the finished ride's date and addresses, then rate, later or close. */
@Composable
fun RatingContent(viewModel: BookingRatingViewModel, onRate: () -> Unit, onLater: () -> Unit, onBack: () -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.booking_rating_title))
        when (val state = uiState) {
            is RatingUiState.Loading -> CircularProgressIndicator()
            is RatingUiState.Loaded -> {
                state.mainInfo.date?.let { Text(it) }
                FavoriteLine(state.mainInfo.departure, viewModel)
                state.mainInfo.destination?.let { FavoriteLine(it, viewModel) }
                TextButton(onClick = onRate) {
                    Text(stringResource(R.string.booking_rating_rate))
                }
            }
        }
        TextButton(onClick = onLater) {
            Text(stringResource(R.string.booking_rating_later))
        }
        TextButton(onClick = onBack) {
            Text(stringResource(R.string.booking_detail_back))
        }
    }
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
