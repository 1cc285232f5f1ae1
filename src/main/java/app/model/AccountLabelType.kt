package app.model

/**
 * The kind of label a user gives an account: the service level, a guest account, or a label of
 * their own.
 */
enum class AccountLabelType {
    SERVICE_LEVEL,
    GUEST,
    CUSTOM,
}
