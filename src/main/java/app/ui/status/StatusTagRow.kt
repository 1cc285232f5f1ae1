/*
 * Builds one full-width status row whose background depends on the highlight flag. It can show an
 * optional handle bar and divider at the top. Below them come three slots: the tag, a label and
 * the details page. The label receives a status string chosen by the row type, and tag clicks
 * reach the caller unchanged. StatusTagDot draws the small rounded bar used as that handle.
 */
package app.ui.status

import fr.quarevan.app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.colors.ThemeHost.LocalSurfaceColors
import app.colors.ThemeHost.LocalThemeColors
import app.model.Booking

@Composable
internal fun StatusTagRow(
    uiModel: StatusUiModel,
    onStatusTagClick: (Booking) -> Unit,
    modifier: Modifier = Modifier
) {
    // PRIMARY rows label with the status string and SECONDARY rows with the sort string.
    val status = when (uiModel.type) {
        StatusUiModel.Type.PRIMARY -> stringResource(id = R.string.status)
        StatusUiModel.Type.SECONDARY -> stringResource(id = R.string.sort)
    }
    // A highlighted row gets the field background, and every other row gets the secondary colour.
    val backgroundColor = if (uiModel.isHighlighted) {
        LocalThemeColors.current.fieldBackground
    } else {
        LocalThemeColors.current.secondary
    }
    val surface = LocalSurfaceColors.current
    // Background is applied before padding, so the colour also fills the padded area around the
    // content.
    Column(
        modifier = modifier
            .background(color = backgroundColor, shape = RectangleShape)
            .padding(horizontal = surface.large, vertical = surface.horizontalPadding)
            .fillMaxWidth()
    ) {
        // Column stacks vertically, so the handle and divider appear above the three columns only
        // when showHandle is set.
        if (uiModel.showHandle) {
            StatusTagDot()
            StatusDivider()
        }
        // Column spacing reuses the same horizontalPadding value that sets the row's vertical
        // padding.
        ThreeColumnLayout(
            start = {
                StatusTagContent(
                    uiModel = uiModel.tag,
                    onStatusTagClick = onStatusTagClick
                )
            },
            center = {
                StatusLabel(
                    label = uiModel.label,
                    status = status,
                )
            },
            end = {
                PaymentCardAuthenticationPage(uiModel = uiModel.details)
            },
            spacing = surface.horizontalPadding
        )
    }
}

@Composable
internal fun StatusTagDot() {
    // A 40 by 4 dp bar with 2 dp corners, half its height, so both ends are fully rounded.
    Box(
        modifier = Modifier
            .size(width = 40.dp, height = 4.dp)
            .background(color = LocalThemeColors.current.handle, shape = RoundedCornerShape(2.dp))
    )
}
