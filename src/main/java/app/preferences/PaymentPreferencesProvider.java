package app.preferences;

/** Provides a new PaymentPreferences on each get(). */
public final class PaymentPreferencesProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new PaymentPreferences();
    }
}
