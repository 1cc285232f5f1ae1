/*
 * Renders the profile screen: a top bar, then either a loading indicator or a form for choosing
 * label categories and typing a custom label, with error dialogs above the form. ProfileScreen
 * picks the branch from the ui state and forwards every callback. ProfileForm reads
 * selectedCategories, label and customLabel from the content state and reports every edit only
 * through those callbacks. The software keyboard controller read in ProfileScreen reaches the form
 * under the name snackbarHostState and is handed to two of the switch handlers.
 */
package app.profile.ui

import text.BodyText
import B.a
import app.common.CollectionsMapHelper
import app.alrivio.SwitchAction
import app.loading.LoadingIndicator
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import fr.quarevan.app.ui.module.user.profile.ProfileUiState

/**
 * The form changes no state itself; uiState decides what each control shows, and every user edit
 * goes out through a callback.
 */
@Composable
fun ProfileForm(
    uiState: ProfileUiState.Content,
    onLabelCategoryChanged: (ProfileUiState.Content.LabelCategory) -> Unit,
    onCustomLabelChanged: (String) -> Unit,
    onValidate: () -> Unit,
    snackbarHostState: SoftwareKeyboardController?,
    modifier: Modifier
) {
    // SpaceBetween keeps the settings group at the top and the validation button at the bottom of
    // the space that modifier gives the column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A category missing from selectedCategories counts as unchecked, because only an
            // explicit true checks the switch.
            val isServiceLevelSelected = uiState.selectedCategories[ProfileUiState.Content.LabelCategory.SERVICE_LEVEL] == true
            // remember rebuilds the handler only when the keyboard controller or the callback
            // changes, so a plain recomposition reuses the same instance.
            val onServiceLevelSelectedChanged = remember(snackbarHostState, onLabelCategoryChanged) {
                SwitchAction(1, snackbarHostState, onLabelCategoryChanged)
            }
            SettingsItem(checked = isServiceLevelSelected, onCheckedChange = onServiceLevelSelectedChanged) {
                // A null label is shown as empty text.
                BodyText(text = uiState.label ?: "", color = app.colors.ThemeHost.LocalThemeColors.current.textPrimary)
            }
            val isGuestSelected = uiState.selectedCategories[ProfileUiState.Content.LabelCategory.GUEST] == true
            val onGuestSelectedChanged = remember(snackbarHostState, onLabelCategoryChanged) {
                DatabaseHolder(snackbarHostState, onLabelCategoryChanged)
            }
            SettingsItem(checked = isGuestSelected, onCheckedChange = onGuestSelectedChanged, text = ProfileComposables.textLambda)
            val isCustomSelected = uiState.selectedCategories[ProfileUiState.Content.LabelCategory.CUSTOM] == true
            // Unlike the two handlers above, this one is keyed only on the callback and is given
            // no keyboard controller.
            val onCustomLabelSelectedChanged = remember(onLabelCategoryChanged) {
                CollectionsMapHelper(onLabelCategoryChanged, 1)
            }
            SettingsItem(checked = isCustomSelected, onCheckedChange = onCustomLabelSelectedChanged) {
                // Editing the custom label also selects the custom category
                val onCustomLabelValueChange = remember(onCustomLabelChanged, onLabelCategoryChanged) {
                    { label: String ->
                        onCustomLabelChanged(label)
                        // The new text is reported before the category is selected, so
                        // onCustomLabelChanged always runs first for each keystroke.
                        onLabelCategoryChanged(ProfileUiState.Content.LabelCategory.CUSTOM)
                    }
                }
                // The field takes a single line with maxLength set to 18, and a null customLabel
                // appears as an empty field.
                app.ui.textfield.TextFieldComponents.OutlinedTextFieldLayout(
                    value = uiState.customLabel ?: "",
                    onValueChange = onCustomLabelValueChange,
                    modifier = Modifier.a(),
                    singleLine = true,
                    label = stringResource(2132017207),
                    enabled = true,
                    isError = false,
                    readOnly = false,
                    maxLength = 18,
                    autoFocus = false,
                )
            }
        }
        // The button calls onValidate directly; nothing in this form checks the inputs first.
        app.compose.ui2.LabelButton(
            text = stringResource(2132017200),
            modifier = Modifier.fillMaxWidth(1.0f),
            onClick = onValidate
        )
    }
}

@Composable
fun ProfileScreen(
    uiState: ProfileUiState,
    onBackNavigation: () -> Unit,
    onLabelCategoryChanged: (ProfileUiState.Content.LabelCategory) -> Unit,
    onValidate: () -> Unit,
    onCustomLabelChanged: (String) -> Unit,
    onUpdateErrorClose: () -> Unit,
    onErrorAcknowledged: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The controller can be null when none is available, and it is passed down as is.
    val snackbarHostState = LocalSoftwareKeyboardController.current
    // Whether the back control is shown follows uiState.isGuest(), which is called on every state,
    // including Loading.
    Scaffold(modifier = modifier, topBar = {
        app.compose.ui.ButtonKt.TopAppBar(
            title = stringResource(2132017205),
            onNavigation = onBackNavigation,
            isBackVisible = uiState.isGuest(),
        )
    }, content = { padding ->
        Box(
            modifier = Modifier.fillMaxSize()
                .padding(padding)
                .padding(
                    horizontal = app.colors.ThemeHost.LocalSurfaceColors.current.horizontalPadding,
                    vertical = app.colors.ThemeHost.LocalSurfaceColors.current.verticalPadding
                )
        ) {
            // A state that matches neither branch leaves the padded box empty.
            when (uiState) {
                is ProfileUiState.Loading -> {
                    LoadingIndicator()
                }

                is ProfileUiState.Content -> {
                    // The dialogs are composed before the form, and each one appears only while
                    // its message in the state is not null.
                    showErrorDialog(
                        errorMessage = uiState.errorMessage,
                        updateErrorMessage = uiState.updateErrorMessage,
                        onUpdateErrorClose = onUpdateErrorClose,
                        onErrorAcknowledged = onErrorAcknowledged
                    )
                    // fillMaxSize lets the form's SpaceBetween column span the whole padded box,
                    // which pushes the button to the bottom.
                    ProfileForm(uiState, onLabelCategoryChanged, onCustomLabelChanged, onValidate, snackbarHostState, Modifier.fillMaxSize())

                }

            }
        }
    })
}
