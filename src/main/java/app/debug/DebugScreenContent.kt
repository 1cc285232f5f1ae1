package app.debug

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import app.actions.RelocationActionHandler
import app.callbacks.KioskToastMessageCallback

@Composable
internal fun DebugScreenContent(fragment: DebugConfigurationFragment) {
    val viewModel = fragment.viewModel
    val debugState = viewModel.debugStateFlow.collectAsState()

    // DebugConfigurationActions takes these positionally, so reordering them swaps callbacks. The
    // integer argument selects behaviour: MultiTaskFunction with 0 copies the push token.
    DebugMenuScreen.DebugContent(
        uiModel = debugState.value,
        actions = DebugConfigurationActions(
            DismissAction(fragment),
            ScrollToTopAction(fragment),
            BackAction(fragment),
            KioskSnackbarDismissHandler(fragment, 0),
            KioskErrorHandler(fragment),
            CopyErrorCallbackDispatcher(fragment, 0),
            KioskSnackbarCopyCallback(fragment, 0),
            KioskToastMessageCallback(fragment, 1),
            CustomFormValueCallback(fragment, 0),
            PreOrderProvider(fragment),
            ModuleChangeHandler(fragment, 0),
            RelocationActionHandler(fragment, 1),
            RentalActionCallback(fragment),
            NoShowActionProvider(fragment),
            MultiTaskFunction(fragment, 0),
            OrderTrackingStubsToggleHandler(fragment),
            BookingDateChangeHandler(fragment),
            BookingIntentChangeHandler(fragment, 0),
        ),
        null,
    )
}
