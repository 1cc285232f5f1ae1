package app.injection3;

import dagger.internal.Factory;
import io.didomi.sdk.Didomi;

/** Hands out the consent SDK's process-wide instance; Holder.INSTANCE is the shared provider. */
public final class DidomiProvider implements Factory<Didomi> {

    public static final class Holder {
        public static final DidomiProvider INSTANCE = new DidomiProvider();
    }

    @Override
    public Didomi get() {
        return Didomi.getInstance();
    }
}
