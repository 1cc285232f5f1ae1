/*
 * The two user actions on the loyalty alert: closing it or acknowledging it.
 */
package fr.quarevan.app.ui.module.loyalty.alert

public sealed class LoyaltyAlertAction {
    public data object OnClose : LoyaltyAlertAction()
    public data object OnAcknowledge : LoyaltyAlertAction()
}
