/*
 * Starts eight injected services once the component exists, calling start on each in a fixed order
 * on the startup thread. The declared type of each field decides which service is started,
 * whatever the field's name says. The sequence gives no retry and does not catch errors.
 */
package fr.quarevan.app.startup

import android.content.Context
import androidx.startup.Initializer
import app.ui.context.getComponent
import javax.inject.Inject
import app.service.BookingRepository
import app.service.ChatRepository
import app.service.CityRepository
import app.service.LoginService
import app.service.NotificationSource
import app.service.PaymentRepository
import app.service.ProfileRepository
import app.service.SessionService

class RepositoryInitializer : Initializer<Unit> {

    @Inject
    lateinit var loyaltyRepository: PaymentRepository

    @Inject
    lateinit var orderRepository: BookingRepository

    @Inject
    lateinit var partnerRepository: CityRepository

    @Inject
    lateinit var paymentCardRepository: NotificationSource

    @Inject
    lateinit var poiRepository: ChatRepository

    @Inject
    lateinit var referentRepository: ProfileRepository

    @Inject
    lateinit var resourceRepository: SessionService

    @Inject
    lateinit var serviceLevelRepository: LoginService

    override fun create(context: Context) {
        // All eight fields are lateinit, so reading any of them before this call throws
        // UninitializedPropertyAccessException.
        context.getComponent().injectRepositoryInitializer(this)
        // These calls run in sequence on the startup thread, so create returns only after every
        // start call has returned. If one throws, the services after it are never started and
        // create fails.
        loyaltyRepository.start()
        orderRepository.start()
        partnerRepository.start()
        paymentCardRepository.start()
        poiRepository.start()
        referentRepository.start()
        resourceRepository.start()
        serviceLevelRepository.start()
    }

    /**
     * Without this dependency, androidx.startup could run create before the component is built.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(DaggerInitializer::class.java)
    }
}
