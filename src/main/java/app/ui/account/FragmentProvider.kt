/*
 * Each overload returns an object whose get() builds a new instance on every call, reading its
 * dependencies through the passed objects' get() at that moment.
 */
package app.ui.account

import Vb.e_2
import app.db.DatabaseMigration
import fk.a_2
import fr.quarevan.app.data.db.model.LoyaltyVoucherOrmLite
import fr.quarevan.app.ui.module.user.add.AddAccountFragment
import app.log.Logger
import repository.OrmLiteRepository

/**
 * Builds an AddAccountFragment from the credential service and a logger value cast to Logger.
 */
internal fun FragmentProvider(credentialService: CredentialService, logger: a_2<*>): e_2<Any> {
    return object : e_2<Any> {
        override fun get(): Any {
            return AddAccountFragment(logger = logger.get() as Logger, credentialService = credentialService)
        }
    }
}

/**
 * Builds an OrmLiteRepository bound to LoyaltyVoucherOrmLite, with the database value cast to
 * DatabaseMigration.
 */
internal fun FragmentProvider(database: a_2<*>, logger: a_2<*>): e_2<Any> {
    return object : e_2<Any> {
        override fun get(): Any {
            return OrmLiteRepository<Any, Any>(
                databaseMigration = database.get() as DatabaseMigration,
                logger = logger.get() as Logger,
                clazz = LoyaltyVoucherOrmLite::class.java,
            )
        }
    }
}
