package providers

/** A provider of the interstitial's dependency holder (app.rennenia.InterstitialDependencies), as it names it; no caller reads a member of it. */
interface NavigatorProvider
