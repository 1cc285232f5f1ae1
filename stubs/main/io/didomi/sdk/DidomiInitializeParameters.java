package io.didomi.sdk;

/**
 * Stand-in for Didomi's initialize parameters (io.didomi.sdk.DidomiInitializeParameters): the
 * API key and the notice id, kept as given.
 */
public final class DidomiInitializeParameters {

    public final String apiKey;
    public final String noticeId;

    public DidomiInitializeParameters(String apiKey, String noticeId) {
        this.apiKey = apiKey;
        this.noticeId = noticeId;
    }
}
