/*
 * Translates service level ids between the string form used by the REST API and the integer form
 * stored in the database. Both directions throw IllegalArgumentException for anything unmapped.
 * The two tables must stay mirror images, so that each string maps to a number that maps back to
 * it.
 */
package app.di

class ServiceLevelIdMapper {
    /**
     * Branches are not in numeric order: "G7GREENPRO" maps to 6 but is listed before the entries
     * for 4 and 5, so check values rather than positions when editing.
     */
    fun toDatabaseId(restServiceLevelId: String): Int = when (restServiceLevelId) {
        "G7" -> 0
        "G7PROSVC" -> 1
        "G7PROPLUS" -> 2
        "G7GREEN" -> 3
        "G7GREENPRO" -> 6
        "G7VIP" -> 4
        "G7CONNECT" -> 5
        "G7CLUB" -> 7
        "G7CLUBPREMIUM" -> 8
        "G7GREENCLUB" -> 9
        "G7VAN" -> 10
        "G7VANVIP" -> 11
        "G7VANPRO" -> 12
        "G7BERLINEPLUS" -> 13
        "G7FAMILLE" -> 14
        "G7FAMILLEPLUS" -> 15
        "G7ACCESS" -> 16
        "G7COFFREPLUS" -> 17
        "G7VELO" -> 18
        "G7VELOPLUS" -> 19
        "G7ZEN" -> 20
        else -> throw IllegalArgumentException("Unknown REST service level id : $restServiceLevelId")
    }

    /**
     * This is the inverse of toDatabaseId, listed by number; for example, 6 gives back
     * "G7GREENPRO".
     */
    fun toRestServiceLevelId(id: Int): String = when (id) {
        0 -> "G7"
        1 -> "G7PROSVC"
        2 -> "G7PROPLUS"
        3 -> "G7GREEN"
        4 -> "G7VIP"
        5 -> "G7CONNECT"
        6 -> "G7GREENPRO"
        7 -> "G7CLUB"
        8 -> "G7CLUBPREMIUM"
        9 -> "G7GREENCLUB"
        10 -> "G7VAN"
        11 -> "G7VANVIP"
        12 -> "G7VANPRO"
        13 -> "G7BERLINEPLUS"
        14 -> "G7FAMILLE"
        15 -> "G7FAMILLEPLUS"
        16 -> "G7ACCESS"
        17 -> "G7COFFREPLUS"
        18 -> "G7VELO"
        19 -> "G7VELOPLUS"
        20 -> "G7ZEN"
        else -> throw IllegalArgumentException("Unsupported service level type database id : $id")
    }
}
