package app.tws

import app.error.ApiFailure

/**
 * The backend ("tws") writes its booleans as "Y" and "N". Reading anything else, or nothing, is an
 * unusable answer ([ApiFailure]).
 */
class TwsBooleanMapper {

    fun fromJson(value: String?): Boolean = when (value) {
        YES -> true
        NO -> false
        else -> throw ApiFailure("Not a tws boolean: $value")
    }

    fun toJson(value: Boolean): String = if (value) YES else NO

    private companion object {
        const val YES = "Y"
        const val NO = "N"
    }
}
