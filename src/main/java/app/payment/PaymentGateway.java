package app.payment;

/** The gateway a payment goes through (built by PaymentGatewayProvider, read by the partner PaymentHandler). */
public final class PaymentGateway {
}
