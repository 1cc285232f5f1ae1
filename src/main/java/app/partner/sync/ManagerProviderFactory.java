/*
 * Builds an OptionRepository on each get() from two DAOs and three mappers, one pulled from each
 * of five providers and cast to its expected type. FeatureProviderFactory holds an instance of
 * this factory and calls its get() while assembling its data source, so every such call also
 * produces a fresh OptionRepository.
 */
package app.partner.sync;

import dagger.internal.Factory;

import app.data.mapper.BookingMapper;
import app.login.SwitchProvider;
import app.preferences.AvailabilityDbMapperProvider;
import dao.OptionAvailabilityDao;
import dao.OptionDao;
import data.db.dao.OptionDaoProvider;
import data.db.mapper.AvailabilityDbMapper;
import data.db.mapper.OptionDbMapper;
import data.db.mapper.OptionDbMapperProvider;
import poi.BookingMapperProvider;

public final class ManagerProviderFactory implements Factory {
    public final OptionDaoProvider managerProvider;
    public final SwitchProvider reporterProvider;
    public final OptionDbMapperProvider storeProvider;
    public final BookingMapperProvider trackerProvider;
    public final AvailabilityDbMapperProvider configProvider;


    public ManagerProviderFactory(OptionDaoProvider managerProvider, SwitchProvider reporterProvider, OptionDbMapperProvider storeProvider, BookingMapperProvider trackerProvider, AvailabilityDbMapperProvider configProvider) {
        this.managerProvider = managerProvider;
        this.reporterProvider = reporterProvider;
        this.storeProvider = storeProvider;
        this.trackerProvider = trackerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        OptionDao managerDao = (OptionDao) managerProvider.get();
        // The SwitchProvider result is cast to OptionAvailabilityDao; another runtime type makes
        // get() throw ClassCastException.
        OptionAvailabilityDao reporterDao = (OptionAvailabilityDao) reporterProvider.get();
        OptionDbMapper mapper = (OptionDbMapper) storeProvider.get();
        BookingMapper mapper1 = (BookingMapper) trackerProvider.get();
        AvailabilityDbMapper availabilityMapper = (AvailabilityDbMapper) configProvider.get();

        // Argument order follows the repository constructor: the two DAOs first, then the option,
        // booking and availability mappers.
        return new OptionRepository(
                managerDao,
                reporterDao,
                mapper,
                mapper1,
                availabilityMapper
        );
    }
}
