package app.tws

import app.error.ApiFailure

/** The backend's ("TWS") booleans, written Y or N. */
class TwsBooleanMapper {

    /** Y (true) or N (false), in either case; any other value is an [ApiFailure]. */
    fun fromJson(value: String?): Boolean = when {
        value.equals(TRUE, ignoreCase = true) -> true
        value.equals(FALSE, ignoreCase = true) -> false
        else -> throw ApiFailure("Unexpected boolean value: $value")
    }

    private companion object {
        const val TRUE = "Y"
        const val FALSE = "N"
    }
}
