package io.didomi.sdk.functionalinterfaces;

/** Stand-in for Didomi's callback (io.didomi.sdk.functionalinterfaces.DidomiCallable). */
public interface DidomiCallable {
    void call();
}
