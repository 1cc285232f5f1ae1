package io.didomi.sdk.events;

/**
 * Stand-in for Didomi's event listener (io.didomi.sdk.events.EventListener): the Didomi
 * stand-in calls these when the user's status changes and when the preferences close.
 */
public abstract class EventListener {

    public void consentChanged(ConsentChangedEvent event) {
    }

    public void hidePreferences(HidePreferencesEvent event) {
    }
}
