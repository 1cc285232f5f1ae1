/*
 * Builds the profile header from the repository: the avatar image with an optional badge, and an
 * optional chest image. These go to centeredThreeColumnLayout under a background chosen by
 * shaderBackground.
 */
package app.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.account2.AccountRepository
import layout.centeredThreeColumnLayout

@Composable
fun profileContent(uiModel: AccountRepository) {
    // The header extends behind the status bar and pads its content below it.
    val topInset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // The height adds the inset to 88dp. The background comes before the top padding, so it also
    // fills the status-bar area, and the padding keeps 88dp for the content; with a 24dp inset the
    // header is 112dp tall.
    centeredThreeColumnLayout(ComposableSingletons.lambda, {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(uiModel.imageRes), null)
            if (uiModel.showBadge) {
                val resId = R.drawable.ic_favorite_border_black_24dp
                Image(painterResource(resId), null)
            }
        }
    }, {
        // Without the chest, the slot still emits an empty Spacer.
        if (uiModel.showChest) {
            val resId = R.drawable.chest_mini
            Image(painterResource(resId), null, contentScale = ContentScale.FillHeight)
        } else Spacer(Modifier)
    }, 8.dp, Modifier.height(88.dp + topInset).then(shaderBackground(uiModel.backgroundType)).padding(top = topInset).fillMaxWidth())
}
