/*
 * Renders the booking edit screen: a Scaffold whose top bar holds a back button and whose body
 * holds a form, built only when the state is a BookingEditionUiState. The form stacks cards read
 * from state.eta, and each card calls its own callback from the action registry. showForm owns two
 * pieces of local Compose state, a confirmation flag and a reference text. The checkbox and the
 * reference field edit them, and the submit button passes both to actions.onSubmit.
 */
package fr.quarevan.app.ui.module.booking.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import booking.edit.callbacks.BookingEditionCellActions as BrilaNoCellActionRegistry
import bookingfields.showConfirmationCheckbox
import bookingfields.showEditSection
import bookingfields.showReferenceField
import designsystem.showInfoCard
import designsystem.showLabelButton
import fr.quarevan.app.ui.module.booking.edit.BookingEditionUi.BookingEditionUiState
import app.colors.ThemeHost.LocalSurfaceColors

// ─────────────────────────────────────────────────────────────────────────────
// Booking edit screen content.
// The top-level structure is a Scaffold (top bar with back action + form).
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun BrilaNoContent(
    uiState: BrilaNoState,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    actions: BrilaNoCellActionRegistry,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        if (uiState is BookingEditionUiState) {
            // Any other BrilaNoState leaves the body empty under the top bar; the Scaffold's
            // content padding keeps the form from sliding under that bar.
            showForm(uiState, Modifier.padding(padding), actions)
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Status banner
// Info card shown when the booking has a status.
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun showStatusBanner(state: BookingEditionUiState, actionCallback: () -> Unit) {
    // Every check and string in the banner comes from state.eta, and the banner shows nothing when
    // hasStatus is false.
    val currentAction = state.eta

    if (currentAction.hasStatus) {
        // Two string resources are the only choice here: one when isError is true and the other
        // for any status that is not an error.
        val titleText =
            if (currentAction.isError) stringResource(2132018723) else stringResource(2132018721)
        showInfoCard(
            iconResId = 2131232380,
            label = stringResource(2132017336),
            title = titleText,
            actionsCallback = actionCallback
        )
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Form content
// Scrollable column with all sections, followed by the submit button.
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun showForm(
    state: BookingEditionUiState,
    modifier: Modifier,
    actions: BrilaNoCellActionRegistry,
) {
    // Local state for the confirmation control and the reference text
    val isEditing = remember { mutableStateOf(!state.eta.isLocked) }
    // isEditing starts as the opposite of isLocked, and the reference text starts as the place
    // name, or an empty string when there is no place. remember has no key, so a later change to
    // state.eta resets neither value while this form stays in composition.
    val passengerName = remember {
        mutableStateOf(
            state.eta.place?.name ?: ""
        )
    }

    // The paddings come from the composition local that is current here, so whatever theme host
    // provides LocalSurfaceColors sets the form's margins.
    val spacing = LocalSurfaceColors.current

    // SpaceBetween, together with the weighted inner column, pushes the submit button to the
    // bottom edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = spacing.horizontalPadding),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives this column all the height left after the button and makes only that
        // part scroll, so the button stays visible however many sections appear. The calls below
        // set the on-screen order of the sections.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(top = spacing.topPadding),
        ) {
            // Date section
            showDate(state, actions.onDateClick)
            // Pickup address section
            showPickupField(state, actions.onPickupClick)
            // Time range section
            showTimeRangeField(state, actions.onTimeRangeClick)
            // Vehicle section
            showVehicleSection(state, actions.onVehicleClick)
            // Discount section
            showDiscountField(state, actions.onDiscountClick)
            // Status banner
            showStatusBanner(state, actions.onStatusClick)
            // Route section
            showRouteField(state, actions.onRouteClick)
            // Tag section
            showTagField(state, actions.onTagClick)
            // Passenger info section
            showPassengerField(state, actions.onPassengerClick)
            // Passenger name section
            showNameField(state, actions.onNameClick)
            // Extra info section
            showExtraField(state, actions.onExtraClick)
            // Notes section (only if booking has notes)
            showNotesField(state, actions.onNotesClick)
            // Reference text field
            showCommentField(state, passengerName.value) { text: String -> passengerName.value = text }
            // Confirmation control (only when the booking is locked)
            showConfirmationDialog(state, isEditing, actions.onConfirmationClick)
        }
        // Submit button
        showSubmitButton(
            state = state,
            modifier = Modifier
                .padding(bottom = spacing.bottomPadding),
            actions = { actions.onSubmit(isEditing.value, passengerName.value) }
        )
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// Section builders
// Each builds a row/card for a specific section of the booking form.
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun showDate(state: BookingEditionUiState, actionCallback: () -> Unit) {
    // The date card appears only when a date is set, and the date string becomes its title.
    state.eta.date?.let {
        showInfoCard(
            iconResId = 2131232356,
            label = stringResource(2132017337),
            title = it,
            actionsCallback = actionCallback
        )
    }
}

@Composable
fun showNameField(state: BookingEditionUiState, actionCallback: () -> Unit) {
    // The title becomes the card's title; with no title the section is skipped.
    state.eta.title?.let {
        showInfoCard(
            iconResId = 2131232505,
            label = stringResource(2132017346),
            title = it,
            actionsCallback = actionCallback
        )
    }
}

@Composable
fun showExtraField(state: BookingEditionUiState, actionCallback: () -> Unit) {
    // A non-null passengerLabel only decides whether this card appears; the card shows just its
    // icon and fixed label, not the value.
    state.eta.passengerLabel?.let {
        showInfoCard(
            iconResId = 2131232308,
            label = stringResource(2132017339),
            actionsCallback = actionCallback
        )
    }
}

@Composable
fun showTimeRangeField(state: BookingEditionUiState, actionCallback: () -> Unit) {
    val editState = state.eta
    // This card is always drawn, so subtitle and detail go to showInfoCard as they are, null or
    // not.
    showInfoCard(
        iconResId = 2131232489,
        label = stringResource(2132017338),
        title = editState.subtitle,
        description = editState.detail,
        actionsCallback = actionCallback
    )
}

@Composable
fun showRouteField(state: BookingEditionUiState, actionCallback: () -> Unit) {
    // The route card appears only when a route exists.
    state.eta.route?.let {
        showInfoCard(
            iconResId = 2131232487,
            label = stringResource(2132017343),
            title = it,
            actionsCallback = actionCallback
        )
    }
}

@Composable
fun showPassengerField(state: BookingEditionUiState, actionCallback: () -> Unit) {
    // The passenger card appears only when passenger is non-null.
    state.eta.passenger?.let {
        showInfoCard(
            iconResId = 2131232499,
            label = stringResource(2132017344),
            title = it,
            actionsCallback = actionCallback
        )
    }
}

@Composable
fun showNotesField(state: BookingEditionUiState, actionCallback: () -> Unit) {
    val editState = state.eta
    if (editState.hasNotes) {
        // When hasNotes is true but notesValue is null, a fixed resource string fills the title,
        // so the card still shows.
        val notesLabel = editState.notesValue ?: stringResource(2132018862)
        showInfoCard(
            iconResId = 2131232370,
            label = stringResource(2132017345),
            title = notesLabel,
            actionsCallback = actionCallback
        )
    }
}

@Composable
fun showPickupField(state: BookingEditionUiState, actionCallback: () -> Unit) {
    val editState = state.eta
    // The pickup card is always drawn: pickupAddress becomes the title and pickupSubtitle the
    // description.
    showInfoCard(
        iconResId = 2131232491,
        label = stringResource(2132017347),
        title = editState.pickupAddress,
        description = editState.pickupSubtitle,
        actionsCallback = actionCallback
    )
}

@Composable
fun showVehicleSection(state: BookingEditionUiState, actionCallback: () -> Unit) {
    val editState = state.eta.edit
    // The edit section appears only when eta.edit exists, and it always gets a null currentDate.
    if (editState != null) {
        showEditSection(
            data = editState,
            currentDate = null,
            actionsCallback = actionCallback
        )
    }
}

@Composable
fun showCommentField(
    state: BookingEditionUiState,
    currentComment: String,
    currentDate: (String) -> Unit
) {
    val editState = state.eta
    // The field appears only when hasComment is true. It shows the text held in showForm, and its
    // callback writes each edit back to that state, which is read again at submit.
    if (editState.hasComment) {
        showReferenceField(
            title = null,
            description = currentComment,
            leadingIconPainter = editState.comment,
            actionsCallback = currentDate
        )
    }
}

@Composable
fun showSubmitButton(
    state: BookingEditionUiState,
    modifier: Modifier,
    actions: () -> Unit
) {
    val editState = state.eta
    // The caller's modifier is kept and fillMaxWidth is added to it. The button is disabled
    // whenever isBlocked is true.
    showLabelButton(
        text = stringResource(2132018102),
        modifier = modifier.fillMaxWidth(),
        isEnabled = !editState.isBlocked,
        actionsCallback = actions
    )
}

/**
 * Confirmation control, shown when the booking is locked.
 */
@Composable
fun showConfirmationDialog(
    state: BookingEditionUiState,
    currentState: MutableState<Boolean>,
    actionCallback: () -> Unit
) {
    val editState = state.eta
    // The checkbox gets the same MutableState that showForm reads at submit, so toggling it
    // changes the flag sent to onSubmit. It appears only when isLocked is true, the same case
    // where that flag starts false.
    if (editState.isLocked) {
        showConfirmationCheckbox(
            title = null,
            currentDate = currentState,
            actionsCallback = actionCallback
        )
    }
}

@Composable
fun showDiscountField(state: BookingEditionUiState, actionCallback: () -> Unit) {
    val editState = state.eta
    // The discount card depends on label alone; the value only adds a description.
    val label = editState.label
    if (label != null) {
        // Formatted value, when there is one
        val valueText = editState.value?.let {
            // The value is the format argument of the resource string. With no value, valueText
            // stays null and the card has no description.
            stringResource(2132017456, it)
        }
        showInfoCard(
            iconResId = 2131232546,
            label = stringResource(2132017352),
            title = label,
            description = valueText,
            actionsCallback = actionCallback
        )
    }
}

@Composable
fun showTagField(state: BookingEditionUiState, actionCallback: () -> Unit) {
    // The tag card appears only when a tag is set.
    state.eta.tag?.let {
        showInfoCard(
            iconResId = 2131232557,
            label = stringResource(2132017353),
            title = it,
            actionsCallback = actionCallback
        )
    }
}

/** The luggage the vehicle takes (its capacity), shown when the vehicle says it. */
@Composable
fun showLuggageField(state: BookingEditionUiState, actionCallback: () -> Unit) {
    // This card is drawn only when eta.value is non-null. Its label is the same formatted resource
    // that the discount card uses as its description, and the card has no title.
    state.eta.value?.let {
        showInfoCard(
            iconResId = 2131232487,
            label = stringResource(2132017456, it),
            actionsCallback = actionCallback
        )
    }
}
