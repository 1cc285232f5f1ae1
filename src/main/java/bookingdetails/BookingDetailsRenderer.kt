package bookingdetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme
import ui.recompose.BookingDetailsUiModel

/** The details block of a booking: one line per item, its label then its value. */
@Composable
fun BookingDetailsRenderer(uiModel: BookingDetailsUiModel, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth().padding(top = AppTheme.dimensions.small)) {
        uiModel.items.forEach { item ->
            Row(Modifier.fillMaxWidth().padding(vertical = AppTheme.dimensions.extraSmall)) {
                Text(item.label, Modifier.weight(1f))
                Text(item.value)
            }
        }
    }
}
