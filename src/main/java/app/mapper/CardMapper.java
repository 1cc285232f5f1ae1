package app.mapper;

/** Maps the payment cards of a payment (built by CardMapperProvider, read by the partner PaymentHandler). */
public final class CardMapper {
}
