package app.partner;

import android.content.Context;

import app.log.Logger;
import app.injection3.AppsFlyerFactory;
import app.tracking.DidomiFactory;
import app.injection3.FirebaseAnalyticsFactory;
import app.model.DidomiAppsIdentifier;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import io.didomi.sdk.Didomi;

/**
 * Builds a new AnalyticsConsentChecker per get() from injected providers, two static instances and
 * a held Context.
 */
public final class AnalyticsInitFactory implements Vb.e_2 {
    public final FirebaseAnalyticsFactory analyticsProvider;
    public final fk.a_2<Logger> sessionProvider;
    public final fk.a_2<DidomiAppsIdentifier> userProvider;
    public final Vb.f_2 contextHolder;

    public AnalyticsInitFactory(
            FirebaseAnalyticsFactory firebaseAnalyticsFactory,
            fk.a_2 loggerProvider,
            fk.a_2 identifierProvider,
            Vb.f_2 contextHolder) {
        analyticsProvider = firebaseAnalyticsFactory;
        sessionProvider = loggerProvider;
        userProvider = identifierProvider;
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object get() {
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) analyticsProvider.get();
        Logger trackingManager = sessionProvider.get();
        // AppsFlyerLib and Didomi come from static instance holders, so they cannot be swapped
        // through the constructor.
        AppsFlyerLib appsFlyerLib = (AppsFlyerLib) AppsFlyerFactory.InstanceHolder.INSTANCE.get();
        Didomi didomi = (Didomi) DidomiFactory.InstanceHolder.INSTANCE.get();
        DidomiAppsIdentifier didomiAppsIdentifier = userProvider.get();
        // The Context is read from the holder's field b on every call. A null there is passed on,
        // since casting null succeeds.
        Context context = (Context) contextHolder.b;
        return new AnalyticsConsentChecker(firebaseAnalytics, trackingManager, appsFlyerLib, didomi, didomiAppsIdentifier, context);
    }
}
