package fr.quarevan.app.ui.module.g7connect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.g7connect.FragmentActionCallback
import callbacks.FragmentStateCallback
import app.payment.BillingUiState
import payment.contentBody

/**
 * The callbacks are remembered per fragment, so recompositions reuse them and a new fragment
 * instance gets new ones.
 */
@Composable
fun G7ConnectScreenContent(formState: BillingUiState.BillingContent, fragment: G7ConnectFragment) =
    contentBody(
        formState = formState,
        onAction = remember(fragment) { FragmentActionCallback(fragment, 0) },
        onState = remember(fragment) { FragmentStateCallback(fragment, 0) },
        null,
    )
