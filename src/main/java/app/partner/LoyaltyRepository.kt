/*
 * Implements PaymentRepository by sending each call to one of its collaborators. Flags and per-URL
 * dates live in the ShownDatesStore DataStore, promotion codes and loyalty info come from
 * AccountRepository for the current user, rewards come from LoyaltyProvider, and an enabled flag
 * is kept in memory. Each call that needs a user reads it from the user state flow at call time.
 * start launches a collector on the application scope that resets the in-memory flag to false
 * whenever the connected user state emits.
 */
package app.partner

import datastore.DataStoreOps
import app.service.PaymentRepository
import app.service.UserAuthRepository
import data.flow.ConnectedStateFlow
import data.flow.collectState
import memory.LoyaltyInMemoryDataSource
import app.model.LoyaltyInfo
import app.model.LoyaltyProgram
import app.model.LoyaltyPromotionCode
import app.model.User
import app.preferences.ShownDatesStore
import app.account.AccountRepository
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoyaltyRepository(
    private val userRepository: UserAuthRepository,
    private val loyaltyDataProvider: LoyaltyProvider,
    private val loyaltyPreferencesDataSource: ShownDatesStore,
    private val loyaltyDataSource: AccountRepository,
    private val loyaltyInMemoryDataSource: LoyaltyInMemoryDataSource,
    private val applicationCoroutineScope: CoroutineScope
) : PaymentRepository {

    /**
     * Reads the welcome-shown flag from the DataStore, with false as the default passed in, and
     * updatePaymentMethod is what sets it to true.
     */
    override suspend fun addPaymentMethod(): Boolean {
        return DataStoreOps.readOrDefault(
            loyaltyPreferencesDataSource.dataStore,
            ShownDatesStore.loyaltyWelcomeShownKey,
            false
        )
    }

    override suspend fun loadPaymentMethods(): List<LoyaltyPromotionCode> {
        // collectState throws IllegalStateException when no user is signed in.
        val user: User = userRepository.userStateFlow().collectState()
        return loyaltyDataSource.getPromotionCodes(user)
    }

    override fun start() {
        applicationCoroutineScope.launch {
            // collectLatest cancels the previous block when a new value arrives. Each emission
            // clears the enabled flag, so hasPaymentMethod reports false after every emission
            // until setDefaultPayment(true) is called.
            ConnectedStateFlow(userRepository.userStateFlow()).collectLatest {
                setDefaultPayment(false)
            }
        }
    }

    override suspend fun updatePaymentMethod() {
        DataStoreOps.write(
            loyaltyPreferencesDataSource.dataStore,
            ShownDatesStore.loyaltyWelcomeShownKey,
            true
        )
    }

    override fun setDefaultPayment(value: Boolean) {
        loyaltyInMemoryDataSource.enabled = value
    }

    /**
     * Returns the date that scheduleInvoice recorded for this same URL, or null if none is stored.
     */
    override suspend fun payWithCard(pdfUrl: String): ZonedDateTime? {
        return loyaltyPreferencesDataSource.getLastVoucherCreationDate(pdfUrl)
    }

    /**
     * Returns the date that createInvoice recorded for this same URL, or null if none is stored.
     */
    override suspend fun refundPayment(pdfUrl: String): ZonedDateTime? {
        return loyaltyPreferencesDataSource.getLastAlertWithoutVoucherDate(pdfUrl)
    }

    override suspend fun removePaymentMethod(): String? {
        return loyaltyDataProvider.removeReward()
    }

    override suspend fun clearPayments(): LoyaltyInfo {
        return loyaltyDataProvider.clearRewards()
    }

    override suspend fun createInvoice(pdfUrl: String, date: ZonedDateTime) {
        loyaltyPreferencesDataSource.recordAlertWithoutVoucherDate(pdfUrl, date)
    }

    override suspend fun loadInvoices(): LoyaltyProgram? {
        val user: User = userRepository.userStateFlow().collectState()
        return loyaltyDataSource.getLoyaltyInfo(user)
    }

    override suspend fun invoiceFlow(): String? {
        val user: User = userRepository.userStateFlow().collectState()
        // The safe call yields null when getLoyaltyInfo finds no info for the user.
        return loyaltyDataSource.getLoyaltyInfo(user)?.partnerServicesUrl
    }

    override fun hasPaymentMethod(): Boolean {
        return loyaltyInMemoryDataSource.enabled
    }

    override suspend fun scheduleInvoice(pdfUrl: String, date: ZonedDateTime) {
        loyaltyPreferencesDataSource.recordVoucherCreationDate(pdfUrl, date)
    }
}
