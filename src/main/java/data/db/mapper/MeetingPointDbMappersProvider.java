package data.db.mapper;

import dagger.internal.Factory;

/**
 * Provides the user-POI meeting-point mapper of the POI repository (app.partner.sync
 * ViewModelProviderFactory): a new one, over a new meeting-point mapper, on each get().
 */
public final class MeetingPointDbMappersProvider implements Factory {

    @Override
    public final Object get() {
        return new MeetingPointDbMappers(new MeetingPointDbMapper());
    }
}
