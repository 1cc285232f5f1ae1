@file:JvmName("DebugMenuScreen")

package app.debug

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The rows of the developer settings. Their callers (the restart lambdas and the list items of
 * this package) hand the composer and the changed flags in by hand, in the order they were
 * compiled with, so each row takes them as plain parameters and emits its content into that
 * composer.
 */
private val environments = listOf("dev", "recette", "preprod", "prod", "tws")

@Suppress("UNCHECKED_CAST")
private fun emit(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

@Composable
private fun ToggleRow(label: String, modifier: Modifier?, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

@Composable
private fun ButtonRow(label: String, modifier: Modifier?, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text(text = label)
    }
}

private fun toggle(changed: Int, composer: Composer, label: String, modifier: Modifier?, onChange: (Boolean) -> Unit, checked: Boolean) =
    emit(composer, changed) { ToggleRow(label, modifier, checked, onChange) }

fun TutorialToggle(changed: Int, composer: Composer, modifier: Modifier?, onTutorialChange: (Boolean) -> Unit, enableTutorial: Boolean) =
    toggle(changed, composer, "Tutoriel au démarrage", modifier, onTutorialChange, enableTutorial)

fun DowngradeToggle(changed: Int, composer: Composer, modifier: Modifier?, onDowngradeChange: (Boolean) -> Unit, enableDowngrade: Boolean) =
    toggle(changed, composer, "Déclassement", modifier, onDowngradeChange, enableDowngrade)

fun DummyLoyaltyCodesToggle(changed: Int, composer: Composer, modifier: Modifier?, onDummyLoyaltyCodesChange: (Boolean) -> Unit, enableDummyLoyaltyCodes: Boolean) =
    toggle(changed, composer, "Codes fidélité factices", modifier, onDummyLoyaltyCodesChange, enableDummyLoyaltyCodes)

fun G7ZenToggle(changed: Int, composer: Composer, modifier: Modifier?, onG7ZenChange: (Boolean) -> Unit, enableG7Zen: Boolean) =
    toggle(changed, composer, "Mode Zen", modifier, onG7ZenChange, enableG7Zen)

fun GreenSkinToggle(changed: Int, composer: Composer, modifier: Modifier?, onGreenSkinChange: (Boolean) -> Unit, enableGreenSkin: Boolean) =
    toggle(changed, composer, "Thème vert", modifier, onGreenSkinChange, enableGreenSkin)

fun OrderTrackingStubsToggle(changed: Int, composer: Composer, modifier: Modifier?, onOrderTrackingStubsChanged: (Boolean) -> Unit, enableOrderTrackingStubs: Boolean) =
    toggle(changed, composer, "Suivi de course simulé", modifier, onOrderTrackingStubsChanged, enableOrderTrackingStubs)

fun PoiEventToggle(changed: Int, composer: Composer, modifier: Modifier?, onChange: (Boolean) -> Unit, enablePoiEvent: Boolean) =
    toggle(changed, composer, "Événements POI", modifier, onChange, enablePoiEvent)

fun PoiEventMockToggle(changed: Int, composer: Composer, modifier: Modifier?, onChange: (Boolean) -> Unit, enablePoiEventMock: Boolean) =
    toggle(changed, composer, "Événements POI simulés", modifier, onChange, enablePoiEventMock)

fun FakeBffToggle(changed: Int, composer: Composer, modifier: Modifier?, onCheckedChange: (Boolean) -> Unit, isChecked: Boolean) =
    toggle(changed, composer, "Configuration factice", modifier, onCheckedChange, isChecked)

fun ImpreciseLocationToggle(changed: Int, composer: Composer, modifier: Modifier?, onCheckedChange: (Boolean) -> Unit, isChecked: Boolean) =
    toggle(changed, composer, "Position imprécise", modifier, onCheckedChange, isChecked)

fun ForceFirstCallFailToggle(changed: Int, composer: Composer, modifier: Modifier?, onCheckedChange: (Boolean) -> Unit, isChecked: Boolean) =
    toggle(changed, composer, "Premier appel en échec", modifier, onCheckedChange, isChecked)

fun CopyPushTokenButton(changed: Int, composer: Composer, modifier: Modifier?, onCopyTokenFirebasePushToken: () -> Unit) =
    emit(composer, changed) { ButtonRow("Copier le jeton push", modifier, onCopyTokenFirebasePushToken) }

fun MapSandboxButton(changed: Int, composer: Composer, modifier: Modifier?, onClick: () -> Unit) =
    emit(composer, changed) { ButtonRow("Bac à sable carte", modifier, onClick) }

fun DesignButton(changed: Int, composer: Composer, modifier: Modifier?, onClick: () -> Unit) =
    emit(composer, changed) { ButtonRow("Design", modifier, onClick) }

/** The environment choice: one button per environment, the current one marked. */
fun TwsEnvironmentSection(environment: String, modifier: Modifier?, onChangeEnvironment: (String) -> Unit, composer: Composer, changed: Int) =
    emit(composer, changed) {
        Column(modifier = (modifier ?: Modifier).padding(horizontal = 16.dp, vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = "Environnement : $environment")
            environments.forEach { name ->
                Button(onClick = { onChangeEnvironment(name) }, enabled = name != environment, modifier = Modifier.fillMaxWidth()) {
                    Text(text = name)
                }
            }
        }
    }

fun DebounceTimeInput(debounceTime: String, modifier: Modifier?, onDebounceTimeChange: (String) -> Unit, composer: Composer, changed: Int) =
    emit(composer, changed) {
        OutlinedTextField(
            value = debounceTime,
            onValueChange = onDebounceTimeChange,
            label = { Text(text = "Délai de saisie (ms)") },
            modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        )
    }

fun LaunchG7Section(state: DebugConfigurationUiModel, actions: DebugConfigurationActions, modifier: Modifier?, composer: Composer, changed: Int) =
    emit(composer, changed) { ButtonRow("Lancer l'application (${state.environment})", modifier, actions.onLaunch) }

/** The list of rows (LazyColumnContent), in the order of the settings; the green skin row only where it is shown. */
fun ScreenBody(state: DebugConfigurationUiModel, actions: DebugConfigurationActions, modifier: Modifier?, composer: Composer, changed: Int) =
    emit(composer, changed) {
        LazyColumn(modifier = modifier ?: Modifier) { LazyColumnContent(state, actions) }
    }

fun DebugContent(state: DebugConfigurationUiModel, actions: DebugConfigurationActions, modifier: Modifier?, composer: Composer, changed: Int) =
    emit(composer, changed) {
        Column(modifier = modifier ?: Modifier) {
            LaunchG7Section(state, actions, null, currentComposer, 0)
            ScreenBody(state, actions, Modifier.weight(1f), currentComposer, 0)
        }
    }

@Composable
fun DebugConfigurationContent(state: DebugConfigurationUiModel, actions: DebugConfigurationActions, modifier: Modifier) =
    DebugContent(state, actions, modifier, currentComposer, 0)

// The rows' own forms (ToggleItemOne to ItemSeven), composed where they are called.
@Composable
fun FakeBffToggle(isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) = ToggleRow("Configuration factice", null, isChecked, onCheckedChange)

@Composable
fun ImpreciseLocationToggle(isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) = ToggleRow("Position imprécise", null, isChecked, onCheckedChange)

@Composable
fun ForceFirstCallFailToggle(isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) = ToggleRow("Premier appel en échec", null, isChecked, onCheckedChange)

/** The kiosk configuration, labelled with its value, which a tap hands on. */
@Composable
fun KioskButton(text: String, onClick: (String) -> Unit) = ButtonRow("Kiosque : $text", null) { onClick(text) }

@Composable
fun DebounceTimeInput(debounceTime: String, onDebounceTimeChange: (String) -> Unit) = DebounceTimeInput(debounceTime, null, onDebounceTimeChange, currentComposer, 0)

@Composable
fun DesignButton(onDesignClick: () -> Unit) = ButtonRow("Design", null, onDesignClick)

@Composable
fun MapSandboxButton(onClick: () -> Unit) = ButtonRow("Bac à sable carte", null, onClick)
