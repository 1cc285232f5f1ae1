/*
 * Lays out a bottom sheet for choosing a passenger count, with a slider, an options filter and a
 * full-width validate button. The sheet holds no state of its own. The slider shows
 * uiModel.passengerCount and reports changes through onSelectPassengerCount, and the button calls
 * onValidate. JvmName sets the name of the generated Java class.
 */
@file:JvmName("PassengerCountSheet")

package app.compose.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.colors.ThemeHost.LocalSurfaceColors as localAppSurfaceColors
import app.ui.compose.template.BottomSheetTemplate
import app.compose.ui2.LabelButton
import app.ui.options.OptionsFilter
import app.ui.passengercount.PassengerCountUiModel
import app.compose.content.intSlider as PassengerCountSlider
import fr.quarevan.app.R

@Composable
fun PassengerCountSheet(uiModel: PassengerCountUiModel, onValidate: () -> Unit, onSelectPassengerCount: (Int) -> Unit, modifier: Modifier) {
    BottomSheetTemplate(
        modifier,
        stringResource(R.string.common_purpose_dot)
    ) {
        // Horizontal and bottom padding are read from LocalSurfaceColors in the current
        // composition.
        Column(
            modifier = Modifier
                .padding(horizontal = localAppSurfaceColors.current.horizontalPadding)
                .padding(bottom = localAppSurfaceColors.current.bottomPadding)
        ) {
            // The range starts at 1; if maxPassengerCount is below 1, the range is empty.
            PassengerCountSlider(uiModel.passengerCount, onSelectPassengerCount, IntRange(1, uiModel.maxPassengerCount))
            OptionsFilter()
            LabelButton(stringResource(2132018102), Modifier.fillMaxWidth(), onClick = onValidate)
        }
    }
}
