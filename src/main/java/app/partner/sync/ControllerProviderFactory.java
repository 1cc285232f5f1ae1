/*
 * Assembles a PartnerSyncRepository from nine values: one object from each of the eight stored
 * providers, each cast to its DAO or holder type, plus a PartnerMeetingPointDbMapper built on the
 * spot. The factory keeps nothing but the provider references set in its constructor, so each
 * get() repeats every lookup and constructs a separate repository.
 */
package app.partner.sync;

import dagger.internal.Factory;

import dao.PartnerPoiDaoProvider;
import dao.PartnerMeetingPointDao;
import dao.PartnerMeetingPointDaoProvider;
import dao.PartnerPoiDao;
import dao.PartnerServiceDao;
import dao.PartnerServiceDaoProvider;
import dao.PartnerServicePartnerMeetingPointDao;
import dao.PartnerServicePartnerMeetingPointDaoProvider;
import dao.UserDao;
import dao.UserDaoProvider;
import dao.UserPartnerServiceDao;
import dao.UserPartnerServiceDaoProvider;
import data.db.mapper.PartnerMeetingPointDbMapper;
import data.db.mapper.PoiTypeHolder;
import data.db.mapper.PoiTypeHolderProvider;

public final class ControllerProviderFactory implements Factory {
    public final PartnerPoiDaoProvider controllerSource;
    public final PartnerMeetingPointDaoProvider partnerMeetingPointDaoProvider;
    public final PartnerServiceDaoProvider partnerServiceDaoProvider;
    /**
     * One of two fields of this provider type; this one feeds servicePointDao, the fourth
     * repository argument.
     */
    public final PartnerServicePartnerMeetingPointDaoProvider partnerServicePartnerMeetingPointDaoProvider;
    public final UserDaoProvider userDaoProvider;
    public final UserPartnerServiceDaoProvider userPartnerServiceDaoProvider;
    /**
     * Same provider type as partnerServicePartnerMeetingPointDaoProvider; this one feeds
     * servicePointDao1, the seventh repository argument.
     */
    public final PartnerServicePartnerMeetingPointDaoProvider partnerServiceMpDaoProvider;
    public final PoiTypeHolderProvider poiTypeHolderProvider;


    /**
     * Parameters are stored as given and no provider is called here, so a null argument only shows
     * up as a NullPointerException when get() first uses it.
     */
    public ControllerProviderFactory(PartnerPoiDaoProvider controllerSource, PartnerMeetingPointDaoProvider partnerMeetingPointDaoProvider, PartnerServiceDaoProvider partnerServiceDaoProvider, PartnerServicePartnerMeetingPointDaoProvider partnerServicePartnerMeetingPointDaoProvider, UserDaoProvider userDaoProvider, UserPartnerServiceDaoProvider userPartnerServiceDaoProvider, PartnerServicePartnerMeetingPointDaoProvider partnerServiceMpDaoProvider, PoiTypeHolderProvider poiTypeHolderProvider) {
        this.controllerSource = controllerSource;
        this.partnerMeetingPointDaoProvider = partnerMeetingPointDaoProvider;
        this.partnerServiceDaoProvider = partnerServiceDaoProvider;
        this.partnerServicePartnerMeetingPointDaoProvider = partnerServicePartnerMeetingPointDaoProvider;
        this.userDaoProvider = userDaoProvider;
        this.userPartnerServiceDaoProvider = userPartnerServiceDaoProvider;
        this.partnerServiceMpDaoProvider = partnerServiceMpDaoProvider;
        this.poiTypeHolderProvider = poiTypeHolderProvider;
    }

    @Override
    public Object get() {
        // Each cast is checked at run time; a provider that yields another type makes get() throw
        // ClassCastException before the repository exists.
        PartnerPoiDao partnerPoiDao = (PartnerPoiDao) controllerSource.get();
        PartnerMeetingPointDao meetingPointDao = (PartnerMeetingPointDao) partnerMeetingPointDaoProvider.get();
        PartnerServiceDao serviceDao = (PartnerServiceDao) partnerServiceDaoProvider.get();
        PartnerServicePartnerMeetingPointDao servicePointDao = (PartnerServicePartnerMeetingPointDao) partnerServicePartnerMeetingPointDaoProvider.get();
        UserDao userDao = (UserDao) userDaoProvider.get();
        UserPartnerServiceDao userPartnerServiceDao = (UserPartnerServiceDao) userPartnerServiceDaoProvider.get();
        PartnerServicePartnerMeetingPointDao servicePointDao1 = (PartnerServicePartnerMeetingPointDao) partnerServiceMpDaoProvider.get();
        PoiTypeHolder poiTypeHolder = (PoiTypeHolder) poiTypeHolderProvider.get();
        // Not injected: a new mapper is made on every call and handed only to the repository built
        // here.
        PartnerMeetingPointDbMapper meetingPointDbMapper = new PartnerMeetingPointDbMapper();

        // Arguments are positional; servicePointDao and servicePointDao1 share a type, so swapping
        // them still compiles, and the order must follow the repository constructor.
        return new PartnerSyncRepository(
                partnerPoiDao,
                meetingPointDao,
                serviceDao,
                servicePointDao,
                userDao,
                userPartnerServiceDao,
                servicePointDao1,
                poiTypeHolder,
                meetingPointDbMapper
        );
    }
}
