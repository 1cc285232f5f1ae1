/*
 * Builds a UserRepository on each get() from twenty-six values: one from each of the twenty-one
 * stored providers, four mappers constructed on the spot, and the context returned by
 * CoroutineContexts.ioContext(). Each provider result is cast to the type the repository expects,
 * so a wrong binding surfaces as a ClassCastException inside get() rather than at compile time.
 * Besides DAOs and mappers, the repository receives an EncryptionUtils, a Logger and the Room
 * database itself. The factory keeps only its provider references, so every call repeats all
 * lookups and returns a separate repository.
 */
package app.partner.sync;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.account.AccountDaoProvider;
import app.cart.CartNotifyOptProvider;
import app.coroutines.CoroutineContexts;
import app.log.Logger;
import loyalty.LoyaltyVoucherDbMapper;
import data.notify.NotifyOptDbMapper;
import app.payment.PaymentTypeProvider;
import crypto.EncryptionUtils;
import app.crypto.StateHolder;
import app.ui.support.SupportProvider;
import data.db.dao.VoucherDao;
import dao.AccountLabelDao;
import dao.AccountLabelDaoProvider;
import dao.CreditCardDao;
import dao.CreditCardDaoProvider;
import dao.NotifyOptDao;
import dao.PaymentTypeDao;
import dao.UserDao;
import dao.UserDaoProvider;
import dao.UserNotifyOptDao;
import dao.UserNotifyOptDaoProvider;
import dao.UserPartnerServiceDao;
import dao.UserPartnerServiceDaoProvider;
import dao.UserPaymentTypeDao;
import dao.UserPaymentTypeDaoProvider;
import dao.UserPoiDao;
import dao.UserPoiDaoProvider;
import dao.UserPoiMeetingPointDao;
import dao.UserPoiMeetingPointDaoProvider;
import dao.UserServiceLevelVehicleDao;
import dao.UserServiceLevelVehicleDaoProvider;
import dao.UserWaitOptDao;
import dao.WaitOptDao;
import data.db.mapper.AccountLabelDbMapper;
import data.db.mapper.CreditCardDbMapper;
import data.db.mapper.CreditCardDbMapperProvider;
import data.db.mapper.PaymentTypeDbMapper;
import data.db.mapper.UserDbMapper;
import data.db.mapper.UserDbMapperProvider;
import data.db.mapper.UserEntityMapper;
import data.db.mapper.UserEntityMapperProvider;
import data.db.mapper.WaitOptionDbMapper;
import database.UserWaitOptProvider;
import database.WaitOptProvider;
import fr.quarevan.app.data.db.room.G7RoomDatabase;

import kotlin.coroutines.CoroutineContext;

public final class ScreenProviderFactory implements Factory {
    /**
     * Its get() result is cast to EncryptionUtils, the repository's first argument.
     */
    public final StateHolder sourceProvider;
    /**
     * Typed as Provider<Logger>, so its result needs no cast.
     */
    public final Provider<Logger> analyticsProvider;
    public final UserPaymentTypeDaoProvider userPaymentTypeDaoProvider;
    public final PaymentTypeProvider paymentTypeDaoProvider;
    /**
     * Supplies the NotifyOptDao held in mapperNotify, the fifth argument.
     */
    public final CartNotifyOptProvider cartNotifyOptProvider;
    /**
     * Supplies the WaitOptDao held in mapperWait, the sixth argument.
     */
    public final WaitOptProvider waitOptProvider;
    public final UserNotifyOptDaoProvider userNotifyOptDaoProvider;
    public final UserWaitOptProvider userWaitOptProvider;
    public final UserPoiDaoProvider userPoiDaoProvider;
    public final UserPoiMeetingPointDaoProvider userPoiMeetingPointDaoProvider;
    public final UserServiceLevelVehicleDaoProvider serviceLevelVehicleDaoProvider;
    public final UserPartnerServiceDaoProvider userPartnerServiceDaoProvider;
    /**
     * Supplies the Room database passed whole as the thirteenth argument, next to the DAOs.
     */
    public final Provider<G7RoomDatabase> databaseProvider;
    public final UserDaoProvider userDaoProvider;
    public final CreditCardDaoProvider creditCardDaoProvider;
    public final CreditCardDbMapperProvider creditCardDbMapperProvider;
    public final AccountLabelDaoProvider accountLabelDaoProvider;
    /**
     * Its result is cast to VoucherDao and passed as accountDao, the eighteenth argument.
     */
    public final AccountDaoProvider accountDaoProvider;
    public final UserDbMapperProvider userDbMapperProvider;
    public final UserEntityMapperProvider userEntityMapperProvider;
    /**
     * Its result is cast to AccountLabelDbMapper and passed as database1, the twenty-first
     * argument.
     */
    public final SupportProvider supportProvider;


    /**
     * Parameters are only stored; no provider is called until get(), so a null argument surfaces
     * there as a NullPointerException.
     */
    public ScreenProviderFactory(StateHolder sourceProvider, Provider<Logger> analyticsProvider, UserPaymentTypeDaoProvider userPaymentTypeDaoProvider, PaymentTypeProvider paymentTypeDaoProvider, CartNotifyOptProvider cartNotifyOptProvider, WaitOptProvider waitOptProvider, UserNotifyOptDaoProvider userNotifyOptDaoProvider, UserWaitOptProvider userWaitOptProvider, UserPoiDaoProvider userPoiDaoProvider, UserPoiMeetingPointDaoProvider userPoiMeetingPointDaoProvider, UserServiceLevelVehicleDaoProvider serviceLevelVehicleDaoProvider, UserPartnerServiceDaoProvider userPartnerServiceDaoProvider, Provider<G7RoomDatabase> databaseProvider, UserDaoProvider userDaoProvider, CreditCardDaoProvider creditCardDaoProvider, CreditCardDbMapperProvider creditCardDbMapperProvider, AccountLabelDaoProvider accountLabelDaoProvider, AccountDaoProvider accountDaoProvider, UserDbMapperProvider userDbMapperProvider, UserEntityMapperProvider userEntityMapperProvider, SupportProvider supportProvider) {
        this.sourceProvider = sourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.userPaymentTypeDaoProvider = userPaymentTypeDaoProvider;
        this.paymentTypeDaoProvider = paymentTypeDaoProvider;
        this.cartNotifyOptProvider = cartNotifyOptProvider;
        this.waitOptProvider = waitOptProvider;
        this.userNotifyOptDaoProvider = userNotifyOptDaoProvider;
        this.userWaitOptProvider = userWaitOptProvider;
        this.userPoiDaoProvider = userPoiDaoProvider;
        this.userPoiMeetingPointDaoProvider = userPoiMeetingPointDaoProvider;
        this.serviceLevelVehicleDaoProvider = serviceLevelVehicleDaoProvider;
        this.userPartnerServiceDaoProvider = userPartnerServiceDaoProvider;
        this.databaseProvider = databaseProvider;
        this.userDaoProvider = userDaoProvider;
        this.creditCardDaoProvider = creditCardDaoProvider;
        this.creditCardDbMapperProvider = creditCardDbMapperProvider;
        this.accountLabelDaoProvider = accountLabelDaoProvider;
        this.accountDaoProvider = accountDaoProvider;
        this.userDbMapperProvider = userDbMapperProvider;
        this.userEntityMapperProvider = userEntityMapperProvider;
        this.supportProvider = supportProvider;
    }

    @Override
    public Object get() {
        // Lookups run in this order on every call; a failing cast stops get() before any of the
        // four mappers below is made.
        EncryptionUtils encryptionUtils = (EncryptionUtils) sourceProvider.get();
        Logger logger = analyticsProvider.get();
        // daoPayment and tDao are the UserPaymentTypeDao and PaymentTypeDao, third and fourth.
        UserPaymentTypeDao daoPayment = (UserPaymentTypeDao) userPaymentTypeDaoProvider.get();
        PaymentTypeDao tDao = (PaymentTypeDao) paymentTypeDaoProvider.get();

        // mapperNotify and mapperWait hold DAOs, not mappers; the notify and wait mappers are
        // mapper4 and mapper5 further down.
        NotifyOptDao mapperNotify = (NotifyOptDao) cartNotifyOptProvider.get();
        WaitOptDao mapperWait = (WaitOptDao) waitOptProvider.get();
        // daoUserNotify and daoUserWait are the UserNotifyOptDao and UserWaitOptDao, seventh and
        // eighth.
        UserNotifyOptDao daoUserNotify = (UserNotifyOptDao) userNotifyOptDaoProvider.get();
        UserWaitOptDao daoUserWait = (UserWaitOptDao) userWaitOptProvider.get();
        // mapUserPoi and mapUserPoiMeet are the UserPoiDao and UserPoiMeetingPointDao, ninth and
        // tenth.
        UserPoiDao mapUserPoi = (UserPoiDao) userPoiDaoProvider.get();
        UserPoiMeetingPointDao mapUserPoiMeet = (UserPoiMeetingPointDao) userPoiMeetingPointDaoProvider.get();
        // mapU and mapsU are the UserServiceLevelVehicleDao and UserPartnerServiceDao, arguments
        // eleven and twelve.
        UserServiceLevelVehicleDao mapU = (UserServiceLevelVehicleDao) serviceLevelVehicleDaoProvider.get();
        UserPartnerServiceDao mapsU = (UserPartnerServiceDao) userPartnerServiceDaoProvider.get();
        G7RoomDatabase database = (G7RoomDatabase) databaseProvider.get();
        UserDao dao = (UserDao) userDaoProvider.get();
        CreditCardDao dao1 = (CreditCardDao) creditCardDaoProvider.get();
        // dao2 is a CreditCardDbMapper, placed sixteenth between the credit-card DAO and the
        // account-label DAO.
        CreditCardDbMapper dao2 = (CreditCardDbMapper) creditCardDbMapperProvider.get();
        AccountLabelDao dao3 = (AccountLabelDao) accountLabelDaoProvider.get();
        VoucherDao accountDao = (VoucherDao) accountDaoProvider.get();
        // mapper2 and mapper3 are the UserDbMapper and UserEntityMapper, arguments nineteen and
        // twenty.
        UserDbMapper mapper2 = (UserDbMapper) userDbMapperProvider.get();
        UserEntityMapper mapper3 = (UserEntityMapper) userEntityMapperProvider.get();
        AccountLabelDbMapper database1 = (AccountLabelDbMapper) supportProvider.get();
        // These four mappers are made per call rather than injected, so each repository owns its
        // own instances; they fill positions twenty-two to twenty-five.
        NotifyOptDbMapper mapper4 = new NotifyOptDbMapper();
        WaitOptionDbMapper mapper5 = new WaitOptionDbMapper();
        PaymentTypeDbMapper mapper6 = new PaymentTypeDbMapper();
        LoyaltyVoucherDbMapper mapper7 = new LoyaltyVoucherDbMapper();
        // Goes in last, as the twenty-sixth argument.
        CoroutineContext coroutineContext = CoroutineContexts.ioContext();

        // The argument order here is the only link to the constructor's parameters, so a new
        // dependency must be inserted at its matching position, keeping the context last.
        return new UserRepository(
                encryptionUtils,
                logger,
                daoPayment,
                tDao,
                mapperNotify,
                mapperWait,
                daoUserNotify,
                daoUserWait,
                mapUserPoi,
                mapUserPoiMeet,
                mapU,
                mapsU,
                database,
                dao,
                dao1,
                dao2,
                dao3,
                accountDao,
                mapper2,
                mapper3,
                database1,
                mapper4,
                mapper5,
                mapper6,
                mapper7,
                coroutineContext
        );
    }
}
