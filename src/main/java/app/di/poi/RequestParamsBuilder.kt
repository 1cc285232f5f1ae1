package app.di.poi

import app.cart.CartUseCase
import app.log.Logger

/** What [PoiProvider] builds for kind 0; no file reads a member of it. */
class RequestParamsBuilder(
    private val logger: Logger,
    private val cartUseCase: CartUseCase,
)
