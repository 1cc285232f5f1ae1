package app.partner;

import app.account.ReceiptProvider;
import app.account.ReceiptProviderFactory;
import app.local.PrinterProvider;
import app.local.PrinterProviderFactory;
import app.log.Logger;
import app.service.UserAuthRepository;
import tracing.Tracer;
import app.tracing.TracerProvider;

/**
 * Builds a new ReceiptSource per get(). Every input is requested from its provider again on each
 * build.
 */
public final class ReceiptFactory implements Vb.e_2 {
    public final fk.a_2<Logger> loggerProvider;
    public final ReceiptProviderFactory receiptProviderFactory;
    public final PrinterProviderFactory printerProviderFactory;
    public final fk.a_2<UserAuthRepository> userAuthRepositoryProvider;
    public final TracerProvider tracerProvider;
    public final fk.a_2<zk.H_2> coroutineScopeProvider;

    public ReceiptFactory(
            fk.a_2 loggerProvider,
            ReceiptProviderFactory receiptProviderFactory,
            PrinterProviderFactory printerProviderFactory,
            fk.a_2 userAuthRepositoryProvider,
            TracerProvider tracerProvider,
            fk.a_2 coroutineScopeProvider) {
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
        // The casts throw ClassCastException if the receipt or printer factories return other
        // types.
        ReceiptProvider receiptProvider = (ReceiptProvider) receiptProviderFactory.get();
        PrinterProvider printerProvider = (PrinterProvider) printerProviderFactory.get();
        UserAuthRepository userAuthRepository = userAuthRepositoryProvider.get();
        Tracer tracer = (Tracer) tracerProvider.get();
        // Whether successive ReceiptSources share a coroutine scope depends on
        // coroutineScopeProvider, not on this factory.
        zk.H_2 coroutineScope = coroutineScopeProvider.get();
        return new ReceiptSource(trackingManager, receiptProvider, printerProvider, userAuthRepository, tracer, coroutineScope);
    }
}
