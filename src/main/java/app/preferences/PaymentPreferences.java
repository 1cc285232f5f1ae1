package app.preferences;

/** The user's payment preferences (built by PaymentPreferencesProvider, read by the partner PaymentHandler). */
public final class PaymentPreferences {
}
