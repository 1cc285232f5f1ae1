/*
 * Draws the account menu: a personal-data button above a row that holds the credits entry and,
 * only when the repository's showTerms is true, a privacy-policy button. Every entry is built on
 * textButton, which shows accent-colored centered text in a padded tap area; menuItem puts a
 * leading arrow icon before it.
 */
package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.account2.AccountRepository
import app.text.ButtonText
import app.colors.ThemeHost.LocalThemeColors

@Composable
@JvmName("TextButton")
fun textButton(text: String, composable: () -> Unit) {
    val color = LocalThemeColors.current.accent
    // clickable comes before padding, so the 8dp padding lies inside the tap area rather than
    // outside it.
    val m = Modifier.clickable(onClick = composable).padding(8.dp)
    ButtonText(text, m, color, textAlign = TextAlign.Center)
}

@Composable
@JvmName("MenuItem")
fun menuItem(text: String, onClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val icon = painterResource(R.drawable.profile_pink_arrow)
        // The icon is decorative, so it has no content description, and it takes the same accent
        // tint as the text.
        Icon(icon, null, tint = LocalThemeColors.current.accent)
        textButton(text, onClick)
    }
}

@Composable
@JvmName("AccountContent")
fun accountContent(
    uiModel: AccountRepository, onPersonalData: () -> Unit, onCredits: () -> Unit,
    onTerms: () -> Unit, modifier: Modifier = Modifier
) {
    Column(modifier.fillMaxWidth().padding(8.dp)) {
        textButton(stringResource(R.string.personal_data_plural_5), onPersonalData)
        // SpaceBetween pushes the terms button to the far end; when that button is hidden, the
        // credits item stands alone at the start.
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
            menuItem(uiModel.creditsText, onCredits)
            if (uiModel.showTerms) {
                textButton(stringResource(R.string.privacy_policy_1)) {
                    onTerms()
                }
            }
        }
    }
}
