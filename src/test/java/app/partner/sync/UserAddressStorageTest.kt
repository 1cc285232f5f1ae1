package app.partner.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.database.RoomDatabaseProvider
import app.di.AddressMapper
import app.di.UserAddressMapper
import app.model.AddressDetails
import app.model.AddressRecord
import app.model.Coordinates
import app.model.UserAddress
import app.model.UserAddress.UserAddressType
import dagger.internal.InstanceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user's saved addresses in the Room database (tables address and user_address), through the
 * data sources that UserAddressRepository uses.
 */
@RunWith(RobolectricTestRunner::class)
class UserAddressStorageTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = RoomDatabaseProvider(InstanceFactory.create(context) as InstanceFactory<Context>).get()
    private val userAddresses = AddressDataSource(database, AddressMapper, UserAddressMapper, Dispatchers.IO)
    private val addresses = AddressRepository(database, Dispatchers.IO)

    @After
    fun tearDown() = database.close()

    private fun address(id: String, label: String, type: UserAddressType, tag: String? = null) = UserAddress(
        id = id,
        details = AddressDetails(
            coordinates = Coordinates(48.8738, 2.2950),
            line1 = id,
            line2 = "1 place Charles de Gaulle",
            city = "Paris",
            postalCode = "75008",
            district = "FR",
            department = "France",
            label = label,
        ),
        type = type,
        key = "key-$id",
        label = label,
        comment = null,
        tagKey = tag,
    )

    @Test
    fun aSavedListIsReadBackAndASecondListReplacesTheUsersAddresses() = runBlocking {
        val home = address("a1", "Maison", UserAddressType.PERSONAL, "home")
        val office = address("a2", "Bureau", UserAddressType.ACCOUNT, "office")
        SaveAddressesLambda(listOf(home, office), userAddresses, "u1").invoke()
        SaveAddressesLambda(listOf(address("a3", "Gare", UserAddressType.HISTORY)), userAddresses, "u2").invoke()

        assertEquals(listOf(home, office), AddressListLambda(userAddresses, "u1").invoke().sortedBy { it.id })
        assertEquals(office, AddressByIdLambda(userAddresses, "a2").invoke())

        // The next sync for u1 holds only the home address: the office is no longer the user's,
        // and the other user's addresses stay.
        SaveAddressesLambda(listOf(home), userAddresses, "u1").invoke()
        assertEquals(listOf(home), AddressListLambda(userAddresses, "u1").invoke())
        assertEquals(1, AddressListLambda(userAddresses, "u2").invoke().size)
    }

    @Test
    fun oneAddressIsAddedOverItsPlaceAndRemovedByItsKey() = runBlocking {
        val station = address("p9", "Gare de Lyon", UserAddressType.PERSONAL)
        SaveAddressLambda(addresses, AddressMapper.toRoomEntity(AddressRecord(station.id, station.details))).invoke()
        assertEquals(AddressRecord("p9", station.details), addresses.findAddress("p9"))

        PreferenceWriter(userAddresses, station, "u1").write()
        assertEquals(station, AddressByIdLambda(userAddresses, "p9").invoke())

        PreferenceRemover(userAddresses, "key-p9").remove()
        assertNull(AddressByIdLambda(userAddresses, "p9").invoke())
        assertNull(addresses.findAddress("unknown"))
    }
}
