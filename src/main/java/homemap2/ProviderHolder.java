package homemap2;

/**
 * Holds one provider. The field is final and set only here.
 */
public final class ProviderHolder {
    public final Vb.f_2 provider;

    public ProviderHolder(Vb.f_2 provider) {
        this.provider = provider;
    }
}
