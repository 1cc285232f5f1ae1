/*
 * Builds a PartnerRepository on each get() from eighteen values: one from each of the fourteen
 * stored providers, three mappers constructed on the spot, and the context returned by
 * CoroutineContexts.ioContext(). DAOs come first, then the mappers, then the coroutine context,
 * matching the repository's positional parameters. The factory keeps only the provider references
 * from its constructor, so every call repeats all lookups and yields a separate repository.
 */
package app.partner.sync;

import dagger.internal.Factory;

import app.coroutines.CoroutineContexts;
import data.schedule.ScheduleRestrictionDbMapper;
import dao.CityDaoProvider;
import dao.CityDao;
import dao.CountryDao;
import data.db.dao.CountryDaoProvider;
import dao.PartnerCityDao;
import dao.PartnerCityDaoProvider;
import dao.PartnerDao;
import dao.PartnerDaoProvider;
import dao.PartnerServiceDao;
import dao.PartnerServiceDaoProvider;
import dao.PartnerServiceVehicleDao;
import dao.PartnerServiceVehicleDaoProvider;
import dao.ScheduleRestrictionDao;
import dao.ScheduleRestrictionDaoProvider;
import dao.UserDao;
import dao.UserDaoProvider;
import dao.UserPartnerServiceDao;
import dao.UserPartnerServiceDaoProvider;
import dao.VehicleDao;
import data.db.mapper.CityDbMapper;
import data.db.mapper.CityDbMapperProvider;
import data.db.mapper.CountryDbMapper;
import data.db.mapper.PartnerDbMapper;
import data.db.mapper.PartnerDbMapperProvider;
import data.db.mapper.PartnerDbMappers;
import data.db.mapper.PartnerDbMappersProvider;
import data.db.mapper.ScheduleVehicleDbMappers;
import data.db.mapper.ScheduleVehicleDbMappersProvider;
import data.db.mapper.VehicleDbMapper;
import database.VehicleProvider;

public final class PresenterProviderFactory implements Factory {
    /**
     * Supplies the VehicleDao that becomes the repository's first argument.
     */
    public final VehicleProvider sourceProvider;
    /**
     * Supplies the UserDao, the second argument.
     */
    public final UserDaoProvider mapperProvider;
    public final PartnerDaoProvider partnerDaoProvider;
    public final PartnerServiceDaoProvider partnerServiceDaoProvider;
    public final PartnerCityDaoProvider partnerCityDaoProvider;
    public final PartnerServiceVehicleDaoProvider partnerServiceVehicleDaoProvider;
    public final UserPartnerServiceDaoProvider userPartnerServiceDaoProvider;
    public final ScheduleRestrictionDaoProvider scheduleRestrictionDaoProvider;
    /**
     * Supplies the CityDao held in cityDao1, the ninth argument, a separate value from the
     * PartnerCityDao passed as cityDao.
     */
    public final CityDaoProvider cityDaoProvider;
    public final CountryDaoProvider countryDaoProvider;
    public final PartnerDbMapperProvider partnerDbMapperProvider;
    public final ScheduleVehicleDbMappersProvider scheduleVehicleDbMappersProvider;
    public final CityDbMapperProvider cityDbMapperProvider;
    public final PartnerDbMappersProvider partnerDbMappersProvider;


    /**
     * Parameters are only stored; no provider is called until get(), so a null argument surfaces
     * there as a NullPointerException.
     */
    public PresenterProviderFactory(VehicleProvider sourceProvider, UserDaoProvider mapperProvider, PartnerDaoProvider partnerDaoProvider, PartnerServiceDaoProvider partnerServiceDaoProvider, PartnerCityDaoProvider partnerCityDaoProvider, PartnerServiceVehicleDaoProvider partnerServiceVehicleDaoProvider, UserPartnerServiceDaoProvider userPartnerServiceDaoProvider, ScheduleRestrictionDaoProvider scheduleRestrictionDaoProvider, CityDaoProvider cityDaoProvider, CountryDaoProvider countryDaoProvider, PartnerDbMapperProvider partnerDbMapperProvider, ScheduleVehicleDbMappersProvider scheduleVehicleDbMappersProvider, CityDbMapperProvider cityDbMapperProvider, PartnerDbMappersProvider partnerDbMappersProvider) {
        this.sourceProvider = sourceProvider;
        this.mapperProvider = mapperProvider;
        this.partnerDaoProvider = partnerDaoProvider;
        this.partnerServiceDaoProvider = partnerServiceDaoProvider;
        this.partnerCityDaoProvider = partnerCityDaoProvider;
        this.partnerServiceVehicleDaoProvider = partnerServiceVehicleDaoProvider;
        this.userPartnerServiceDaoProvider = userPartnerServiceDaoProvider;
        this.scheduleRestrictionDaoProvider = scheduleRestrictionDaoProvider;
        this.cityDaoProvider = cityDaoProvider;
        this.countryDaoProvider = countryDaoProvider;
        this.partnerDbMapperProvider = partnerDbMapperProvider;
        this.scheduleVehicleDbMappersProvider = scheduleVehicleDbMappersProvider;
        this.cityDbMapperProvider = cityDbMapperProvider;
        this.partnerDbMappersProvider = partnerDbMappersProvider;
    }

    @Override
    public Object get() {
        // Each cast is checked at run time; if a provider yields another type, get() throws
        // ClassCastException and no repository is built.
        VehicleDao vehicleDao = (VehicleDao) sourceProvider.get();
        UserDao userDao = (UserDao) mapperProvider.get();
        PartnerDao partnerDao = (PartnerDao) partnerDaoProvider.get();
        PartnerServiceDao serviceDao = (PartnerServiceDao) partnerServiceDaoProvider.get();
        // Named cityDao but holds the PartnerCityDao; the CityDao is read later into cityDao1.
        PartnerCityDao cityDao = (PartnerCityDao) partnerCityDaoProvider.get();
        PartnerServiceVehicleDao serviceVehicleDao = (PartnerServiceVehicleDao) partnerServiceVehicleDaoProvider.get();
        UserPartnerServiceDao userServiceDao = (UserPartnerServiceDao) userPartnerServiceDaoProvider.get();
        ScheduleRestrictionDao scheduleRestrictionDao = (ScheduleRestrictionDao) scheduleRestrictionDaoProvider.get();
        CityDao cityDao1 = (CityDao) cityDaoProvider.get();
        CountryDao countryDao = (CountryDao) countryDaoProvider.get();
        PartnerDbMapper mapper = (PartnerDbMapper) partnerDbMapperProvider.get();
        ScheduleVehicleDbMappers mapper1 = (ScheduleVehicleDbMappers) scheduleVehicleDbMappersProvider.get();
        // cityMapper comes from a provider, unlike the three mappers built just after it.
        CityDbMapper cityMapper = (CityDbMapper) cityDbMapperProvider.get();
        // Three mappers are made here instead of injected, for schedule restrictions, vehicles and
        // countries, so each repository owns its own instances.
        ScheduleRestrictionDbMapper mapper2 = new ScheduleRestrictionDbMapper();
        VehicleDbMapper mapper3 = new VehicleDbMapper();
        CountryDbMapper mapper4 = new CountryDbMapper();
        // The last provider lookup; its result goes in as the seventeenth argument, just before
        // the context.
        PartnerDbMappers mapper5 = (PartnerDbMappers) partnerDbMappersProvider.get();

        // Positional arguments: cityDao (PartnerCityDao) sits fifth and cityDao1 (CityDao) ninth,
        // mapper and mapper1 are eleventh and twelfth, cityMapper thirteenth, mapper2 to mapper5
        // fourteenth to seventeenth, and the context last; any new parameter must be inserted at
        // its matching position.
        return new PartnerRepository(
                vehicleDao,
                userDao,
                partnerDao,
                serviceDao,
                cityDao,
                serviceVehicleDao,
                userServiceDao,
                scheduleRestrictionDao,
                cityDao1,
                countryDao,
                mapper,
                mapper1,
                cityMapper,
                mapper2,
                mapper3,
                mapper4,
                mapper5,
                CoroutineContexts.ioContext()
        );
    }
}
