package app.partner.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.mapper.ReferentMapper
import app.database.RoomDatabaseProvider
import app.model.Referent
import dagger.internal.InstanceFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account referent kept per user in the Room table referent. */
@RunWith(RobolectricTestRunner::class)
class ReferentStorageTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = RoomDatabaseProvider(InstanceFactory.create(context) as InstanceFactory<Context>).get()
    private val referents = ReferentRepository(database, ReferentMapper())

    @After
    fun tearDown() = database.close()

    @Test
    fun oneReferentPerUserThatASaveReplacesAndADeleteRemoves() = runBlocking {
        referents.saveReferent("u1", Referent("Jeanne Martin", "0102030405", null, "jeanne@exemple.fr"))
        referents.saveReferent("u1", Referent("Paul Durand", "0607080910", "0102030406", null))
        referents.saveReferent("u2", Referent("Ana Lopes", null, null, "ana@exemple.fr"))

        assertEquals(Referent("Paul Durand", "0607080910", "0102030406", null), referents.getReferent("u1"))

        referents.deleteReferent("u1")
        assertNull(referents.getReferent("u1"))
        assertEquals("Ana Lopes", referents.getReferent("u2")?.name)
    }
}
