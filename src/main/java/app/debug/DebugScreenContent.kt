/*
 * Composes the debug screen from the fragment's view model: the state flow is collected into
 * Compose state and passed, with a DebugConfigurationActions bundle, to DebugConfigurationContent.
 * Each callback either sends a DebugEvent to the view model directly or is a handler object built
 * around the fragment.
 */
package app.debug

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dialogs.DialogActionListener

@Suppress("UNCHECKED_CAST")
@Composable
internal fun DebugScreenContent(fragment: DebugConfigurationFragment) {
    val viewModel = fragment.viewModel
    // Reading value during composition makes each new emission of the flow recompose the screen.
    val debugState = viewModel.debugStateFlow.collectAsState()

    DebugConfigurationContent(
        debugState.value,
        DebugConfigurationActions(
            DismissAction(fragment) as () -> Unit,
            ScrollToTopAction(fragment) as () -> Unit,
            BackAction(fragment) as () -> Unit,
            { environment: String -> viewModel.handleAction(DebugEvent.EnvironmentChangeEvent(environment)) },
            DebugKioskChangeHandler(fragment),
            ScreenEventForwarder(fragment, 0) as (String) -> Unit,
            BookingEventForwarder(fragment, 0) as (Boolean) -> Unit,
            { enabled: Boolean -> viewModel.onEvent(DebugEvent.PoiEventMockChangedEvent(enabled)) },
            PreOrderProvider(fragment, 0) as (Boolean) -> Unit,
            AutoSaveChangeHandler(fragment) as (Boolean) -> Unit,
            DebugEventDispatcher(fragment, 0) as (Boolean) -> Unit,
            DialogActionListener(fragment, 1) as (Boolean) -> Unit,
            DarkModeChangeHandler(fragment) as (Boolean) -> Unit,
            NotifyChangeHandler(fragment) as (Boolean) -> Unit,
            { viewModel.handleAction(DebugEvent.CopyFirebasePushTokenEvent) },
            SoundChangeHandler(fragment) as (Boolean) -> Unit,
            VibrateChangeHandler(fragment) as (Boolean) -> Unit,
            { enabled: Boolean -> viewModel.handleAction(DebugEvent.ForceFirstFailOnDoubleTryApiRoutesChangeEvent(enabled)) },
        ),
        Modifier,
    )
}
