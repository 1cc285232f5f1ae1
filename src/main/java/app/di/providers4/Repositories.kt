package app.di.providers4

import app.log.Logger
import app.service.TokenStore

// Written from their Dagger factories (RepositoryAProvider … RepositoryOProvider), the only code
// that names them: each is built from the logger and the token store, and nothing calls a member.
// The hand-written graph (AppComponent) builds none of them.

/** Built by [RepositoryAProvider]. */
class RepositoryA(private val logger: Logger, private val tokenStore: TokenStore)

/** Built by [RepositoryDProvider]. */
class RepositoryD(private val logger: Logger, private val tokenStore: TokenStore)

/** Built by [RepositoryGProvider]. */
class RepositoryG(private val logger: Logger, private val tokenStore: TokenStore)

/** Built by [RepositoryIProvider]. */
class RepositoryI(private val logger: Logger, private val tokenStore: TokenStore)

/** Built by [RepositoryLProvider]. */
class RepositoryL(private val logger: Logger, private val tokenStore: TokenStore)

/** Built by [RepositoryOProvider]. */
class RepositoryO(private val logger: Logger, private val tokenStore: TokenStore)
