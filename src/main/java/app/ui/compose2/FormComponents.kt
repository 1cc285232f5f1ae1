/*
 * Builds the login screen from a full-size background image, an optional synchronization error
 * screen and a transparent Scaffold whose bottom bar and body come from composable-returning
 * factories. RenderScreen owns the screen-level state (a focus requester, the focus manager, the
 * keyboard controller and one boolean flag) and hands it to LoginContent. The flag drives both the
 * background blur and the editing state given to the content. The two field composables show their
 * label argument as error supporting text and take their visible label from string resources.
 */
package app.ui.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.colors.ThemeHost.LocalThemeColors as LoginColors
import app.compose.form.SupportingText
import app.compose.form.TextField
import app.sync.SyncErrorScreen
import app.login.ui.ValidateKeyboardAction
import app.login.LoginUiState

@Composable

fun RenderScreen(
    uiState: LoginUiState,
    actions: AboLoginActions,
    modifier: Modifier = Modifier
) {
    // Remembered so the requester passed to LoginContent stays the same object across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Screen-local flag, false on first composition; it sets the blur below and is passed to
    // LoginContent as isEditing, so any write from the content also changes the blur.
    val passwordVisible = remember { mutableStateOf(false) }
    // Rebuilt only when actions changes, and it receives the same flag state object that the
    // content gets.
    val onBackCallback = remember(actions) { Actions(actions, passwordVisible) }

    // Composed in addition to the Box below, whenever the state flag is set.
    if (uiState.showSynchronizationDataError) {
        SyncErrorScreen(
            onRetry = actions.onSynchronizationDataRetry,
            onCancel = actions.onSynchronizationDataCancel
        )
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The background is blurred while the flag is set
        val blurRadius = if (passwordVisible.value) 3.dp else 0.dp

        Image(
            painter = painterResource(R.drawable.login_bg),
            contentDescription = null,
            modifier = Modifier
                .blur(radius = blurRadius)
                .fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // The transparent background lets the image behind show through, and the LoginScreenBody
        // factory returns a composable that is invoked at once for the bottom bar.
        Scaffold(
            modifier = modifier,
            bottomBar = { LoginScreenBody(actions)() },
            backgroundColor = Color.Transparent
        ) {
            // LoginContent returns a composable that takes the Scaffold's inner padding, passed
            // through as it.
            LoginContent(
                state = uiState,
                actions = actions,
                onFieldFocused = onBackCallback,
                focusRequester = focusRequester,
                keyboardController = keyboardController,
                isEditing = passwordVisible,
                focusManager = focusManager
            )(it)
        }
    }
}

@Composable

fun RenderTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String?,
    onFocusInitially: () -> Unit,
    onFocusChange: () -> Unit,
    textStyle: TextStyle,
    shape: Dp,
    colors: TextFieldColors,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier
) {
    // Despite its name, label does not set the field label: when it is non-null it becomes error
    // supporting text, and when it is null no supporting text is shown.
    val supportingTextLabel = label?.let {
        SupportingText(
            text = it,
            isError = true
        )
    }
    val contentDesc = stringResource(R.string.password)
    // Keyed on value and both callbacks, so the listener is recreated with the current text each
    // time the text changes.
    val focusListener = remember(value, onFocusInitially, onFocusChange) {
        PasswordFieldFocusListener(value, onFocusChange, onFocusInitially)
    }

    // shape is used as the field's minimum height, and ImeAction.Next shows a next-field key on
    // the keyboard.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .onFocusChanged(focusListener)
            .focusRequester(focusRequester),
        supportingText = supportingTextLabel,
        label = contentDesc,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Next
        ),
        textStyle = textStyle,
        minHeight = shape,
        colors = colors
    )
}

@Composable

fun RenderInputField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String?,
    actions: AboLoginActions,
    onFocusChange: () -> Unit,
    textStyle: TextStyle,
    shape: Dp,
    colors: TextFieldColors,
    keyboardController: SoftwareKeyboardController?,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier
) {
    val supportingTextLabel = label?.let {
        SupportingText(
            text = it,
            isError = true
        )
    }
    // The visible label comes from the accessibility string resource, while
    // PasswordVisualTransformation below masks the typed text.
    val inputType = stringResource(R.string.accessibility)
    // Pressing Done on the keyboard runs ValidateKeyboardAction built with the keyboard
    // controller, which may be null, and actions.onConnect; the trailing button calls onConnect as
    // well.
    val onDone = remember(actions, keyboardController) {
        ValidateKeyboardAction(keyboardController, actions.onConnect)
    }
    val focusListener = remember(value, onFocusChange, actions) {
        LoginFieldFocusListener(onFocusChange, value, actions)
    }

    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .onFocusChanged(focusListener)
            .focusRequester(focusRequester),
        supportingText = supportingTextLabel,
        label = inputType,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = onDone),
        textStyle = textStyle,
        minHeight = shape,
        colors = colors,
        visualTransformation = PasswordVisualTransformation(),
        trailingContent = { RenderIconButton(actions.onConnect, Modifier) }
    )
}

@Composable

fun RenderIconButton(onClick: () -> Unit, modifier: Modifier) {
    // The button background uses the theme's primary color, which pairs with the onPrimary tint of
    // tintedIconLambda used as its content.
    val colors = LoginColors.current.primary
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        backgroundColor = colors,
        content = tintedIconLambda
    )
}
