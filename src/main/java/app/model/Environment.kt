package app.model

/**
 * The backend environments the debug menu switches between. Walking guides read in [DEBUG] carry
 * their long text.
 */
enum class Environment {
    DEV,
    DEBUG,
    PREPROD,
    PROD,
}
