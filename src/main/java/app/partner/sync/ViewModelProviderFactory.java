/*
 * Builds a PoiRepository on each get() from twelve values: one from each of the eleven stored
 * providers plus a MeetingPointDbMapper created on the spot. Besides DAOs and mappers, the
 * repository receives a CityService, a Logger, a CrashHelper and a DebugValuesHolder. The factory
 * keeps only its provider references, so every call repeats all lookups and yields a separate
 * repository.
 */
package app.partner.sync;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.crash.CrashHelper;
import app.crash.provider.CrashHelperProvider;
import app.debug.DebugValuesHolder;
import app.di.poi.PoiProvider;
import app.injection3.DebugValuesFactory;
import app.log.Logger;
import app.service.CityService;
import dao.MeetingPointDao;
import dao.MeetingPointDaoProvider;
import dao.PoiDao;
import dao.UserDao;
import dao.UserDaoProvider;
import dao.UserPoiDao;
import dao.UserPoiDaoProvider;
import dao.UserPoiMeetingPointDao;
import dao.UserPoiMeetingPointDaoProvider;
import data.db.mapper.MeetingPointDbMapper;
import data.db.mapper.MeetingPointDbMappers;
import data.db.mapper.MeetingPointDbMappersProvider;
import data.db.mapper.PoiDbMapper;
import data.db.mapper.PoiDbMapperProvider;

public final class ViewModelProviderFactory implements Factory {
    /**
     * Supplies the UserDao, the repository's first argument.
     */
    public final UserDaoProvider repositoryProvider;
    /**
     * Supplies the PoiDao, the second argument.
     */
    public final PoiProvider mapperProvider;
    public final MeetingPointDaoProvider meetingPointDaoProvider;
    public final UserPoiDaoProvider userPoiDaoProvider;
    public final UserPoiMeetingPointDaoProvider userPoiMeetingPointDaoProvider;
    public final Provider<CityService> cityServiceProvider;
    public final PoiDbMapperProvider poiDbMapperProvider;
    public final MeetingPointDbMappersProvider meetingPointDbMappersProvider;
    public final Provider<Logger> loggerProvider;
    public final CrashHelperProvider crashHelperProvider;
    /**
     * Its get() result is cast to DebugValuesHolder and passed as the twelfth and last argument.
     */
    public final DebugValuesFactory debugValuesFactory;

    /**
     * Parameters are only stored; no provider is called until get(), so a null argument surfaces
     * there as a NullPointerException.
     */
    public ViewModelProviderFactory(UserDaoProvider repositoryProvider, PoiProvider mapperProvider, MeetingPointDaoProvider meetingPointDaoProvider, UserPoiDaoProvider userPoiDaoProvider, UserPoiMeetingPointDaoProvider userPoiMeetingPointDaoProvider, Provider<CityService> cityServiceProvider, PoiDbMapperProvider poiDbMapperProvider, MeetingPointDbMappersProvider meetingPointDbMappersProvider, Provider<Logger> loggerProvider, CrashHelperProvider crashHelperProvider, DebugValuesFactory debugValuesFactory) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.meetingPointDaoProvider = meetingPointDaoProvider;
        this.userPoiDaoProvider = userPoiDaoProvider;
        this.userPoiMeetingPointDaoProvider = userPoiMeetingPointDaoProvider;
        this.cityServiceProvider = cityServiceProvider;
        this.poiDbMapperProvider = poiDbMapperProvider;
        this.meetingPointDbMappersProvider = meetingPointDbMappersProvider;
        this.loggerProvider = loggerProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.debugValuesFactory = debugValuesFactory;
    }

    @Override
    public Object get() {
        // Each cast is checked at run time; if a provider yields another type, get() throws
        // ClassCastException and no repository is built.
        UserDao dao = (UserDao) repositoryProvider.get();
        PoiDao poiDao = (PoiDao) mapperProvider.get();
        MeetingPointDao dao1 = (MeetingPointDao) meetingPointDaoProvider.get();
        UserPoiDao userPoiDao = (UserPoiDao) userPoiDaoProvider.get();
        // map holds the UserPoiMeetingPointDao, the fifth argument.
        UserPoiMeetingPointDao map = (UserPoiMeetingPointDao) userPoiMeetingPointDaoProvider.get();
        CityService service = (CityService) cityServiceProvider.get();
        PoiDbMapper mapper = (PoiDbMapper) poiDbMapperProvider.get();
        // Made per call rather than injected; it goes in eighth, just before the
        // MeetingPointDbMappers from the next line.
        MeetingPointDbMapper mapper1 = new MeetingPointDbMapper();
        MeetingPointDbMappers mapper2 = (MeetingPointDbMappers) meetingPointDbMappersProvider.get();
        // The local named database holds the Logger, passed tenth.
        Logger database = (Logger) loggerProvider.get();
        CrashHelper helper = (CrashHelper) crashHelperProvider.get();
        DebugValuesHolder provider = (DebugValuesHolder) debugValuesFactory.get();

        // Positional arguments: dao and dao1 are the UserDao and MeetingPointDao, first and third,
        // and mapper1 and mapper2 the built and provided meeting-point mappers, eighth and ninth.
        return new PoiRepository(
                dao,
                poiDao,
                dao1,
                userPoiDao,
                map,
                service,
                mapper,
                mapper1,
                mapper2,
                database,
                helper,
                provider
        );
    }
}
