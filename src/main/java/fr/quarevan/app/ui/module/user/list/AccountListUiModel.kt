package fr.quarevan.app.ui.module.user.list

import accountlist.AccountListState

/**
 * Holds the UI state for the account list screen and the rows rendered within it.
 */
data class AccountListUiModel(
    val state: AccountListState = AccountListState.CONTENT,
    val buttonLabel: String? = "null",
    val accounts: List<AccountUiModel> = emptyList()
) {
    /**
     * Built by AccountUiModelMapper, where id is the user's key and iconRes is a drawable
     * resource.
     */
    data class AccountUiModel(
        val id: String,
        val login: String,
        val iconRes: Int,
        val label: String
    )
}
