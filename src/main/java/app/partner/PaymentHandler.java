package app.partner;

import app.account.FareRepository;
import app.mapper.CardMapper;
import app.mapper.PaymentSourceMapper;
import app.payment.PaymentGateway;
import app.preferences.PaymentPreferences;
import app.receipt.ReceiptHolder;
import app.service.BookingService;
import app.service.CityService;

/** Handles a payment over the services PaymentFactory gives it; each handler holds its own receipt. */
public final class PaymentHandler {
    public final CityService cityService;
    public final BookingService bookingService;
    public final PaymentPreferences paymentPreferences;
    public final PaymentGateway paymentGateway;
    public final FareRepository fareRepository;
    public final PaymentSourceMapper paymentSourceMapper;
    public final CardMapper cardMapper;
    public final ReceiptHolder receiptHolder;

    public PaymentHandler(CityService cityService, BookingService bookingService, PaymentPreferences paymentPreferences, PaymentGateway paymentGateway, FareRepository fareRepository, PaymentSourceMapper paymentSourceMapper, CardMapper cardMapper, ReceiptHolder receiptHolder) {
        this.cityService = cityService;
        this.bookingService = bookingService;
        this.paymentPreferences = paymentPreferences;
        this.paymentGateway = paymentGateway;
        this.fareRepository = fareRepository;
        this.paymentSourceMapper = paymentSourceMapper;
        this.cardMapper = cardMapper;
        this.receiptHolder = receiptHolder;
    }
}
