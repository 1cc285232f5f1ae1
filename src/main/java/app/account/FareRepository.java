package app.account;

/** The fares a payment is settled against (built by FareRepositoryProvider, read by the partner PaymentHandler). */
public final class FareRepository {
}
