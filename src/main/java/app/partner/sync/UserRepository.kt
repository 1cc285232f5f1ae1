/*
 * Persists a User and its attached items through DAOs and mappers, running all database work on
 * the injected IO coroutine context. saveUser merges a few values from the stored row into the
 * incoming User, saves the user row and reads it back. It then links cards, account label,
 * notification options, wait options, payment types and the loyalty voucher to that stored row.
 * Item failures do not stop the work; they are collected and raised once at the end. The
 * voucher-saving member extension can only be called with the repository as receiver, for example
 * inside with(repository).
 */
package app.partner.sync

import crypto.EncryptionUtils
import app.log.Logger
import app.model.PaymentSelection as CreditCard
import app.model.User
import app.db.AssociationDaoBase as BaseDao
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
import data.db.dao.VoucherDao
import dao.WaitOptDao
import data.db.mapper.AccountLabelDbMapper
import data.db.mapper.CreditCardDbMapper
import data.db.mapper.PaymentTypeDbMapper
import data.db.mapper.UserDbMapper
import data.db.mapper.UserEntityMapper
import data.db.mapper.WaitOptionDbMapper
import app.error.ApiException
import app.error.ApiException.ErrorOperation
import data.notify.NotifyOptDbMapper
import loyalty.LoyaltyVoucherDbMapper
import fr.quarevan.app.data.db.model.AccountLabelOrmLite
import fr.quarevan.app.data.db.model.CreditCardOrmLite
import fr.quarevan.app.data.db.model.LoyaltyVoucherOrmLite
import fr.quarevan.app.data.db.model.NotifyOptOrmLite
import fr.quarevan.app.data.db.model.PaymentTypeOrmLite
import fr.quarevan.app.data.db.model.UserNotifyOptOrmLite
import fr.quarevan.app.data.db.model.UserOrmLite
import fr.quarevan.app.data.db.model.UserPaymentTypeOrmLite
import fr.quarevan.app.data.db.model.UserWaitOptOrmLite
import fr.quarevan.app.data.db.model.WaitOptOrmLite
import fr.quarevan.app.data.db.room.G7RoomDatabase
import kotlinx.coroutines.withContext
import java.time.ZoneId
import java.util.Date
import kotlin.coroutines.CoroutineContext

class UserRepository constructor(
	val encryptionUtils: EncryptionUtils,
	val logger: Logger,
	val userPaymentTypeDao: UserPaymentTypeDao,
	private val paymentTypeDao: PaymentTypeDao,
	private val notifyDao: NotifyOptDao,
	private val waitDao: WaitOptDao,
	val userNotifyDao: UserNotifyOptDao,
	val userWaitDao: UserWaitOptDao,
	val userPoiDao: UserPoiDao,
	val userPoiMeetingDao: UserPoiMeetingPointDao,
	val userServiceLevelVehicleDao: UserServiceLevelVehicleDao,
	val userPartnerServiceDao: UserPartnerServiceDao,
	val g7RoomDatabase: G7RoomDatabase,
	val userDao: UserDao,
	val creditCardDao: CreditCardDao,
	private val creditCardDbMapper: CreditCardDbMapper,
	private val accountLabelDao: AccountLabelDao,
	val voucherDao: VoucherDao,
	private val userDbMapper: UserDbMapper,
	val commonUserDbMapper: UserEntityMapper,
	private val accountLabelDbMapper: AccountLabelDbMapper,
	private val notifyOptDbMapper: NotifyOptDbMapper,
	private val waitOptionDbMapper: WaitOptionDbMapper,
	private val paymentTypeDbMapper: PaymentTypeDbMapper,
	private val voucherDbMapper: LoyaltyVoucherDbMapper,
	private val ioCoroutineContext: CoroutineContext
) {

	/**
	 * Saves the User's loyalty voucher, if it has one, and links it to the stored user row when
	 * one exists for the account id. The user lookup runs even when there is no voucher.
	 */
	suspend fun User.runOnIoContext() {
		withContext(ioCoroutineContext) {
			// Save the loyalty voucher in database.
			val voucher = loyaltyProgram?.voucher
			val userOrmLite = userDao.findById(this@runOnIoContext.accountId)
			if (voucher != null) {
				val voucherOrmLite = voucherDbMapper.toOrmLite(voucher)
				if (userOrmLite != null) {
					// When no row is stored for the account, the voucher is saved without a user
					// link.
					voucherOrmLite?.user = userOrmLite
				}
				voucherDao.save(voucherOrmLite)
			}
		}
	}

	/**
	 * Saves user and its sub-items into Db.
	 */
	suspend fun saveUser(rhs: User): User {
		return withContext(ioCoroutineContext) {
			val previousAccount = userDao.findById(rhs.accountId)
			// Keeps the stored order when the incoming one is -1. For example, stored 3 and
			// incoming -1 gives 3, while a stored -1 leaves the -1 unchanged.
			if (previousAccount != null && rhs.order == -1 && previousAccount.order != -1) {
				rhs.order = previousAccount.order
			}

			// An incoming User without an account label inherits the stored one, so a partial
			// update does not drop it.
			if (previousAccount?.label != null && rhs.accountLabel == null) {
				rhs.accountLabel = accountLabelDbMapper.toAccountLabel(previousAccount.label!!)
			}

			val userToSave = userDbMapper.toUserOrmLite(rhs)
			// Only the latest item failure is kept, because each later failure overwrites the
			// earlier one. Every item is still attempted.
			var accumulatedError: ApiException? = null
			// A failed user save aborts at once, before any item is written, and the error reports
			// the login.
			if (!userDao.save(userToSave)) {
				throw ApiException.forOperation(UserOrmLite::class.java, ErrorOperation.UPDATE, rhs.login)
			}

			// Items are linked to the row read back after saving, not to the mapped object.
			val userOrmLite = userDao.findById(rhs.accountId)
			val deleteSpec = BaseDao.DeleteSpec()
			val relatedEntity = BaseDao.RelatedEntity(userOrmLite)
			if (deleteSpec.relatedEntities == null) {
				deleteSpec.relatedEntities = ArrayList()
			}
			deleteSpec.relatedEntities!!.add(relatedEntity)
			// Clears this user's card relations before re-saving, so cards absent from
			// rhs.creditCards are not re-created.
			if (creditCardDao.deleteRelations(deleteSpec)) {
				logger.debugTagged("Delete all user card", null)
			}
			rhs.creditCards?.forEach { creditCard: CreditCard ->
				val creditCardOrmLite = CreditCardOrmLite(creditCard.id)
				// The expiry date becomes midnight of that day in the system default time zone,
				// stored as a Date built from epoch milliseconds.
				creditCardOrmLite.validDate = Date(creditCard.expiryDate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())

				// Only the display mask is stored, encrypted with the card mapper's utilities.
				creditCardOrmLite.num = creditCardDbMapper.encryptionUtils.encrypt(creditCardDbMapper.logger, creditCard.displayMask)
				creditCardOrmLite.type = creditCard.cardType
				creditCardOrmLite.user = userOrmLite
				if (!creditCardDao.save(creditCardOrmLite)) {
					accumulatedError = ApiException.forEntity(CreditCardOrmLite::class.java, creditCard.id)
				}
			}

			rhs.accountLabel?.let {
				val accountLabelOrmLite = accountLabelDbMapper.toAccountLabelOrmLite(it)
				accountLabelOrmLite.user = userOrmLite
				if (!accountLabelDao.save(accountLabelOrmLite)) {
					accumulatedError = ApiException.forEntity(AccountLabelOrmLite::class.java, accountLabelOrmLite.id)
				}
			}

			// Each option row is saved first, then its link row to the user. The link save is
			// attempted even if the option save failed.
			rhs.notifyOptions.forEach {
				val notifyOptOrmLite = NotifyOptOrmLite(it.key)
				notifyOptOrmLite.isDefault = it.enabled
				notifyOptOrmLite.label = it.label
				notifyOptOrmLite.tag = it.value
				if (!notifyDao.save(notifyOptOrmLite)) {
					accumulatedError = ApiException.forEntity(NotifyOptOrmLite::class.java, it.key)
				}

				val userNotifyOptOrmLite = UserNotifyOptOrmLite(userOrmLite, notifyOptOrmLite)
				if (!userNotifyDao.save(userNotifyOptOrmLite)) {
					accumulatedError = ApiException.forEntity(UserNotifyOptOrmLite::class.java, userNotifyOptOrmLite.id)
				}
			}

			rhs.waitOpts.forEach {
				val waitOptOrmLite = WaitOptOrmLite(it.key)
				waitOptOrmLite.isDefault = it.enabled
				waitOptOrmLite.label = it.label
				waitOptOrmLite.tag = it.value
				if (!waitDao.save(waitOptOrmLite)) {
					accumulatedError = ApiException.forEntity(WaitOptOrmLite::class.java, it.key)
				}

				val userWaitOptOrmLite = UserWaitOptOrmLite(userOrmLite, waitOptOrmLite)
				if (!userWaitDao.save(userWaitOptOrmLite)) {
					accumulatedError = ApiException.forEntity(UserWaitOptOrmLite::class.java, userWaitOptOrmLite.id)
				}
			}

			// Uses the same option-then-link order as notification options, with label and code
			// instead of a default flag.
			rhs.paymentTypes.forEach {
				val paymentTypeOrmLite = PaymentTypeOrmLite(it.key)
				paymentTypeOrmLite.label = it.label
				paymentTypeOrmLite.code = it.code
				if (!paymentTypeDao.save(paymentTypeOrmLite)) {
					accumulatedError = ApiException.forEntity(PaymentTypeOrmLite::class.java, it.key)
				}

				val userPaymentTypeOrmLite = UserPaymentTypeOrmLite(userOrmLite, paymentTypeOrmLite)
				if (!userPaymentTypeDao.save(userPaymentTypeOrmLite)) {
					accumulatedError = ApiException.forEntity(UserPaymentTypeOrmLite::class.java, userPaymentTypeOrmLite.id)
				}
			}

			// Save the loyalty voucher in database.
			rhs.loyaltyProgram?.voucher?.let { voucher ->
				val voucherOrmLite = voucherDbMapper.toOrmLite(voucher)
				voucherOrmLite?.user = userOrmLite
				// Comparing with false means a null result from save is not counted as a failure.
				// The error is keyed by the voucher's creation date.
				if (voucherDao.save(voucherOrmLite) == false) {
					accumulatedError = ApiException.forEntity(LoyaltyVoucherOrmLite::class.java, voucher.creationDate.toString())
				}
			}

			// Raises the last recorded item failure once all items have been attempted; this
			// method does not undo the earlier saves.
			accumulatedError?.let { throw it }
			// Returns the same instance, possibly with order and account label filled from the
			// stored row.
			rhs
		}
	}
}
