package app.partner

import datastore.DataStoreOps
import app.service.PaymentRepository
import app.service.UserAuthRepository
import data.flow.ConnectedStateFlow
import data.flow.collectState
import memory.LoyaltyInMemoryDataSource
import app.model.LoyaltyProgram
import app.model.User
import app.preferences.ShownDatesStore
import app.account.UserDataSource
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoyaltyRepository(
    private val userRepository: UserAuthRepository,
    private val loyaltyDataProvider: LoyaltyProvider,
    private val loyaltyPreferencesDataSource: ShownDatesStore,
    private val loyaltyDataSource: UserDataSource,
    private val loyaltyInMemoryDataSource: LoyaltyInMemoryDataSource,
    private val applicationCoroutineScope: CoroutineScope
) : PaymentRepository {

    /**
     * False until updatePaymentMethod has written true.
     */
    override suspend fun addPaymentMethod(): Boolean {
        return DataStoreOps.readOrDefault(
            loyaltyPreferencesDataSource.dataStore,
            ShownDatesStore.loyaltyWelcomeShownKey,
            false
        )
    }

    override suspend fun loadPaymentMethods(): Any {
        // The user may be null and is passed to the data source as is.
        val user: User? = userRepository.userStateFlow().collectState()
        return loyaltyDataSource.fetchLoyaltyData(user)
    }

    override fun start() {
        // Runs in the application scope, so it outlives the caller; each call starts another
        // collector.
        applicationCoroutineScope.launch {
            ConnectedStateFlow(userRepository.userStateFlow()).collectLatest {
                // Every emission from the connected-state flow turns the in-memory flag off.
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
        // Held in loyaltyInMemoryDataSource, not the DataStore that backs the welcome flag.
        loyaltyInMemoryDataSource.enabled = value
    }

    override suspend fun payWithCard(pdfUrl: String): String? {
        // Keyed by pdfUrl; reads the date scheduleInvoice records.
        return loyaltyPreferencesDataSource.getLastVoucherCreationDate(pdfUrl)
    }

    override suspend fun refundPayment(pdfUrl: String): String? {
        // Keyed by pdfUrl; reads the date createInvoice records.
        return loyaltyPreferencesDataSource.getLastAlertWithoutVoucherDate(pdfUrl)
    }

    override suspend fun removePaymentMethod() {
        loyaltyDataProvider.removeReward()
    }

    override suspend fun clearPayments() {
        loyaltyDataProvider.clearRewards()
    }

    override suspend fun createInvoice(pdfUrl: String, date: ZonedDateTime) {
        loyaltyPreferencesDataSource.recordAlertWithoutVoucherDate(pdfUrl, date)
    }

    override suspend fun loadInvoices(): LoyaltyProgram? {
        val user: User? = userRepository.userStateFlow().collectState()
        return loyaltyDataSource.fetchLoyaltyProgram(user)
    }

    override suspend fun invoiceFlow(): String? {
        val user: User? = userRepository.userStateFlow().collectState()
        // Null when there is no program for the user.
        return loyaltyDataSource.fetchLoyaltyProgram(user)?.partnerServicesUrl
    }

    override fun hasPaymentMethod(): Boolean {
        return loyaltyInMemoryDataSource.enabled
    }

    override suspend fun scheduleInvoice(pdfUrl: String, date: ZonedDateTime) {
        loyaltyPreferencesDataSource.recordVoucherCreationDate(pdfUrl, date)
    }
}
