package app.mapper;

/** Maps a payment's source (built by PaymentSourceMapperProvider, read by the partner PaymentHandler). */
public final class PaymentSourceMapper {
}
