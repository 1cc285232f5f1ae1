package app.model

/**
 * The service level an account is attached to by default. The declaration order is stored
 * (UserDbMapper writes the REST id of each ordinal), so it must not change.
 */
enum class AccountOwner {
    G7,
    PRO_SERVICE,
    PRO_SERVICE_PLUS,
    GREEN,
    VIP,
    G7_CONNECT,
    GREEN_PRO,
    CLUB,
    PREMIUM,
    GREEN_CLUB,
    VAN,
    VAN_VIP,
    VAN_PRO,
    BERLINE_PLUS,
    FAMILLE,
    FAMILLE_PLUS,
    ACCESS,
    COFFRE_PLUS,
    VELO,
    VELO_PLUS,
    ZEN,
}
