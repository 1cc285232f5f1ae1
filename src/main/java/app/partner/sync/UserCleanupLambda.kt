/*
 * Deletes a user and the rows tied to it. These are wait and notify options, payment types, POIs
 * with their meetings, service level vehicles, partner services, wallet credit card links and Room
 * addresses, and the user row goes last. A failed delete does not stop the later steps, so each
 * step is tried. An unknown user id returns without doing anything or throwing.
 */
package app.partner.sync

import app.room.UserAddressEntity
import app.db.AssociationDaoBase
import fr.quarevan.app.data.db.model.CreditCardOrmLite
import fr.quarevan.app.data.db.model.UserNotifyOptOrmLite
import fr.quarevan.app.data.db.model.UserOrmLite
import fr.quarevan.app.data.db.model.UserPaymentTypeOrmLite
import fr.quarevan.app.data.db.model.UserWaitOptOrmLite
import app.error.ApiException
import java.sql.SQLException

public class UserCleanupLambda(
    private val repository: UserRepository,
    private val userId: String,
) {

    public suspend fun invoke(): Unit {
        // Every failed step is recorded; the last failure is thrown once all steps were attempted.
        var errors: ApiException? = null
        val user = repository.userDao.findById(userId) ?: return

        for (item in repository.userWaitDao.findRelated(user).orEmpty()) {
            if (!repository.userWaitDao.delete(item)) {
                errors = ApiException.forEntity(UserWaitOptOrmLite::class.java, item.id)
            }
        }

        for (item in repository.userNotifyDao.findRelated(user).orEmpty()) {
            if (!repository.userNotifyDao.delete(item)) {
                errors = ApiException.forEntity(UserNotifyOptOrmLite::class.java, item.id)
            }
        }

        for (item in repository.userPaymentTypeDao.findRelated(user).orEmpty()) {
            if (!repository.userPaymentTypeDao.delete(item)) {
                errors = ApiException.forEntity(UserPaymentTypeOrmLite::class.java, item.id)
            }
        }

        // The meetings of each POI are deleted before the POI itself.
        for (poi in repository.userPoiDao.findRelated(user).orEmpty()) {
            for (meeting in repository.userPoiMeetingDao.findRelated(poi).orEmpty()) {
                if (!repository.userPoiMeetingDao.delete(meeting)) {
                    errors = ApiException.forEntity(UserPaymentTypeOrmLite::class.java, meeting.id)
                }
            }
            if (!repository.userPoiDao.delete(poi)) {
                errors = ApiException.forEntity(UserPaymentTypeOrmLite::class.java, poi.id)
            }
        }

        val query = repository.userServiceLevelVehicleDao.dao.queryBuilder()
        // Vehicles are found with a hand-built query that matches the user on the first_id column,
        // not through findRelated.
        query.where().eq("first_id", user)
        for (vehicle in repository.userServiceLevelVehicleDao.dao.query(query.prepare()).orEmpty()) {
            if (!repository.userServiceLevelVehicleDao.delete(vehicle)) {
                errors = ApiException.forEntity(UserPaymentTypeOrmLite::class.java, vehicle.id)
            }
        }

        for (item in repository.userPartnerServiceDao.findRelated(user).orEmpty()) {
            if (!repository.userPartnerServiceDao.delete(item)) {
                errors = ApiException.forEntity(UserPaymentTypeOrmLite::class.java, item.id)
            }
        }

        val wallet = user.wallet
        // An empty wallet skips this step. Otherwise one DeleteSpec that names the user removes
        // all of its credit card relations, and a failure is reported with the id "ALL".
        if (wallet.isNotEmpty()) {
            val operation = AssociationDaoBase.DeleteSpec()
            val criterion = AssociationDaoBase.RelatedEntity(user)
            // relatedEntities may start as null, so the list is created before the user criterion
            // is added.
            if (operation.relatedEntities == null) {
                operation.relatedEntities = ArrayList()
            }
            operation.relatedEntities.add(criterion)
            if (!repository.creditCardDao.deleteRelations(operation)) {
                errors = ApiException.forEntity(CreditCardOrmLite::class.java, "ALL")
            }
        }

        // Only SQLException and IllegalArgumentException are recorded here. Any other exception
        // leaves the method at once, before the user row is deleted.
        try {
            repository.g7RoomDatabase.getUserAddressDao().deleteByKey(user.id)
        } catch (e: SQLException) {
            errors = ApiException.forEntity(UserAddressEntity::class.java, "ALL")
        } catch (e: IllegalArgumentException) {
            errors = ApiException.forEntity(UserAddressEntity::class.java, "ALL")
        }

        // The user row is deleted last, after every dependent row has been tried.
        if (!repository.userDao.delete(user)) {
            errors = ApiException.forEntity(UserOrmLite::class.java, user.id)
        }

        errors?.let { throw it }
    }
}
