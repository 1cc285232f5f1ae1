/*
 * Lists the fixed, stateless actions the personal data screen can send: managing data, confirming
 * and deleting the account, going back, and dismissing its messages or screens.
 */
package fr.quarevan.app.ui.module.personaldata

sealed class PersonalDataAction {
    data object SelectManagePersonalData : PersonalDataAction()
    data object SelectConfirmDeleteMyAccount : PersonalDataAction()
    data object SelectDeleteMyAccount : PersonalDataAction()
    data object OnHideErrorMessage : PersonalDataAction()
    data object Back : PersonalDataAction()
    data object HideDidomiScreen : PersonalDataAction()

    data object OnHideAccountDeletionDone : PersonalDataAction()
}
