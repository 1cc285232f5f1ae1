/*
 * Builds a new AnalyticsConsentChecker on each get() from six inputs. Firebase Analytics comes
 * from its factory, the Logger and the DidomiAppsIdentifier come from injected providers, and the
 * Context comes from an InstanceFactory. The AppsFlyerLib and Didomi instances come from static
 * holders. The constructor only stores the four injected sources, and every lookup happens inside
 * get() in the order AnalyticsConsentChecker's constructor takes them.
 */
package app.partner;

import android.content.Context;

import app.log.Logger;
import app.injection3.AppsFlyerFactory;
import app.injection3.DidomiProvider;
import app.injection3.FirebaseAnalyticsFactory;
import app.model.DidomiAppsIdentifier;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import io.didomi.sdk.Didomi;

public final class AnalyticsInitFactory implements dagger.internal.Factory {
    public final FirebaseAnalyticsFactory analyticsProvider;
    public final javax.inject.Provider<Logger> sessionProvider;
    public final javax.inject.Provider<DidomiAppsIdentifier> userProvider;
    public final dagger.internal.InstanceFactory contextHolder;

    public AnalyticsInitFactory(
            FirebaseAnalyticsFactory firebaseAnalyticsFactory,
            javax.inject.Provider loggerProvider,
            javax.inject.Provider identifierProvider,
            dagger.internal.InstanceFactory contextHolder) {
        analyticsProvider = firebaseAnalyticsFactory;
        sessionProvider = loggerProvider;
        userProvider = identifierProvider;
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object get() {
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) analyticsProvider.get();
        Logger trackingManager = sessionProvider.get();
        // AppsFlyerLib and Didomi are not constructor inputs of this factory. They are fetched
        // from static holders on every build, so replacing them means changing those holders, not
        // this constructor.
        AppsFlyerLib appsFlyerLib = (AppsFlyerLib) AppsFlyerFactory.AppsFlyerHolder.getInstance().get();
        Didomi didomi = (Didomi) DidomiProvider.Holder.INSTANCE.get();
        DidomiAppsIdentifier didomiAppsIdentifier = userProvider.get();
        Context context = (Context) contextHolder.get();
        return new AnalyticsConsentChecker(firebaseAnalytics, trackingManager, appsFlyerLib, didomi, didomiAppsIdentifier, context);
    }
}
