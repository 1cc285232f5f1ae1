package callstate

/** What a country list tells the screen that shows it: the country the user tapped. */
fun interface CallStates {
    fun onCountrySelected(regionCode: String)
}
