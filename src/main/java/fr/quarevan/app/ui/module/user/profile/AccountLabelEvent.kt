package fr.quarevan.app.ui.module.user.profile

/** What the account-label view model asks its screen to do. */
sealed class AccountLabelEvent {
    /** The label is saved: back to the previous screen. */
    data object NavigateBack : AccountLabelEvent()
}
