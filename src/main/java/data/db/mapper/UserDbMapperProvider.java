package data.db.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.crypto.StateHolder;
import app.data.mapper.ServiceLevelMapper2;
import app.log.Logger;
import app.ui.support.SupportProvider;
import brand.AppBrand;
import crypto.EncryptionUtils;
import loyalty.LoyaltyVoucherDbMapper;

/** Builds a new UserDbMapper (the legacy database's user rows to users) on every get(). */
public final class UserDbMapperProvider implements Factory {
    public final Provider<AppBrand> appBrandProvider;
    public final StateHolder encryptionUtilsProvider;
    public final Provider<Logger> loggerProvider;
    public final SupportProvider accountLabelDbMapperProvider;

    public UserDbMapperProvider(Provider<AppBrand> appBrandProvider, StateHolder encryptionUtilsProvider, Provider<Logger> loggerProvider, SupportProvider accountLabelDbMapperProvider) {
        this.appBrandProvider = appBrandProvider;
        this.encryptionUtilsProvider = encryptionUtilsProvider;
        this.loggerProvider = loggerProvider;
        this.accountLabelDbMapperProvider = accountLabelDbMapperProvider;
    }

    @Override
    public final Object get() {
        return new UserDbMapper(
                this.appBrandProvider.get(),
                (EncryptionUtils) this.encryptionUtilsProvider.get(),
                this.loggerProvider.get(),
                (AccountLabelDbMapper) this.accountLabelDbMapperProvider.get(),
                new LoyaltyVoucherDbMapper(),
                ServiceLevelMapper2.INSTANCE);
    }
}
