package io.didomi.sdk.events;

/** Stand-in for Didomi's event (io.didomi.sdk.events.ConsentChangedEvent): the status changed. */
public final class ConsentChangedEvent {
}
