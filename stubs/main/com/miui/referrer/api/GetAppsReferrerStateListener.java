package com.miui.referrer.api;

/**
 * Stand-in for the listener type of Xiaomi's GetApps install-referrer library, which no registry
 * here serves. AppsFlyer's SDK has a class implementing it, which a JVM (unlike a device) must
 * load to start AppsFlyer. The library's client is not stood in: AppsFlyer looks it up by name,
 * finds none, and skips that referrer, as on a device without the library.
 */
public interface GetAppsReferrerStateListener {

    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
