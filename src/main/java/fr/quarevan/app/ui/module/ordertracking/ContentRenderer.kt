/*
 * Turns the fragment's renderContent into a composable call, passing along the possibly null
 * Bundle given at construction.
 */
package fr.quarevan.app.ui.module.ordertracking

import android.os.Bundle
import androidx.compose.runtime.Composable

class ContentRenderer(
    private val fragment: OrderTrackingFragment,
    private val arguments: Bundle?
) {
    @Composable
    operator fun invoke() {
        fragment.renderContent(arguments)
    }
}
