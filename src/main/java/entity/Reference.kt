package entity

/** The reference of a booking, as the user's account rules accept it. */
sealed class Reference {
    data class Label(val label: String) : Reference()
}
