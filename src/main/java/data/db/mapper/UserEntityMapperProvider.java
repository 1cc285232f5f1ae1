package data.db.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.crypto.StateHolder;
import app.data.mapper.ServiceLevelMapper2;
import app.log.Logger;
import app.ui.support.SupportProvider;
import brand.AppBrand;
import crypto.EncryptionUtils;
import data.notify.NotifyOptDbMapper;
import loyalty.LoyaltyVoucherDbMapper;

/** Builds a new UserEntityMapper (users to the legacy database's rows, with their options and cards) on every get(). */
public final class UserEntityMapperProvider implements Factory {
    public final Provider<AppBrand> appBrandProvider;
    public final StateHolder encryptionUtilsProvider;
    public final Provider<Logger> loggerProvider;
    public final SupportProvider accountLabelDbMapperProvider;
    public final CreditCardDbMapperProvider creditCardDbMapperProvider;

    public UserEntityMapperProvider(Provider<AppBrand> appBrandProvider, StateHolder encryptionUtilsProvider, Provider<Logger> loggerProvider, SupportProvider accountLabelDbMapperProvider, CreditCardDbMapperProvider creditCardDbMapperProvider) {
        this.appBrandProvider = appBrandProvider;
        this.encryptionUtilsProvider = encryptionUtilsProvider;
        this.loggerProvider = loggerProvider;
        this.accountLabelDbMapperProvider = accountLabelDbMapperProvider;
        this.creditCardDbMapperProvider = creditCardDbMapperProvider;
    }

    @Override
    public final Object get() {
        EncryptionUtils encryptionUtils = (EncryptionUtils) this.encryptionUtilsProvider.get();
        Logger logger = this.loggerProvider.get();
        UserDbMapperImpl userDbMapper = new UserDbMapperImpl(
                (AccountLabelDbMapper) this.accountLabelDbMapperProvider.get(),
                encryptionUtils,
                logger,
                new LoyaltyVoucherDbMapper(),
                new NotifyOptDbMapper(),
                new PaymentTypeDbMapper(),
                ServiceLevelMapper2.INSTANCE,
                new WaitOptionDbMapper());
        return new UserEntityMapper(
                this.appBrandProvider.get(),
                userDbMapper,
                (CreditCardDbMapper) this.creditCardDbMapperProvider.get(),
                encryptionUtils,
                logger);
    }
}
