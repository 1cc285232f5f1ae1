package loyaltywelcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.quarevan.app.R
import text.BodyText
import text.TitleText
import theme.AppTheme

/** The loyalty programme's welcome: what it offers, and a button that closes it ([onBack]). */
@Composable
fun WelcomeScreen(onBack: () -> Unit, modifier: Modifier?) {
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize().padding(AppTheme.dimensions.horizontalPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TitleText(stringResource(R.string.loyalty_welcome_title))
        BodyText(stringResource(R.string.loyalty_welcome_text))
        Button(onClick = onBack, modifier = Modifier.fillMaxWidth()) {
            BodyText(stringResource(R.string.loyalty_welcome_close), color = AppTheme.colors.onPrimary)
        }
    }
}
