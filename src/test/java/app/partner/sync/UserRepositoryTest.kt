package app.partner.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.mapper.ServiceLevelMapper2
import app.database.RoomDatabaseProvider
import app.db.DatabaseMigration
import app.error.ApiException
import app.log.RecordingLogger
import app.model.AccountOwner
import app.model.PaymentSelection
import app.model.SubscriberAccount
import app.model.User
import brand.AppBrand
import com.google.i18n.phonenumbers.PhoneNumberUtil
import crypto.EncryptionUtils
import dagger.internal.InstanceFactory
import dao.AccountLabelDao
import dao.CreditCardDao
import dao.NotifyOptDao
import dao.PaymentTypeDao
import dao.UserDao
import dao.UserNotifyOptDao
import dao.UserPartnerServiceDao
import dao.UserPaymentTypeDao
import dao.UserPoiDao
import dao.UserPoiMeetingPointDao
import dao.UserServiceLevelVehicleDao
import dao.UserWaitOptDao
import dao.WaitOptDao
import data.db.dao.VoucherDao
import data.db.mapper.AccountLabelDbMapper
import data.db.mapper.CreditCardDbMapper
import data.db.mapper.PaymentTypeDbMapper
import data.db.mapper.UserDbMapper
import data.db.mapper.UserDbMapperImpl
import data.db.mapper.UserEntityMapper
import data.db.mapper.WaitOptionDbMapper
import data.notify.NotifyOptDbMapper
import fr.quarevan.app.data.db.model.CreditCardOrmLite
import fr.quarevan.app.data.db.model.UserOrmLite
import fr.quarevan.app.data.db.model.AccountLabelOrmLite
import fr.quarevan.app.data.db.model.NotifyOptOrmLite
import fr.quarevan.app.data.db.model.PaymentTypeOrmLite
import fr.quarevan.app.data.db.model.UserNotifyOptOrmLite
import fr.quarevan.app.data.db.model.UserPaymentTypeOrmLite
import fr.quarevan.app.data.db.model.UserPartnerServiceOrmLite
import fr.quarevan.app.data.db.model.UserPoiMeetingPointOrmLite
import fr.quarevan.app.data.db.model.UserPoiOrmLite
import fr.quarevan.app.data.db.model.UserServiceLevelVehicleOrmLite
import fr.quarevan.app.data.db.model.UserWaitOptOrmLite
import fr.quarevan.app.data.db.model.WaitOptOrmLite
import fr.quarevan.app.data.model.Opt
import fr.quarevan.app.data.model.PaymentType
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import loyalty.LoyaltyVoucherDbMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in accounts kept, encrypted, in the legacy ORMLite database. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val logger = RecordingLogger()
    private val helper = DatabaseMigration(context)
    private val room = RoomDatabaseProvider(InstanceFactory.create(context) as InstanceFactory<Context>).get()
    private val encryption = EncryptionUtils(context)
    private val accountLabels = AccountLabelDbMapper(encryption, logger)
    private val vouchers = LoyaltyVoucherDbMapper()
    private val repository = UserRepository(
        encryption, logger,
        UserPaymentTypeDao(logger, UserPaymentTypeOrmLite::class.java, helper),
        PaymentTypeDao(logger, PaymentTypeOrmLite::class.java, helper),
        NotifyOptDao(logger, NotifyOptOrmLite::class.java, helper),
        WaitOptDao(logger, WaitOptOrmLite::class.java, helper),
        UserNotifyOptDao(logger, UserNotifyOptOrmLite::class.java, helper),
        UserWaitOptDao(logger, UserWaitOptOrmLite::class.java, helper),
        UserPoiDao(logger, UserPoiOrmLite::class.java, helper),
        UserPoiMeetingPointDao(logger, UserPoiMeetingPointOrmLite::class.java, helper),
        UserServiceLevelVehicleDao(logger, UserServiceLevelVehicleOrmLite::class.java, helper),
        UserPartnerServiceDao(logger, UserPartnerServiceOrmLite::class.java, helper),
        room,
        UserDao(logger, UserOrmLite::class.java, helper),
        CreditCardDao(logger, CreditCardOrmLite::class.java, helper),
        CreditCardDbMapper(encryption, logger),
        AccountLabelDao(logger, AccountLabelOrmLite::class.java, helper),
        VoucherDao(logger, helper),
        UserDbMapper(AppBrand.ABO, encryption, logger, accountLabels, vouchers, ServiceLevelMapper2),
        UserEntityMapper(
            AppBrand.ABO,
            UserDbMapperImpl(accountLabels, encryption, logger, vouchers, NotifyOptDbMapper(), PaymentTypeDbMapper(), ServiceLevelMapper2, WaitOptionDbMapper()),
            CreditCardDbMapper(encryption, logger), encryption, logger,
        ),
        accountLabels, NotifyOptDbMapper(), WaitOptionDbMapper(), PaymentTypeDbMapper(), vouchers,
        Dispatchers.IO,
    )

    @After
    fun tearDown() {
        room.close()
        helper.close()
    }

    private fun card(id: String, mask: String) = PaymentSelection(id, mask, LocalDate.of(2027, 4, 30), PaymentSelection.CardType.VISA)

    private fun account(order: Int, cards: List<PaymentSelection>) = SubscriberAccount("42", AccountOwner.G7, "AB123").apply {
        login = "marie@exemple.fr"
        password = "secret"
        accountId = "42"
        appKey = "app-key"
        userName = User.UserName("Mme", "Marie", "Curie", PhoneNumberUtil.getInstance().parse("+33612345678", null), "marie@exemple.fr")
        this.order = order
        creditCards = cards
        notifyOptions = listOf(Opt("sms").apply { label = "SMS"; value = "SMS"; enabled = true })
        paymentTypes = listOf(PaymentType("cb").apply { label = "Carte"; code = "CB" })
    }

    @Test
    fun aSavedAccountIsStoredEncryptedAndReadBackInClear() = runBlocking {
        repository.saveUser(account(2, listOf(card("c1", "**** 4242"))))

        val row = repository.userDao.findById("42")!!
        assertFalse(row.login == "marie@exemple.fr" || row.password == "secret" || row.firstName == "Marie")

        val loaded = UserByAccountLoader(repository, "42").load() as SubscriberAccount
        assertEquals("marie@exemple.fr", loaded.login)
        assertEquals("secret", loaded.password)
        assertEquals("AB123", loaded.codAbonne)
        assertEquals(User.UserName("Mme", "Marie", "Curie", PhoneNumberUtil.getInstance().parse("+33612345678", null), "marie@exemple.fr"), loaded.userName)
        assertEquals(listOf(card("c1", "**** 4242")), loaded.creditCards)
        assertEquals(listOf("SMS"), loaded.notifyOptions.map { it.value })
        assertEquals(listOf("CB"), loaded.paymentTypes.map { it.code })

        assertEquals("42", UserByLoginFinder(repository, "marie@exemple.fr").find()?.id)
        assertNull(UserByLoginFinder(repository, "paul@exemple.fr").find())
    }

    @Test
    fun aResaveKeepsTheStoredOrderAndReplacesTheCards() = runBlocking {
        repository.saveUser(account(3, listOf(card("c1", "**** 4242"), card("c2", "**** 1881"))))
        repository.saveUser(account(-1, listOf(card("c3", "**** 0005"))))

        val loaded = UserByAccountLoader(repository, "42").load()
        assertEquals(3, loaded.order)
        assertEquals(listOf("c3"), loaded.creditCards?.map { it.id })
    }

    @Test
    fun theCleanupDeletesTheAccountAndItsRows() = runBlocking {
        repository.saveUser(account(1, listOf(card("c1", "**** 4242"))))

        UserCleanupLambda(repository, "42").invoke()

        assertThrows(ApiException::class.java) { runBlocking { UserByAccountLoader(repository, "42").load() } }
        assertEquals(0L, helper.getDao(CreditCardOrmLite::class.java).countOf())
        assertEquals(0L, helper.getDao(UserNotifyOptOrmLite::class.java).countOf())
        assertNotNull(NotifyOptDao(logger, NotifyOptOrmLite::class.java, helper).findById("sms"))
    }

    @Test
    fun aRowWithItsAccountIdInClearIsReadAsStored() = runBlocking {
        repository.saveUser(account(1, emptyList()))
        // As an older version left it: the account id and login in clear.
        helper.writableDatabase.execSQL("UPDATE `USER` SET `account_id` = ?, `login` = ? WHERE `id` = ?", arrayOf("42", "marie@exemple.fr", "42"))

        val loaded = UserByAccountLoader(repository, "42").load()
        assertEquals("42", loaded.accountId)
        assertEquals("marie@exemple.fr", loaded.login)
    }
}
