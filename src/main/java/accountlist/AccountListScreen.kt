/*
 * Renders the account list screen and picks its body from uiModel.state: a loading indicator, a
 * reorderable list in edition mode, or a plain lazy list otherwise. Both lists report a pending
 * deletion by storing the account together with its AnchoredDraggableState in local state, and a
 * non-null value opens a confirmation dialog. Confirming passes the account to
 * onConfirmDeleteIcon. Dismissing clears the state and, in a coroutine, snaps the item back to the
 * Center anchor. The bottom action button is shown only when buttonLabel is non-null.
 */
package accountlist

import loading.LoadingIndicator
import app.colors.ThemeHost.LocalSurfaceColors as LocalDimensions
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.quarevan.app.R
import fr.quarevan.app.ui.module.user.list.AccountListUiModel
import fr.quarevan.app.ui.module.user.list.AccountListUiModel.AccountUiModel
import kotlinx.coroutines.launch
import app.compose.ui.Toolbar
import app.dialog.AlertDialog
import app.dialog.DialogButtonAction as DialogActions
import draggable.showAccountListItem as AccountItem
import draggable.AnchorState as DraggableAnchor
import app.compose.ui2.LabelButton

/**
 * Composable that displays the list of user accounts and handles interaction logic
 * like reordering, deleting, and entering edition mode.
 *
 * @param uiModel The current state of the account list UI model.
 * @param onBackNavigation Callback triggered when user navigates back.
 * @param onConfirmDeleteIcon Callback triggered when deleting an account is confirmed.
 * @param onSwapItems Callback triggered when items are reordered by drag.
 * @param onEnterEditionMode Callback to toggle edition mode on.
 * @param onExitEditionMode Callback to toggle edition mode off.
 * @param onEditAccount Callback for clicking an account item.
 * @param onAction Callback for the main action button.
 * @param modifier Modifier for the root layout.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AccountListScreen(
    uiModel: AccountListUiModel,
    onBackNavigation: () -> Unit,
    onConfirmDeleteIcon: (AccountUiModel) -> Unit,
    onSwapItems: (List<AccountUiModel>) -> Unit,
    onEnterEditionMode: () -> Unit,
    onExitEditionMode: () -> Unit,
    onEditAccount: (AccountUiModel) -> Unit,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Needed because snapTo is a suspend function and the dialog's dismiss callback runs outside
    // composition, so it must launch into a scope that lives as long as this screen.
    val coroutineScope = rememberCoroutineScope()

    // Read by both the toolbar and the body, so the icon shown and the list shown always follow
    // the same state.
    val isEdition = uiModel.state == AccountListState.EDITION

    // Holds the item awaiting deletion, with null meaning no dialog. With
    // referentialEqualityPolicy, storing a new AccountDraggableItem counts as a change even when
    // it equals the old one by data-class equality.
    var accountToDeleteState: AccountDraggableItem? by remember {
        mutableStateOf<AccountDraggableItem?>(
            null,
            referentialEqualityPolicy()
        )
    }

    Scaffold(
        modifier = modifier,

        topBar = {
            Toolbar(
                title = stringResource(R.string.nav_accounts),
                onBackClick = onBackNavigation,
                actions = {
                    if (isEdition) {
                        // The check icon leaves edition mode. The icons only flip once the caller
                        // updates uiModel.state, because this screen does not toggle the mode
                        // itself.
                        IconButton(onClick = onExitEditionMode) {
                            Icon(Icons.Default.Check, contentDescription = null)
                        }
                    } else {
                        // The pencil icon asks the caller to enter edition mode.
                        IconButton(onClick = onEnterEditionMode) {
                            Icon(Icons.Default.Edit, contentDescription = null)
                        }
                    }
                },
            )
        }

    ) { contentPadding ->

        Box(modifier = Modifier.padding(contentPadding)) {

            // The dialog sits outside the loading check, so a pending deletion keeps its dialog
            // even while the list is loading.
            accountToDeleteState?.let { strikeThroughItem ->
                AlertDialog(
                    dialogTitle = stringResource(R.string.common_dialog_title_remove_account),
                    content = { Text(strikeThroughItem.accountUiModel.label) },
                    confirmButtonText = stringResource(R.string.common_yes),
                    dismissButtonText = stringResource(R.string.common_no),
                    onButtonEvent = DialogActions(
                        {
                            // Only the callback is invoked here and the state is then cleared. The
                            // item is not snapped back, so its final position depends on the list
                            // the caller supplies next.
                            onConfirmDeleteIcon(strikeThroughItem.accountUiModel)
                            accountToDeleteState = null
                        },
                        {
                            // Clearing first closes the dialog at once. The launched snap still
                            // works because it uses the captured strikeThroughItem, not the
                            // cleared state.
                            accountToDeleteState = null
                            // Moves the item back to its resting position
                            coroutineScope.launch {
                                strikeThroughItem.itemAnchoredState.snapTo(DraggableAnchor.Center)
                            }
                        },
                    ),
                )
            }
            // While loading, the indicator replaces both lists and the bottom button.
            if (uiModel.state == AccountListState.LOADING) {
                LoadingIndicator()
            } else {

                Column(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    if (isEdition) {
                        // Reordering reports the full reordered list to onSwapItems. The onClick
                        // callback supplies both the account and its drag state, so the dialog's
                        // dismiss action can reset that exact item.
                        AccountReorderableList(
                            list = uiModel.accounts,
                            onSwap = onSwapItems,
                            modifier = Modifier.weight(1f),

                            onClick = { clickedItem, anchoredDraggableState ->
                                accountToDeleteState = AccountDraggableItem(clickedItem, anchoredDraggableState)
                            },
                        )
                    } else {
                        // weight(1f) lets the list take the height left over, which keeps the
                        // bottom button visible below it.
                        LazyColumn(modifier = Modifier.weight(1f)) {
                            for (account in uiModel.accounts) {
                                item {
                                    // A tap on the row opens the account for editing, and
                                    // animateItemPlacement animates position changes. The last
                                    // lambda receives this row's anchored state and records it as
                                    // the pending deletion.
                                    AccountItem(
                                        account,
                                        Modifier.clickable { onEditAccount(account) }.animateItemPlacement(),
                                        false,
                                        { anchoredState ->
                                            accountToDeleteState = AccountDraggableItem(account, anchoredState)
                                        },
                                    )
                                }
                            }
                        }
                    }

                    // Drawn after the weighted list, so the button sits at the bottom with the
                    // horizontal and bottom padding from LocalDimensions.
                    uiModel.buttonLabel?.let { label ->
                        LabelButton(
                            text = label,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = LocalDimensions.current.horizontalPadding)
                                .padding(bottom = LocalDimensions.current.bottomPadding),
                            onClick = onAction,
                        )
                    }
                }
            }
        }
    }
}
