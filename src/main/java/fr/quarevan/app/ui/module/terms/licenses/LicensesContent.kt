/*
 * Shows the licenses screen as a warning top bar whose back navigation is remembered per fragment.
 */
package fr.quarevan.app.ui.module.terms.licenses

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ui.licenses.LicensesBackAction
import ui.licenses.WarningScreens

@Composable
fun LicensesContent(fragment: LicensesFragment) {
    WarningScreens.WarningTopBar(
        onBackNavigation = remember(fragment) { LicensesBackAction(fragment) },
    )
}
