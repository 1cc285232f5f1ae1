/*
 * Creates a new PaymentHandler on each get() from seven values read once from the stored
 * providers, plus a ReceiptHolder created on the spot. Only the CityService comes through a
 * generic javax.inject.Provider. The six other providers return untyped results that get() casts,
 * so a mismatched provider shows up as a ClassCastException during the build. The field names do
 * not follow the types they supply, so the field comments and the casts in get() are the guide.
 */
package app.partner;

import app.service.BookingService;
import app.account.BookingServiceProvider;
import app.account.FareRepository;
import app.account.FareRepositoryProvider;
import app.mapper.CardMapper;
import app.mapper.CardMapperProvider;
import app.mapper.PaymentSourceMapper;
import app.mapper.PaymentSourceMapperProvider;
import app.payment.PaymentGateway;
import app.payment.PaymentGatewayProvider;
import app.preferences.PaymentPreferences;
import app.preferences.PaymentPreferencesProvider;
import app.receipt.ReceiptHolder;
import app.service.CityService;

public final class PaymentFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<CityService> cityProvider;
    /**
     * Supplies the BookingService.
     */
    public final BookingServiceProvider locationProvider;
    /**
     * Supplies the PaymentPreferences.
     */
    public final PaymentPreferencesProvider driverProvider;
    /**
     * Supplies the PaymentGateway.
     */
    public final PaymentGatewayProvider clockProvider;
    public final FareRepositoryProvider fareProvider;
    /**
     * Supplies the PaymentSourceMapper.
     */
    public final PaymentSourceMapperProvider cardProvider;
    /**
     * Supplies the CardMapper.
     */
    public final CardMapperProvider ridesProvider;

    public PaymentFactory(
            javax.inject.Provider cityServiceProvider,
            BookingServiceProvider bookingServiceProvider,
            PaymentPreferencesProvider paymentPreferencesProvider,
            PaymentGatewayProvider paymentGatewayProvider,
            FareRepositoryProvider fareRepositoryProvider,
            PaymentSourceMapperProvider paymentSourceMapperProvider,
            CardMapperProvider cardMapperProvider) {
        cityProvider = cityServiceProvider;
        locationProvider = bookingServiceProvider;
        driverProvider = paymentPreferencesProvider;
        clockProvider = paymentGatewayProvider;
        fareProvider = fareRepositoryProvider;
        cardProvider = paymentSourceMapperProvider;
        ridesProvider = cardMapperProvider;
    }

    @Override
    public final Object get() {
        CityService cityService = cityProvider.get();
        BookingService bookingService = (BookingService) locationProvider.get();
        PaymentPreferences paymentPreferences = (PaymentPreferences) driverProvider.get();
        PaymentGateway paymentGateway = (PaymentGateway) clockProvider.get();
        FareRepository fareRepository = (FareRepository) fareProvider.get();
        PaymentSourceMapper paymentSourceMapper = (PaymentSourceMapper) cardProvider.get();
        CardMapper cardMapper = (CardMapper) ridesProvider.get();
        // A new ReceiptHolder is created per build, so no two PaymentHandler instances built here
        // share a ReceiptHolder.
        ReceiptHolder receiptHolder = new ReceiptHolder();
        // The eight positional arguments follow the order of PaymentHandler's constructor.
        return new PaymentHandler(cityService, bookingService, paymentPreferences, paymentGateway, fareRepository, paymentSourceMapper, cardMapper, receiptHolder);
    }
}
