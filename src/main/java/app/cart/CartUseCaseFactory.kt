package app.cart

import app.log.Logger
import app.service.BookingRepository
import dagger.internal.Factory
import javax.inject.Provider

/** Builds a new [CartUseCase] per call, from a freshly fetched logger and order repository. */
class CartUseCaseFactory(
    private val logger: Provider<Logger>,
    private val orderRepository: Provider<BookingRepository>,
) : Factory<CartUseCase> {
    override fun get(): CartUseCase = CartUseCase(logger.get(), orderRepository.get())
}
