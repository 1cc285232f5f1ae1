package homemap2;

import dagger.internal.InstanceFactory;

/**
 * Wraps a single dagger InstanceFactory in a final field set by the constructor.
 */
public final class ProviderHolder {
    public final InstanceFactory provider;

    public ProviderHolder(InstanceFactory provider) {
        this.provider = provider;
    }
}
