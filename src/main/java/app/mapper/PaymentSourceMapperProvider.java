package app.mapper;

/** Provides a new PaymentSourceMapper on each get(). */
public final class PaymentSourceMapperProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new PaymentSourceMapper();
    }
}
