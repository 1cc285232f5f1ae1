/*
 * Builds a WarningDisplayRuleRepository on each get() from the RouteProvider result, cast to
 * WarningDisplayRuleDao, and a new IsoDateTimeHolder; a result of another type throws
 * ClassCastException.
 */
package app.partner.sync;

import dagger.internal.Factory;

import data.db.dao.WarningDisplayRuleDao;
import data.db.mapper.IsoDateTimeHolder;
import data.db.provider.RouteProvider;

public final class RouteProviderFactory implements Factory {
    public final RouteProvider routeProvider;

    public RouteProviderFactory(RouteProvider routeProvider) {
        this.routeProvider = routeProvider;
    }

    @Override
    public Object get() {
        return new WarningDisplayRuleRepository(
                (WarningDisplayRuleDao) routeProvider.get(),
                new IsoDateTimeHolder()
        );
    }
}
