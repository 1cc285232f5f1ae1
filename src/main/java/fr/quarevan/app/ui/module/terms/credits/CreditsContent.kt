/*
 * Builds the credits message from string resources, inserting the flavor qualifier and a formatted
 * version, and shows it in a KioskButton whose click and timeout handlers are bound to the hosting
 * fragment.
 */
package fr.quarevan.app.ui.module.terms.credits

import vallania.LazyValueSupplier
import actions.ValueSupplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import creditsui.KioskButton
import fr.quarevan.app.R

@Composable
fun CreditsContent(fragment: CreditsFragment) {
    // The version is formatted first because it becomes the second argument of the credits
    // message.
    val version = fragment.getString(R.string.version, "10.6.4")
    val message = fragment.getString(
        R.string.misc_credits,
        fragment.getString(R.string.flavorQualifier),
        version,
    )
    // Both handlers are remembered per fragment, so recomposition reuses them rather than building
    // new ones.
    KioskButton(
        message = message,
        onClickEvent = remember(fragment) { LazyValueSupplier(fragment, 1) },
        onTimeoutEvent = remember(fragment) { ValueSupplier(fragment, 1) },
    )
}
