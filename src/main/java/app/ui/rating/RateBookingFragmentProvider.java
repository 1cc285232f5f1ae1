/*
 * Injection factory that builds a new RateBookingFragment on each get. The fragment gets a new web
 * view client, a Logger and a ReviewLauncher from the stored providers.
 */
package app.ui.rating;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.log.Logger;
import app.review2.ReviewLauncher;
import app.review.ReviewLauncherProvider;

import fr.quarevan.app.ui.module.booking.rating.RateBookingFragment;

public final class RateBookingFragmentProvider implements Factory {
    public final Provider<Logger> ratingDataProvider;
    public final ReviewLauncherProvider dataSourceProvider;
    public final RatingPresenterProvider presenterProvider;

    public RateBookingFragmentProvider(Provider<Logger> provider, ReviewLauncherProvider reviewLauncherProvider, RatingPresenterProvider ratingPresenterProvider) {
        this.ratingDataProvider = provider;
        this.dataSourceProvider = reviewLauncherProvider;
        this.presenterProvider = ratingPresenterProvider;
    }

    @Override
    public final Object get() {
        // presenterProvider is passed as the provider itself rather than its product, so the
        // fragment decides when a presenter is built.
        return new RateBookingFragment(new EvaluationWebViewClient(), this.ratingDataProvider.get(), (ReviewLauncher) this.dataSourceProvider.get(), this.presenterProvider);
    }
}
