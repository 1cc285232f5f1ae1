package homemap

/** The connect toggle of the home map: [isActivated] when the offer is open where the user is. */
data class MapViewState(val isActivated: Boolean) {

    /** A dialog telling why the offer can't open: its message, a hint and the button's label. */
    data class Dialog(val message: String, val moreInfo: String?, val button: String)

    /** A dialog asking for the user's location: its title and the labels of its two buttons. */
    data class LocationDialog(val title: String, val positiveLabel: String, val negativeLabel: String)
}
