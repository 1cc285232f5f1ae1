package app.crypto;

import android.content.Context;

import crypto.EncryptionUtils;

/**
 * Builds the EncryptionUtils that SupportProvider hands to the account label mapper, from the
 * application context.
 */
public final class StateHolder implements dagger.internal.Factory {

    public final dagger.internal.Provider contextProvider;

    public StateHolder(dagger.internal.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new EncryptionUtils((Context) this.contextProvider.get());
    }
}
