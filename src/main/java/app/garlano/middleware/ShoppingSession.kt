package app.garlano.middleware

/** The in-taxi shop's session: its uid and id; blank and 0 until the shop opens one. */
@Volatile
var shoppingSessionUid: String = ""

@Volatile
var shoppingSessionId: Int = 0
