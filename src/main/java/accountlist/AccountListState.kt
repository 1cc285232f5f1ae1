package accountlist

/** What the account list shows: loading, the accounts, or the accounts in edition (reorder, delete). */
enum class AccountListState {
    LOADING,
    CONTENT,
    EDITION,
}
