/*
 * Holds a composable lambda that takes the Scaffold's content padding and places the licence list
 * inside it.
 */
package ui.licenses

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.licenses.WarningScreens.WarningContent

internal object WarningComposables {
    /**
     * WarningTopBar passes this as its Scaffold content. Applying the padding keeps the list clear
     * of the area the Scaffold reserves for the top bar.
     */
    val paddedContent = @Composable { paddingValues: PaddingValues ->
        WarningContent(modifier = Modifier.padding(paddingValues))
    }
}
