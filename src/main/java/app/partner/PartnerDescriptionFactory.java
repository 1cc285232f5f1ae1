/*
 * Creates a new PartnerDescriptionHandler on each get() from a CityRepository, a PartnerProvider,
 * a PartnerDescriptionMapper and a UserAuthRepository. Each stored source is read once, in that
 * order. Two sources are typed javax.inject.Provider fields; the holder and the mapper factory
 * return untyped results that get() casts.
 */
package app.partner;

import app.account.PartnerProvider;
import app.account.PartnerProviderHolder;
import app.service.CityRepository;
import app.service.UserAuthRepository;
import fr.quarevan.app.data.model.PartnerDescriptionMapper;
import fr.quarevan.app.data.model.PartnerDescriptionMapper_Factory;

public final class PartnerDescriptionFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<CityRepository> settingsProvider;
    public final PartnerProviderHolder partnerProvider;
    public final PartnerDescriptionMapper_Factory mapperFactory;
    public final javax.inject.Provider<UserAuthRepository> userProvider;

    public PartnerDescriptionFactory(
            javax.inject.Provider cityRepositoryProvider,
            PartnerProviderHolder holder,
            PartnerDescriptionMapper_Factory factory,
            javax.inject.Provider userAuthRepositoryProvider) {
        settingsProvider = cityRepositoryProvider;
        partnerProvider = holder;
        mapperFactory = factory;
        userProvider = userAuthRepositoryProvider;
    }

    @Override
    public final Object get() {
        CityRepository settingsRepositoryImpl = settingsProvider.get();
        PartnerProvider partner = (PartnerProvider) partnerProvider.get();
        // The mapper is requested from its factory on every build and is not kept in this class.
        PartnerDescriptionMapper mapper = (PartnerDescriptionMapper) mapperFactory.get();
        UserAuthRepository authRepositoryImpl = userProvider.get();
        // The positional order must match PartnerDescriptionHandler's constructor.
        return new PartnerDescriptionHandler(settingsRepositoryImpl, partner, mapper, authRepositoryImpl);
    }
}
