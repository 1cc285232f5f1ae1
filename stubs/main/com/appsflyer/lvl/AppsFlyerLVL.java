/*
 * Stand-in for AppsFlyer's license verification library (com.appsflyer.lvl), which the AppsFlyer
 * SDK (af-android-sdk 6.13) calls at run time but which no served artifact provides: without it
 * the SDK throws NoClassDefFoundError as soon as it is used (e.g. AppsFlyerLib.stop). It verifies
 * nothing: every check reports a failure, as on a device without the Play licensing service.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    /** What the SDK is told once a license check ends. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception exception);
    }

    private AppsFlyerLVL() {
    }

    /** Reports at once that no license verification is available. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("License verification is not available"));
    }
}
