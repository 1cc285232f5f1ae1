package app.partner;

import app.partner.sync.WarningDisplayRuleRepository;
import app.local.WarningDisplayRuleRepositoryProvider;
import app.log.Logger;

/**
 * Builds a new WarningInterstitialRepository per get() from a remote data source, a rule
 * repository and a logger.
 */
public final class PartnerFactory implements Vb.e_2 {
    public final Vb.i_2 remoteDataSourceProvider;
    public final WarningDisplayRuleRepositoryProvider ruleRepositoryProvider;
    public final fk.a_2<Logger> loggerProvider;

    public PartnerFactory(
            Vb.i_2 partnerRemoteDataSourceProvider,
            WarningDisplayRuleRepositoryProvider ruleRepositoryProvider,
            fk.a_2 loggerProvider) {
        remoteDataSourceProvider = partnerRemoteDataSourceProvider;
        this.ruleRepositoryProvider = ruleRepositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        // The Vb.i_2 result must be a WarningInterstitialRemoteDataSource, or this cast throws
        // ClassCastException.
        WarningInterstitialRemoteDataSource remoteDataSource = (WarningInterstitialRemoteDataSource) remoteDataSourceProvider.get();
        WarningDisplayRuleRepository partnerDao = (WarningDisplayRuleRepository) ruleRepositoryProvider.get();
        Logger trackingManager = loggerProvider.get();
        return new WarningInterstitialRepository(remoteDataSource, partnerDao, trackingManager);
    }
}
