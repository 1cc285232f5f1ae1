/*
 * Renders the billing content body for the connect screen and wires its service-level and payment
 * edit actions to fragment callbacks. Both callbacks are kept by remember for each fragment, so
 * recomposition reuses them.
 */
package fr.quarevan.app.ui.module.g7connect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.g7connect.FragmentActionCallback
import callbacks.FragmentStateCallback
import app.payment.BillingUiState
import app.payment.contentBody

@Suppress("UNCHECKED_CAST")
@Composable
fun G7ConnectScreenContent(formState: BillingUiState.Content, fragment: G7ConnectFragment) =
    contentBody(
        content = formState,
        onEditServiceLevel = remember(fragment) { FragmentActionCallback(fragment, 0) as () -> Unit },
        onEditPayment = remember(fragment) { FragmentStateCallback(fragment, 0) },
    )
