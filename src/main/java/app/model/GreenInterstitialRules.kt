package app.model

/** The place the green interstitial names, as the resources give it: its name and its id. */
data class GreenInterstitialRules(val name: String, val id: Int)
