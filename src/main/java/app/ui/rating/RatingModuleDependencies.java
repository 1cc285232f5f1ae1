/*
 * Holds seven dependencies for the rating module as public fields, with no behaviour; three of
 * them are untyped providers told apart only by position.
 */
package app.ui.rating;

import app.booking.update.AnalyticsTracker;
import app.booking.update.Navigator;
import javax.inject.Provider;
import app.log.Logger;

public final class RatingModuleDependencies {
    public final Provider contextProvider;
    public final Provider contextProvider2;
    public final AnalyticsTracker analyticsTracker;
    public final Provider<Logger> sessionProvider;
    public final RatingInfoProvider infoProvider;
    public final Provider contextProvider3;
    public final Navigator navigator;

    /**
     * The sixth argument becomes analyticsTracker and the seventh, named provider3, becomes
     * navigator; the three untyped providers must arrive first, second and fifth.
     */
    public RatingModuleDependencies(Provider contextProvider, Provider contextProvider2, Provider<Logger> provider, RatingInfoProvider provider2, Provider contextProvider3, AnalyticsTracker analyticsTracker, Navigator provider3) {
        this.contextProvider = contextProvider;
        this.contextProvider2 = contextProvider2;
        this.sessionProvider = provider;
        this.infoProvider = provider2;
        this.contextProvider3 = contextProvider3;
        this.navigator = provider3;
        this.analyticsTracker = analyticsTracker;
    }
}
