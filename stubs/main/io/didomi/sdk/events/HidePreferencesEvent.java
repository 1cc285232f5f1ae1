package io.didomi.sdk.events;

/** Stand-in for Didomi's event (io.didomi.sdk.events.HidePreferencesEvent): the preferences closed. */
public final class HidePreferencesEvent {
}
