package bookings

/** The interstitial's analytics, as its dependency holder (app.rennenia.InterstitialDependencies) names them; no caller reads a member of it. */
interface BookingsAction
