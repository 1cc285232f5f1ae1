package app.payment;

/** Provides a new PaymentGateway on each get(). */
public final class PaymentGatewayProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new PaymentGateway();
    }
}
