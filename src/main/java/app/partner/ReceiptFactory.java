/*
 * Creates a new ReceiptSource on each get() from a Logger, a ReceiptProvider, a PrinterProvider, a
 * UserAuthRepository, a Tracer and a coroutine scope. Each is read from its stored source in that
 * order. Three sources are typed javax.inject.Provider fields; the receipt, printer and tracer
 * factories return untyped results that get() casts.
 */
package app.partner;

import app.account.ReceiptProvider;
import app.account.ReceiptProviderFactory;
import app.local.PrinterProvider;
import app.local.PrinterProviderFactory;
import app.log.Logger;
import app.service.UserAuthRepository;
import tracing.Tracer;
import app.tracing.TracerProvider;

public final class ReceiptFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<Logger> loggerProvider;
    public final ReceiptProviderFactory receiptProviderFactory;
    public final PrinterProviderFactory printerProviderFactory;
    public final javax.inject.Provider<UserAuthRepository> userAuthRepositoryProvider;
    public final TracerProvider tracerProvider;
    public final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider;

    /**
     * The raw javax.inject.Provider parameters are stored in typed fields without a check. A
     * mismatched provider surfaces only when get() reads it.
     */
    public ReceiptFactory(
            javax.inject.Provider loggerProvider,
            ReceiptProviderFactory receiptProviderFactory,
            PrinterProviderFactory printerProviderFactory,
            javax.inject.Provider userAuthRepositoryProvider,
            TracerProvider tracerProvider,
            javax.inject.Provider coroutineScopeProvider) {
        this.loggerProvider = loggerProvider;
        this.receiptProviderFactory = receiptProviderFactory;
        this.printerProviderFactory = printerProviderFactory;
        this.userAuthRepositoryProvider = userAuthRepositoryProvider;
        this.tracerProvider = tracerProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override
    public final Object get() {
        Logger trackingManager = loggerProvider.get();
        // A result of another type throws ClassCastException here, before the later providers are
        // asked.
        ReceiptProvider receiptProvider = (ReceiptProvider) receiptProviderFactory.get();
        PrinterProvider printerProvider = (PrinterProvider) printerProviderFactory.get();
        UserAuthRepository userAuthRepository = userAuthRepositoryProvider.get();
        Tracer tracer = (Tracer) tracerProvider.get();
        kotlinx.coroutines.CoroutineScope coroutineScope = coroutineScopeProvider.get();
        // The positional arguments follow ReceiptSource's constructor order.
        return new ReceiptSource(trackingManager, receiptProvider, printerProvider, userAuthRepository, tracer, coroutineScope);
    }
}
